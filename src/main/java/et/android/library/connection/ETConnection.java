/*
 * Defines the abstract request object that ConnectionBase configures and ConnectionThread
 * executes. It also holds the listener callbacks for JSON, image and failure results, plus the
 * enums naming error kinds, response formats and HTTP methods. Subclasses implement execute for
 * the background work and didMessageFinished for completion on the handler thread.
 */
package et.android.library.connection;

import android.graphics.Bitmap;

import org.json.JSONObject;

public abstract class ETConnection {
	public interface ETConnectionListener{
		public void didConnectionFinished(ETConnection connection, JSONObject jo);
		public void didConnectionFinished(ETConnection connection, Bitmap bmp);
		public void didConnectionFailed(ETConnection connection, ConnectionErrorType errorType);
	}
	public enum ConnectionErrorType{
		TimeOut,
		JSONParseError,
		NoNetwork,
		JSONNullValue,
		TokenRefreshError,
		TokenMissing,
		FileNotFound,
		DataReturnZero,
		ErrorResponse,
		Unknown
	}
	public enum ConnectionResponseType{
		JSON,
		XML,
		Image
	}
	public enum ConnectionMethod{
		POST,
		GET
	}
	
	public ETConnectionListener listener = null;
	public boolean isUseAuthorization;
	/**
	 * Stays -1 until a subclass records an HTTP status.
	 */
	public int connectionResponseCode = -1;
	
	
	/**
	 * Maps each error kind to a fixed code from 100 to 108 in declaration order, for example
	 * FileNotFound gives 106; Unknown has no case and falls through to 0.
	 */
	public static int getErrorCode(ConnectionErrorType errorType){
		switch (errorType) {
		case TimeOut:
			return 100;
		case JSONParseError:
			return 101;
		case NoNetwork:
			return 102;
		case JSONNullValue:
			return 103;
		case TokenRefreshError:
			return 104;
		case TokenMissing:
			return 105;
		case FileNotFound:
			return 106;
		case DataReturnZero:
			return 107;
		case ErrorResponse:
			return 108;
			
		}
		
		return 0;
	}
	
	abstract void postRequest(String urlString,
			ETKeyValuePairList keyPairValues, int connectionType);
	
	abstract void execute();
	
	abstract void didMessageFinished();
}
