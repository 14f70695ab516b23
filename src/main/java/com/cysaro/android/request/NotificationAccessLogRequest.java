/*
 * Records a notification access on the server by posting the notification type, with authorization
 * when a token is selected and as a plain post otherwise. The reply is parsed the same way as the
 * other request classes: a resultDict result of "1" passes the server message to
 * didNotificationAccessLogRequest_AddFinished. Any other reply, a parse error or a transport
 * failure goes to the error callback, along with redirect and popup codes.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationAccessLogRequest extends ConnectionBase implements ETConnection.ETConnectionListener
{
	/**
	 * The only type tag; didConnectionFinished switches on it after reading it back from the
	 * connection.
	 */
	public static final int NotificationAccessLogRequestType_Add              = 1;

	public static abstract interface Delegate
	{
		public abstract void didNotificationAccessLogRequest_AddFinished(final String message);
		public abstract void didNotificationAccessLogRequest_Error(final NotificationAccessLogRequest request, int connectType, final String errorMessage, final int redirectActionType, final int showPopUpType, final ETConnection.ConnectionErrorType errorType);
	}

	public NotificationAccessLogRequest.Delegate mDelegate;
	private Context                              mContext;

	public NotificationAccessLogRequest(Context context)
	{
		mContext = context;
	}


	public void Add(String type)
	{
		ETKeyValuePairList postList = new ETKeyValuePairList();
		postList.add("notificationType", type);

		// A selected token decides between the authenticated and the plain post, so the log
		// request is still sent when no token is selected.
		if (TokenHelper.getSelected_TokenInfo(mContext) != null)
			this.postRequestWithAuth(AppGlobal.Server_Api + "/api/NotificationAccessLog/Add", postList, NotificationAccessLogRequestType_Add);
		else
			this.postRequest(AppGlobal.Server_Api + "/api/NotificationAccessLog/Add", postList, NotificationAccessLogRequestType_Add);
	}

	@Override
	public void didConnectionFinished(ETConnection connection, JSONObject responseJson)
	{
		int    connectionType = ((ETUrlConnection) connection).connectionType;
		// Unlike the other request classes, the default message here is empty, so a reply without
		// resultDict reports "" rather than the localized failure text.
		String errorMessage = "";

		int redirectActionType = 0;
		int showPopUpType = 0;
		try
		{
			if (responseJson.has("resultDict"))
			{
				JSONObject resultDict = responseJson.getJSONObject("resultDict");
				String     result     = resultDict.optString("result", "");
				errorMessage = resultDict.optString("message", "");
				// These codes are read before result is checked so that the error callback also
				// receives them; each defaults to 0 when absent.
				redirectActionType = resultDict.optInt("redirectActionType", 0);
				showPopUpType = resultDict.optInt("showPopUpType", 0);

				if (result.equals("1"))
				{
					switch (connectionType)
					{
						case NotificationAccessLogRequestType_Add:
						{
							if (mDelegate != null)
								mDelegate.didNotificationAccessLogRequest_AddFinished(errorMessage);
						}
						break;
					}

					return;
				}
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// When mDelegate is null, the outcome is discarded without any callback.
		if (mDelegate != null)
			mDelegate.didNotificationAccessLogRequest_Error(this, connectionType, errorMessage, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero);
	}

	@Override
	public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType)
	{
		int    connectionType = ((ETUrlConnection) connection).connectionType;
		String errorMessage = mContext.getResources().getString(R.string.Connection_Fail_Message);

		if (mDelegate != null)
			mDelegate.didNotificationAccessLogRequest_Error(this, connectionType, errorMessage, 0, 0, errorType);
	}
}
