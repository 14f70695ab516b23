/*
 * Fetches photo-verification content and uploads a verification image, reporting each reply to a
 * Delegate. Both requests use postRequestWithAuth and tag the connection with a
 * PhotoVerificationRequestType_ constant, which didConnectionFinished switches on. A reply counts
 * as success only when resultDict's result reads as the integer 1. Everything else, including
 * parse errors and transport failures, ends in didPhotoVerificationRequest_Error.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.PhotoVerification;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoVerificationRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
    private Context mContext;
    /**
     * Every Delegate method has a default body, so implementers override only what they need.
     * While this field is null, results are dropped.
     */
    public Delegate mDelegate;

    public PhotoVerificationRequest(Context context) {
        mContext = context;
    }

    public final static int PhotoVerificationRequestType_GetContent = 1;

    /**
     * GetContent
     */
    public void getContent() {

        ETKeyValuePairList keyValue = new ETKeyValuePairList();

        String url = AppGlobal.Server_Api + "/api/PhotoVerification/GetContent";
        this.postRequestWithAuth(url, keyValue, PhotoVerificationRequestType_GetContent);
    }

    public final static int PhotoVerificationRequestType_UploadImage = 2;

    /**
     * UploadImage
     */
    public void uploadImage(Object type, String localKey, int degrees) {

        // localKey is posted so the success callback can read it back from the connection and tell
        // the caller which local image finished.
        ETKeyValuePairList keyValue = new ETKeyValuePairList();
        keyValue.add("type",type);
        keyValue.add("localKey",localKey);

        // The rotation goes in the query string rather than the body, followed by the values from
        // getMorePostValueWithUrlFormat. For example, degrees 90 gives
        // .../UploadPhoto?rotateDegree=90& followed by those values.
        String url = AppGlobal.Server_Api + "/api/PhotoVerification/UploadPhoto?rotateDegree=" + degrees + "&" + ETUrlConnection.getMorePostValueWithUrlFormat();
        this.postRequestWithAuth(url, keyValue, PhotoVerificationRequestType_UploadImage);
    }

    @Override
    public void didConnectionFinished(ETConnection connection, JSONObject result) {
        ETUrlConnection urlconnection = (ETUrlConnection)connection;

        final int connectionType = urlconnection.connectionType;
        String operation_msg = mContext.getResources().getString(R.string.Connection_Fail_Message);

        try {
            if(result.has("resultDict"))
            {
                JSONObject jo_resultDict = result.getJSONObject("resultDict");
                // Read with optInt, so a missing result gives 0 and is treated as failure.
                int connection_result = jo_resultDict.optInt("result",0);
                operation_msg = jo_resultDict.optString("message","");
                int errorState = jo_resultDict.optInt("errorState",0);

                if(connection_result == 1)
                {
                    switch (connectionType)
                    {
                        case PhotoVerificationRequestType_GetContent:
                        {
                            PhotoVerification photoVerification = new PhotoVerification(jo_resultDict);
                            // With no delegate the parsed content is discarded and the method
                            // returns without any callback.
                            if(mDelegate == null)
                                return;

                            mDelegate.didPhotoVerificationRequest_GetContentFinished(photoVerification);
                        }
                        break;
                        case PhotoVerificationRequestType_UploadImage:
                        {
                            if(mDelegate!=null)
                                mDelegate.didPhotoVerificationRequest_UploadImageFinished(operation_msg,urlconnection.keyPairValues.get("localKey").value.toString());
                        }
                        break;
                        // An unknown type still counts as handled: it breaks out and returns
                        // without calling the delegate.
                        default:
                            break;
                    }
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached when resultDict is missing, when the result is not 1, or when parsing threw. All
        // are reported as DataReturnZero with the server message, or with the localized text if
        // resultDict never arrived.
        if(mDelegate!=null)
            mDelegate.didPhotoVerificationRequest_Error(this, connectionType, operation_msg, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
    }


    /**
     * Network failures forward the library's error type along with the localized failure message.
     */
    @Override
    public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType) {
        ETUrlConnection urlConnection = (ETUrlConnection)connection;
        final int connectionType = urlConnection.connectionType;
        String operation_msg = mContext.getResources().getString(R.string.Connection_Fail_Message);
        if(mDelegate!=null) {
            mDelegate.didPhotoVerificationRequest_Error(this, connectionType, operation_msg, errorType, connection.connectionResponseCode);
        }
    }


    public interface Delegate {

        default void didPhotoVerificationRequest_UploadImageFinished(String message, String localKey){

        }

        default void didPhotoVerificationRequest_GetContentFinished(PhotoVerification photoVerification){}

        default void didPhotoVerificationRequest_Error(final PhotoVerificationRequest request, final int connectionType, String errorTitle, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode){}
    }
}
