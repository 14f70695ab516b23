package com.cysaro.android.content.module;

import org.json.JSONObject;

/**
 * JSON keys: userPkey, randomKey, name, age, gender, photo, blur, type (blogLike or photoLike),
 * notice (the title), description, image, readflag, targetPkey (the post or photo liked).
 * Missing string keys stay null.
 */
public class Notice {
    public String mUserPKey;
    public String mRandomKey;
    public String mTargetPkey;
    public String mName;
    public String mAge;
    public String mGender;
    public String mPhoto;
    public boolean mIsBlur;
    public String mType;
    public String mNotice;
    public String mDescription;
    public String mImage;
    public boolean mIsRead;

    public Notice(JSONObject jObject) {
        // Null fallbacks keep absent string keys null; check them before use.
        mUserPKey = jObject.optString("userPkey", null);
        mRandomKey = jObject.optString("randomKey", null);
        mTargetPkey = jObject.optString("targetPkey", null);
        mName = jObject.optString("name", null);
        mAge = jObject.optString("age", null);
        mGender = jObject.optString("gender", null);
        mPhoto = jObject.optString("photo", null);
        mIsBlur = jObject.optBoolean("blur", false);
        mType = jObject.optString("type", null);
        mNotice = jObject.optString("notice", null);
        mDescription = jObject.optString("description", null);
        mImage = jObject.optString("image", null);
        // readflag defaults to true, so a notice without the key counts as already read.
        mIsRead = jObject.optBoolean("readflag", true);
    }
}
