/*
 * A client for the profile-rating endpoints. Each public method posts a form tagged with a
 * request-type constant, and the connection layer calls back didConnectionFinished or
 * didConnectionFailed. The reply handler reads resultDict's shared fields, sends a result of "1"
 * to one Delegate success callback chosen by the stored constant, and sends everything else,
 * including JSON parse errors, to the single error callback.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.DatingEvent;
import com.cysaro.android.content.module.Member;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile rating: the members to rate, the members who rated me, and sending ratings.
 * Endpoints (with auth); every reply's "resultDict" has result, message, and may have
 * redirectActionType, showPopUpType and dialog (a PurchaseQuotaPopupData object):
 * - /api/ProfileRate/Listing       no form fields; reply: memberDatas (Member objects),
 *                                  datingDatas (DatingEvent objects)
 * - /api/ProfileRate/RatedListing  no form fields; reply: memberDatas (Member objects)
 * - /api/ProfileRate/AddList       form: memberPkeys, rates (comma separated, same order)
 */
public class ProfileRateRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * Stored on each connection as connectionType, and passed to the error callback as
     * requestType.
     */
    public static final int ProfileRateRequestType_GetList = 1;
    public static final int ProfileRateRequestType_GetRatedList = 2;
    public static final int ProfileRateRequestType_AddList = 3;

    /**
     * The success callbacks default to no-ops; only the error callback must be implemented.
     */
    public interface Delegate {
        default void didProfileRatingRequest_GetListFinished(ProfileRateRequest request, ArrayList<Member> memberList, ArrayList<DatingEvent> datingList, String message) {}
        default void didProfileRatingRequest_GetRatedListFinished(ProfileRateRequest request, String message, ArrayList<Member> memberList) {}
        default void didProfileRatingRequest_AddListFinished(String message) {}

        void didProfileRatingRequest_Error(ProfileRateRequest request, int requestType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, Map<String, Object> otherData);
    }

    private Context mContext;
    /**
     * Nullable; each callback site checks it, so with no delegate both replies and errors are
     * dropped.
     */
    public Delegate mDelegate;

    public ProfileRateRequest(Context context) {
        mContext = context;
    }

    public void requestProfileRatingList() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/ProfileRate/Listing", new ETKeyValuePairList(), ProfileRateRequestType_GetList);
    }

    public void getProfileRatedList() {
        postRequestWithAuth(AppGlobal.Server_Api + "/api/ProfileRate/RatedListing", new ETKeyValuePairList(), ProfileRateRequestType_GetRatedList);
    }

    /**
     * The caller builds both strings, and they are sent unchanged.
     */
    public void sendRatingList(String memberPkeys, String rates) {
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("memberPkeys", memberPkeys);
        pairValues.add("rates", rates);
        postRequestWithAuth(AppGlobal.Server_Api + "/api/ProfileRate/AddList", pairValues, ProfileRateRequestType_AddList);
    }

    /**
     * memberDatas is required: getJSONArray throws when it is missing, so either list reply
     * without it ends in the error callback.
     */
    private ArrayList<Member> getMembers(JSONObject resultDict) throws JSONException {
        ArrayList<Member> memberList = new ArrayList<>();
        JSONArray memberDatas = resultDict.getJSONArray("memberDatas");
        for (int i = 0; i < memberDatas.length(); i++) {
            memberList.add(new Member(memberDatas.getJSONObject(i)));
        }
        return memberList;
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject object) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // Stays the message only when the reply lacks resultDict.
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        int redirectActionType = 0;
        int showPopUpType = 0;
        Map<String, Object> otherData = new HashMap<>();

        try {
            if (object.has("resultDict")) {
                JSONObject resultDict = object.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                // Any resultDict replaces the default message, with "" when the server sent none.
                message = resultDict.optString("message", "");
                redirectActionType = resultDict.optInt("redirectActionType", 0);
                showPopUpType = resultDict.optInt("showPopUpType", 0);
                // The dialog object becomes quota popup data, which reaches the delegate only
                // through the error callback, since no success callback takes otherData.
                if (resultDict.has("dialog")) {
                    otherData.put("EXTRA_PurchaseQuotaPopupData", new PurchaseQuotaPopupData(resultDict.optJSONObject("dialog")));
                }

                if (result.equals("1")) {
                    // A successful reply with no delegate is dropped here and does not reach the
                    // error path.
                    if (mDelegate == null) {
                        return;
                    }
                    switch (connectionType) {
                        case ProfileRateRequestType_GetList:
                            ArrayList<DatingEvent> datingList = new ArrayList<>();
                            // datingDatas is optional and becomes an empty list when absent,
                            // unlike memberDatas.
                            JSONArray datingDatas = resultDict.optJSONArray("datingDatas");
                            if (datingDatas != null) {
                                for (int i = 0; i < datingDatas.length(); i++) {
                                    datingList.add(new DatingEvent(datingDatas.getJSONObject(i)));
                                }
                            }
                            mDelegate.didProfileRatingRequest_GetListFinished(this, getMembers(resultDict), datingList, message);
                            return;
                        case ProfileRateRequestType_GetRatedList:
                            mDelegate.didProfileRatingRequest_GetRatedListFinished(this, message, getMembers(resultDict));
                            return;
                        case ProfileRateRequestType_AddList:
                            mDelegate.didProfileRatingRequest_AddListFinished(message);
                            return;
                        // A success for any other type is dropped.
                        default:
                            return;
                    }
                }
            }
        } catch (JSONException e) {
            // Falls through so that a malformed reply is still reported as an error.
            e.printStackTrace();
        }

        // Reached without resultDict, with a result other than "1", or after a JSON failure, and
        // all of these are reported as DataReturnZero. Example:
        // {"resultDict":{"result":"0","message":"x","showPopUpType":2}} gives message "x" and
        // showPopUpType 2.
        if (mDelegate != null) {
            mDelegate.didProfileRatingRequest_Error(this, connectionType, message, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode, otherData);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType connectionErrorType) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if (mDelegate != null) {
            // Transport failures pass zero redirect and popup types and null otherData.
            mDelegate.didProfileRatingRequest_Error(this, connectionType, message, 0, 0, connectionErrorType, connection.connectionResponseCode, null);
        }
    }
}
