package com.cysaro.android.content.module;

import org.json.JSONObject;

/**
 * JSON keys: userPkey, name, age, gender, photo, blur, notice, description, image, readflag.
 * Missing string keys stay null.
 */
public class Notice {
    public String mUserPKey;
    public String mName;
    public String mAge;
    public String mGender;
    public String mPhoto;
    public boolean mIsBlur;
    public String mNotice;
    public String mDescription;
    public String mImage;
    public boolean mIsRead;

    public Notice(JSONObject jObject) {
        mUserPKey = jObject.optString("userPkey", null);
        mName = jObject.optString("name", null);
        mAge = jObject.optString("age", null);
        mGender = jObject.optString("gender", null);
        mPhoto = jObject.optString("photo", null);
        mIsBlur = jObject.optBoolean("blur", false);
        mNotice = jObject.optString("notice", null);
        mDescription = jObject.optString("description", null);
        mImage = jObject.optString("image", null);
        mIsRead = jObject.optBoolean("readflag", true);
    }
}
