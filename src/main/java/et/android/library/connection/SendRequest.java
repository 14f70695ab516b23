/*
 * Wraps form posts for a caller-supplied delegate: each public send method copies its name/value
 * pairs into an ETKeyValuePairList and posts them through the inherited postRequest, tagged with a
 * request type. When a connection finishes, the type carried on that connection picks which of
 * three delegate handlers gets the JSON. sendRequest answers go to handleResponse, location and
 * member-refresh answers go to handleResponseB, and member-listing answers go to handleResponseC.
 * Image results and failures go to the base class.
 */
package et.android.library.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class SendRequest extends ConnectionBase implements ETConnection.ETConnectionListener  {
    Context context;

    /**
     * Receives every routed response; the same object is also passed to the base class
     * constructor.
     */
    SendTestDelegate delegate;

    final int kSendRequest = 0;
    final int kSendRequestB = 1;
    final int kSendRequestC = 2;

    /**
     * Overwritten by each send call, so it reflects only the latest request; routing of finished
     * connections reads the type from the connection instead.
     */
    int requestType = 0;

    /**
     * A response arrives at exactly one of the three handlers, chosen by the request type that was
     * posted.
     */
    public interface SendTestDelegate extends ConnectionBaseDelegate
    {
        void handleResponse(JSONObject jObject);
        void handleResponseB(JSONObject jObject);
        void handleResponseC(JSONObject jObject);
        void errorResponse(int error);
    }
    public SendRequest(SendTestDelegate delegate)
    {
        super(delegate);
        this.delegate = delegate;
    }
    /* Interface */

    public void sendRequest(String urlExtension, List<NameValuePair> nvp)
    {
        requestType = kSendRequest;
        ETKeyValuePairList postValuePairs = new ETKeyValuePairList();
        for (NameValuePair nvPair: nvp) {
            postValuePairs.add(nvPair.getName(),nvPair.getValue());
        }
        postRequest(urlExtension, postValuePairs, requestType);
        Log.i("SendRequest", "postRequestWithString");
    }

    public void sendLocationRequest(String urlExtension, List<NameValuePair> nvp)
    {
        requestType = kSendRequestB;
        ETKeyValuePairList postValuePairs = new ETKeyValuePairList();
        for (NameValuePair nvPair: nvp) {
            postValuePairs.add(nvPair.getName(),nvPair.getValue());
        }
        postRequest(urlExtension, postValuePairs, requestType);
        Log.i("sendLocationRequest", "postRequestWithString");
    }

    public void sendMemberListingRequest(String urlExtension, List<NameValuePair> nvp)
    {
        requestType = kSendRequestC;
        ETKeyValuePairList postValuePairs = new ETKeyValuePairList();
        for (NameValuePair nvPair: nvp) {
            postValuePairs.add(nvPair.getName(),nvPair.getValue());
        }
        postRequest(urlExtension, postValuePairs, requestType);
        Log.i("sendMember", "postRequestWithString");
    }

    public void sendMemberListingRefreshRequest(String urlExtension, List<NameValuePair> nvp)
    {
        // Uses the same type as sendLocationRequest, so its reply is delivered through
        // handleResponseB, not handleResponseC.
        requestType = kSendRequestB;
        ETKeyValuePairList postValuePairs = new ETKeyValuePairList();
        for (NameValuePair nvPair: nvp) {
            postValuePairs.add(nvPair.getName(),nvPair.getValue());
        }
        postRequest(urlExtension, postValuePairs, requestType);
        Log.i("sendMemberListing", "postRequestWithString");
    }

    /* Response Leveling Back to Worker */

    public void receiveResponse(JSONObject jObject, int requestType)
    {
        Log.i("SendRequest", "receiveResponse");
        Log.i("SendRequest-jObject", ""+jObject);
        // Routes by the type the caller passes; any value other than the three constants is
        // dropped with no callback.
        switch (requestType){
            case kSendRequest:
                delegate.handleResponse(jObject);
                break;
            case kSendRequestB:
                delegate.handleResponseB(jObject);
                break;
            case kSendRequestC:
                delegate.handleResponseC(jObject);
                break;
        }
    }

    /**
     * Forwards the error code to the delegate unchanged.
     */
    public void errorResponse(int error)
    {
        delegate.errorResponse(error);
    }

    @Override
    public void didConnectionFinished(ETConnection c, JSONObject jObject) {
        Log.w("Chung","JSON Finish");
        // The cast assumes the finished connection is an ETUrlConnection; any other ETConnection
        // would throw ClassCastException here.
        int requestType = ((ETUrlConnection) c).connectionType;
        switch (requestType){
            case kSendRequest:
                delegate.handleResponse(jObject);
                break;
            case kSendRequestB:
                delegate.handleResponseB(jObject);
                break;
            case kSendRequestC:
                delegate.handleResponseC(jObject);
                break;
        }
    }

    @Override
    public void didConnectionFinished(ETConnection c, Bitmap rImage) {
        // Image results are not routed by request type, so the base handling applies.
        super.didConnectionFinished(c, rImage);
    }

    @Override
    public void didConnectionFailed(ETConnection c, ETConnection.ConnectionErrorType error) {
        super.didConnectionFailed(c, error);
    }
}
