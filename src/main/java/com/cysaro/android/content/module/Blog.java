/*
 * Holds one blog or photo post read from JSON and carries it between Android components as a
 * Parcelable. The parcel constructor and writeToParcel mirror each other field for field,
 * including the local isOptionMenuShown flag that JSON never sets. isSelfBlog compares the owner's
 * pkey with the logged-in member's.
 */
package com.cysaro.android.content.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.cysaro.android.content.global.AppGlobal;

import org.json.JSONObject;

/**
 * JSON keys: pkey, type ("blog" or "photo"), blogContent, image1, width, height, approvalStatus, isHide, likeNum, isLiked,
 * userPkey, randomKey, name, age, gender, photo (the member's photo). Missing string keys stay null; a null object leaves
 * every field at its default.
 */
public class Blog implements Parcelable {
    public String mPkey;
    public String mType;
    public String mBlogContent;
    public String mImage1;
    /**
     * Width and height default to 1, not 0, both here and when the JSON omits them.
     */
    public int mWidth = 1;
    public int mHeight = 1;
    public String mApprovalStatus;
    public boolean mIsHide = false;
    public int mLikeNum = 0;
    public String mUserPKey;
    public String mRandomKey;
    public String mName;
    public String mAge;
    public String mGender;
    public String mPhoto;
    /**
     * Screen state only, never read from JSON, but still parcelled.
     */
    public boolean isOptionMenuShown = false;
    /**
     * Reached only through isLiked and setLiked.
     */
    private boolean isLiked = false;

    /**
     * Leaves every field at its default.
     */
    public Blog() {
    }

    public Blog(JSONObject jObject) {
        if (jObject == null) {
            return;
        }

        mPkey = jObject.optString("pkey", null);
        mType = jObject.optString("type", null);
        mBlogContent = jObject.optString("blogContent", null);
        mImage1 = jObject.optString("image1", null);
        mWidth = jObject.optInt("width", 1);
        mHeight = jObject.optInt("height", 1);
        mApprovalStatus = jObject.optString("approvalStatus", null);
        mIsHide = jObject.optBoolean("isHide", false);
        mLikeNum = jObject.optInt("likeNum", 0);
        isLiked = jObject.optBoolean("isLiked", false);
        mUserPKey = jObject.optString("userPkey", null);
        mRandomKey = jObject.optString("randomKey", null);
        mName = jObject.optString("name", null);
        mAge = jObject.optString("age", null);
        mGender = jObject.optString("gender", null);
        mPhoto = jObject.optString("photo", null);
    }

    public int getmWidth() {
        return mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public boolean isSelfBlog() {
        // A null owner pkey gives false; AppGlobal.mMember() is used without a null check.
        return mUserPKey != null && mUserPKey.equals(AppGlobal.mMember().mPkey);
    }

    /**
     * Must read in exactly the order writeToParcel writes; adding a field means changing both, or
     * every later field reads the wrong bytes.
     */
    protected Blog(Parcel in) {
        mPkey = in.readString();
        mType = in.readString();
        mBlogContent = in.readString();
        mImage1 = in.readString();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mApprovalStatus = in.readString();
        // Booleans travel as one byte, 1 for true; any nonzero byte reads as true.
        mIsHide = in.readByte() != 0;
        mLikeNum = in.readInt();
        isLiked = in.readByte() != 0;
        mUserPKey = in.readString();
        mRandomKey = in.readString();
        mName = in.readString();
        mAge = in.readString();
        mGender = in.readString();
        mPhoto = in.readString();
        isOptionMenuShown = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPkey);
        dest.writeString(mType);
        dest.writeString(mBlogContent);
        dest.writeString(mImage1);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeString(mApprovalStatus);
        dest.writeByte((byte) (mIsHide ? 1 : 0));
        dest.writeInt(mLikeNum);
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeString(mUserPKey);
        dest.writeString(mRandomKey);
        dest.writeString(mName);
        dest.writeString(mAge);
        dest.writeString(mGender);
        dest.writeString(mPhoto);
        dest.writeByte((byte) (isOptionMenuShown ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Rebuilds a Blog through the Parcel constructor; Parcelable needs this static field to
     * unparcel the class.
     */
    public static final Creator<Blog> CREATOR = new Creator<Blog>() {
        @Override
        public Blog createFromParcel(Parcel in) {
            return new Blog(in);
        }

        @Override
        public Blog[] newArray(int size) {
            return new Blog[size];
        }
    };
}
