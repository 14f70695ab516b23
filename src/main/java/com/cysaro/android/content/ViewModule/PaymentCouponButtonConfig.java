package com.cysaro.android.content.ViewModule;

import org.json.JSONObject;

/**
 * The get-coupon button of the plan and coin pages, read from the plan list reply's resultDict.
 * JSON keys: couponButtonShow, couponButtonMessage, couponButtonTextColor, couponButtonBgColor (colours as "#RRGGBB").
 */
public class PaymentCouponButtonConfig {

    boolean show;
    String message;
    String textColor;
    String bgColor;

    public PaymentCouponButtonConfig(JSONObject data) {
        // A missing couponButtonShow hides the button.
        this.show = data.optBoolean("couponButtonShow", false);
        this.message = data.optString("couponButtonMessage", "");
        // Missing colours fall back to white text on a black background, so couponButtonShow and
        // couponButtonMessage alone give a readable button.
        this.textColor = data.optString("couponButtonTextColor", "#FFFFFF");
        this.bgColor = data.optString("couponButtonBgColor", "#000000");
    }

    public boolean isShow() {
        return show;
    }

    public String getMessage() {
        return message;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getBgColor() {
        return bgColor;
    }
}
