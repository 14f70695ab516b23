package com.cysaro.android.content.module;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.cysaro.android.R;
import com.cysaro.android.framework.alertview.AppAlertView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON keys: datingPkey, userPkey, randomKey, name, age, photo, blur, isJoinedRecord, colorChange, eventIcon, time,
 * location, description, eventPhotos[{imagePath, isHide}]. Missing string keys stay null.
 * isJoinedRecordTemp is local only (a join request in flight).
 */
public class DatingEvent implements Parcelable {
    public String datingPkey;
    public String userPkey;
    public String mRandomKey;
    public String name;
    public String age;
    public String photo;
    public boolean isBlur = false;
    public boolean isJoinedRecord = false;
    public boolean isJoinedRecordTemp = false;
    public boolean colorChange = false;
    public String eventIcon;
    public String time;
    public String location;
    public String description;
    // the raw "eventPhotos" array, and its image paths as strings and as Photo items
    public JSONArray mEventPhotos = new JSONArray();
    public ArrayList<String> eventPhotos = new ArrayList<>();
    public ArrayList<Photo> eventPhotoObj = new ArrayList<>();

    public DatingEvent(JSONObject jObject) {
        // The null fallback leaves absent keys null, unlike the "" defaults of the nested reply
        // classes below.
        datingPkey = jObject.optString("datingPkey", null);
        userPkey = jObject.optString("userPkey", null);
        mRandomKey = jObject.optString("randomKey", null);
        name = jObject.optString("name", null);
        age = jObject.optString("age", null);
        photo = jObject.optString("photo", null);
        isBlur = jObject.optBoolean("blur", false);
        isJoinedRecord = jObject.optBoolean("isJoinedRecord", false);
        colorChange = jObject.optBoolean("colorChange", false);
        eventIcon = jObject.optString("eventIcon", null);
        time = jObject.optString("time", null);
        location = jObject.optString("location", null);
        description = jObject.optString("description", null);
        // Only a real array replaces the empty default, so a missing or non-array eventPhotos
        // gives zero photos.
        if (jObject.optJSONArray("eventPhotos") != null) {
            mEventPhotos = jObject.optJSONArray("eventPhotos");
        }
        for (int i = 0; i < mEventPhotos.length(); i++) {
            JSONObject photoObj = mEventPhotos.optJSONObject(i);
            // An item without imagePath gives a Photo with an empty url; eventPhotos and
            // eventPhotoObj always get one entry each per item, in the same order.
            Photo eventPhoto = new Photo(photoObj.optString("imagePath", ""));
            eventPhoto.mIsHide = photoObj.optBoolean("isHide", false);
            eventPhotos.add(eventPhoto.mPhotoURL);
            eventPhotoObj.add(eventPhoto);
        }
    }

    /**
     * One DatingEvent per array item, in order; an empty array gives an empty list.
     */
    public static ArrayList<DatingEvent> getList(JSONArray jArray) {
        ArrayList<DatingEvent> list = new ArrayList<>();
        for (int i = 0; i < jArray.length(); i++) {
            list.add(new DatingEvent(jArray.optJSONObject(i)));
        }
        return list;
    }

    /**
     * The create options (GetDatingTypeList reply): every key of the reply with its value as sent, e.g. the
     * location, event and time lists that DatingCreateActivity reads.
     */
    public static HashMap<String, Object> getListTypeResult(JSONObject resultJson) {
        HashMap<String, Object> result = new HashMap<>();
        Iterator<String> keys = resultJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt keeps each value as parsed, so nested lists stay JSONArray and objects
            // JSONObject for the caller to cast.
            result.put(key, resultJson.opt(key));
        }
        return result;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go in at
     * the same place in both.
     */
    protected DatingEvent(Parcel in) {
        datingPkey = in.readString();
        userPkey = in.readString();
        mRandomKey = in.readString();
        name = in.readString();
        age = in.readString();
        photo = in.readString();
        isBlur = in.readByte() != 0;
        isJoinedRecord = in.readByte() != 0;
        isJoinedRecordTemp = in.readByte() != 0;
        colorChange = in.readByte() != 0;
        eventIcon = in.readString();
        time = in.readString();
        location = in.readString();
        description = in.readString();
        try {
            // The photo array travels as its JSON text; if it cannot be parsed the field keeps its
            // empty default array.
            mEventPhotos = new JSONArray(in.readString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both lists are filled into the instances made by the field initializers.
        in.readStringList(eventPhotos);
        in.readTypedList(eventPhotoObj, Photo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(datingPkey);
        dest.writeString(userPkey);
        dest.writeString(mRandomKey);
        dest.writeString(name);
        dest.writeString(age);
        dest.writeString(photo);
        dest.writeByte((byte) (isBlur ? 1 : 0));
        dest.writeByte((byte) (isJoinedRecord ? 1 : 0));
        // The local in-flight join flag travels too, so a copy passed to another screen still
        // shows it.
        dest.writeByte((byte) (isJoinedRecordTemp ? 1 : 0));
        dest.writeByte((byte) (colorChange ? 1 : 0));
        dest.writeString(eventIcon);
        dest.writeString(time);
        dest.writeString(location);
        dest.writeString(description);
        // Written as text because JSONArray is not Parcelable.
        dest.writeString(mEventPhotos.toString());
        dest.writeStringList(eventPhotos);
        dest.writeTypedList(eventPhotoObj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DatingEvent> CREATOR = new Creator<DatingEvent>() {
        @Override
        public DatingEvent createFromParcel(Parcel in) {
            return new DatingEvent(in);
        }

        @Override
        public DatingEvent[] newArray(int size) {
            return new DatingEvent[size];
        }
    };

    /**
     * The BeforeJoin reply. JSON keys: templateKey, messageTemplate (the message sent with the join).
     * datingEvent is set by the caller to the event being joined.
     */
    public static class DatingBeforeJoinInfo {
        public DatingEvent datingEvent;
        public String templateKey;
        public String messageTemplate;

        public interface OnRunBeforeJoin {
            void didClickJoinButton(DatingBeforeJoinInfo datingBeforeJoinInfo);
            void didClickCancelButton(DatingBeforeJoinInfo datingBeforeJoinInfo);
        }

        public DatingBeforeJoinInfo(JSONObject jObject) {
            // Missing keys give empty strings, so runJoinEvent always has a message to pass to the
            // alert.
            templateKey = jObject.optString("templateKey", "");
            messageTemplate = jObject.optString("messageTemplate", "");
        }

        /**
         * Shows the message that goes with the join, with cancel and confirm buttons.
         */
        public void runJoinEvent(Context context, OnRunBeforeJoin onRunBeforeJoin) {
            // Both buttons hand this object back, so the listener gets datingEvent and templateKey
            // along with the choice.
            new AppAlertView(context)
                    .setTitle(R.string.Activity_Msg_Alert_Title)
                    .addMessage(messageTemplate)
                    .addButton(R.string.general_cancel, v -> onRunBeforeJoin.didClickCancelButton(this))
                    .addButton(R.string.general_confirm, v -> onRunBeforeJoin.didClickJoinButton(this))
                    .show();
        }
    }

    /**
     * The GetTemplateMsg reply. JSON keys: templateKey, messageTemplate (the one in use),
     * templateList[{templateKey, messageTemplate}].
     */
    public static class DatingTemplateMsgInfo {
        public String templateKey;
        public String messageTemplate;
        public ArrayList<DatingTemplateMsgInfo> templateList = new ArrayList<>();

        public DatingTemplateMsgInfo(JSONObject jObject) {
            templateKey = jObject.optString("templateKey", "");
            messageTemplate = jObject.optString("messageTemplate", "");
            JSONArray listArray = jObject.optJSONArray("templateList");
            if (listArray != null) {
                for (int i = 0; i < listArray.length(); i++) {
                    // Each item is parsed with this same constructor; an item without its own
                    // templateList keeps an empty one.
                    templateList.add(new DatingTemplateMsgInfo(listArray.optJSONObject(i)));
                }
            }
        }
    }

    /**
     * What is sent to create or edit a dating event; not parsed from JSON.
     */
    public static class DatingEventCreateInfo {
        public String datingPkey;
        public String locationID;
        public String eventID;
        public String timeID;
        public boolean privateDating = false;
    }

    /**
     * The dating listing search filter; currentSearchFilter is the one in use. Not parsed from JSON.
     */
    public static class DatingSearchInfo {
        /**
         * Static, so one filter is shared by every screen in the process; a change made anywhere
         * is seen everywhere.
         */
        public static DatingSearchInfo currentSearchFilter = new DatingSearchInfo();

        public String locationID = "";
        public String eventID = "";
        public String timeID = "";

        // the listing request fields, same names as the create request; empty values are left out
        public Map<String, String> toMap() {
            // locationID goes out as "location" and timeID as "time"; a filter with all fields
            // empty gives an empty map.
            Map<String, String> map = new HashMap<>();
            if (!locationID.isEmpty()) {
                map.put("location", locationID);
            }
            if (!eventID.isEmpty()) {
                map.put("eventID", eventID);
            }
            if (!timeID.isEmpty()) {
                map.put("time", timeID);
            }
            return map;
        }
    }
}
