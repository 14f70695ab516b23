/*
 * Sends in-app purchase data to the app's server as authenticated POSTs and turns the server's
 * replies into callbacks on mDelegate. Each public request method builds a key/value list and
 * calls postRequestWithAuth with one of the tag constants. The two listener methods switch on the
 * connection's connectionType, which the code expects to hold that tag, and read request values
 * back from keyPairValues. Verify and error-message requests share the counter mVerifyingCount.
 * Its value is sent as verifyingCount and used as the key into two maps, so a reply or failure can
 * find the Purchase or message that started it.
 */
package com.cysaro.android.content.payment.google.iab;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.framework.google.ProductPriceHelper;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ETIabHelperRequest extends ConnectionBase implements ETConnection.ETConnectionListener{
    /**
     * Tags passed to postRequestWithAuth. didConnectionFinished and didConnectionFailed compare
     * connectionType against these values to pick the handler for a reply.
     */
    private static final int kRequestTag_VerifyScription = 1;
    private static final int kRequestTag_VerifyManaged = 2;
    private static final int kRequestTag_SentErrorMessage = 3;
    private static final int kRequestTag_PreCheckOut = 4;
    private static final int kRequestTag_CancelPreCheckOut = 5;
    private static final int kRequestTag_GetProductID = 6;
    /**
     * Increments before each verify or error-message request, so keys start at 1 and never repeat
     * within one instance.
     */
    private Integer mVerifyingCount = 0;
    private String packageName = "";
    /**
     * Purchases waiting for a verify reply, keyed by counter value. An entry is removed when its
     * reply or failure arrives.
     */
    private Map<Integer, Purchase> sMappedPurchaseValues = new HashMap<>();
    /**
     * Error messages waiting for delivery, keyed by counter value. The failure path keeps the text
     * so it can be resent.
     */
    private Map<Integer, String> sMappedErrorMessageValues =  new HashMap<>();

    /**
     * Callbacks through which replies reach the caller. Each callback corresponds to one request
     * tag, or to token failures.
     */
    public interface ETIabHelperRequestDelegate {
        void didPurchaseValid(Purchase purchase,String message, String redirectURL,String vipExpireDate);
        void didPurchaseNotValid(Purchase purchase,String message, boolean showServerErrMsg, boolean showRestorePurchase);
        void didPurchaseError(Purchase purchase);
        /**
         * Receives true when the failure is TokenMissing and false when it is TokenRefreshError.
         */
        void didPurchaseTokenError(boolean refreshThenTryAgain);
        void didPurchasePreCheckout(Boolean isSuccess, String SKU, String errMessage);
        void didPurchaseCancelPreCheckout(Boolean isSuccess, String productId, String paymentID);
        void didGetProductIDsFinished(ArrayList<String> pays);
    }
    /**
     * Most reply paths call this without a null check, so it must be set before any request except
     * getProductIds.
     */
    public ETIabHelperRequestDelegate mDelegate = null;

    /**
     * Stored once and sent as PackageName with every request except the product-id list.
     */
    public ETIabHelperRequest(Context context) {
        packageName = context.getPackageName();
    }

    /**
     * The posted body runs on the main looper, so the counter and the purchase map are updated on
     * the main thread. Example: on a fresh instance the first call stores p under key 1 and sends
     * verifyingCount 1.
     */
    public void doVerifyPurchase(Purchase p,boolean isCheck, ProductDetails productDetails,boolean isSubscription) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // verify purchase details
                ETKeyValuePairList DataToSent = new ETKeyValuePairList();
                DataToSent.add("PurchaseToken", p.getPurchaseToken());
                // Only the first product id of the purchase is sent.
                DataToSent.add("ProductID", p.getProducts().get(0));
                DataToSent.add("OrderID", p.getOrderId());
                DataToSent.add("ErrorMeesage", "");
                DataToSent.add("PackageName", packageName);
                DataToSent.add("IsSubscriptions", isSubscription);
                DataToSent.add("IsCheck", isCheck);
                // Currency and Amount are sent only when productDetails is non-null. The "" +
                // turns both into strings here, whereas doPreCheckOut passes Amount as returned.
                if(null != productDetails) {
                    DataToSent.add("Currency", "" + ProductPriceHelper.getPriceCurrencyCode(productDetails));
                    DataToSent.add("Amount", "" + ProductPriceHelper.getPriceAmountMicros(productDetails));
                }
                // The increment comes before the put so that the map key and the sent
                // verifyingCount match.
                mVerifyingCount++;
                sMappedPurchaseValues.put(mVerifyingCount, p);
                DataToSent.add("verifyingCount", mVerifyingCount);
                // The reply is routed by kRequestTag_VerifyScription. The subscription kind
                // travels only in the IsSubscriptions field.
                postRequestWithAuth(AppGlobal.Server_Api + "/api/GooglePlay/Add", DataToSent, kRequestTag_VerifyScription);
            }
        });
    }

    /**
     * Sends nothing when no selected token info exists. Otherwise it posts the message with empty
     * purchase fields to the verify endpoint and keeps the message under the new counter value for
     * a possible resend.
     */
    public void doSubmitErrorMessage(String message) {
        if (TokenHelper.Selected_TokenInfo == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            ETKeyValuePairList DataToSent = new ETKeyValuePairList();
            DataToSent.add("PurchaseToken", "");
            DataToSent.add("ProductID", "");
            DataToSent.add("OrderID", "");
            DataToSent.add("PackageName", packageName);
            DataToSent.add("ErrorMeesage", message);
            mVerifyingCount++;
            sMappedErrorMessageValues.put(mVerifyingCount, message);
            DataToSent.add("verifyingCount", mVerifyingCount);
            postRequestWithAuth(AppGlobal.Server_Api + "/api/GooglePlay/Add", DataToSent, kRequestTag_SentErrorMessage);
        });
    }
    /**
     * With null productDetails it calls the delegate at once, on the caller's thread, with
     * failure, an empty SKU and a null message.
     */
    public void doPreCheckOut(ProductDetails productDetails) {
        if (null == productDetails) {
            mDelegate.didPurchasePreCheckout(false, "", null);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            ETKeyValuePairList DataToSent = new ETKeyValuePairList();
            DataToSent.add("ProductID", productDetails.getProductId());
            DataToSent.add("PackageName", packageName);
            DataToSent.add("Currency", ProductPriceHelper.getPriceCurrencyCode(productDetails));
            DataToSent.add("Amount", ProductPriceHelper.getPriceAmountMicros(productDetails));
            postRequestWithAuth(AppGlobal.Server_Api + "/api/GooglePlay/PreCheckout", DataToSent, kRequestTag_PreCheckOut);
        });
    }

    /**
     * Sends an empty body and runs on the caller's thread, not the main looper. The reply reaches
     * didGetProductIDsFinished.
     */
    public void getProductIds() {
        ETKeyValuePairList DataToSent = new ETKeyValuePairList();
        postRequestWithAuth(AppGlobal.Server_Api + "/api/GooglePlay/GetProductIDList", DataToSent, kRequestTag_GetProductID);
    }

    /**
     * Product and order ids are echoed back from keyPairValues in both the success and failure
     * callbacks.
     */
    public void doCancelPreCheckOut(String sku, String orderID) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ETKeyValuePairList DataToSent = new ETKeyValuePairList();
                DataToSent.add("ProductID", sku);
                DataToSent.add("OrderID", orderID);
                DataToSent.add("PackageName", packageName);
                postRequestWithAuth(AppGlobal.Server_Api + "/api/GooglePlay/CancelPreCheckout", DataToSent, kRequestTag_CancelPreCheckOut);
            }
        });
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject result) {
        new Handler(Looper.getMainLooper()).post(() -> {

        });

        // The cast requires an ETUrlConnection, because connectionType and keyPairValues come from
        // that type.
        ETUrlConnection conn = (ETUrlConnection) connection;
        int mVerifyingCount = 0;
        switch (conn.connectionType) {
            case kRequestTag_VerifyScription:
            case kRequestTag_VerifyManaged: {
                // The counter value is read back from the request, not the reply. If no purchase
                // is stored under it, the delegate receives a null purchase.
                mVerifyingCount = (Integer) conn.keyPairValues.get("verifyingCount").value;
                Purchase purchase = sMappedPurchaseValues.get(mVerifyingCount);
                sMappedPurchaseValues.remove(mVerifyingCount);
                // getJSONObject throws when resultDict is missing or is not an object. The request
                // is then reported as not valid, with a null message and both flags false.
                try {
                    JSONObject jsonRoot = result.getJSONObject("resultDict");
                    String success = jsonRoot.optString("result", "");
                    String message = jsonRoot.optString("message", "");
                    boolean showServerErrMsg = jsonRoot.optBoolean("showServerErrMsg", false);
                    boolean showRestorePurchase = jsonRoot.optBoolean("showRestorePurchase", false);
                    // vipExpireDate stays null when the key is absent, unlike the other strings,
                    // which default to "".
                    String vipExpireDate = jsonRoot.optString("vipExpireDate", null);
                    // Only the exact string "1" counts as success. A missing result becomes "" and
                    // takes the not-valid path.
                    if (success.equals("1")) {
                        String redirectUrl = jsonRoot.optString("redirectURL", "");
                        mDelegate.didPurchaseValid(purchase,message, redirectUrl,vipExpireDate);
                    } else {
                        mDelegate.didPurchaseNotValid(purchase, message, showServerErrMsg, showRestorePurchase);
                    }
                } catch (JSONException e) {
                    // not a valid json
                    mDelegate.didPurchaseNotValid(purchase, null, false, false);
                }
                break;
            }
            case kRequestTag_SentErrorMessage:
            {
                mVerifyingCount = (Integer) conn.keyPairValues.get("verifyingCount").value;
                // Successful delivery drops the stored message, so no resend happens.
                sMappedErrorMessageValues.remove(mVerifyingCount);
                break;
            }
            case kRequestTag_PreCheckOut: {
                try {
                    JSONObject jsonRoot = result.getJSONObject("resultDict");
                    String success = jsonRoot.optString("result", "");
                    String errorMsg = jsonRoot.optString("message", "");
                    // The product id comes from the request pairs, not from the reply.
                    mDelegate.didPurchasePreCheckout(success.equals("1"), (String) conn.keyPairValues.get("ProductID").value, errorMsg);
                } catch (JSONException e) {
                    mDelegate.didPurchasePreCheckout(false, (String) conn.keyPairValues.get("ProductID").value, null);
                }
                break;
            }
            case kRequestTag_CancelPreCheckOut: {
                try {
                    JSONObject jsonRoot = result.getJSONObject("resultDict");
                    String success = jsonRoot.optString("result", "");
                    String errorMsg = jsonRoot.optString("message", "");
                    mDelegate.didPurchaseCancelPreCheckout( success.equals("1"),(String) conn.keyPairValues.get("ProductID").value, (String) conn.keyPairValues.get("OrderID").value);
                } catch (JSONException e) {
                    mDelegate.didPurchaseCancelPreCheckout(false, (String) conn.keyPairValues.get("ProductID").value, (String) conn.keyPairValues.get("OrderID").value);
                }
                break;
            }
            case kRequestTag_GetProductID: {
                JSONObject jsonRoot = result.optJSONObject("resultDict");
                // A missing productIDList yields an empty list. Each entry is converted with
                // optString.
                JSONArray pays = jsonRoot.optJSONArray("productIDList");
                ArrayList<String> payList = new ArrayList<>();
                if (null != pays) {
                    for (int i = 0; i < pays.length(); i++) {
                        payList.add(pays.optString(i));
                    }
                }
                // This is the only reply branch that checks the delegate for null.
                if (mDelegate != null)
                    mDelegate.didGetProductIDsFinished(payList);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Token failures go to didPurchaseTokenError whatever the request was. All other errors are
     * dispatched by request tag.
     */
    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType) {
        // token errors are reported to the delegate
        if (errorType == ETConnection.ConnectionErrorType.TokenMissing
                || errorType == ETConnection.ConnectionErrorType.TokenRefreshError) {
            mDelegate.didPurchaseTokenError(errorType == ETConnection.ConnectionErrorType.TokenMissing);
        } else {
            ETUrlConnection conn = (ETUrlConnection) connection;
            int mVerifyingCount = 0;
            String message;
            switch (conn.connectionType) {
                case kRequestTag_VerifyScription:
                case kRequestTag_VerifyManaged:
                    // The pending purchase is removed and reported through didPurchaseError,
                    // possibly as null if no entry matched.
                    mVerifyingCount = (Integer) conn.keyPairValues.get("verifyingCount").value;
                    Purchase purchase = sMappedPurchaseValues.get(mVerifyingCount);
                    sMappedPurchaseValues.remove(mVerifyingCount);
                    mDelegate.didPurchaseError(purchase);
                    break;
                case kRequestTag_SentErrorMessage:
                    mVerifyingCount = (Integer) conn.keyPairValues.get("verifyingCount").value;
                    // The message is removed and resent 5000 ms later on a Handler bound to the
                    // current thread's looper. Each resend takes a new counter key. Example: a
                    // message under key 3 fails and is resent as key 4 if no other request ran.
                    message = sMappedErrorMessageValues.remove(mVerifyingCount);
                    if(errorType != ETConnection.ConnectionErrorType.TokenMissing)
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doSubmitErrorMessage(message);
                            }
                        }, 5000);
                    break;
                case kRequestTag_PreCheckOut:
                    // Pre-checkout failures report false with the requested product id and a null
                    // message.
                    mDelegate.didPurchasePreCheckout(false, (String) conn.keyPairValues.get("ProductID").value, null);
                    break;
                case kRequestTag_CancelPreCheckOut:
                    // The payment id is null here, whereas a completed cancel reply passes the
                    // OrderID sent.
                    mDelegate.didPurchaseCancelPreCheckout(false, (String) conn.keyPairValues.get("ProductID").value, null);
                    break;
                default:
                    break;
            }
        }
    }

}
