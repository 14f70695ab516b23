/*
 * Buys a function with points and keeps the signed-in member's remaining balance in step with the
 * server. pointPurchase posts FunctionPkey, plus RecordPkey when given, tagged as
 * PointRequestType_PointPurchase. didConnectionFinished treats only a result of "1" as success; it
 * then writes the returned balance into AppGlobal.mMember() and echoes RecordPkey back. Every
 * other outcome reaches didPointRequest_Error together with the server's redirect and popup types.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class PointRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    private Context mContext;
    public Delegate mDelegate;

    public PointRequest(Context context) {
        mContext = context;
    }

    public final static int PointRequestType_PointPurchase = 1;

    public void pointPurchase(String functionPkey) {
        // The single-argument form passes null, so no RecordPkey is sent and the success callback
        // receives "".
        pointPurchase(functionPkey, null);
    }

    public void pointPurchase(String functionPkey, String RecordPkey) {
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("FunctionPkey", functionPkey);

        // Only a non-null RecordPkey is posted; an empty string is still sent.
        if (RecordPkey != null) {
            keyValue.add("RecordPkey", RecordPkey);
        }

        String url = AppGlobal.Server_Api + "/api/Point/Purchase";

        this.postRequestWithAuth(url, keyValue, PointRequestType_PointPurchase);
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject result) {
        final int connectionType = ((ETUrlConnection) connection).connectionType;
        String operationMsg = mContext.getResources().getString(R.string.Connection_Fail_Message);
        int redirectActionType = 0;
        int showPopUpType = 0;

        try {
            if (result.has("resultDict")) {
                JSONObject jo_resultDict = result.getJSONObject("resultDict");
                // Defaults to "0", so a reply without a result is treated as failure.
                String connection_result = jo_resultDict.optString("result", "0");
                operationMsg = jo_resultDict.optString("message", "");
                // Kept outside the success branch so the error callback can pass them on. Both
                // stay 0 when resultDict is missing.
                redirectActionType = jo_resultDict.optInt("redirectActionType", 0);
                showPopUpType = jo_resultDict.optInt("showPopUpType", 0);

                if (connection_result.equals("1")) {
                    switch (connectionType) {
                        case PointRequestType_PointPurchase:
                            // Falls back to the member's current balance, so a reply without
                            // remainingPoint leaves the stored value unchanged.
                            String remainingPoint = jo_resultDict.optString("remainingPoint", AppGlobal.mMember().remainingPoint);
                            AppGlobal.mMember().remainingPoint = remainingPoint;

                            String recordPkey = "";
                            if (((ETUrlConnection) connection).keyPairValues.contains("RecordPkey")) {
                                recordPkey = (String) ((ETUrlConnection) connection).keyPairValues.get("RecordPkey").value;
                            }
                            // Called without a null check, so mDelegate must be set before a
                            // purchase can succeed.
                            mDelegate.didPointRequest_PointPurchaseFinished(operationMsg, recordPkey);
                            break;
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mDelegate != null) {
            mDelegate.didPointRequest_Error(this, connectionType, operationMsg, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType) {
        final int connectionType = ((ETUrlConnection) connection).connectionType;
        String operationMsg = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            // Transport failures carry no server data, so the redirect and popup types are passed
            // as 0.
            mDelegate.didPointRequest_Error(this, connectionType, operationMsg, 0, 0, errorType, connection.connectionResponseCode);
        }
    }

    /**
     * Both methods are abstract, so every implementer must handle both success and error.
     */
    public interface Delegate {
        void didPointRequest_PointPurchaseFinished(String message, String RecordPkey);

        void didPointRequest_Error(final PointRequest request, final int connectionType, String errorTitle, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int connectionResponseCode);
    }
}
