package com.cysaro.android.content.module;

import org.json.JSONObject;

/**
 * The private photo unlock quota given by a promo code. JSON keys: unlockQuotaLeft, message.
 * source names where the reply came from (e.g. "setting").
 */
public class UnlockPromoQuota {
    public int unlockQuotaLeft;
    public String message;
    public String source;

    public UnlockPromoQuota(JSONObject jObject, String source) {
        // A missing quota reads as 0 and a missing message as an empty string.
        unlockQuotaLeft = jObject.optInt("unlockQuotaLeft", 0);
        message = jObject.optString("message", "");
        this.source = source;
    }
}
