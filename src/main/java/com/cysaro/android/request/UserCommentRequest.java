/*
 * Posts a user comment with authorization and turns the reply into a Delegate callback.
 * didConnectionFinished unwraps the reply's resultDict. On result "1" it either hands a returned
 * token set to AccountHelper for an account switch or reports the server message. A missing
 * wrapper, any other result or a JSON error becomes an error callback. didConnectionFailed reports
 * transport failures with the localized fallback message.
 */
package com.cysaro.android.request;

import android.app.Activity;
import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCommentRequest extends ConnectionBase implements ETConnection.ETConnectionListener {

    /**
     * The only request tag; didConnectionFinished does nothing on success for any other
     * connectionType.
     */
    public static final int UserCommentRequestType_Add = 1;

    private Context mContext = null;
    public Delegate mDelegate = null;

    public UserCommentRequest(Context context) {
        mContext = context;
    }

    public interface Delegate {

        void didUserCommentRequest_AddCommentFinished(String message);

        void didUserCommentRequest_Error(UserCommentRequest userCommentRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode);
    }

    /**
     * Both values are sent as given without checks, and the reply comes back tagged
     * UserCommentRequestType_Add.
     */
    public void addComment(String comment, int comeFrom) {
        ETKeyValuePairList ETPList = new ETKeyValuePairList();
        ETPList.add("Comment", comment);
        ETPList.add("comeFrom", comeFrom);
        String url = AppGlobal.Server_Api + "/api/UserComment/Add";
        postRequestWithAuth(url, ETPList, UserCommentRequestType_Add);
    }

    // region - ETConnection.ETConnectionListener
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject resultDict) {
        int connectionType = ((ETUrlConnection)connection).connectionType;
        // The fallback message survives only when the reply lacks resultDict; otherwise the server
        // message, possibly empty, replaces it.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        try {
            if(resultDict.has("resultDict")) {
                resultDict = resultDict.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                message = resultDict.optString("message", "");
                if (result.equals("1")) {
                    switch (connectionType) {
                        case UserCommentRequestType_Add: {
                            // expires_in is copied but not required for the switch; only the
                            // access token, token type and refresh token must be non-empty.
                            TokenInfo tokenInfo = new TokenInfo();
                            tokenInfo.mAccessToken = resultDict.optString("access_token", "");
                            tokenInfo.mTokenType = resultDict.optString("token_type", "");
                            tokenInfo.mAccessToken_expires = resultDict.optString("expires_in", "");
                            tokenInfo.mRefreshToken = resultDict.optString("refresh_token", "");

                            // a complete token in the reply means the server switched the account
                            if (tokenInfo.mAccessToken.length() > 0 && tokenInfo.mTokenType.length() > 0 && tokenInfo.mRefreshToken.length() > 0) {
                                // mContext must be an Activity here or the cast throws
                                // ClassCastException; after the switch the delegate gets no
                                // callback at all.
                                AccountHelper.SharedHelper(mContext).switchAccount((Activity) mContext, tokenInfo);
                                return;
                            }

                            mDelegate.didUserCommentRequest_AddCommentFinished(message);
                            break;
                        }
                        default:
                            break;
                    }
                    // Every success returns here, so only failures reach the error report below.
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without a delegate, failures are dropped silently.
        if (mDelegate != null) {
            mDelegate.didUserCommentRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        int connectionType = ((ETUrlConnection)connection).connectionType;
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            mDelegate.didUserCommentRequest_Error(this, connectionType, message, connectionErrorType, connection.connectionResponseCode);
        }
    }
    // endregion - ETConnection.ETConnectionListener
}
