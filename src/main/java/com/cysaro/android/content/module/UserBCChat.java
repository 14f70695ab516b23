/*
 * Holds a user's chat-message settings parsed from JSON: a custom message, the chosen template
 * key, an approval status and several usage flags. The nested Templates class separately turns an
 * array of template objects into an ordered key list plus a key-to-message map. The JSON
 * constructor does not fill the templates field.
 */
package com.cysaro.android.content.module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBCChat {
    public static final int FROM_SETTING	    = -1;
    public static final int FROM_YESNO		    = 0;
    public static final int FROM_MEMBER_LIST	= 1;
    public static final int FROM_DAILY_PROMOTE	= 2;

    public String	mCustomMessage;
    public String	mTemplateKey;
    public String	mApprovalStatus;
    public boolean	mUsedByYesNo;
    public boolean	mUsedByUserBCChat;
    public boolean	mAutoSelectFirstMsg;
    public boolean  mShowFillContentPopUp = false;
    public boolean  mNotShowSelectMessage = false;

    public Templates templates;
    public UserBCChat() {}

    /**
     * Missing string keys give null and missing flags give false. mShowFillContentPopUp and
     * mNotShowSelectMessage are never read from JSON and stay false.
     */
    public UserBCChat(JSONObject ucObject) throws JSONException {
        if (ucObject == null) {
            return;
        }

        mCustomMessage		= ucObject.optString("customMessage", null);
        mTemplateKey		= ucObject.optString("templateKey", null);
        mUsedByUserBCChat	= ucObject.optBoolean("usedByUserBCChat", false);
        mUsedByYesNo		= ucObject.optBoolean("usedByYesNo", false);
        mApprovalStatus		= ucObject.optString("approvalStatus", null);
        mAutoSelectFirstMsg	= ucObject.optBoolean("autoSelectFirstMsg", false);
    }

    public static class Templates {
        public ArrayList<String> keys;
        public Map<String, String> datas;

        /**
         * keys keeps array order while datas maps each pkey to its message:
         * [{"pkey":"a","message":"Hi"}] gives keys ["a"] and datas {a=Hi}. An element missing
         * either key throws, is printed and is skipped whole, because both values are read before
         * anything is added. A duplicate pkey appears twice in keys, but datas keeps only the last
         * message.
         */
        public Templates(JSONArray array) {
            keys = new ArrayList<>();
            datas = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    String key = array.getJSONObject(i).get("pkey").toString();
                    String value = array.getJSONObject(i).get("message").toString();
                    keys.add(key);
                    datas.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
