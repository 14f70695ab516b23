/*
 * Represents one entry in a phone country-code list: an id, a country name and a description that
 * appears after "+" in the display string. convertFromJsonString parses a JSON array string into
 * entries, and getCountryCodeArray extracts just the country names. The Parcelable methods let
 * entries move between Android components, with writeToParcel and CREATOR using the same
 * three-string order.
 */
package com.cysaro.android.content.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCountryCode implements Parcelable {
    private String id;
    private String country;
    private String description;

    public PhoneCountryCode(String id, String country, String description) {
        this.id = id;
        this.country = country;
        this.description = description;
    }

    /**
     * Missing keys become "", so getters on JSON-built entries never return null.
     */
    public PhoneCountryCode(JSONObject jsonObject) {
        id = jsonObject.optString("id", "");
        country = jsonObject.optString("country", "");
        description = jsonObject.optString("description", "");
    }

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getCountryWithCode(){
        // For example, country "Japan" with description "81" gives "Japan +81".
        return getCountry() + " +" + getDescription();
}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(id);
        dest.writeString(country);
        dest.writeString(description);

    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public PhoneCountryCode createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads map to id, country and
            // description in the order writeToParcel wrote them.
            return new PhoneCountryCode(in.readString(), in.readString(), in.readString());
        }

        @Override
        public PhoneCountryCode[] newArray(int size) {
            return new PhoneCountryCode[size];
        }
    };

    /**
     * On malformed JSON or a non-object element, the stack trace is printed and the entries parsed
     * before the failure are returned. The result list itself is never null.
     */
    public static ArrayList<PhoneCountryCode> convertFromJsonString(String data) {
        ArrayList<PhoneCountryCode> phoneCountryCodes = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                phoneCountryCodes.add(new PhoneCountryCode(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return phoneCountryCodes;
    }

    /**
     * Returns one country name per entry, in input order.
     */
    public static ArrayList<String> getCountryCodeArray(ArrayList<PhoneCountryCode> phoneCountryCodes) {
        ArrayList<String> countryCodeArray = new ArrayList<>();
        for (PhoneCountryCode phoneCountryCode : phoneCountryCodes) {
            countryCodeArray.add(phoneCountryCode.getCountry());
        }
        return countryCodeArray;
    }
}
