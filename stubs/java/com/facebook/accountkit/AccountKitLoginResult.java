// Stand-in for Facebook AccountKit's AccountKitLoginResult: only what this app calls. Not the vendor's code.
package com.facebook.accountkit;

import android.os.Parcel;
import android.os.Parcelable;

/** Result put in the "account_kit_log_in_result" extra; AccountKitActivity only ever makes cancelled ones. */
public final class AccountKitLoginResult implements Parcelable {
    public static final String RESULT_KEY = "account_kit_log_in_result";

    private final AccessToken accessToken;
    private final AccountKitError error;
    private final boolean cancelled;

    public AccountKitLoginResult(AccessToken accessToken, AccountKitError error, boolean cancelled) {
        this.accessToken = accessToken;
        this.error = error;
        this.cancelled = cancelled;
    }

    public AccessToken getAccessToken() { return accessToken; }
    public AccountKitError getError() { return error; }
    public boolean wasCancelled() { return cancelled; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken == null ? null : accessToken.getToken());
        dest.writeString(error == null ? null : error.getErrorType().name());
        dest.writeInt(cancelled ? 1 : 0);
    }

    public static final Creator<AccountKitLoginResult> CREATOR = new Creator<AccountKitLoginResult>() {
        @Override
        public AccountKitLoginResult createFromParcel(Parcel in) {
            String token = in.readString();
            String errorType = in.readString();
            boolean cancelled = in.readInt() != 0;
            return new AccountKitLoginResult(token == null ? null : new AccessToken(token),
                    errorType == null ? null : new AccountKitError(AccountKitError.Type.valueOf(errorType)), cancelled);
        }

        @Override
        public AccountKitLoginResult[] newArray(int size) { return new AccountKitLoginResult[size]; }
    };
}
