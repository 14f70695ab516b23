/*
 * Sends authenticated POST requests for the notice list, the unread count and two read-flag
 * updates, and tags each request with one of the integer type constants. didConnectionFinished
 * reads that tag back from the ETUrlConnection, treats a resultDict whose result is "1" as success
 * and handles the reply according to the tag. Any other reply, including one that fails to parse,
 * falls through to the error callback. The unread-count reply goes only to mUnreadDelegate and the
 * other replies only to mDelegate, so the caller sets the matching public field before sending a
 * request.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Notice;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    /**
     * Type tags sent with each post and read back as connectionType in the callbacks to choose how
     * the reply is parsed, so the four values must stay distinct.
     */
    public static final int NoticeRequestType_GetList = 1;
    public static final int NoticeRequestType_UnreadCount = 2;
    public static final int NoticeRequestType_UpdateReadFlag = 3;
    public static final int NoticeRequestType_UpdatePhotoLikeReadFlag = 4;

    /**
     * Receives the unread-count reply; unlike Delegate, both of its methods are abstract and must
     * be implemented.
     */
    public static interface UnreadCountDelegate {
        public abstract void didNoticeRequest_UnreadCountFinished(int unreadCount);

        public abstract void didNoticeRequest_Error(final NoticeRequest request, int connectType, final String errorMessage,
                                                    final ETConnection.ConnectionErrorType errorType, final int errorCode);
    }

    /**
     * Receives the list and read-flag replies; only the error method is required, because the
     * success callbacks default to doing nothing.
     */
    public static interface Delegate {
        public default void didNoticeRequest_GetListFinished(final NoticeRequest request, final ArrayList<Notice> notices, String dateFromFirstNotice , boolean lastPage) {
        }

        public default void didNoticeRequest_UpdateUnreadFinished(final String message) {
        }

        public default void didNoticeRequest_UpdatePhotoLikeUnreadFinished(String message) {
        }

        public abstract void didNoticeRequest_Error(final NoticeRequest request, int connectType, final String errorMessage,
                                                    final ETConnection.ConnectionErrorType errorType, final int errorCode);
    }


    /**
     * Error reports go to mDelegate when it is set and otherwise to mUnreadDelegate, so a caller
     * with both fields set receives unread-count errors on mDelegate.
     */
    public NoticeRequest.Delegate mDelegate;
    public NoticeRequest.UnreadCountDelegate mUnreadDelegate;
    private Context mContext;

    public NoticeRequest(Context context) {
        mContext = context;
    }

    /**
     * Sends the first-page request with both fields set to empty strings.
     */
    public void getList() {
        getList("", "");
    }

    /**
     * Both fields are sent as given, even when empty, and this is the only request here that uses
     * the no-retry variant of the authenticated post.
     */
    public void getList(String dateFromOldestNotice, String page) {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        postList.add("firstShowTime", dateFromOldestNotice);
        postList.add("page", page);
        this.postRequestWithAuthAndNoRetry(AppGlobal.Server_Api + "/api/Blog/NoticeListing", postList, NoticeRequestType_GetList);
    }

    public void getUnreadCount() {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Blog/GetUnreadCount", postList, NoticeRequestType_UnreadCount);
    }

    /**
     * Posts pkey to the BlogLike endpoint; on success the server message is passed to
     * didNoticeRequest_UpdateUnreadFinished.
     */
    public void updateReadFlag(String pkey) {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        postList.add("pkey", pkey);

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/BlogLike/UpdateReadFlag", postList, NoticeRequestType_UpdateReadFlag);
    }

    /**
     * Same as updateReadFlag but posts to the PhotoLike endpoint, and success goes to
     * didNoticeRequest_UpdatePhotoLikeUnreadFinished.
     */
    public void updatePhotoLikeReadFlag(String pkey) {
        ETKeyValuePairList postList = new ETKeyValuePairList();
        postList.add("pkey", pkey);

        this.postRequestWithAuth(AppGlobal.Server_Api + "/api/PhotoLike/UpdateReadFlag", postList, NoticeRequestType_UpdatePhotoLikeReadFlag);
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject responseJson) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        // The localized failure text applies only when the reply has no resultDict; once
        // resultDict is found, the server message (or "" if it is absent) replaces it, even on
        // failure.
        String errorMessage = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try {
            if (responseJson.has("resultDict")) {
                JSONObject resultDict = responseJson.getJSONObject("resultDict");
                String result = resultDict.optString("result", "");
                errorMessage = resultDict.optString("message", "");

                // Only the exact string "1" counts as success; a missing or different result goes
                // to the error report below.
                if (result.equals("1")) {
                    switch (connectionType) {
                        case NoticeRequestType_GetList: {
                            // getJSONArray throws when blogNoticeDatas is missing, which routes
                            // the whole reply to the error callback.
                            JSONArray blogNoticeDatasArray = resultDict.getJSONArray("blogNoticeDatas");
                            String firstShowTime = resultDict.optString("firstShowTime", "");
                            boolean lastPage = resultDict.optBoolean("lastPage", false);
                            ArrayList<Notice> noticeList = new ArrayList<Notice>();
                            for (int i = 0; i < blogNoticeDatasArray.length(); i++) {
                                JSONObject noticeDict = blogNoticeDatasArray.getJSONObject(i);
                                Notice notice = new Notice(noticeDict);
                                // Entries whose name or description is null are dropped, so the
                                // delivered list can be shorter than the JSON array.
                                if (notice.mName != null && notice.mDescription != null) {
                                    noticeList.add(notice);
                                }
                            }

                            if (mDelegate != null) {
                                mDelegate.didNoticeRequest_GetListFinished(this, noticeList, firstShowTime, lastPage);
                            }
                        }
                        break;

                        case NoticeRequestType_UnreadCount: {
                            // A missing count is reported as 0.
                            int totalUnreadNoticeCount = resultDict.optInt("totalUnreadNoticeCount", 0);
                            mUnreadDelegate.didNoticeRequest_UnreadCountFinished(totalUnreadNoticeCount);
                        }
                        break;

                        case NoticeRequestType_UpdateReadFlag: {
                            if (mDelegate != null) {
                                mDelegate.didNoticeRequest_UpdateUnreadFinished(errorMessage);
                            }
                        }
                        break;

                        case NoticeRequestType_UpdatePhotoLikeReadFlag: {
                            if (mDelegate != null) {
                                mDelegate.didNoticeRequest_UpdatePhotoLikeUnreadFinished(errorMessage);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                    // Returning here skips the error report; an unrecognized tag also ends here
                    // without any callback.
                    return;
                }
            }
        } catch (JSONException e) {
            // The exception is only logged, so control continues to the error report below.
            e.printStackTrace();
        }

        if (mDelegate != null) {
            // DataReturnZero marks a failure reported by the server, as distinct from the
            // transport errorType passed into didConnectionFailed.
            mDelegate.didNoticeRequest_Error(this, connectionType, errorMessage, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        } else if (mUnreadDelegate != null) {
            mUnreadDelegate.didNoticeRequest_Error(this, connectionType, errorMessage, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
        }
    }

    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType) {
        int connectionType = ((ETUrlConnection) connection).connectionType;
        String errorMessage = mContext.getResources().getString(R.string.Connection_Fail_Message);

        if (mDelegate != null) {
            mDelegate.didNoticeRequest_Error(this, connectionType, errorMessage, errorType, connection.connectionResponseCode);
        } else if (mUnreadDelegate != null) {
            mUnreadDelegate.didNoticeRequest_Error(this, connectionType, errorMessage, errorType, connection.connectionResponseCode);
        }
    }
}
