/*
 * Fetches payment history, plan listings and point listings, requests coupons by email or SMS, and
 * cancels recurring payment, all through authenticated posts tagged with type constants.
 * mGetListDelegate receives every outcome. didConnectionFinished checks resultDict.result for "1"
 * and then parses the reply according to the tag. History, plan and point listings share one
 * branch that builds a large set of values and hands them either to the history callback or to the
 * plan-list callback. Email and SMS coupon requests share one tag and one callback. Server
 * failures, JSON errors and transport errors all end in didPaymentRequest_Error.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequest extends ConnectionBase implements ETConnection.ETConnectionListener
{
    /**
     * Type tags read back as connectionType; the two coupon requests deliberately share
     * PaymentRequestType_GetCoupon because their replies are parsed identically.
     */
    public static final int PaymentRequestType_GetList = 1;
    public static final int PaymentRequestType_CancelRecurring = 2;
    public static final int PaymentRequestType_GetPlanList = 3;
    public static final int PaymentRequestType_GetCoupon = 4;
    public static final int PaymentRequestType_GetPointList = 5;

    /**
     * One interface covers every request kind, so a listener must implement every method even if
     * it uses only one request.
     */
    public static interface GetListDelegate
    {
        public abstract void didPaymentRequest_GetListFinished(final ArrayList<Payment> payments, boolean hasRecurring, boolean hasiTunesRecurring, String cancelledDate, ArrayList<PaymentCancelRecurring> psi);
        public abstract void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> pccList, final String couponAmount, final String couponMethod, final String couponTitle, final String smsMessage, String message,
       												   String smsHint, String sliderTexts);
        public abstract void didPaymentRequest_GetPlanListFinished(final ArrayList<Payment> payments,
                                                                   int defaultPlanNum,
                                                                   int bestPricePlanNum,
                                                                   int popularPlanNum,
                                                                   String availablePaymentMethod,
                                                                   boolean hasResumePurchase,
                                                                   boolean canUseBrowseRecord,
                                                                   String currency,
                                                                   int groupNumber,
                                                                   String groupTitle,
                                                                   String groupDetails,
                                                                   String groupImageUrl,
                                                                   boolean isSelectMethodListing,
                                                                   ArrayList<PaymentFeature> index,
                                                                   String tagIcon,
                                                                   boolean hasWebSdTag,
                                                                   PaymentCouponButtonConfig pcb,
                                                                   PaymentPlanConfig ppc,
                                                                   boolean isAvgPrice,
                                                                   boolean priceFromGoogle,
                                                                   String webSdQInAppUrl);
        public abstract void didPaymentRequest_CancelRecurringFinished(final String message);
        public abstract void didPaymentRequest_Error(final PaymentRequest request, int connectType, final String errorMessage, final ETConnection.ConnectionErrorType errorType, final int errorCode);
    }

    /**
     * Must be set before any request is sent: the success paths call it directly, and only the
     * error paths check for null.
     */
    public PaymentRequest.GetListDelegate mGetListDelegate;
    private Context mContext;

    public PaymentRequest(Context context)
    {
        mContext = context;
    }

    /**
     * source is sent as its decimal string, for example 3 becomes "3"; getPointList sends the same
     * body to a different endpoint, and both replies are parsed in the same branch.
     */
    public void getPlantList(int source)
    {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        postList.add("source", source + "");
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Payment/PlanListing", postList, PaymentRequestType_GetPlanList);
    }

    public void getPointList(int source)
    {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        postList.add("source", source + "");
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Payment/PointListing", postList, PaymentRequestType_GetPointList);
    }

    public void getList()
    {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Payment/Listing", postList, PaymentRequestType_GetList);
    }

    public void doCancelRecurring()
    {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Payment/CancelRecurring", postList, PaymentRequestType_CancelRecurring);
    }

    /**
     * The Email field is left out entirely when email is null or empty.
     */
    public void getCoupon(String email)
    {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        if (!TextUtils.isEmpty(email))
            postList.add("Email", email);
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Payment/sendCoupon", postList, PaymentRequestType_GetCoupon);
    }

    /**
     * pcc must be non-null because its description is sent as CountryCode; the reply reuses the
     * GetCoupon parsing.
     */
    public void getCouponBySMS(String smsNo, PhoneCountryCode pcc)
    {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        postList.add("CountryCode", pcc.getDescription());
        postList.add("phoneNo", smsNo);
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Payment/sendCouponBySMS", postList, PaymentRequestType_GetCoupon);
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject responseJson)
    {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // The localized failure text survives only when there is no resultDict; once resultDict is
        // found, the server message replaces it and also serves as the success message for coupon
        // and cancel replies.
        String errorMessage = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try
        {
            if (responseJson.has("resultDict"))
            {
                JSONObject resultDict = responseJson.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                errorMessage = resultDict.optString("message", "");

                if (result.equals("1"))
                {
                    switch (connectionType)
                    {
                        // All three listing tags share this branch; every variable starts at a
                        // default so that fields not read for a given tag still have values when
                        // they are passed to a callback.
                        case PaymentRequestType_GetList:
                        case PaymentRequestType_GetPlanList:
                        case PaymentRequestType_GetPointList:
                        {
                            String currency = "";
                            boolean hasResumePurchase = false;
                            int defaultPlanNum = 0;
                            int bestPricePlanNum = 0;
                            int popularPlanNum = 0;
                            String availablePaymentMethod = "";
                            ArrayList<Payment> payments = new ArrayList<>();
                            ArrayList<PaymentCancelRecurring> pcr = new ArrayList<>();
                            boolean canUseBrowseRecord = false;
                            boolean hasRecurring = false;
                            boolean hasiTunesRecurring = false;
                            String cancelledDate = "";

                            int groupNumber = 0;
                            String groupTitle = null;
                            String groupDetails = null;
                            String groupImageUrl = null;
                            boolean isSelectMethodListing = false;
                            String tagIcon = "";
                            boolean hasWebSdTag = false;
                            JSONArray pf = null;
                            ArrayList<PaymentFeature> paymentIndex = new ArrayList<>();
                            PaymentCouponButtonConfig pcb = null;
                            PaymentPlanConfig ppc = null;

                            boolean isAvgPrice = false;
                            boolean priceFromGoogle = false;
                            String webSdQInAppUrl = null;

                            JSONArray paymentDataArray = null;

                            // plan and point listings share the same response layout
                            if (connectionType == PaymentRequestType_GetPlanList || connectionType == PaymentRequestType_GetPointList)
                            {
                                // getJSONArray for paymentPlanDatas and later for slider throws
                                // when the key is missing, which sends the whole reply to the
                                // error callback rather than delivering a partial listing.
                                paymentDataArray = resultDict.getJSONArray("paymentPlanDatas");
                                defaultPlanNum = resultDict.optInt("defaultPlanNum", 0);
                                bestPricePlanNum = resultDict.optInt("bestPricePlanNum", 0);
                                popularPlanNum = resultDict.optInt("popularPlanNum", 0);

                                groupNumber = resultDict.optInt("groupNum", 0);
                                // These fall back to null rather than empty strings when the keys
                                // are absent, so the plan-list callback can receive null for them.
                                groupTitle = resultDict.optString("popupTitle", null);
                                isAvgPrice = resultDict.optBoolean("isAvgPrice", false);
                                groupDetails = resultDict.optString("popupMessage", null);
                                groupImageUrl = resultDict.optString("discountImage", null);
                                webSdQInAppUrl = resultDict.optString("u", null);
                                // The URL is kept only when sdQInApp is true; otherwise it becomes
                                // "", so null reaches the callback only if sdQInApp is true and u
                                // is absent.
                                if (!(resultDict.optBoolean("sdQInApp", false)))
                                    webSdQInAppUrl = "";
                                isSelectMethodListing = resultDict.optBoolean("showSelectMethodPopup", false);
                                hasWebSdTag = resultDict.optBoolean("showExclusiveFunctionTag", false);
                                tagIcon = resultDict.optString("exclusiveFunctionIcon", "");

                                pf = resultDict.getJSONArray("slider");

                                priceFromGoogle = resultDict.optBoolean("priceFromGoogle", false);
                                // Both config objects are built from the whole resultDict rather
                                // than from a nested object.
                                pcb = new PaymentCouponButtonConfig(resultDict);
                                ppc = new PaymentPlanConfig(resultDict);

                            } else
                                paymentDataArray = resultDict.getJSONArray("paymentDatas");
                            // These fields are read for every listing tag, but only the plan-list
                            // callback receives hasResumePurchase, availablePaymentMethod and
                            // currency.
                            hasResumePurchase = resultDict.optBoolean("hasResumePurchase", false);
                            availablePaymentMethod = resultDict.optString("availablePaymentMethod", "");
                            // The shared currency defaults to "$", while each plan entry below
                            // falls back to "" for the same key, so the two can differ when the
                            // key is absent.
                            currency = resultDict.optString("currency", "$");

                            hasRecurring = resultDict.optBoolean("hasRecurring", false);
                            hasiTunesRecurring = resultDict.optBoolean("hasiTunesRecurring", false);
                            cancelledDate = resultDict.optString("cancelledRecurringDate", "");
                            // Any date string containing "null" is cleared, so both a missing
                            // value and a literal "null" text reach the callback as "".
                            if (cancelledDate.contains("null"))
                                cancelledDate = "";
                            JSONArray pcrJsonArray = resultDict.optJSONArray("cancelRecurringInfo");

                            // History entries keep the server's order; plan and point entries are
                            // added in reverse.
                            if (connectionType == PaymentRequestType_GetList)
                            {
                                for (int i = 0; i < paymentDataArray.length(); i++)
                                {
                                    JSONObject paymentDict = paymentDataArray.getJSONObject(i);
                                    payments.add(new Payment(paymentDict));
                                }
                            }
                            else
                            {
                                // plans are listed in reverse order
                                for (int i = paymentDataArray.length() - 1; i >= 0; i--)
                                {
                                    JSONObject paymentDict = paymentDataArray.getJSONObject(i);
                                    Payment payment = new Payment(paymentDict);
                                    payment.mCurrency = resultDict.optString("currency", "");
                                    payments.add(payment);
                                }
                            }

                            canUseBrowseRecord = resultDict.optBoolean("canUseBrowseRecord", false);

                            // pf is assigned only in the plan and point branch, so a history reply
                            // delivers no features.
                            if (pf != null)
                            {
                                for (int i = 0; i < pf.length(); i++)
                                {
                                    JSONObject label = pf.getJSONObject(i);
                                    paymentIndex.add(new PaymentFeature(label));
                                }
                            }

                            // Cancel-recurring info is parsed only for history; when the array is
                            // absent, pcr stays empty instead of causing an error.
                            if (connectionType == PaymentRequestType_GetList && pcrJsonArray != null)
                            {
                                for (int i = 0; i < pcrJsonArray.length(); i++)
                                {
                                    JSONObject paymentDict = pcrJsonArray.getJSONObject(i);
                                    pcr.add(new PaymentCancelRecurring(paymentDict));
                                }
                            }

                            // History goes to the history callback and both plan and point
                            // listings go to the plan-list callback, so the listener cannot tell
                            // plans from points by callback alone.
                            if (connectionType == PaymentRequestType_GetList)
                            {
                                mGetListDelegate.didPaymentRequest_GetListFinished(payments, hasRecurring, hasiTunesRecurring, cancelledDate, pcr);
                            }
                            else
                            {
                                mGetListDelegate.didPaymentRequest_GetPlanListFinished(payments, defaultPlanNum, bestPricePlanNum, popularPlanNum, availablePaymentMethod, hasResumePurchase, canUseBrowseRecord, currency, groupNumber, groupTitle, groupDetails, groupImageUrl, isSelectMethodListing, paymentIndex, tagIcon, hasWebSdTag, pcb, ppc, isAvgPrice, priceFromGoogle, webSdQInAppUrl);
                            }
                        }
                        break;

                        case PaymentRequestType_GetCoupon:
                        {
                            String couponAmount = resultDict.optString("couponAmount", "");
                            String couponMethod = resultDict.optString("sendCouponMethod", "");
                            String couponTitle = resultDict.optString("header", "");
                            String smsMessage = resultDict.optString("content", "");
                            String smsHint = resultDict.optString("fallbackhint", "");
                            // sliderTexts is taken from the icon key, and each missing key becomes
                            // an empty string.
                            String sliderTexts = resultDict.optString("icon", "");
                            JSONArray countryCodeList = resultDict.optJSONArray("countryCodeList");
                            ArrayList<PhoneCountryCode> pcc = new ArrayList<>();
                            if (countryCodeList != null)
                            {
                                for (int i = 0; i < countryCodeList.length(); i++)
                                {
                                    // optJSONObject returns null for entries that are not objects,
                                    // and those entries are skipped.
                                    JSONObject cc = countryCodeList.optJSONObject(i);
                                    if (cc != null)
                                        pcc.add(new PhoneCountryCode(cc));
                                }
                            }
                            // errorMessage holds the server message here, which is passed as the
                            // success message.
                            mGetListDelegate.didPaymentRequest_GetCouponFinished(pcc, couponAmount, couponMethod, couponTitle, smsMessage, errorMessage, smsHint, sliderTexts);
                        }
                        break;

                        case PaymentRequestType_CancelRecurring:
                        {
                            // The server message is passed on as the confirmation text for the
                            // cancellation.
                            mGetListDelegate.didPaymentRequest_CancelRecurringFinished(errorMessage);
                        }
                        break;
                    }

                    // Returning here skips the error report; with no default case, an unrecognized
                    // tag ends here without any callback.
                    return;
                }
            }
        }
        catch (JSONException e)
        {
            // The exception is only logged, so control reaches the error report below.
            e.printStackTrace();
        }

        // DataReturnZero marks a failure reported by the server, separate from the transport
        // errors handled in didConnectionFailed.
        if (mGetListDelegate != null)
            mGetListDelegate.didPaymentRequest_Error(this, connectionType, errorMessage, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType)
    {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        String errorMessage = mContext.getResources().getString(R.string.Connection_Fail_Message);

        if (mGetListDelegate != null)
            mGetListDelegate.didPaymentRequest_Error(this, connectionType, errorMessage, errorType, connection.connectionResponseCode);
    }
}
