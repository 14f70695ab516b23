/*
 * Sends one POST to the server's GetIP endpoint with two app-identifying fields and hands the raw
 * JSON reply to the delegate as text, prefixed with "Finished:" and a newline. Callers construct
 * it with a delegate and then call doTestRequest; the reply arrives through didConnectionFinished.
 */
package com.cysaro.android.request.webView.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.cysaro.android.content.global.AppGlobal;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.helper.Device.DeviceInfo;

import org.json.JSONObject;

public class TestRequest extends ConnectionBase implements ETConnection.ETConnectionListener{
    //==========================================================
    //Private field
    //==========================================================
    private static final int kRequestTest = 1;

    //==========================================================
    //Public Object
    //==========================================================
    private TestRequestDelegate _delegate;
    /**
     * Receives the reply text; it is called only from didConnectionFinished, so connection
     * failures do not reach it.
     */
    public interface TestRequestDelegate{
        void didTestRequestFinish(TestRequest obj, String result);
    }

    //==========================================================
    //Initial Object
    //==========================================================
    public TestRequest(TestRequestDelegate delegate) {
        _delegate = delegate;
    }

    //==========================================================
    //Request
    //==========================================================
    public void doTestRequest(Context pContext){
        ETKeyValuePairList iEKVPair = new ETKeyValuePairList();
        // True only when the package name equals the literal "PackageName", ignoring case;
        // WebViewRequest's login calls send the same check.
        iEKVPair.add("ByNewApp", pContext.getPackageName().equalsIgnoreCase("PackageName"));
        iEKVPair.add("AppVersion", DeviceInfo.getVersionName(pContext));
        postRequest(AppGlobal.Server_Api+"/api/Account/GetIP", iEKVPair, kRequestTest);
    }

    public void receiveResponse(JSONObject pJObject, int RequestID) {
        switch (RequestID) {

            default:
                break;
        }
    }

    //==========================================================
    //ETConnectionListener
    //==========================================================
    @Override
    public void didConnectionFinished(ETConnection sender, JSONObject jObject) {

        // Dereferences both the delegate and jObject without null checks, so a null delegate or a
        // null reply throws here.
        _delegate.didTestRequestFinish(this, "Finished:\n"+jObject.toString());

    }

    @Override
    public void didConnectionFailed(ETConnection sender, ETConnection.ConnectionErrorType Err) {

    }

    @Override
    public void didConnectionFinished(ETConnection sender, Bitmap bitmap) {

    }


}
