/*
 * Parses a reply's dialog object into plain text fields and a list of QuotaAction rows. Both
 * classes are Serializable, so the whole object can travel to PurchaseQuotaPopup as one intent
 * extra.
 */
package com.cysaro.android.content.activity.Quota;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The purchase quota dialog of a reply ("dialog" object), passed on under Constant.EXTRA_PurchaseQuotaPopupData.
 * JSON keys: icon, header, content, actionList[{icon, title, desc, redirectActionType, source}] (rows as item_quota_action).
 */
public class PurchaseQuotaPopupData implements Serializable {
    public String icon = "";
    public String header = "";
    public String content = "";
    public ArrayList<QuotaAction> actionList = new ArrayList<>();

    public PurchaseQuotaPopupData(JSONObject dialogObj) {
        icon = dialogObj.optString("icon", "");
        header = dialogObj.optString("header", "");
        content = dialogObj.optString("content", "");
        // optJSONArray gives null for a missing or non-array actionList, which leaves the list
        // empty instead of failing.
        JSONArray actionArray = dialogObj.optJSONArray("actionList");
        if (actionArray != null) {
            for (int i = 0; i < actionArray.length(); i++) {
                // Actions keep their JSON order, which becomes the row order in the popup.
                actionList.add(new QuotaAction(actionArray.optJSONObject(i)));
            }
        }
    }

    public static class QuotaAction implements Serializable {
        public String icon;
        public String title;
        public String desc;
        public int redirectActionType;
        public int source;

        /**
         * Missing text keys become empty strings; a missing redirectActionType or source becomes
         * 0.
         */
        public QuotaAction(JSONObject actionObj) {
            icon = actionObj.optString("icon", "");
            title = actionObj.optString("title", "");
            desc = actionObj.optString("desc", "");
            redirectActionType = actionObj.optInt("redirectActionType", 0);
            source = actionObj.optInt("source", 0);
        }
    }
}
