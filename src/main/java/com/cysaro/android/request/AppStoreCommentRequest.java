/*
 * Posts two requests about the app store comment, fetching its content and adding one by name, and
 * reports each reply to a Delegate. The request code given to postRequestWithAuth is read back as
 * connectionType in the callbacks. Success needs a resultDict whose result is "1". Every other
 * outcome, including transport failure, becomes didAppStoreCommentRequest_Error with the server or
 * fallback message.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.AppStoreComment;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class AppStoreCommentRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
	
	public static final int AppStoreCommentType_GetContent 	= 1;
	public static final int AppStoreCommentType_Add 		= 2;

	public Delegate mDelegate;

	private Context mContext;

	/**
	 * The context is kept only to look up the fallback failure string.
	 */
	public AppStoreCommentRequest(Context context) {
		super();
		mContext = context;
	}
	
	public void getContent() {
		// getContent sends an empty field list; the endpoint alone selects the data.
		ETKeyValuePairList connectionData = new ETKeyValuePairList();
		String url = AppGlobal.Server_Api + "/api/AppStoreComment/getContent";
		postRequestWithAuth(url, connectionData, AppStoreCommentType_GetContent);
	}

	public void add(String name) {
		ETKeyValuePairList connectionData = new ETKeyValuePairList();
		connectionData.add("name", name);
		String url = AppGlobal.Server_Api + "/api/AppStoreComment/Add";
		postRequestWithAuth(url, connectionData, AppStoreCommentType_Add);
	}
	
	// Connection - Delegate
	@Override
	public void didConnectionFinished(ETConnection connection, JSONObject resultData) {
		ETUrlConnection connection_client = (ETUrlConnection)connection;
		int connectionType = connection_client.connectionType;

		// Both start pessimistic, so a reply without resultDict is reported as an error with the
		// localized fallback message.
		boolean failed = true;
		String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
		try {
			if (resultData.has("resultDict")) {

				JSONObject resultDict = resultData.getJSONObject("resultDict");
				String result = resultDict.optString("result", "");
				message = resultDict.optString("message", "");

				// Only result "1" succeeds. Any other value sends the server's message, possibly
				// empty, to the error callback.
				failed = !result.equals("1");

				if (!failed) {
					switch (connectionType) {
					case AppStoreCommentType_GetContent: {
						// The comment object is built from the whole resultDict, not from a nested
						// key.
						AppStoreComment appStoreComment = new AppStoreComment(resultDict);
						if (mDelegate != null) {
							mDelegate.didAppStoreCommentRequest_GetContentFinished(message, appStoreComment);
						}
					}
					break;

					case AppStoreCommentType_Add: {
						if (mDelegate != null) {
							mDelegate.didAppStoreCommentRequest_AddFinished(message);
						}
					}
					break;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// A resultDict that is not an object throws here and ends in the error report below.
			failed = true;
		}

		if (failed && mDelegate != null) {
			mDelegate.didAppStoreCommentRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
		}
	}

	@Override
	public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType type) {
		ETUrlConnection connection_client = (ETUrlConnection)connection;
		int connectionType = connection_client.connectionType;

		// Every transport failure is reported with the fallback text and the connection's own
		// error type.
		String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
		if (mDelegate != null) {
			mDelegate.didAppStoreCommentRequest_Error(this, connectionType, message, type, connection.connectionResponseCode);
		}
	}

	// Delegate
	public interface Delegate {
		void didAppStoreCommentRequest_Error(AppStoreCommentRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode);
		default void didAppStoreCommentRequest_GetContentFinished(String message, AppStoreComment appStoreComment) {}
		default void didAppStoreCommentRequest_AddFinished(String message) {}
	}
}
