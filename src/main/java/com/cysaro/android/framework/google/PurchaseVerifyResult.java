/*
 * Records the server's verify answer for one purchase. Two factory methods build it: a valid
 * result carries a message and a redirect, and an invalid one carries a message and two display
 * flags. Fields that a factory does not set keep Java defaults (null or false).
 */
package com.cysaro.android.framework.google;

import com.android.billingclient.api.Purchase;

/**
 * The server's verify answer for one purchase (ETIabHelperRequest didPurchaseValid /
 * didPurchaseNotValid), collected by ETIabHelperV2 until the whole batch is answered.
 */
public class PurchaseVerifyResult {
	public Purchase purchase;
	public boolean isValid;
	public String message;
	public String redirect;
	public boolean showServerErrMsg;
	public boolean showRestorePurchase;

	/**
	 * Here showServerErrMsg and showRestorePurchase stay false.
	 */
	public static PurchaseVerifyResult NewValidResult(Purchase purchase, String message, String redirect) {
		PurchaseVerifyResult result = new PurchaseVerifyResult();
		result.purchase = purchase;
		result.isValid = true;
		result.message = message;
		result.redirect = redirect;
		return result;
	}

	/**
	 * Here redirect stays null, because only the valid path sets it.
	 */
	public static PurchaseVerifyResult NewInvalidResult(Purchase purchase, String message, boolean showServerErrMsg, boolean showRestorePurchase) {
		PurchaseVerifyResult result = new PurchaseVerifyResult();
		result.purchase = purchase;
		result.isValid = false;
		result.message = message;
		result.showServerErrMsg = showServerErrMsg;
		result.showRestorePurchase = showRestorePurchase;
		return result;
	}
}
