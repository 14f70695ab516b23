/*
 * Reports the device's push token together with app-version, OS, device and install-referrer
 * details to the server, with at most one such request in flight per instance. UpdateDeviceToken
 * sets a busy flag before posting, and both connection callbacks clear it before notifying the
 * Delegate, so a new call made from inside a callback is accepted. When a selected token exists
 * the post is authenticated; otherwise it is sent plainly, carrying AppGlobal.LoginUserPkey when
 * that is non-empty.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.Pref;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.helper.Device.DeviceInfo;
import et.android.library.helper.InstallReferrer.InstallReferrerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRequest extends ConnectionBase implements ETConnection.ETConnectionListener {

	/**
	 * While true, UpdateDeviceToken returns at once without posting or calling back.
	 */
	private boolean mIsUpdatingToken = false;
	/**
	 * Handed to the success callback as its memberPkey argument.
	 */
	private String mUpdatingMemberPkey = "";

	/**
	 * Both methods are abstract, so an implementer must supply both.
	 */
	public interface Delegate{
		void didDeviceRequest_UpdateDeviceTokenFinished(DeviceRequest request, String memberPkey);
		void didDeviceRequest_Error(DeviceRequest request, int requestType, String message, ETConnection.ConnectionErrorType connectionErrorType, int errorCode);
	}
	public DeviceRequest.Delegate mDelegate;

	private Context mContext;

	/**
	 * The only tag this class posts; didConnectionFinished checks it before reporting success.
	 */
	private static final int DeviceRequestType_UpdateDeviceToken = 1;

    public DeviceRequest(Context context) {
        mContext = context;
    }

    public void UpdateDeviceToken(String deviceToken, Context context) {

    	//avoid duplicate requests at the same time
		if(this.mIsUpdatingToken){
			return;
		}

		// The flag is cleared on success, on transport failure and on a response whose result is
		// not "1", so a later call on this instance can send again.
		this.mIsUpdatingToken = true;

        ETKeyValuePairList keyValuePairList = new ETKeyValuePairList();
		// Install-referrer values go into the list first, ahead of the device fields.
		InstallReferrerHelper.addValue(context, keyValuePairList);

		//attach the stored Facebook deferred deep link, if any
		if(!TextUtils.isEmpty(Pref.getStringPref(mContext, "facebookDeferredDeepLink"))){
			keyValuePairList.add("fbReferrer", Pref.getStringPref(mContext, "facebookDeferredDeepLink"));
		}

        keyValuePairList.add("deviceToken", deviceToken);
        keyValuePairList.add("versionCode", DeviceInfo.getVersionCode(context));
        keyValuePairList.add("versionName", DeviceInfo.getVersionName(context));
        keyValuePairList.add("vendorID", DeviceInfo.getVentorID());
        keyValuePairList.add("osType", "Android");
        keyValuePairList.add("osVersion", DeviceInfo.getDeviceOSVersion());
        keyValuePairList.add("deviceModel", DeviceInfo.getDeviceName());

		// Chooses between the authenticated and the plain post; the member key is added only on
		// the plain path.
		if(TokenHelper.getSelected_TokenInfo(context)!=null){
			this.postRequestWithAuth(AppGlobal.Server_Api + "/api/Device/UpdateUserDeviceToken", keyValuePairList, DeviceRequestType_UpdateDeviceToken);
		}else{
			if(AppGlobal.LoginUserPkey.length()>0){
				keyValuePairList.add("memberPkey", AppGlobal.LoginUserPkey);
			}
			this.postRequest(AppGlobal.Server_Api + "/api/Device/UpdateUserDeviceToken", keyValuePairList, DeviceRequestType_UpdateDeviceToken);
		}

	}

    ////// Implement ETConnection
    @Override
    public void didConnectionFinished(ETConnection httpConnection, JSONObject jsonObject) {

    	int connectionType = ((ETUrlConnection)httpConnection).connectionType;
		String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try {
			if (jsonObject.has("resultDict")) {
				JSONObject resultJson = jsonObject.getJSONObject("resultDict");

				String result = resultJson.optString("result", "");
				message = resultJson.optString("message", "");

				if (result.equals("1")) {

					// A success with any other tag returns without clearing the busy flag or
					// calling the delegate.
					if(((ETUrlConnection)httpConnection).connectionType == DeviceRequestType_UpdateDeviceToken){

						this.mIsUpdatingToken = false;
						// mDelegate is called without a null check here, so it must be set before
						// a successful reply.
						this.mDelegate.didDeviceRequest_UpdateDeviceTokenFinished(this, this.mUpdatingMemberPkey);
					}else{
						return;
					}

					return;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Cleared before the error callback, so a retry made from inside the callback is not
		// dropped by the busy check.
		this.mIsUpdatingToken = false;

		if(mDelegate != null) {
			this.mDelegate.didDeviceRequest_Error(this, connectionType, message, ETConnection.ConnectionErrorType.DataReturnZero, httpConnection.connectionResponseCode);
		}
    }

    @Override
	public void didConnectionFailed(ETConnection httpConnection, ETConnection.ConnectionErrorType connectionFailedType) {
		int connectionType = ((ETUrlConnection)httpConnection).connectionType;

		String message = mContext.getResources().getString(R.string.Connection_Fail_Message);

		// Cleared before notifying, for the same reason as on the finished path.
		this.mIsUpdatingToken = false;

		if(mDelegate != null) {
			this.mDelegate.didDeviceRequest_Error(this, connectionType, message, connectionFailedType, httpConnection.connectionResponseCode);
		}
	}
}
