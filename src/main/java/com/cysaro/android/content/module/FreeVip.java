/*
 * Models a popup made of an icon, a header, a display type and a list of buttons, built either
 * from a JSON object or from a Parcel. The JSON constructor turns each element of "buttonList"
 * into a FreeViewPopupButton. writeToParcel and the Parcel constructor must keep the same field
 * order (icon, header, button list, showPopUpType) so that an instance survives being passed
 * between Android components.
 */
package com.cysaro.android.content.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FreeVip implements Parcelable {
    public String icon = "", header = "";
    public int showPopUpType = 0;
    public ArrayList<FreeViewPopupButton> freeViewPopupButtons = new ArrayList<>();

    public FreeVip(Parcel in) {
        icon = in.readString();
        header = in.readString();
        freeViewPopupButtons = new ArrayList<>();
        // The class loader lets the Parcel find FreeViewPopupButton's CREATOR when it rebuilds
        // each list element.
        in.readList(freeViewPopupButtons, FreeViewPopupButton.class.getClassLoader());
        showPopUpType = in.readInt();
    }

    /**
     * Missing keys fall back to "" and 0, so the strings are never null after construction.
     */
    public FreeVip(JSONObject fvObject) {
        icon = fvObject.optString("icon", "");
        header = fvObject.optString("header", "");
        showPopUpType = fvObject.optInt("showPopUpType", 0);
        // A missing or non-array "buttonList" gives null here and leaves the button list empty;
        // otherwise the buttons keep array order.
        JSONArray buttonArray = fvObject.optJSONArray("buttonList");
        if (buttonArray != null) {
            for (int i = 0; i < buttonArray.length(); i++) {
                FreeViewPopupButton freeViewPopupButton = new FreeViewPopupButton(buttonArray.optJSONObject(i));
                freeViewPopupButtons.add(freeViewPopupButton);
            }
        }
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public FreeVip createFromParcel(Parcel in) {
            return new FreeVip(in);
        }

        @Override
        public FreeVip[] newArray(int size) {
            return new FreeVip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(header);
        // Written between header and showPopUpType, because the Parcel constructor reads the
        // fields in exactly this order.
        dest.writeList(freeViewPopupButtons);
        dest.writeInt(showPopUpType);
    }

    /**
     * One popup button: a title plus two integer codes, each defaulting to "" or 0 when absent
     * from JSON. Its parcel order is title, redirectActionType, source, and the Parcel constructor
     * must read the fields in that same order.
     */
    public static class FreeViewPopupButton implements Parcelable {
        public String title = "";
        public int redirectActionType = 0;
        public int source = 0;
        public FreeViewPopupButton(Parcel in) {
            title = in.readString();
            redirectActionType = in.readInt();
            source = in.readInt();
        }

        public FreeViewPopupButton(JSONObject buttonObj) {
            title = buttonObj.optString("title", "");
            redirectActionType = buttonObj.optInt("redirectActionType", 0);
            source = buttonObj.optInt("source", 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(redirectActionType);
            dest.writeInt(source);
        }

        public static final Creator<FreeViewPopupButton> CREATOR = new Creator<FreeViewPopupButton>() {
            @Override
            public FreeViewPopupButton createFromParcel(Parcel in) {
                return new FreeViewPopupButton(in);
            }

            @Override
            public FreeViewPopupButton[] newArray(int size) {
                return new FreeViewPopupButton[size];
            }
        };
    }
}
