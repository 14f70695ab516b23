/*
 * Holds one FAQ record parsed from a JSON object. A flag picks whether it fills the category
 * fields or the question fields, and the other group stays null.
 */
package com.cysaro.android.content.module;

import org.json.JSONException;
import org.json.JSONObject;

public class FAQ {
    public String	mPkey;
    public String	mSeq;
    public String	mQuestion;
    public String	mCategoryID;
    public String	mCategory;
    public String	mCategorySeq;

    public FAQ() {
    }

    /**
     * With getCategory true, only categoryID, category and categorySeq are read; otherwise only
     * pkey, seq and question. A missing key yields null, and a null object leaves every field
     * null.
     */
    public FAQ(JSONObject jObject, boolean getCategory) throws JSONException {
        if (jObject == null) {
            return;
        }

        if(getCategory) {
            mCategoryID			= jObject.optString("categoryID", null);
            mCategory			= jObject.optString("category", null);
            mCategorySeq		= jObject.optString("categorySeq", null);
        } else {
            mPkey				= jObject.optString("pkey", null);
            mSeq				= jObject.optString("seq", null);
            mQuestion			= jObject.optString("question", null);
        }
    }
}
