package com.cysaro.android.content.ViewModule;

import android.graphics.Color;

/**
 * One row of the payment method list, filled by PaymentMethodActivity; not parsed from JSON.
 */
public class PaymentMethod {
    /**
     * Both text colours start white, so a row only needs a colour set where it differs.
     */
    public static final int TextColor_NormalText = Color.WHITE;

    public String name;
    public int nameTextColor = TextColor_NormalText;
    public String promoSentence;
    public int promoTextColor = TextColor_NormalText;
    public String extraPeriod;
}
