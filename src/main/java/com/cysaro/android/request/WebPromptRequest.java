/*
 * Asks the server whether to show a web page and hands the title and URL to
 * WebPromptRequestDelegate. requestWebPromptWithAction first consumes any showWebview data that
 * AccountHelper cached at login and feeds it to didConnectionFinished through a locally built
 * connection. Only when no such cache exists does it post to the server, with authorization when a
 * token is selected and without it otherwise. Both paths share one parser, so cached data must
 * have the same resultDict shape as a live reply.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.helper.Device.DeviceInfo;

import org.json.JSONObject;

public class WebPromptRequest extends ConnectionBase implements ETConnection.ETConnectionListener{
    public static final int kRequestType_ShowWebView        = 1;

    private Context                         mContext                = null;
    public  WebPromptRequestDelegate        mDelegate               = null;

    public WebPromptRequest(Context context) {
        mContext = context;
    }

    public void requestWebPromptWithAction(int actionType) {
        JSONObject jsonObject = AccountHelper.SharedHelper(mContext).getAfterLoginDataWithResultDict(AccountHelper.Type_showWebview);
        // The cache is cleared before it is used, so cached data is replayed at most once and
        // later calls go to the server.
        AccountHelper.SharedHelper(mContext).clearAfterLoginDataWithType(AccountHelper.Type_showWebview);

        // data cached at login is handled as if it had just come from the server
        if( jsonObject != null && jsonObject.getClass().equals(JSONObject.class)){
            // The synthetic connection needs only connectionType set so that the shared handler
            // accepts it.
            ETUrlConnection connection = new ETUrlConnection(null);
            connection.connectionType = kRequestType_ShowWebView;
            didConnectionFinished(connection, jsonObject);
        } else {
            ETKeyValuePairList parame = new ETKeyValuePairList();
            parame.add("AppVersion", DeviceInfo.getVersionName(mContext));
            parame.add("AppBundle", mContext.getPackageName());
            // With no selected token, the same endpoint is posted through plain postRequest
            // instead.
            if (TokenHelper.getSelected_TokenInfo(mContext) != null){
                String url = AppGlobal.Server_Api + "/api/General/ShowWebview";
                postRequestWithAuth(url, parame, kRequestType_ShowWebView);
            } else {
                String url = AppGlobal.Server_Api + "/api/General/ShowWebview";
                postRequest(url, parame, kRequestType_ShowWebView);
            }
        }
    }

    public interface WebPromptRequestDelegate {
        void didWebPromptRequest_RequestShowWebViewFinished(int requestType, String message, String webViewTitle, String webViewURL);
        void didWebPromptRequest_Error(final WebPromptRequest webPromptRequest, int requestType, String errorMessage, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode);
    }

    // region - ETConnection.ETConnectionListener
    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject resultDict) {

        int connectionType = ((ETUrlConnection)connection).connectionType;
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        // Replies of other types, or replies that arrive with no delegate set, are ignored
        // entirely, with no error report.
        if(connectionType == kRequestType_ShowWebView && mDelegate != null)
        {
            try {
                    // getJSONObject and getString throw when resultDict or result is missing,
                    // which lands in the catch and then the error callback; the title and URL
                    // default to empty strings.
                    resultDict = resultDict.getJSONObject("resultDict");
                    String result = resultDict.getString( "result" );
                    message = resultDict.optString("message", "");
                    String  webViewTitle           = resultDict.optString("webViewTitle", "");
                    String  webViewURL            = resultDict.optString("webViewURL", "");

                    // Any result other than "1" reaches the error callback carrying the server's
                    // message.
                    if (result.equals("1")) {
                        mDelegate.didWebPromptRequest_RequestShowWebViewFinished(connectionType, message, webViewTitle, webViewURL);
                        return;
                    }
            }
            catch (Exception e ) {
                // malformed replies are reported through the error callback below
            }

            mDelegate.didWebPromptRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }


    /**
     * Image replies are ignored for this request.
     */
    @Override
    public void didConnectionFinished(ETConnection connection, Bitmap resultImage) {

    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        // Transport failures always carry the localized fallback message, since no reply was
        // parsed.
        int connectionType = ((ETUrlConnection)connection).connectionType;
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            mDelegate.didWebPromptRequest_Error(this, connectionType, message, connectionErrorType, connection.connectionResponseCode);
        }
    }
    // endregion - ETConnection.ETConnectionListener
}
