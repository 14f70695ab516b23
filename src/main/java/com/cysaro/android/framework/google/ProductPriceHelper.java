package com.cysaro.android.framework.google;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/**
 * Reads the price of a Play product: a one-time product's own price, or for a subscription the
 * recurring price of its first offer (the last pricing phase, after any trial or intro phase).
 */
public class ProductPriceHelper {

	public static String getFormattedPrice(ProductDetails productDetails) {
		ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
		// A one-time product is priced by its own offer; only when there is none is the product
		// read as a subscription.
		if (oneTimeOffer != null) {
			return oneTimeOffer.getFormattedPrice();
		}
		return getRecurringPhase(productDetails).getFormattedPrice();
	}

	/**
	 * Micros: 1990000 stands for 1.99 in the currency from getPriceCurrencyCode.
	 */
	public static long getPriceAmountMicros(ProductDetails productDetails) {
		ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
		if (oneTimeOffer != null) {
			return oneTimeOffer.getPriceAmountMicros();
		}
		return getRecurringPhase(productDetails).getPriceAmountMicros();
	}

	public static String getPriceCurrencyCode(ProductDetails productDetails) {
		ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
		if (oneTimeOffer != null) {
			return oneTimeOffer.getPriceCurrencyCode();
		}
		return getRecurringPhase(productDetails).getPriceCurrencyCode();
	}

	/**
	 * The first subscription offer's token, or null for a one-time product.
	 */
	public static String getOfferToken(ProductDetails productDetails) {
		List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
		if (offers == null || offers.isEmpty()) {
			return null;
		}
		// Only the first offer is used, the same one getRecurringPhase prices.
		return offers.get(0).getOfferToken();
	}

	private static ProductDetails.PricingPhase getRecurringPhase(ProductDetails productDetails) {
		List<ProductDetails.PricingPhase> phases = productDetails.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
		// E.g. phases [free trial, intro, full] give the full price; a single phase is returned as
		// it is.
		return phases.get(phases.size() - 1);
	}
}
