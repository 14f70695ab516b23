/*
 * Holds one photo row in one of three shapes: a full row parsed from JSON, a bare image item made
 * from a URL, or a group header row for the private photo listing. All three shapes share one
 * Parcelable form. The parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, so the two must change together. Like state is only changed through
 * setLikeAndChangeNum, which keeps mUserLiked and mLikeNum in step.
 */
package com.cysaro.android.content.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysaro.android.content.global.AppGlobal;

import org.json.JSONObject;

/**
 * JSON keys: pkey, photo, approvalStatus, mainPhoto, canCrop, isPrivate, isHide, blur, createdDate, likeNum, userLiked,
 * userPkey, randomKey, name, age, gender, userPhoto, title. Missing string keys stay null.
 * mCode (the private photo share code) is set by PhotoRequest, and the header fields only by the header constructor.
 */
public class Photo implements Parcelable {
    public String mPkey;
    public String mPhotoURL;
    public String mApprovalStatus;
    public String mCreatedDate;
    public String mUserPKey;
    public String mRandomKey;
    public String mName;
    public String mAge;
    public String mGender;
    public String mUserPhoto;
    public String mTitle;
    public String mCode;
    public boolean mMainPhoto = false;
    public boolean mCanCrop = false;
    public boolean mIsPrivate = false;
    public boolean mIsHide = false;
    public boolean mIsBlur = false;
    public boolean mUserLiked = false;
    public int mLikeNum = 0;
    /**
     * These two flags are screen state: they are never read from JSON, but they do survive
     * parceling.
     */
    public boolean reloadFlag = false;
    public boolean isOptionMenuShown = false;
    // a group header row of the private photo listing; headerType 1 is a titled group, 2 the untitled one
    public boolean isHeader = false;
    public int headerType = 0;

    public Photo() {
    }

    /**
     * DatingEvent builds its event photos with this constructor. All fields other than the URL
     * stay null or false until the caller sets them, as DatingEvent does with mIsHide.
     */
    public Photo(String photoURL) {
        mPhotoURL = photoURL;
    }

    /**
     * A header row has no mPkey, URL or owner, so isSelfPhoto is false for it.
     */
    public Photo(boolean isHeader, String title, int headerType) {
        this.isHeader = isHeader;
        this.mTitle = title;
        this.headerType = headerType;
    }

    /**
     * optString with a null fallback leaves absent keys null. The boolean and int keys fall back
     * to false and 0.
     */
    public Photo(JSONObject jObject) {
        mPkey = jObject.optString("pkey", null);
        mPhotoURL = jObject.optString("photo", null);
        mApprovalStatus = jObject.optString("approvalStatus", null);
        mMainPhoto = jObject.optBoolean("mainPhoto", false);
        mCanCrop = jObject.optBoolean("canCrop", false);
        mIsPrivate = jObject.optBoolean("isPrivate", false);
        mIsHide = jObject.optBoolean("isHide", false);
        mIsBlur = jObject.optBoolean("blur", false);
        mCreatedDate = jObject.optString("createdDate", null);
        mLikeNum = jObject.optInt("likeNum", 0);
        mUserLiked = jObject.optBoolean("userLiked", false);
        mUserPKey = jObject.optString("userPkey", null);
        mRandomKey = jObject.optString("randomKey", null);
        mName = jObject.optString("name", null);
        mAge = jObject.optString("age", null);
        mGender = jObject.optString("gender", null);
        mUserPhoto = jObject.optString("userPhoto", null);
        mTitle = jObject.optString("title", null);
    }

    /**
     * A photo with no owner pkey, such as a header or a URL-only item, is never counted as the
     * user's own.
     */
    public boolean isSelfPhoto() {
        return mUserPKey != null && mUserPKey.equals(AppGlobal.mMember().mPkey);
    }

    /**
     * Sets the liked state and moves the like count by one; does nothing when the state is already
     * the same.
     */
    public void setLikeAndChangeNum(boolean isLiked) {
        // Worked example: not liked with 5 likes, then setLikeAndChangeNum(true) gives liked with
        // 6. A second true call leaves the count at 6, so repeated taps cannot count twice; false
        // then returns it to 5.
        if (mUserLiked != isLiked) {
            mUserLiked = isLiked;
            mLikeNum += isLiked ? 1 : -1;
        }
    }

    /**
     * The reads must match writeToParcel one for one: twelve strings, six booleans as bytes,
     * mLikeNum, three more booleans, then headerType. Reading any field out of place shifts every
     * later field.
     */
    protected Photo(Parcel in) {
        mPkey = in.readString();
        mPhotoURL = in.readString();
        mApprovalStatus = in.readString();
        mCreatedDate = in.readString();
        mUserPKey = in.readString();
        mRandomKey = in.readString();
        mName = in.readString();
        mAge = in.readString();
        mGender = in.readString();
        mUserPhoto = in.readString();
        mTitle = in.readString();
        mCode = in.readString();
        // Each boolean travels as a single byte, and any non-zero byte reads back as true.
        mMainPhoto = in.readByte() != 0;
        mCanCrop = in.readByte() != 0;
        mIsPrivate = in.readByte() != 0;
        mIsHide = in.readByte() != 0;
        mIsBlur = in.readByte() != 0;
        mUserLiked = in.readByte() != 0;
        mLikeNum = in.readInt();
        reloadFlag = in.readByte() != 0;
        isOptionMenuShown = in.readByte() != 0;
        isHeader = in.readByte() != 0;
        headerType = in.readInt();
    }

    /**
     * A new field must be written at the same position that the parcel constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPkey);
        dest.writeString(mPhotoURL);
        dest.writeString(mApprovalStatus);
        dest.writeString(mCreatedDate);
        dest.writeString(mUserPKey);
        dest.writeString(mRandomKey);
        dest.writeString(mName);
        dest.writeString(mAge);
        dest.writeString(mGender);
        dest.writeString(mUserPhoto);
        dest.writeString(mTitle);
        dest.writeString(mCode);
        dest.writeByte((byte) (mMainPhoto ? 1 : 0));
        dest.writeByte((byte) (mCanCrop ? 1 : 0));
        dest.writeByte((byte) (mIsPrivate ? 1 : 0));
        dest.writeByte((byte) (mIsHide ? 1 : 0));
        dest.writeByte((byte) (mIsBlur ? 1 : 0));
        dest.writeByte((byte) (mUserLiked ? 1 : 0));
        dest.writeInt(mLikeNum);
        dest.writeByte((byte) (reloadFlag ? 1 : 0));
        dest.writeByte((byte) (isOptionMenuShown ? 1 : 0));
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeInt(headerType);
    }

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * DatingEvent's parcel constructor uses this creator through readTypedList to rebuild its
     * eventPhotoObj list.
     */
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
