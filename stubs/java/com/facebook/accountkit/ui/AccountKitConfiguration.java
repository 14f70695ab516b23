// Stand-in for Facebook AccountKit's AccountKitConfiguration: only what this app calls. Not the vendor's code.
package com.facebook.accountkit.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** Plain holder of the settings the app passes to AccountKitActivity in an intent extra. */
public final class AccountKitConfiguration implements Parcelable {
    private final LoginType loginType;
    private final AccountKitActivity.ResponseType responseType;
    private final SkinManager.Skin skin;
    private final int skinColor;
    private final String[] smsWhitelist;
    private final String defaultCountryCode;

    private AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType,
            SkinManager.Skin skin, int skinColor, String[] smsWhitelist, String defaultCountryCode) {
        this.loginType = loginType;
        this.responseType = responseType;
        this.skin = skin;
        this.skinColor = skinColor;
        this.smsWhitelist = smsWhitelist;
        this.defaultCountryCode = defaultCountryCode;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginType == null ? null : loginType.name());
        dest.writeString(responseType == null ? null : responseType.name());
        dest.writeString(skin == null ? null : skin.name());
        dest.writeInt(skinColor);
        dest.writeStringArray(smsWhitelist);
        dest.writeString(defaultCountryCode);
    }

    public static final Creator<AccountKitConfiguration> CREATOR = new Creator<AccountKitConfiguration>() {
        @Override
        public AccountKitConfiguration createFromParcel(Parcel in) {
            String login = in.readString();
            String response = in.readString();
            String skin = in.readString();
            int color = in.readInt();
            String[] whitelist = in.createStringArray();
            String country = in.readString();
            return new AccountKitConfiguration(login == null ? null : LoginType.valueOf(login),
                    response == null ? null : AccountKitActivity.ResponseType.valueOf(response),
                    skin == null ? null : SkinManager.Skin.valueOf(skin), color, whitelist, country);
        }

        @Override
        public AccountKitConfiguration[] newArray(int size) { return new AccountKitConfiguration[size]; }
    };

    public static class AccountKitConfigurationBuilder {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;
        private SkinManager uiManager;
        private String[] smsWhitelist;
        private String defaultCountryCode;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setUIManager(SkinManager uiManager) {
            this.uiManager = uiManager;
            return this;
        }

        public AccountKitConfigurationBuilder setSMSWhitelist(String[] smsWhitelist) {
            this.smsWhitelist = smsWhitelist == null ? null : smsWhitelist.clone();
            return this;
        }

        public AccountKitConfigurationBuilder setDefaultCountryCode(String defaultCountryCode) {
            this.defaultCountryCode = defaultCountryCode;
            return this;
        }

        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(loginType, responseType,
                    uiManager == null ? null : uiManager.getSkin(), uiManager == null ? 0 : uiManager.getPrimaryColor(),
                    smsWhitelist, defaultCountryCode);
        }
    }
}
