package com.cysaro.android.content.ViewModule;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Plan row colours of the plan page, read from the plan list reply's resultDict.
 * JSON keys: selectedPlanTextColor, selectedPlanBGColor, otherPlanTextColor, otherPlanBGColor (as "#RRGGBB");
 * a missing or empty colour gives 0.
 */
public class PaymentPlanConfig {

    int selectedPlanTextColor;
    int selectedPlanBGColor;
    int otherPlanTextColor;
    int otherPlanBGColor;

    public PaymentPlanConfig(JSONObject data) {
        this.selectedPlanTextColor = parseColor(data.optString("selectedPlanTextColor", ""));
        this.selectedPlanBGColor = parseColor(data.optString("selectedPlanBGColor", ""));
        this.otherPlanTextColor = parseColor(data.optString("otherPlanTextColor", ""));
        this.otherPlanBGColor = parseColor(data.optString("otherPlanBGColor", ""));
    }

    /**
     * An empty or missing colour gives 0, which is fully transparent, instead of an exception. A
     * non-empty value that Color.parseColor cannot read still throws IllegalArgumentException and
     * fails the whole constructor.
     */
    private static int parseColor(String color) {
        return TextUtils.isEmpty(color) ? 0 : Color.parseColor(color);
    }

    public int getSelectedPlanTextColor() {
        return selectedPlanTextColor;
    }

    public int getSelectedPlanBGColor() {
        return selectedPlanBGColor;
    }

    public int getOtherPlanTextColor() {
        return otherPlanTextColor;
    }

    public int getOtherPlanBGColor() {
        return otherPlanBGColor;
    }
}
