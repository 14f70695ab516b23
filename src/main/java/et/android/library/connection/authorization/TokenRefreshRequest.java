/*
 * Exchanges a stored refresh token for a new token by posting a refresh_token grant, then reports
 * to mDelegate either a new TokenInfo or one of two error codes. mDelegate must be set before
 * doRefreshToken is called, since every outcome is delivered through it.
 */
package et.android.library.connection.authorization;

import android.graphics.Bitmap;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import org.json.JSONObject;

public class TokenRefreshRequest extends ConnectionBase implements ETConnection.ETConnectionListener  {
    //Setting
    public interface Delegate
    {
        void didTokenRefreshFinish(TokenInfo newTokenInfo);
        void didTokenRefreshFail(int ErrorType);
    };

    //Constant Setting
    public final static int TokenRefreshRequestType_RefreshToken = 0;
    /**
     * These error codes share values with the request-type constant, but they are passed only to
     * didTokenRefreshFail.
     */
    public final static int TokeRefreshRequestError_Error = 0;
    public final static int TokenRefreshRequestError_Invalid = 1;

    //init
    public Delegate mDelegate;


    public void doRefreshToken(TokenInfo tokenInfo){
        // Expects a non-null refresh token; an empty one, or "n/a" in any letter case, fails at
        // once as invalid without sending anything.
        if(tokenInfo.mRefreshToken.length() == 0 || tokenInfo.mRefreshToken.equalsIgnoreCase("n/a")){
            mDelegate.didTokenRefreshFail(TokenRefreshRequestError_Invalid);
        } else {
            ETKeyValuePairList stringKeyPairs = new ETKeyValuePairList();
            stringKeyPairs.add("refresh_token", tokenInfo.mRefreshToken);
            stringKeyPairs.add("grant_type", "refresh_token");
            postRequest(TokenHelper.AppRefreshTokenAPIPage,stringKeyPairs,TokenRefreshRequestType_RefreshToken);
        }
    };

    @Override
    public void didConnectionFinished(ETConnection c, JSONObject jObject) {
        int requestType = ((ETUrlConnection) c).connectionType;
        switch (requestType){
            case TokenRefreshRequestType_RefreshToken:
                try {
                    // A reply with access_token succeeds and one with error is invalid; a reply
                    // with neither, or an exception while building the token, falls through to the
                    // general error below. The new token's creation time is the time of this reply
                    // unless the reply carries CreateDate.
                    if(jObject.has("access_token")){
                        TokenInfo tokenInfo = new TokenInfo(jObject);
                        mDelegate.didTokenRefreshFinish(tokenInfo);
                        break;
                    } else if (jObject.has("error")){
                        mDelegate.didTokenRefreshFail(TokenRefreshRequestError_Invalid);
                        break;
                    }
                } catch (Exception ex){
                    ex.printStackTrace();
                }
                mDelegate.didTokenRefreshFail(TokeRefreshRequestError_Error);
                break;
        }
    }

    @Override
    public void didConnectionFinished(ETConnection c, Bitmap rImage) {

    }

    @Override
    public void didConnectionFailed(ETConnection c, ETConnection.ConnectionErrorType error) {
        // Transport failures are reported as the general error.
        mDelegate.didTokenRefreshFail(TokeRefreshRequestError_Error);
    }
}
