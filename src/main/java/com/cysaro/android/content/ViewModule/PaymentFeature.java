package com.cysaro.android.content.ViewModule;

import org.json.JSONObject;

/**
 * One page of the VIP feature slider (fragment_payment_plan_feature), from the plan list reply's "slider" array.
 * JSON keys: image, groupTitle, title, desc.
 */
public class PaymentFeature {
    private String image;
    private String groupTitle;
    private String title;
    private String desc;

    /**
     * Every key falls back to an empty string, so no getter returns null and a slide with missing
     * parts still builds.
     */
    public PaymentFeature(JSONObject data) {
        this.image = data.optString("image", "");
        this.groupTitle = data.optString("groupTitle", "");
        this.title = data.optString("title", "");
        this.desc = data.optString("desc", "");
    }

    public String getImage() {
        return image;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
