/*
 * Sends the block/report and unblock calls for one member and turns each server reply into a call
 * on mDelegate. Each request method posts its form with its own type constant, and
 * didConnectionFinished or didConnectionFailed reads that type back from the connection to choose
 * the callback. A reply succeeds only when resultDict.result is "1". Any other result, a missing
 * resultDict or a JSON error ends in didReportUserRequest_Error, and nothing at all is reported
 * while mDelegate is null.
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

/**
 * Blocks or reports a member, and lifts the block.
 * Endpoints (with auth), reply keys inside "resultDict" besides result and message:
 * - /api/Report/Add     form: userKey, reason ("0" plain block, "999" not suitable, else a
 *                       reportUserReason typeKey)
 * - /api/Report/Remove  form: userKey
 */
public class ReportUserRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * These are the request types that the callbacks read back as connectionType to pick the
     * delegate method, so each value must stay distinct.
     */
    public static final int ReportUserRequestType_Add = 1;
    public static final int ReportUserRequestType_Remove = 2;

    /**
     * Only the error callback has to be implemented, because the success callbacks default to
     * doing nothing.
     */
    public interface Delegate {
        // reason is the one sent with addReportUser.
        default void didReportUserRequest_AddFinished(String message, String reason) {}
        default void didReportUserRequest_RemoveFinished(String message) {}

        void didReportUserRequest_Error(ReportUserRequest reportUserRequest, int requestType, String message, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode);
    }

    private Context mContext;
    public Delegate mDelegate;

    public ReportUserRequest(Context context) {
        mContext = context;
    }

    /**
     * The reason is not kept in a field, because the add callback reads it back from this
     * request's own form.
     */
    public void addReportUser(String userKey, String reason) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("userKey", userKey);
        pairValues.add("reason", reason);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Report/Add", pairValues, ReportUserRequestType_Add);
    }

    public void removeReportUser(String userKey) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("userKey", userKey);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/Report/Remove", pairValues, ReportUserRequestType_Remove);
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject object) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // This starts as the local failure text. Once resultDict is present it is replaced by the
        // server's message, which is "" when that key is absent, so the error callback can receive
        // an empty message.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try {
            if (object.has("resultDict")) {
                JSONObject resultDict = object.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                message = resultDict.optString("message", "");

                if (result.equals("1")) {
                    // A successful reply with no listener is dropped silently and is not turned
                    // into an error.
                    if (mDelegate == null) {
                        return;
                    }
                    switch (connectionType) {
                        case ReportUserRequestType_Add:
                            // The reason is read back from the form this connection sent, so
                            // overlapping add requests each report their own reason.
                            String reason = ((ETUrlConnection) connection).keyPairValues.get("reason").value.toString();
                            mDelegate.didReportUserRequest_AddFinished(message, reason);
                            return;
                        case ReportUserRequestType_Remove:
                            mDelegate.didReportUserRequest_RemoveFinished(message);
                            return;
                        default:
                            // An unknown type with result "1" produces no callback at all.
                            return;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is reached for a missing resultDict, a result other than "1", or a JSON error. For
        // example, {"resultDict":{"result":"0","message":"m"}} gives the error callback message
        // "m" with DataReturnZero.
        if (mDelegate != null) {
            mDelegate.didReportUserRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // A transport failure always reports the local failure text together with the error type
        // and response code the connection supplied.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            mDelegate.didReportUserRequest_Error(this, connectionType, message, connectionErrorType, connection.connectionResponseCode);
        }
    }
}
