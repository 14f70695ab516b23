/*
 * Posts the two authenticated calls of a give-score flow: fetching a code and comment, and saving
 * a Google user name along with them. It reports replies to mDelegate. Each call sends its request
 * code as the connection type. didConnectionFinished treats a "resultDict" whose "result" is "1"
 * as success; everything else, including JSON errors, becomes a DataReturnZero error that carries
 * the server's message when one was read.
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

public class GiveScoreRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
	private Context mContext;
	
	public static final int GiveScoreRequestType_GetCodeOrCM = 1;
	public static final int GiveScoreRequestType_SaveGoogleUserName = 2;
	
	public interface Delegate {
		public void didGiveScoreRequest_SaveGoogleUserNameFinished();
		public void didGiveScoreRequest_GetCodeOrCMFinished(String code, String comment, String commentKey);
		public void didGiveScoreRequest_Error(GiveScoreRequest theGiveScoreRequest, int connectionType, String errorMessageText, ETConnection.ConnectionErrorType theConnectionErrorType, int statusCode);
	}
	public Delegate mDelegate;
	
	public GiveScoreRequest(Context theContext) {
		mContext = theContext;
	}
	
	public void getCodeOrCM() {
		ETKeyValuePairList postParameterList = new ETKeyValuePairList();
		String reqURL = AppGlobal.Server_Api + "/api/AndroidCampaign/GiveScore";
		// Sends an empty parameter list; the reply's code, comment and commentPkey go to
		// didGiveScoreRequest_GetCodeOrCMFinished.
		this.postRequestWithAuth(reqURL, postParameterList, GiveScoreRequestType_GetCodeOrCM);			
	}
	
	public void saveGoogleUserName(String code, String comment, String commentKey, String googleUserName) {
		ETKeyValuePairList postParameterList = new ETKeyValuePairList();
		postParameterList.add("Code", code);
		postParameterList.add("Comment", comment);
		postParameterList.add("CommentPkey", commentKey);
		postParameterList.add("GoogleUsername", googleUserName);
		String reqURL = AppGlobal.Server_Api + "/api/AndroidCampaign/SaveGoogleUserName";
		this.postRequestWithAuth(reqURL, postParameterList, GiveScoreRequestType_SaveGoogleUserName);	
	}
	
	@Override
	public void didConnectionFinished(ETConnection theConnection,
			JSONObject returnObject) {
		ETUrlConnection theUrlConnection = (ETUrlConnection)theConnection;
		int connectionType = theUrlConnection.connectionType;
		// Fallback error text, replaced by the reply's "message" once resultDict is read.
		String errorMessageString = mContext.getResources().getString(R.string.Connection_Fail_Message);
		try {
			// A reply without resultDict skips straight to the error callback with the localized
			// text.
			if (returnObject.has("resultDict")) {
				JSONObject resultDict = returnObject.getJSONObject("resultDict");
				String result = resultDict.optString("result", "");
				errorMessageString = resultDict.optString("message", "");
				if (result.equals("1")) {
					switch (connectionType) {
					case GiveScoreRequestType_GetCodeOrCM:
						// Missing fields arrive at the delegate as empty strings rather than
						// causing an error.
						String code = resultDict.optString("code", "");
						String comment = resultDict.optString("comment", "");
						String commentKey = resultDict.optString("commentPkey", "");
						mDelegate.didGiveScoreRequest_GetCodeOrCMFinished(code, comment, commentKey);
						return ;
					case GiveScoreRequestType_SaveGoogleUserName:
						mDelegate.didGiveScoreRequest_SaveGoogleUserNameFinished();
						return;
					// An unknown request code with result "1" returns without any callback.
					default:
						return;
					}
				}
			}
		} catch (JSONException e) {
			// A non-object resultDict lands here and then falls through to the error callback.
			e.printStackTrace();
		}
		if (mDelegate != null) {
			mDelegate.didGiveScoreRequest_Error(this, connectionType, errorMessageString, ETConnection.ConnectionErrorType.DataReturnZero, theConnection.connectionResponseCode);
		}
	}

	@Override
	public void didConnectionFailed(ETConnection theConnection,
			ETConnection.ConnectionErrorType eErrorType) {
		// Transport failures pass the library's error type through, unlike the DataReturnZero used
		// for replies that were received.
		ETUrlConnection theUrlConnection = (ETUrlConnection)theConnection;
		int connectionType = theUrlConnection.connectionType;
		String errorMessageString = mContext.getResources().getString(R.string.Connection_Fail_Message);
		if (mDelegate != null) {
			mDelegate.didGiveScoreRequest_Error(this, connectionType, errorMessageString, eErrorType, theConnection.connectionResponseCode);
		}
	}
	
}
