/*
 * Fetches the member bookmark list and adds or removes bookmarks through authenticated POSTs to
 * the BookMark endpoints. Results are split across two listeners: list results go to Delegate,
 * while add and remove results go to UpdateDelegate. Both share one error path that prefers
 * mDelegate and falls back to mUpdateDelegate, so when both are set, add or remove errors reach
 * mDelegate's error callback. A reply counts as success only when resultDict's "result" is "1".
 */
package com.cysaro.android.request;

import android.content.Context;
import android.content.res.Resources;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETConnection.ConnectionErrorType;
import et.android.library.connection.ETConnection.ETConnectionListener;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookMarkRequest extends ConnectionBase implements ETConnectionListener {
    /**
     * Type codes stored on each connection and matched in didConnectionFinished to pick the
     * parsing branch.
     */
    public static final int BookMarkRequestType_GetList = 1;
    public static final int BookMarkRequestType_Add = 2;
    public static final int BookMarkRequestType_Remove = 3;


    /**
     * Listener for list results; errors from any request type can arrive here when it is set.
     */
    public interface Delegate {

        public abstract void didBookMarkRequest_GetListFinished(final BookMarkRequest bookMarkRequest, final ArrayList<Member> arrayList, String firstShowTime
                , boolean lastPage, String listingViewType);

        // connectionType(暫時) : 1 - getBookMarkListFail
        void didBookMarkRequest_Error(final BookMarkRequest bookMarkRequest, int connectionType, String message, final ConnectionErrorType connectionErrorType, int connectionErrorCode);
    }

    /**
     * Listener for add and remove results; it hears errors only when mDelegate is null.
     */
    public interface UpdateDelegate {
        public abstract void didBookMarkRequest_AddFinished(String message);
        public abstract void didBookMarkRequest_RemoveFinished(String message);

        // connectionType(暫時) : 2 - addBookMarkFail, 3 - removeBookMarkFail
        void didBookMarkRequest_Error(final BookMarkRequest bookMarkRequest, int connectionType, String message, final ConnectionErrorType connectionErrorType, int connectionErrorCode);
    }

    /**
     * Used to load the localized connection-failure message.
     */
    private Context mContext;
    
    public Delegate mDelegate;
    public UpdateDelegate mUpdateDelegate;


    public BookMarkRequest(Context context) {
        this.mContext = context;
    }

    /**
     * get book mark list
     */
    public void getBookMarkList() {
        // Empty firstShowTime and page request the first page.
        getBookMarkList("", "");
    }

    /**
     * Pass back the firstShowTime from the previous result to page through the same listing
     * snapshot.
     */
    public void getBookMarkList(String firstShowTime, String page) {
        String requestUrl = AppGlobal.Server_Api + "/api/BookMark/Listing";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("firstShowTime", firstShowTime);
        pairValues.add("page", page);

        // The listing uses the no-retry post variant, while add and remove use the retrying one.
        this.postRequestWithAuthAndNoRetry(requestUrl, pairValues, BookMarkRequestType_GetList);
    }

    /**
     * addBookMark
     */
    public void addBookMark(String randomKey) {
        String requestUrl = AppGlobal.Server_Api + "/api/BookMark/Add";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        // randomKey identifies the member being bookmarked or unbookmarked.
        pairValues.add("randomKey", randomKey);

        this.postRequestWithAuth(requestUrl, pairValues, BookMarkRequestType_Add);
    }

    /**
     * removeBookMark
     */
    public void removeBookMark(String randomKey) {
        String requestUrl = AppGlobal.Server_Api + "/api/BookMark/Remove";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("randomKey", randomKey);

        this.postRequestWithAuth(requestUrl, pairValues, BookMarkRequestType_Remove);
    }


    @Override
    public void didConnectionFinished(ETConnection arg0, JSONObject object) {
        final int connectionType = ((ETUrlConnection) arg0).connectionType;
        // The localized default survives only when resultDict is missing; once it is present, the
        // server message replaces it, even when that message is empty.
        String errorMsg = this.mContext.getResources().getString(R.string.Connection_Fail_Message);

        //判斷 connection 有沒有成功

        try {
            if (object.has("resultDict")) {

                JSONObject resultDict = object.getJSONObject("resultDict");

                String result = resultDict.optString("result", "");
                errorMsg = resultDict.optString("message", "");

                if (result.equals("1")) {
                    switch (connectionType) {
                        case	BookMarkRequestType_GetList:
                            // A missing memberDatas throws, which the catch turns into an error
                            // callback.
                            JSONArray memberDatas = resultDict.getJSONArray("memberDatas");
                            String firstShowTime = resultDict.optString("firstShowTime", "");

                            boolean lastPage = resultDict.optBoolean("lastPage", false);

                            String  listingViewType = resultDict.optString("listingViewType", "");

                            ArrayList<Member> arrayList = new ArrayList<Member>();
                            for(int i = 0; i < memberDatas.length(); ++i) {
                                JSONObject obj = memberDatas.getJSONObject(i);
                                Member member = new Member(obj);
                                // Members lacking mName or mAge are skipped, so the list may be
                                // shorter than memberDatas.
                                if(member.mName != null && member.mAge != null) {
                                    arrayList.add(member);
                                }
                            }

                            if (mDelegate != null) {
                                mDelegate.didBookMarkRequest_GetListFinished(this, arrayList, firstShowTime, lastPage, listingViewType);
                            }
                            return;
                        case	BookMarkRequestType_Add:
                            if (mUpdateDelegate != null) {
                                // The server message is passed as the confirmation text.
                                mUpdateDelegate.didBookMarkRequest_AddFinished(errorMsg);
                            }
                            return;
                        case	BookMarkRequestType_Remove:
                            if (mUpdateDelegate != null) {
                                mUpdateDelegate.didBookMarkRequest_RemoveFinished(errorMsg);
                            }
                            return;
                        // Unknown type codes with a successful result end without any callback.
                        default:
                            return;
                    }

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }

        // Reached for non-"1" results, a missing resultDict and JSON errors, all reported as
        // DataReturnZero.
        if (mDelegate != null) {
            mDelegate.didBookMarkRequest_Error(this, connectionType, errorMsg, ConnectionErrorType.DataReturnZero, arg0.connectionResponseCode);
        } else if (mUpdateDelegate != null) {
            mUpdateDelegate.didBookMarkRequest_Error(this, connectionType, errorMsg, ConnectionErrorType.DataReturnZero, arg0.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection arg0, ConnectionErrorType arg1) {
        int connectionType = ((ETUrlConnection) arg0).connectionType;

        Resources res = this.mContext.getResources();
        String errorMsg = res.getString(R.string.Connection_Fail_Message);

        // Transport failures follow the same listener precedence as reply errors, passing the
        // connection layer's error type through.
        if (mDelegate != null) {
            mDelegate.didBookMarkRequest_Error(this, connectionType, errorMsg, arg1, arg0.connectionResponseCode);
        } else if (mUpdateDelegate != null) {
            mUpdateDelegate.didBookMarkRequest_Error(this, connectionType, errorMsg, arg1, arg0.connectionResponseCode);
        }

    }

}
