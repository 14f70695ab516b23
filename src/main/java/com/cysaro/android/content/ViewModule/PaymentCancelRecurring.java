/*
 * Holds the cancel-recurring settings of a payment, an action code, a message and a URL, which are
 * read from JSON or given directly and then exposed through getters.
 */
package com.cysaro.android.content.ViewModule;

import org.json.JSONObject;

public class PaymentCancelRecurring {

    int action;
    String message;
    String url;

    /**
     * Absent keys fall back to action 0 and to empty strings.
     */
    public PaymentCancelRecurring(JSONObject data) {
        this.action = data.optInt("cancelRecurringAction", 0);
        this.message = data.optString("cancelRecurringMessage", "");
        this.url = data.optString("cancelRecurringUrl", "");
    }

    public PaymentCancelRecurring(int action, String message, String url) {
        this.action = action;
        this.message = message;
        this.url = url;
    }

    public int getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

}
