/*
 * Holds one payment or plan record parsed from a JSON object, keeping almost every value as the
 * raw string from the JSON. The constructor rewrites the two extra-period fields so that "0"
 * becomes the empty string. getBasicFunctionInString joins the basicFunction array into one
 * display string. A selection flag starts false and is changed by callers through setSelected.
 */
package com.cysaro.android.content.module;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Payment {

    public	String	mPkey;
    public 	String 	mPlatform;
    /**
     * The JSON constructor never sets these two, so they stay "" unless assigned directly.
     */
    public 	String 	mMainPriceFinal = "";
    public 	String 	mSubPriceFinal 	= "";
    public 	String 	mInternalRefNum;
    public	String	mTransactionID;
    public	String	mCurrency;					//Currency
    public	String	mPoint;						//Point
    public	String	mAmountPerPoint;			//AmountPerPoint
    public	String	mAmount;					//Amount
    public 	String 	mFilePath;
    public 	String 	mTransferDate;
    public 	String 	mSettledDate;
    public 	String 	mCreatedDate;
    public 	String 	mItem;
    public 	String 	mPeriod;
    public 	String	mExtraPeriod;                    //Empty when "0"
    public 	String	mGooglePlayExtraPeriod;          //Empty when "0"
    public 	String 	mMonthlyAmount;
    /**
     * Null when the key is missing or holds a non-array, since optJSONArray returns null then; the
     * same holds for mExclusiveFunction.
     */
    public 	JSONArray mBasicFunction;					//Basic functions
    public	JSONArray mExclusiveFunction;			//Exclusive functions
    public 	String 	mProductID;
    public	String 	mMainPrice;
    public	String	mSubPrice;
    public	String	mDiscountRate;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected = false;



    public Payment() {}

    /**
     * A null object returns at once, leaving the strings null, the two Final prices "" and
     * isSelected false. Otherwise each missing key yields null.
     */
    public Payment (JSONObject payObject) throws JSONException {
        if (payObject == null) {
            return;
        }

        mPkey				= payObject.optString("pkey", null);
        mPlatform			= payObject.optString("platform", null);
        mInternalRefNum		= payObject.optString("internalRefNum", null);
        mTransactionID		= payObject.optString("transactionID", null);
        mCurrency			= payObject.optString("currency", null);
        mPoint				= payObject.optString("point", null);
        mAmountPerPoint		= payObject.optString("amountPerPoint", null);
        mAmount				= payObject.optString("amount", null);
        mFilePath			= payObject.optString("filePath", null);
        mTransferDate		= payObject.optString("transferDate", null);
        mSettledDate		= payObject.optString("settledDate", null);
        mCreatedDate		= payObject.optString("createdDate", null);
        mItem				= payObject.optString("item", null);
        mPeriod				= payObject.optString("period", null);
        mExtraPeriod   = payObject.optString("extraPeriod", null);
        mMonthlyAmount		= payObject.optString("monthlyAmount", null);
        mBasicFunction		= payObject.optJSONArray("basicFunction");
        mExclusiveFunction	= payObject.optJSONArray("exclusiveFunction");

        mProductID			= payObject.optString("productID", null);
        mMainPrice			= payObject.optString("mainPrice", null);
        mSubPrice			= payObject.optString("subPrice", null);
        mDiscountRate		= payObject.optString("discountRate", null);
        mGooglePlayExtraPeriod = payObject.optString("googlePlayExtraPeriod", null);
        isSelected = false;

        // Normalizes "0" to "" so a single empty check means no extra period. For example "0"
        // becomes "", "3" stays "3", and a missing key stays null.
        if(null != mExtraPeriod && !mExtraPeriod.isEmpty()) {
            if (mExtraPeriod.equalsIgnoreCase("0")) {
                mExtraPeriod = "";
            }
        }

        // Same normalization for the store-specific extra period.
        if(null != mGooglePlayExtraPeriod && !mGooglePlayExtraPeriod.isEmpty()) {
            if (mGooglePlayExtraPeriod.equalsIgnoreCase("0")) {
                mGooglePlayExtraPeriod = "";
            }
        }
    }

    /**
     * Joins the elements of mBasicFunction with the ideographic comma "、", so ["A","B","C"] gives
     * "A、B、C". A null array gives "".
     */
    public String getBasicFunctionInString() {
        StringBuilder stringBuilder = new StringBuilder();

        if (mBasicFunction != null) {
            try {
                for (int i = 0; i < mBasicFunction.length(); i++) {
                    stringBuilder.append(mBasicFunction.getString(i));
                    // Adds the separator only between elements, so the result has no trailing
                    // comma.
                    if (i < mBasicFunction.length() - 1) {
                        stringBuilder.append("、");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return stringBuilder.toString();
    }
}
