/*
 * Shows a concrete ConnectionBase: each public request method builds a parameter list and tags the
 * call with one of the kRequest constants. When a JSON result arrives, the constant stored on the
 * connection selects which delegate callback receives it. Image results go to requestImage
 * whatever the tag. The delegate must implement DemoRequestDelegate because every callback casts
 * it.
 */
package et.android.library.connection;

import android.graphics.Bitmap;

import org.json.JSONObject;

public class DemoRequest extends ConnectionBase implements ETConnection.ETConnectionListener {
	public interface DemoRequestDelegate extends ConnectionBaseDelegate{
		public void requestLoginResult(JSONObject response);
		public void requestLogoutResult(JSONObject response);
		public void requestSendEmojiResult(JSONObject response);
		public void requestImage(Bitmap bmp);
		public void requestUploadPhoto(Bitmap bmp);
	}
	
	/**
	 * These values are the connectionType stored on each connection and switched on when results
	 * return.
	 */
	public final int kRequestLogin = 1;
	public final int kRequestEmoji = 2;
	public final int kRequestLogout = 3;
	public final int kRequestImage = 4;
	
	public DemoRequest(DemoRequestDelegate delegate){
		super(delegate);
	}
	
	/**
	 * Same dispatch as the JSON callback but for a response and type supplied by the caller; types
	 * other than login, logout and emoji are ignored.
	 */
	public void receiveResponse(JSONObject response, int connectionType){
		switch (connectionType) {
		case kRequestLogin:
			((DemoRequestDelegate)delegate).requestLoginResult(response);
			break;

		case kRequestLogout:
			((DemoRequestDelegate)delegate).requestLogoutResult(response);
			break;

		case kRequestEmoji:
			((DemoRequestDelegate)delegate).requestSendEmojiResult(response);
			break;
		}
	}
	
	@Override
	public void didConnectionFinished(ETConnection connection, JSONObject jo) {		
		// The cast assumes the connection was built by ConnectionBase, which always creates
		// ETUrlConnection.
		switch (((ETUrlConnection)connection).connectionType) {
		case kRequestLogin:
			((DemoRequestDelegate)delegate).requestLoginResult(jo);
			break;

		case kRequestLogout:
			((DemoRequestDelegate)delegate).requestLogoutResult(jo);
			break;

		case kRequestEmoji:
			((DemoRequestDelegate)delegate).requestSendEmojiResult(jo);
			break;
		}

	}
	
	@Override
	public void didConnectionFinished(ETConnection connection, Bitmap bmp) {
		((DemoRequestDelegate)delegate).requestImage(bmp);		
	}
	
	public void requestLogin(String username, String password){
		ETKeyValuePairList postList = new ETKeyValuePairList();
		
		postList.add("username", username);
		postList.add("password", password);
		
		postRequest("login.asp", postList, kRequestLogin);
	}
	
	public void requestLogout(){				
		// A null list is allowed; hasOtherType returns false for it, so this is sent as a plain
		// POST.
		postRequest("logout.asp", null, kRequestLogout);
	}
		
	public void requestImage(String urlString){
		getImageWithNamedValuePair(urlString, null, kRequestImage);
	}
	
	public void requetSendEmoji(String text){
		ETKeyValuePairList postParas = new ETKeyValuePairList();
		postParas.add("fStr", text);
		postRequest("FaiFile.asp", postParas, kRequestEmoji);
	}
	
	public void requestUploadPhoto(Bitmap bmp){
		ETKeyValuePairList postParas = new ETKeyValuePairList();
		
		postParas.add("username", "demo.user@mail.example");
		postParas.add("password", "PASSWORD_PLACEHOLDER");
		// A Bitmap value makes hasOtherType true, so this request is marked as a file upload.
		postParas.add("MyProfile", bmp);
		
		postRequest("uploadphoto.aspx", postParas, kRequestImage);
	}

	
	@Override
	public void didConnectionFailed(ETConnection connection,
			ETConnection.ConnectionErrorType error) {
		
	}

}
