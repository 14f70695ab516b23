/*
 * Holds app-wide settings parsed from JSON on top of the BuildInType store, plus the key names and
 * numeric codes other classes use to read them. SharedBuildType creates one shared instance
 * lazily, and each loader turns one JSON shape into entries through addType. addLocalizedSelection
 * groups option rows by type, the JSONObject form of addOtherType stores flat key-value settings
 * as strings, and the list form stores a named list of string maps. getPointItemIdByName then
 * searches the list kept under "pointItem", passing an empty list as the default.
 */
package com.cysaro.android.content.global;

import android.util.Log;

import et.android.library.helper.util.BuildInType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppBuildInType extends BuildInType {
    /**
     * Cached shared instance; null until SharedBuildType is first called.
     */
    private static AppBuildInType sBuildInType;

    /**
     * Builds the instance on the first call and returns that cached object on later calls.
     */
    public static AppBuildInType SharedBuildType() {
        if (sBuildInType == null) {
            sBuildInType = new AppBuildInType();
        }

        return sBuildInType;
    }

    /**
     * Private, so SharedBuildType is the only way to obtain an instance.
     */
    private AppBuildInType ()
    {

    }

    public static final String purchaseBase64PublicKey = "YOUR_BASE64_PUBLIC_KEY";
    //Profile Rating
    public static final String RatingRequest_MaxInQueue = "profileRatingMaxInQueue";
    public static final String RatingRequest_SendInterval = "profileRatingSendInterval";
    //Request Data Error Retry
    public static final String Retry_MaxRetryCount = "maxRetryCount";
    public static final String Retry_GetDataFailRetryInterval = "getDataFailRetryInterval";
    public static final String Retry_RetryGetDataFailRetryInterval = "retryGetDataFailRetryInterval";
    /**
     * AppNotificationSetting reads these two keys as integers: the most enable-notification
     * prompts to show (default 5) and the minutes between prompts (default 5).
     */
    public static final String NotificationSetting_ShowAlertCount = "maxPromptNum";
    public static final String NotificationSetting_ShowAlertInterval = "promptInterval";

    //Auto Refresh
    public static final String TimerInterval_OtherPage = "otherPage";
    public static final String TimerInterval_ChatPage = "chatPage";
    public static final String TimerInterval_ChatMemberListing = "listingPage";
    public static final String TimerInterval_RefreshListingData = "refreshListingData";
    public static final String TimerInterval_RefreshListingDataManually = "refreshListingDataManually";
    public static final String TimerInterval_UpdateLoginDetails = "updateLoginDetails";

    //PopUp
    public static final String flagOfIsFirstClickAddPhoto = "IsFirstClickAddPhoto";
    public static final String flagOfIsFirstClickYes = "IsFirstClickYes";
    public static final String flagOfIsFirstClickNo = "IsFirstClickNo";
    public static final String PreLoadPage = "appPreLoadPage";

    public static final int POPUP_NONE = 0;
    public static final int POPUP_FREE_CHAT_MSG_REMINDER = 1;
    public static final int POPUP_PENDING_CHAT_MSG_REMINDER = 2;
    public static final int POPUP_UPLOAD_PHOTO_REMINDER = 3;
    public static final int POPUP_FILLIN_PROFILE_REMINDER = 4;
    public static final int POPUP_EMAIL_CONFIRMATION_REMINDER = 5;
    public static final int POPUP_USERBCCHAT = 6;
    public static final int POPUP_CHAT_RECOMMEND_BOX = 7;
    public static final int POPUP_FILLIN_LANGUAGE = 8;
    public static final int POPUP_PAYMENT = 10;
    public static final int POPUP_GET_COUPON =11;
    public static final int POPUP_LINKUP_ACC = 17;
    public static final int POPUP_EnableNotification = 18;
    public static final int POPUP_Rating = 23;
    public static final int POPUP_FreeVip = 24;

    public static final int REDIRECT_NONE = 0;
    public static final int REDIRECT_PAYMENT = 1;
    public static final int REDIRECT_CHAT = 2;
    public static final int REDIRECT_SMS = 3;
    public static final int REDIRECT_SHARE_COMMENT = 4;
    public static final int REDIRECT_CREATE_DATING = 12;
    public static final int REDIRECT_BuyPoint = 13;
    public static final int REDIRECT_BuyPointItem = 14;
    public static final int REDIRECT_YesNoExceedMax = 15;
    public static final int REDIRECT_CREATE_DATING_NOW = 21;
    public static final int REDIRECT_PHOTO_VERIFICATION = 25;


    /**
     * Holds the same string as TimerInterval_OtherPage, so both names look up one key; unlike its
     * neighbours it is not final and can be reassigned at run time.
     */
    public static String RefreshType_BadgeReload = "otherPage";
    public static final String Email_Admin = "admin";
    public static final String Email_Support = "support";

    /**
     * Groups rows by their "type" field, one id-to-description map per type, then registers each
     * map under its type name. For example, rows {type:"city",id:"1",description:"A"},
     * {type:"city",id:"2",description:"B"} and {type:"job",id:"7",description:"C"} give "city" →
     * {1:A, 2:B} and "job" → {7:C}. A null array adds nothing.
     */
    public void addLocalizedSelection(JSONArray typeAr) {
        if (typeAr != null) {
            Map<String, Object> tempAllBulidInType = new LinkedHashMap<>();

            for (int i = 0; i < typeAr.length(); i++) {
                try {
                    JSONObject jsonObject = typeAr.getJSONObject(i);
                    // Rows without a type are grouped under "FailToGetType", and a missing id or
                    // description becomes an empty string.
                    String type = jsonObject.optString("type", "FailToGetType");
                    String id = jsonObject.optString("id", "");
                    String description = jsonObject.optString("description", "");

                    // If an id repeats within one type, the later description replaces the earlier
                    // one but keeps the first one's place in the map.
                    if (tempAllBulidInType.containsKey(type)) {
                        ((Map<Object, Object> )tempAllBulidInType.get(type)).put(id, description);
                    } else {
                        tempAllBulidInType.put(type, new LinkedHashMap<Object, Object>());
                        ((Map<Object, Object> )tempAllBulidInType.get(type)).put(id, description);
                    }
                } catch (Exception ex) {
                    // An element that is not a JSON object makes getJSONObject throw; that row is
                    // logged and skipped while the rest still load.
                    Log.e("AppBuildInType", "Error: Some Key Cannot Add");
                }
            }

            // Types are registered in the order they first appeared. A failure here drops that
            // type without logging.
            for (Object key : tempAllBulidInType.keySet()) {
                try {
                    String typeKey = key.toString();
                    // The unchecked cast holds because every value put into the inner maps came
                    // from optString.
                    this.addType(typeKey, BuildInType.SortingMap((Map<String, String>) tempAllBulidInType.get(key)));
                } catch (Exception ex) {

                }
            }
        }
    }

    /**
     * Stores each top-level key under its own name with the value turned to text by
     * String.valueOf, so numbers become their digits and nested objects or arrays become their
     * JSON text. A key that fails is logged and the others are still added.
     */
    public void addOtherType(JSONObject typeObj) throws JSONException {
        Iterator<String> iterator = typeObj.keys();

        while (iterator.hasNext()) {
            String key = iterator.next();

            try {
                this.addType(key, String.valueOf(typeObj.get(key)));
            } catch (Exception ex) {
                Log.e("AppBuildInType", "Error: Cannot add key:" + key);
            }
        }
    }

    /**
     * Turns an array of JSON objects into a list of maps with string values, keeping element
     * order, and stores the whole list under typeKey with one addType call.
     */
    public void addOtherType(String typeKey, JSONArray typeArray) throws JSONException {
        ArrayList<Map<Object, Object>> jsonMapArray = new ArrayList<>();

        for (int i = 0; i < typeArray.length(); i++) {
            // An element that is not an object throws JSONException out of the method before
            // addType runs, so nothing from that array is stored.
            JSONObject jsonObject = typeArray.getJSONObject(i);
            Map<Object, Object> tempMap = new LinkedHashMap<>();
            Iterator<String> iterator = jsonObject.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();

                try {
                    tempMap.put(key, String.valueOf(jsonObject.get(key)));
                } catch (Exception ex) {
                    Log.e("AppBuildInType", "Error: Cannot add key:" + key);
                }
            }

            jsonMapArray.add(tempMap);
        }

        this.addType(typeKey, jsonMapArray);
    }

    /**
     * Returns the "id" of the first pointItem entry whose "name" equals the given name.
     */
    public String getPointItemIdByName(String name) {
        ArrayList<Map<Object, Object>> pointItemArray = this.getArrayListValue("pointItem", new ArrayList());

        for (Map<Object, Object> item : pointItemArray) {
            // Each entry must carry a "name", since equals is called on it. Entries built by the
            // list form of addOtherType hold string values, which the cast of "id" below relies
            // on.
            if (item.get("name").equals(name)) {
                return (String) item.get("id");
            }
        }

        // Returned when no entry matches, including when nothing is stored under "pointItem".
        return "0";
    }
}
