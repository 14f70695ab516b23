/*
 * Bundles the inputs for an SMS verification popup: the selectable country codes, the user's
 * country, a description, the provider and whether a have-code button is shown.
 */
package com.cysaro.android.content.module;

import java.util.ArrayList;

public class PopupSmsData {
    public String userCountry = "";
    public String desc = "";
    public String smsProvider = "";
    public String smsFunction = "VerifyPhone";
    public boolean showHaveCodeBtn = false;

    public ArrayList<PhoneCountryCode> phoneCountryCodeArrayList = new ArrayList<>();

    public PopupSmsData () {}

    /**
     * The list is stored by reference, not copied. smsFunction keeps its default "VerifyPhone"
     * because this constructor does not set it.
     */
    public PopupSmsData(ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCountry, String desc, String smsProvider, boolean showHaveCodeBtn) {
        this.phoneCountryCodeArrayList = phoneCountryCodeArrayList;
        this.userCountry = userCountry;
        this.desc = desc;
        this.smsProvider = smsProvider;
        this.showHaveCodeBtn = showHaveCodeBtn;
    }
}
