/*
 * Wraps the Play Billing client as one shared helper that loads product details, takes purchases
 * through a server pre-checkout and server verification, restores earlier purchases, and reports
 * outcomes to a single delegate as status codes. A purchase runs doPurchase, an optional details
 * fetch, a check for an existing in-app purchase, checkOutItem, didPurchasePreCheckout, the
 * billing flow, onPurchasesUpdated, verifyPurchaseData, the verification callbacks and finally
 * completeVerify. Restore queries both purchase types, fetches missing details, then verifies each
 * purchase through the same path. The shared mHelperStatus field gates new work in isReady and
 * tells completeVerify whether to report a purchase or a restore. create() builds the billing
 * client and must have run before any call that uses it.
 */
package com.cysaro.android.framework.google;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.payment.google.iab.ETIabHelperRequest;

import et.android.library.connection.Connectivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to the billing client's connection and purchase callbacks itself. It is also the
 * delegate of its ETIabHelperRequest, so server checkout and verification answers come back into
 * the methods below.
 */
public class ETIabHelperV2 implements
        LifecycleObserver,
        PurchasesUpdatedListener,
        BillingClientStateListener,
        ETIabHelperRequest.ETIabHelperRequestDelegate
{
	public String		TAG = "IABHelper.V2";

	/**
	 * Callbacks through which results reach the UI. The two price callbacks have empty defaults.
	 * Most paths call mDelegate without a null check, so it must be set before purchasing or
	 * checking readiness.
	 */
	public interface ETIabHelperDelegate
	{
		/**
		 * Used only by completeVerify for verification failures, and carries the whole
		 * PurchaseVerifyResult.
		 */
		public void didETIabHelperResult(int resultNo, PurchaseVerifyResult result);
		/**
		 * General status report; resultNo is one of the Status_ constants.
		 */
		public void didETIabHelperResult(int resultNo, String message, String redirect, String previewCode, boolean checkpoint);
		public void didETIabHelperTokenError(boolean isMissingToken);
		public void didETIabHelperDoRestore();

		default void didGetPriceFinished(Map<String, ProductDetails> productDetailsMap) {}
		default void didGetPriceFailed() {}
	}

	/**
	 * Status codes sent to the delegate. The numbers are not contiguous, so match on the names
	 * rather than on ranges.
	 */
	public static final int Status_PurchaseSuccess                     = 0;
	public static final int Status_HelperIsNull                        = 1;
	public static final int Status_PurchaseFailure                     = 2;
	public static final int Status_PurchaseLoadInventoryFailure        = 3;
	public static final int Status_PurchaseIsPurchased                 = 4;
	public static final int Status_RestoreSuccess                      = 5;
	public static final int Status_RestoreLoadInventoryFailure        = 6;
	public static final int Status_RestoreNoPurchasedItem              = 7;
	public static final int Status_RestorePurchaseUsed                 = 8;
	public static final int Status_HelperPurchasing                    = 9;
	public static final int Status_HelperRestoring                     = 10;
	public static final int Status_HelperVerifing                      = 11;
	public static final int Status_HelperCheckouting                   = 14;
	public static final int Status_HelperCheckoutFailure               = 15;
	public static final int Status_GoogleNeedLogin                     = 19;
	public static final int Status_Consuming                           = 20;
	public static final int Status_NoNetworks                          = 22;
	public static final int Status_VerifyFailure                       = 23;


	/**
	 * Codes that map billing library response codes onto delegate results, as chosen in
	 * getDebugMessage, isReady and onPurchasesUpdated.
	 */
	public static final int Status_SKU_QUERY_DISCONNECTED           = 99;
	public static final int Status_SKU_QUERY_SKU_NOT_FOUND          = 100;
	public static final int Status_SKU_QUERY_SKU_ERROR              = 101;
	public static final int Status_SKU_QUERY_SKU_USER_CANCELED      = 102;
	public static final int Status_SKU_QUERY_SKU_NOT_EXPECTED       = 103;
	public static final int Status_BILLING_RESULT_NULL              = 104;
	public static final int Status_BILLING_USER_CANCELED            = 105;
	public static final int Status_BILLING_ITEM_ALREADY_OWNED       = 106;
	public static final int Status_BILLING_DEVELOPER_ERROR          = 107;
	public static final int Status_BILLING_PURCHASELIST_NULL        = 108;
	public static final int Status_VERIFY_PURCHASE_NULL             = 109;
	public static final int Status_BILLING_NOT_SUPPORT              = 110;
	public static final int Status_SERVICE_UNAVAILABLE              = 111;


	/**
	 * Internal state of the helper. Negative values mean billing cannot be used, zero is idle, and
	 * positive values mean an operation is running. Only zero lets isReady pass.
	 */
	private static final int HelperStatus_NotReady              = -1;
	private static final int HelperStatus_NeedLoginGooglePlay   = -2;
	private static final int HelperStatus_NotSupportGooglePlay  = -3;
	private static final int HelperStatus_Ready                 = 0;
	private static final int HelperStatus_Purchasing            = 1;
	private static final int HelperStatus_Restoring             = 2;
	private static final int HelperStatus_VerifyCachedData      = 3;
	private static final int HelperStatus_VerifyPurchasedData   = 4;
	private static final int HelperStatus_Checkouting           = 6;
	/**
	 * Starts as NotReady and becomes Ready only when onBillingSetupFinished gets an OK response.
	 * Afterwards onPurchasesUpdated, completeVerify, restoreAction, didPurchaseError and a failed
	 * pre-checkout return it to Ready.
	 */
	private int                 mHelperStatus = HelperStatus_NotReady;

	public ETIabHelperDelegate      mDelegate;

	// 結帳相關
	private ETIabHelperRequest  mHelperRequest;

	/**
	 * Number of restore purchase queries that have answered; restoreAction runs when it reaches 2.
	 */
	private int                 restoreAddCount = 0;
	/**
	 * Sku of the latest doPurchase call. It is kept so onPurchasesUpdated can cancel that item's
	 * pre-checkout when the billing flow ends without a purchase.
	 */
	private String              currentSku;

	/**
	 * Purchases handed to server verification in the current round. completeVerify waits until the
	 * result list has the same length.
	 */
	private ArrayList<Purchase>    mPurchseDetails;

	/**
	 * One verification answer per purchase in mPurchseDetails. The list is cleared together with
	 * that list once completeVerify reports.
	 */
	private ArrayList<PurchaseVerifyResult> mPurchaseVerifyResults;

	/**
	 * Product details keyed by product id, filled from both subscription and in-app queries.
	 * Entries are only added or overwritten, never removed.
	 */
	private Map<String, ProductDetails> mProductDetails;

	private Application app;
	private Activity activity;

	/**
	 * Assigned only in create(), so every method that uses it needs create() to have run first.
	 */
	private            BillingClient            billingClient;

	/**
	 * Shared instance. Both getInstance overloads create it at most once under the class lock.
	 */
	private static ETIabHelperV2 INSTANCE;

	/**
	 * Joins the two asynchronous product queries, one for subscriptions and one for in-app
	 * products, into a single completion. Callers override didQueryProductDetailsFinished to
	 * continue once both answers have arrived.
	 */
	class QueryProductDetailsListener {
		BillingResult billingResultSubs;
		BillingResult billingResultInApp;
		boolean hasReceivedSubs = false;
		boolean hasReceivedInApp = false;

		/**
		 * Records which type answered and caches products only for an OK response. It calls the
		 * finish hook once both flags are set. Any type other than SUBS counts as the in-app
		 * answer.
		 */
		void didQueryProductDetails(BillingResult billingResult, List<ProductDetails> productDetailsList, String productType) {
			if(productType.equals(BillingClient.ProductType.SUBS)) {
				billingResultSubs = billingResult;
				hasReceivedSubs = true;
			} else {
				billingResultInApp = billingResult;
				hasReceivedInApp = true;
			}
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
				addProductDetails(productDetailsList, productType);
			}
			if(hasReceivedSubs && hasReceivedInApp ) {
				didQueryProductDetailsFinished();
			}
		}

		/**
		 * Empty by default, so a plain instance only fills the cache.
		 */
		public void didQueryProductDetailsFinished() {}

		/**
		 * @param showDialog true: report the error to the delegate
		 * @return error code / debug message
		 */
		String getDebugMessage(boolean showDialog) {
			// Reads both stored results, so it may only be called after both answers arrived. The
			// subscription result is checked before the in-app result, and the first non-OK one
			// decides. For example, an OK subscription answer and an in-app ITEM_UNAVAILABLE give
			// "(code)message" and, with showDialog, a Status_SKU_QUERY_SKU_ERROR report. When both
			// are OK the loop ends and the empty string is returned, which callers read as no
			// error.
			for(BillingResult result: new BillingResult[] {billingResultSubs, billingResultInApp}) {
				int responseCode = result.getResponseCode();
				String msg = result.getDebugMessage();
				switch (responseCode) {
					case BillingClient.BillingResponseCode.OK:
						break;
					// Service and billing unavailability map to the same delegate code.
					case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
						if (showDialog) {
							mDelegate.didETIabHelperResult(Status_SERVICE_UNAVAILABLE, msg, "", null, false);
						}
						return "(" + responseCode + ")" + msg;
					case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
						if (showDialog) {
							mDelegate.didETIabHelperResult(Status_SERVICE_UNAVAILABLE, msg, "", null, false);
						}
						return "(" + responseCode + ")" + msg;
					case BillingClient.BillingResponseCode.USER_CANCELED:
						if (showDialog) {
							mDelegate.didETIabHelperResult(Status_SKU_QUERY_SKU_USER_CANCELED, msg, "", null, false);
						}
						return "(" + responseCode + ")" + msg;
					case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
					case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
					case BillingClient.BillingResponseCode.ERROR:
						if (showDialog) {
							mDelegate.didETIabHelperResult(Status_SKU_QUERY_SKU_ERROR, msg, "", null, false);
						}
						return "(" + responseCode + ")" + msg;
					case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
						if (showDialog) {
							mDelegate.didETIabHelperResult(Status_SKU_QUERY_DISCONNECTED, msg, "", null, false);
						}
						return "(" + responseCode + ")" + msg;
					default:
						if (showDialog) {
							mDelegate.didETIabHelperResult(Status_SKU_QUERY_SKU_NOT_EXPECTED, msg, "", null, false);
						}
						return "(" + responseCode + ")" + msg;

				}
			}
			return "";
		}
	}

	/**
	 * Keeps the activity for launching the billing flow and reading string resources. The
	 * application is used for the request object and the billing client.
	 */
	private ETIabHelperV2(Activity act)
	{
		activity = act;
		app      = act.getApplication();

		// The request object reports checkout, verification and product id answers back through
		// the delegate methods below.
		mHelperRequest = new ETIabHelperRequest(app);
		mHelperRequest.mDelegate = this;

		mPurchseDetails          = new ArrayList<>();
		mPurchaseVerifyResults   = new ArrayList<>();
		mProductDetails          = new HashMap<>();
		mSkuIsSubscription       = new ArrayList<>();
	}

	/**
	 * Leaves activity null until getInstance(Activity) supplies one, which the billing flow and
	 * the restore messages need.
	 */
	private ETIabHelperV2(Application app)
	{
		this.app = app;

		mHelperRequest = new ETIabHelperRequest(app);
		mHelperRequest.mDelegate = this;

		mPurchseDetails          = new ArrayList<>();
		mPurchaseVerifyResults   = new ArrayList<>();
		mProductDetails          = new HashMap<>();
		mSkuIsSubscription       = new ArrayList<>();
	}

	/**
	 * @param app Application Object
	 * @return ETIabHelperV2 Instance
	 */
	public static ETIabHelperV2 getInstance(Application app) {
		if (INSTANCE == null) {
			synchronized (ETIabHelperV2.class) {
				if (INSTANCE == null) {
					INSTANCE = new ETIabHelperV2(app);
				}
			}
		}
		return INSTANCE;
	}

	/**
	 * 讓每個activity 都能使用同一的 instance
	 * @param act 傳入目前所在的 activity, 若與先前儲存的不同則結束原本的連線
	 * @return ETIabHelperV2 Instance
	 */
	public static ETIabHelperV2 getInstance(Activity act) {
		// The outer null test skips the lock once the instance exists; the inner test stops two
		// threads that both saw null from creating two instances.
		if (INSTANCE == null) {
			synchronized (ETIabHelperV2.class) {
				if (INSTANCE == null) {
					INSTANCE = new ETIabHelperV2(act);
				}
			}
		}
		// A different activity ends the current connection. This method starts no new one;
		// create() is where a client is built and connected.
		if (INSTANCE.activity != act) {
			if (INSTANCE.billingClient != null) {
				INSTANCE.billingClient.endConnection();
			}
		}
		// The given activity replaces the stored one, even when it is the same object.
		INSTANCE.activity = act;
		return INSTANCE;
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	public void create() {
		Log.d(TAG, "ON_CREATE");
		// Builds a fresh client each time this runs, with pending one-time purchases enabled, and
		// connects it. This object receives purchase updates and connection state.
		billingClient = BillingClient.newBuilder(app)
				.setListener(this)
				.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
				.build();
		startBillingClientConnection();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void destroy() {
		Log.d(TAG, "ON_DESTROY");
		// Only ends the connection. The client object and mHelperStatus are left as they are.
		if (billingClient != null) {
			billingClient.endConnection();
		}
	}

	public boolean isReady() {
		// Quiet check: no network test and no delegate alert. A false result is still passed to
		// doSubmitErrorMessage.
		return isReady(null, false);
	}

	public boolean isReady(Activity act) {
		// Check that reports the reason for a false result to the delegate.
		return isReady(act, true);
	}

	private boolean isReady(Activity act, boolean showAlert) {
		// Returns true only in the Ready state. Otherwise a missing network takes priority and is
		// reported to the delegate. NotReady and Checkouting have no alert case, so for them only
		// the error message is submitted.
		if (mHelperStatus == HelperStatus_Ready) {
			return true;
		} else if (act != null && !Connectivity.isNetworkConnected(act)) {
			mDelegate.didETIabHelperResult(Status_NoNetworks, null, null,null, false);
			mHelperRequest.doSubmitErrorMessage("[isReady] No Network ");
		} else {
			if (showAlert) {
				switch (mHelperStatus) {
					case HelperStatus_NeedLoginGooglePlay:
						mDelegate.didETIabHelperResult(Status_GoogleNeedLogin, "", "", null, false);
						break;
					case HelperStatus_NotSupportGooglePlay:
						mDelegate.didETIabHelperResult(Status_BILLING_NOT_SUPPORT, "", "", null, false);
						break;
					case HelperStatus_Purchasing:
						mDelegate.didETIabHelperResult(Status_HelperPurchasing, "", "", null, false);
						break;
					case HelperStatus_Restoring:
						mDelegate.didETIabHelperResult(Status_HelperRestoring, "", "", null, false);
						break;
					case HelperStatus_VerifyCachedData:
					case HelperStatus_VerifyPurchasedData:
						mDelegate.didETIabHelperResult(Status_HelperVerifing, "", "", null, false);
						break;
				}
			}
			mHelperRequest.doSubmitErrorMessage("[isReady] mHelperStatus:" + mHelperStatus);
		}
		return false;
	}

	private void startBillingClientConnection() {
		// Skips connecting when the client already reports ready, so repeated calls do not start a
		// second connection.
		if (!billingClient.isReady()) {
			Log.d(TAG, "BillingClient: Start connection...");
			billingClient.startConnection(this);
		}
	}

	private void queryProductDetailsAsync(List<String> productIdList, QueryProductDetailsListener queryProductDetailsListener) {
		// A null listener is replaced by a default one whose finish hook does nothing, leaving
		// only the cache update. The same id list is then sent as both a subscription query and an
		// in-app query sharing this listener, so its finish hook fires after the second answer.
		if (queryProductDetailsListener == null) {
			queryProductDetailsListener = new QueryProductDetailsListener();
		}
		queryProductDetailsAsync(BillingClient.ProductType.SUBS, productIdList, queryProductDetailsListener);
		queryProductDetailsAsync(BillingClient.ProductType.INAPP, productIdList, queryProductDetailsListener);
	}

	private void queryProductDetailsAsync(String productType, List<String> productIdList, final QueryProductDetailsListener queryProductDetailsListener) {
		QueryProductDetailsParams queryProductDetailsParams =
				QueryProductDetailsParams.newBuilder()
						.setProductList(buildProductList(productIdList, productType))
						.build();

		// The callback passes the product type along so the listener knows which of its two
		// answers arrived.
		billingClient.queryProductDetailsAsync(
				queryProductDetailsParams,
				(billingResult, queryResult) -> queryProductDetailsListener.didQueryProductDetails(billingResult, queryResult.getProductDetailsList(), productType)
		);
	}

	/**
	 * Each id becomes one product entry of the given type. An id list of n strings gives n entries
	 * in the same order.
	 */
	private static List<QueryProductDetailsParams.Product> buildProductList(List<String> productIdList, String productType) {
		List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
		for(String productId: productIdList) {
			productList.add(QueryProductDetailsParams.Product.newBuilder()
					.setProductId(productId)
					.setProductType(productType)
					.build()
			);
		}
		return productList;
	}

	/**
	 * Later answers overwrite earlier entries with the same id. Subscription ids are appended to
	 * mSkuIsSubscription, which decides in didPurchaseValid whether a purchase gets consumed. A
	 * repeated query can append the same id again, which contains() tolerates.
	 */
	private void addProductDetails(List<ProductDetails> productDetailsList, String productType) {
		boolean isSubs = productType.equals(BillingClient.ProductType.SUBS);
		if(productDetailsList != null) {
			for(ProductDetails productDetails : productDetailsList) {
				mProductDetails.put(productDetails.getProductId(), productDetails);
				if(isSubs) {
					mSkuIsSubscription.add(productDetails.getProductId());
				}
			}
		}
	}

	private            ArrayList<String>        mSkuIsSubscription;

	/**
	 * Splits on commas without trimming. "a,b" gives [a, b], "a, b" gives [a, " b"], "a," gives
	 * [a] because split drops trailing empty strings, and a string with no comma becomes a
	 * one-element list.
	 */
	public static List<String> getSkusWithString(String skuString) {
		ArrayList<String> skuList = new ArrayList<>();
		if (skuString.contains(",")) {
			String[] productArray = skuString.split(",");
			skuList.addAll(Arrays.asList(productArray));
		} else {
			skuList.add(skuString);
		}
		return skuList;
	}

	/**
	 * Entry point for buying one sku; it does not call isReady itself. When the sku's details are
	 * not cached, they are fetched and the method calls itself again. Otherwise it looks for an
	 * existing in-app purchase of the sku before starting checkout.
	 */
	public void doPurchase(final String sku) {
		currentSku = sku;
		if(mProductDetails.get(sku) == null) {
			queryProductDetailsAsync(getSkusWithString(sku), new QueryProductDetailsListener() {
				@Override
				public void didQueryProductDetailsFinished() {
					// Retries only when the sku is now cached, so the second call goes straight to
					// the purchase query.
					if (mProductDetails.containsKey(sku)) {
						doPurchase(sku);
						return;
					}
					// getDebugMessage(true) already reports a query error to the delegate.
					// NOT_FOUND is reported here only when both queries were OK but the sku is
					// absent. Either way a message is submitted, with "Sku not found" used when
					// there is no error text.
					String msg = getDebugMessage(true);
					if (msg.length() == 0) {
						mDelegate.didETIabHelperResult(Status_SKU_QUERY_SKU_NOT_FOUND, "", "", null, false);
					}
					if(TextUtils.isEmpty(msg)) {msg = "Sku not found";}
					mHelperRequest.doSubmitErrorMessage("[doPurchase] " + msg);
				}
			});
			return;
		}

		// Only in-app purchases are checked here. A purchase of this sku in the unspecified state
		// is sent to verification instead of a new checkout. A null list or no matching purchase
		// leads to checkOutItem.
		billingClient.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				new PurchasesResponseListener() {
					@Override
					public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
						if(purchases != null) {
							for(Purchase purchase : purchases) {
								if(purchase.getProducts().contains(sku) && purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {
									// This state makes completeVerify report the outcome as a
									// purchase, not a restore.
									mHelperStatus = HelperStatus_VerifyPurchasedData;
									verifyPurchaseData(purchase);
									return;
								}
							}
							checkOutItem(sku);
						} else {
							checkOutItem(sku);
						}
					}
				}
		);
	}

	private void checkOutItem(final String sku) {
		// Asks the server to prepare the order. Its answer arrives in didPurchasePreCheckout,
		// which launches the billing flow on success.
		mHelperStatus = HelperStatus_Checkouting;
		mHelperRequest.doPreCheckOut(mProductDetails.get(sku));
	}

	private void doPurchaseWithFinishedCheckout(final String sku) {
		// Runs after a successful pre-checkout. The Purchasing state makes completeVerify treat
		// the later verification as a purchase. An offer token is set only when ProductPriceHelper
		// returns one, and the flow's result arrives in onPurchasesUpdated.
		mHelperStatus = HelperStatus_Purchasing;
		ProductDetails productDetails = mProductDetails.get(sku);
		BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
		String token = ProductPriceHelper.getOfferToken(productDetails);
		if (token != null) {
			builder.setOfferToken(token);
		}
		BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(builder.build())).build();
		billingClient.launchBillingFlow(activity, billingFlowParams);
	}

	private void verifyPurchaseData(final Purchase purchase) {
		// Each purchase is added to mPurchseDetails before its verification request so
		// completeVerify can count outstanding answers. Only the first product id of the purchase
		// is used to look up its details.
		if (purchase == null) {
			mDelegate.didETIabHelperResult(Status_VERIFY_PURCHASE_NULL, "", "", null, false);
			mHelperRequest.doSubmitErrorMessage("[verifyPurchaseData] Verify Purchase Null");
			return;
		}

		final String sku = purchase.getProducts().get(0);

		// Already acknowledged purchases go straight to verification.
		if (purchase.isAcknowledged()) {
			//try Verify
			mPurchseDetails.add(purchase);
			mHelperRequest.doVerifyPurchase(purchase, true, mProductDetails.get(sku), true);
		} else {
			AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
			builder.setPurchaseToken(purchase.getPurchaseToken());
			// Verification follows the acknowledgement whatever its response code, because
			// billingResult is not inspected.
			billingClient.acknowledgePurchase(builder.build(), new AcknowledgePurchaseResponseListener() {
				@Override
				public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
					//try Verify
					mPurchseDetails.add(purchase);
					mHelperRequest.doVerifyPurchase(purchase, true, mProductDetails.get(sku), true);
				}
			});
		}
	}

	////
	//// BillingClientStateListener

	@Override
	public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
		int responseCode = billingResult.getResponseCode();
		String debugMessage = billingResult.getDebugMessage();
		Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
		// Any other response code leaves mHelperStatus as it was, which right after startup is
		// NotReady.
		switch(responseCode) {
			case BillingClient.BillingResponseCode.OK:
				mHelperStatus = HelperStatus_Ready;
				break;
			case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
				mHelperStatus = HelperStatus_NeedLoginGooglePlay;
				break;
			case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
				mHelperStatus = HelperStatus_NotSupportGooglePlay;
				break;
		}
	}

	@Override
	public void onBillingServiceDisconnected() {
		Log.d(TAG, "onBillingServiceDisconnected");
		// Marks the helper unusable and reconnects at once with the same client.
		mHelperStatus = HelperStatus_NotReady;
		billingClient.startConnection(this);
	}

	////
	//// PurchasesUpdatedListener

	@Override
	public void onPurchasesUpdated(@androidx.annotation.Nullable @org.jetbrains.annotations.Nullable BillingResult result, @androidx.annotation.Nullable @org.jetbrains.annotations.Nullable List<Purchase> purchases) {
		// A null result is reported at once. Anything else is handled after a 500 ms delay on a
		// Handler bound to the calling thread's looper.
		if (result == null) {
			mDelegate.didETIabHelperResult(Status_BILLING_RESULT_NULL, "", "", null, false);
			mHelperRequest.doSubmitErrorMessage("[onPurchasesUpdated] Billing Result null");
			return;
		}
		new Handler().postDelayed(() -> {
			int responseCode = result.getResponseCode();
			String debugMessage = result.getDebugMessage();
			Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + debugMessage);
			switch (responseCode) {

				case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
					mDelegate.didETIabHelperResult(Status_BILLING_ITEM_ALREADY_OWNED, debugMessage, "", null, false);
					mHelperRequest.doCancelPreCheckOut(currentSku, "");
					Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
					break;

				case BillingClient.BillingResponseCode.ERROR:
					mDelegate.didETIabHelperResult(Status_SKU_QUERY_SKU_ERROR, debugMessage, "", null, false);
					mHelperRequest.doCancelPreCheckOut(currentSku, "");
					break;

				case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
					mDelegate.didETIabHelperResult(Status_BILLING_DEVELOPER_ERROR, debugMessage, "", null, false);
					mHelperRequest.doCancelPreCheckOut(currentSku, "");
					Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
							"does not recognize the configuration. If you are just getting started, " +
							"make sure you have configured the application correctly in the " +
							"Google Play Console. The SKU product ID must match and the APK you " +
							"are using must be signed with release keys."
					);
					break;
				case BillingClient.BillingResponseCode.OK:
					// Each purchase goes to verification, and the return skips the final block.
					// mHelperStatus therefore stays Purchasing for completeVerify, and no error
					// message is submitted.
					if (purchases != null) {
						for (Purchase purchase : purchases) {
							verifyPurchaseData(purchase);
						}
						return;
					}else{
						mDelegate.didETIabHelperResult(Status_BILLING_PURCHASELIST_NULL, debugMessage, "", null, false);
						Log.d(TAG, "onPurchasesUpdated: null purchase list");
					}
					// a missing purchase list is reported as a cancel as well
				case BillingClient.BillingResponseCode.USER_CANCELED:
				case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
					mDelegate.didETIabHelperResult(Status_BILLING_USER_CANCELED, debugMessage, "", null, false);
					Log.e("DevTest","doCancelPreCheckOut01:"+this);
					Log.e("DevTest","doCancelPreCheckOut02:"+activity);
					Log.e("DevTest","doCancelPreCheckOut03:"+billingClient);
					Log.e("DevTest","doCancelPreCheckOut04:"+result);
					mHelperRequest.doCancelPreCheckOut(currentSku, "");
					Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
					break;
			}
			// Every path that reaches here submits the response code unless the user canceled.
			// This includes ITEM_UNAVAILABLE, an OK result with no purchase list, and codes
			// without a case.
			if (responseCode != BillingClient.BillingResponseCode.USER_CANCELED) {
				mHelperRequest.doSubmitErrorMessage("[onPurchasesUpdated] ResponseCode:" + responseCode);
			}
			// Ends the purchase attempt. A code without a case, such as SERVICE_UNAVAILABLE,
			// reaches this point with no delegate report.
			mHelperStatus = HelperStatus_Ready;
		}, 500);
	}

	////
	//// ETIabHelperRequestDelegate

	@Override
	public void didPurchaseValid(Purchase p, String message, String redirect, String vipExpireDate) {
		// Records the valid result and consumes purchases that are not subscriptions, so the same
		// in-app product can be bought again; the consume answer is ignored. The member's VIP
		// expiry is updated only when the server sent a valid string.
		mPurchaseVerifyResults.add(PurchaseVerifyResult.NewValidResult(p, message, redirect));
		if (!mSkuIsSubscription.contains(p.getProducts().get(0))) {
			ConsumeParams consumeParams =
					ConsumeParams.newBuilder()
							.setPurchaseToken(p.getPurchaseToken())
							.build();

			billingClient.consumeAsync(consumeParams, (billingResult1, outToken) -> {
			});
		}
		if (GeneralHelper.isValidString(vipExpireDate)) AppGlobal.mMember().mVipExpireDate = vipExpireDate;
		completeVerify();
	}

	@Override
	public void didPurchaseNotValid(Purchase p, String message, boolean showServerErrMsg, boolean showRestorePurchase) {
		// An invalid answer still counts toward the total that completeVerify waits for.
		mPurchaseVerifyResults.add(PurchaseVerifyResult.NewInvalidResult(p, message, showServerErrMsg, showRestorePurchase));
		completeVerify();
	}

	private void completeVerify() {
		// Runs after each verification answer but acts only once every purchase in mPurchseDetails
		// has one. For example, a restore of three purchases returns early after two answers (3
		// against 2) and reports on the third.
		if (mPurchseDetails.size() != mPurchaseVerifyResults.size()) {
			return;
		}

		// The first valid result wins. It is reported as a purchase success in the Purchasing or
		// verifying states and as a restore success otherwise. The lists are then cleared and the
		// helper returns to Ready.
		for (PurchaseVerifyResult r : mPurchaseVerifyResults) {
			if (r.isValid) {
				if (mHelperStatus == HelperStatus_Purchasing || mHelperStatus == HelperStatus_VerifyCachedData || mHelperStatus == HelperStatus_VerifyPurchasedData) {
					mDelegate.didETIabHelperResult(Status_PurchaseSuccess, r.message, r.redirect, null, false);
				} else {

					// The restore message is read from the activity's resources, so an activity
					// must be set by now.
					mDelegate.didETIabHelperResult(Status_RestoreSuccess, activity.getResources().getString(R.string.iab_restore_success_added_vip), r.redirect, null, false);
				}

				mPurchseDetails.clear();
				mPurchaseVerifyResults.clear();
				mHelperStatus = HelperStatus_Ready;
				return;
			}
		}

		// With no valid result, only the first result in the list is reported.
		PurchaseVerifyResult r = mPurchaseVerifyResults.get(0);
		if (mHelperStatus == HelperStatus_Purchasing || mHelperStatus == HelperStatus_VerifyCachedData || mHelperStatus == HelperStatus_VerifyPurchasedData) {
			mDelegate.didETIabHelperResult(Status_VerifyFailure, r);
		} else {
			// Restore failures replace the server message with a local string.
			r.message = activity.getResources().getString(R.string.iab_error_restore_fail_used_record);
			mDelegate.didETIabHelperResult(Status_RestorePurchaseUsed, r);
		}

		mPurchseDetails.clear();
		mPurchaseVerifyResults.clear();
		mHelperStatus = HelperStatus_Ready;
	}

	@Override
	public void didPurchaseError(Purchase p) {
		// Only returns to Ready; the delegate is not told on this path.
		mHelperStatus = HelperStatus_Ready;
	}

	@Override
	public void didPurchasePreCheckout(Boolean success, String sku, String message) {
		// On success the billing flow is launched for the sku passed in this callback, not for
		// currentSku.
		if (success) {
			doPurchaseWithFinishedCheckout(sku);
		} else {
			mHelperStatus = HelperStatus_Ready;
			mDelegate.didETIabHelperResult(Status_HelperCheckoutFailure, message, null, null, false);
			mHelperRequest.doSubmitErrorMessage("[didPurchasePreCheckout] Pre checkout failure");
		}
	}

	@Override
	public void didPurchaseCancelPreCheckout(Boolean success, String sku, String orderID) {
		// A failed cancellation is requested again with the same sku and order id each time it
		// reports failure.
		if (!success) {
			mHelperRequest.doCancelPreCheckOut(sku, orderID);
		}
	}

	@Override
	public void didPurchaseTokenError(boolean isMissingToken) {
		mDelegate.didETIabHelperTokenError(isMissingToken);
	}

	/**
	 * 還原購買
	 */
	public void doRestore() {
		// The delegate is told first. Both purchase types are then queried in parallel, and the
		// shared counter and list join the two answers.
		if (mDelegate != null) {
			mDelegate.didETIabHelperDoRestore();
		}

		// Reset before both queries so the second callback to arrive, whichever type it is, sees
		// 2.
		restoreAddCount = 0;
		// Restoring makes completeVerify report restore messages instead of purchase ones.
		mHelperStatus = HelperStatus_Restoring;
		ArrayList<Purchase> allPurchase = new ArrayList<>();

		billingClient.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
				new PurchasesResponseListener() {
					@Override
					public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
						// Subscription and in-app answers are merged into allPurchase. A null list
						// adds nothing but still counts toward the two answers.
						restoreAddCount++;
						if (purchases != null) {
							allPurchase.addAll(purchases);
						}
						if(restoreAddCount == 2) {
							restoreAction(allPurchase);
						}
					}
				}
		);

		billingClient.queryPurchasesAsync(
				QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
				new PurchasesResponseListener() {
					@Override
					public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
						restoreAddCount++;
						if (purchases != null) {
							allPurchase.addAll(purchases);
						}
						if(restoreAddCount == 2) {
							restoreAction(allPurchase);
						}
					}
				}
		);
	}

	private void restoreAction(ArrayList<Purchase> allPurchase) {
		// Collects every product id of every purchase. If the first product of any purchase is not
		// cached, details for all ids are fetched. Verification then starts once both queries
		// finish, whatever their result.
		ArrayList<String> idList = new ArrayList<>();
		boolean needFetchProductDetails = false;
		for (Purchase purchase : allPurchase) {
			idList.addAll(purchase.getProducts());
			if(!mProductDetails.containsKey(purchase.getProducts().get(0))) {
				needFetchProductDetails = true;
			}
		}
		if(needFetchProductDetails) {
			queryProductDetailsAsync(idList, new QueryProductDetailsListener() {
				@Override
				public void didQueryProductDetailsFinished() {
					for (Purchase purchase : allPurchase) {
						verifyPurchaseData(purchase);
					}
				}
			});
		} else {
			// An empty result ends the restore here. The fetch branch never sees an empty list,
			// because it needs at least one purchase.
			if(allPurchase.size() == 0) {
				mHelperStatus = HelperStatus_Ready;
				mDelegate.didETIabHelperResult(Status_RestoreNoPurchasedItem, "", "", null, false);
			} else {
				for(Purchase purchase : allPurchase) {
					verifyPurchaseData(purchase);
				}
			}
		}
	}
	

	public void fetchProductIds() {
		// Ids come back through didGetProductIDsFinished, which passes them to getProductData.
		mHelperRequest.getProductIds();
	}

	public void getProductData(ArrayList<String> productIds) {
		// Queries the ids as subscriptions only and hands the details to the delegate without
		// adding them to mProductDetails. A non-OK result, a null list or an empty list each
		// report didGetPriceFailed. The delegate is null-checked here.
		QueryProductDetailsParams queryProductDetailsParams =
				QueryProductDetailsParams.newBuilder()
						.setProductList(buildProductList(productIds, BillingClient.ProductType.SUBS))
						.build();

		billingClient.queryProductDetailsAsync(
				queryProductDetailsParams,
				(billingResult, productDetailsList) -> {
					List<ProductDetails> list = productDetailsList.getProductDetailsList();
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
						if (list.size() > 0) {
							Map<String, ProductDetails> priceMap = new HashMap<>();
							for (int i = 0; i < list.size(); i++) {
								priceMap.put(list.get(i).getProductId(), list.get(i));
							}
							if (mDelegate != null) {
								mDelegate.didGetPriceFinished(priceMap);
							}
						} else if (mDelegate != null) {
							mDelegate.didGetPriceFailed();
						}
					} else if (mDelegate != null) {
						mDelegate.didGetPriceFailed();
					}
				}
		);
	}

	@Override
	public void didGetProductIDsFinished(ArrayList<String> ids) {
		// Continues the chain started by fetchProductIds.
		getProductData(ids);
	}
}
