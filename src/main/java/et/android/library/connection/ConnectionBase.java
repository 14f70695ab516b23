/*
 * Builds HTTP requests for the document's connection classes and runs them off the calling thread,
 * then hands results back through Android's Handler mechanism. Each request method fills an
 * ETUrlConnection with the shared base URL, its parameters, a caller-chosen connectionType and a
 * method. It then either starts it through ConnectionThread or passes it to TokenHelper for
 * authorised calls. When the worker thread posts the finished connection back, handleMessage runs
 * on this handler's thread and calls didMessageFinished. The listener callbacks here do nothing;
 * subclasses such as DemoRequest override them to dispatch results.
 */
package et.android.library.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import et.android.library.connection.authorization.TokenHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ConnectionBase extends Handler implements ETConnection.ETConnectionListener {

	/**
	 * Subclasses widen this interface with their own result callbacks and cast delegate back to
	 * it, so the object passed in must implement the subclass's interface.
	 */
	public interface ConnectionBaseDelegate {
		public Context getObjectContext();
	}

	/**
	 * The implicit Handler() super call binds this object to the Looper of the constructing
	 * thread, so results are delivered on that thread.
	 */
	public ConnectionBase() {
	}

	public ConnectionBase(ConnectionBaseDelegate pDelegate) {
		delegate = pDelegate;
	}

	public ConnectionBaseDelegate delegate;

	/**
	 * Static, so every instance shares one prefix; set it before the first request because it is
	 * read when each connection is built.
	 */
	static public String BaseUrlString = "";

	public boolean isRequestingMainData;
	public boolean stopHandleResponse;

	public void handleMessage(Message returnMessage) {
		/**
		 * after the connection finished, it will deliver a object in here. the
		 * object will cast to ETConnection, then the object will call the
		 * function didMessageFinished();
		 */
		if(returnMessage.obj != null){
			// Only ETConnection payloads are acted on; a message with any other obj is ignored.
			if(returnMessage.obj instanceof ETConnection)
				((ETConnection)returnMessage.obj).didMessageFinished();
		}
	}

	/**
	 * Shared setup for the POST helpers: prefixes BaseUrlString, always uses POST, and flags a
	 * file upload when any value is a Bitmap or File.
	 */
	private ETUrlConnection getConnection(String urlString, ETKeyValuePairList keyPairValues, int connectionType){
		ETUrlConnection connection = new ETUrlConnection(this);

		connection.urlString = BaseUrlString + urlString;
		connection.keyPairValues = keyPairValues;
		connection.connectionType = connectionType;
		connection.connectionMethod = ETConnection.ConnectionMethod.POST;
		connection.isPostFiles = hasOtherType(keyPairValues);

		return connection;
	}
	
	public void postRequest(String urlString,
			ETKeyValuePairList keyPairValues, int connectionType) {

		ETUrlConnection connection = getConnection(urlString, keyPairValues, connectionType);
		connection.isUseAuthorization = false;
		ConnectionThread.runConnectionInNewThread(this, connection);
	}

	public void postRequestWithAuth(String urlString, ETKeyValuePairList keyPairValues, int connectionType){
		ETUrlConnection connection = getConnection(urlString, keyPairValues, connectionType);
		connection.isUseAuthorization = true;

		// Unlike postRequest, the thread is not started here; TokenHelper receives the connection
		// and this handler.
		TokenHelper.sharedHelper().checkTokenAndPostRequest(this, connection);
	}

	public void postRequestWithAuthAndNoRetry(String urlString, ETKeyValuePairList keyPairValues, int connectionType){
		ETUrlConnection connection = getConnection(urlString, keyPairValues, connectionType);
		connection.isUseAuthorization = true;
		// Starts the connection's retry counter at Max_Retry_Connection instead of its default;
		// otherwise identical to postRequestWithAuth.
		connection.mRetried = ETUrlConnection.Max_Retry_Connection;

		TokenHelper.sharedHelper().checkTokenAndPostRequest(this, connection);
	}

	/**
	 * Builds its own connection rather than using getConnection because it needs GET and an Image
	 * response type, so the Bitmap listener callback is used.
	 */
	public void getImageWithNamedValuePair(String urlString, ETKeyValuePairList keyPairValues, int connectionType){

		ETUrlConnection connection = new ETUrlConnection(this);

		connection.urlString = BaseUrlString + urlString;

		connection.connectionType = connectionType;
		connection.connectionMethod = ETConnection.ConnectionMethod.GET;
		connection.keyPairValues = keyPairValues;
		connection.isPostFiles = hasOtherType(keyPairValues);
		connection.connectionResponseType = ETConnection.ConnectionResponseType.Image;

		ConnectionThread.runConnectionInNewThread(this, connection);
	}

	/**
	 * Returns true at the first Bitmap or File value; a null or empty list gives false, as does a
	 * list of only strings and numbers.
	 */
	private Boolean hasOtherType(ETKeyValuePairList keyPairValues){
		if(keyPairValues == null)
			return false;

		for(ETKeyValuePair pair : keyPairValues){
			if(pair.value instanceof Bitmap)
				return true;
			else if (pair.value instanceof File)
				return true;
		}

		return false;
	}

	@Override
	public void didConnectionFinished(ETConnection connection, JSONObject jo) {

	}

	@Override
	public void didConnectionFinished(ETConnection connection, Bitmap bmp) {

	}

	@Override
	public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType errorType) {

	}

	/**
	 * Returns a new map on each call, with headers that ask a WebView load to skip cached content.
	 */
	public static Map<String, String> mapForWebView(){
		Map<String, String> headers = new HashMap<String, String>(2);

		headers.put("Pragma", "no-cache");
		headers.put("Cache-Control", "no-cache");
		headers.put("expires", "-1");

		return headers;
	}
}
