/*
 * Represents one sticker: its key, category, order and image reference, plus UI state (a selection
 * flag, a position index and a Drawable). It can be built from JSON, from an index alone, or from
 * a Parcel. writeToParcel and the Parcel constructor share one field order, and the drawable is
 * never written, so it is null on the receiving side.
 */
package com.cysaro.android.content.module;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Sticker implements Parcelable {

    public String pkey;
    public String category;
    /**
     * An Integer rather than int. The JSON constructors always set it (0 when missing), but the
     * index-only constructor leaves it null.
     */
    public Integer seq;
    public String image;
    public boolean isSelected = false;

    public int index;

    public Drawable drawable;

    /**
     * Only index is set; the strings and seq stay null.
     */
    public Sticker(int index) {
        this.index = index;

    }

    public Sticker(int index, JSONObject stickersObj) {
        this.index = index;
        pkey = stickersObj.optString("pkey", "");
        category = stickersObj.optString("category", "");
        seq = stickersObj.optInt("seq", 0);
        image = stickersObj.optString("image", "");
    }

    protected Sticker(Parcel in) {
        pkey = in.readString();
        category = in.readString();
        seq = in.readInt();
        image = in.readString();
        isSelected = in.readByte() != 0;
        index = in.readInt();
    }

    /**
     * Unlike the two-argument form, this constructor leaves index at 0.
     */
    public Sticker(JSONObject stickerObj) {
        pkey = stickerObj.optString("pkey", "");
        category = stickerObj.optString("category", "");
        seq = stickerObj.optInt("seq", 0);
        image = stickerObj.optString("image", "");
    }

    @Override
    public String toString() {
        return "(" + pkey + " : " + category + " : " + seq  + " : " + image + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkey);
        dest.writeString(category);
        // A null seq is written as 0, so the reader's readInt always finds a value and the fields
        // after it stay aligned.
        if (seq == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(seq);
        }
        dest.writeString(image);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(index);
    }

    public static final Creator<Sticker> CREATOR = new Creator<Sticker>() {
        @Override
        public Sticker createFromParcel(Parcel in) {
            return new Sticker(in);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    };
}
