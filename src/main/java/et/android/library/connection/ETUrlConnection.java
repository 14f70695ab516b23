/*
 * Sends one HTTP request built from a key/value list as a GET query, a URL-encoded POST body or a
 * multipart POST carrying bitmaps and files, and keeps the parsed JSON object, the decoded bitmap
 * or an error type on the instance. postRequest stores the URL, parameters and type and calls
 * execute. execute waits briefly for a network, merges in shared extra post values, sends the
 * request and calls itself again after an error, up to Max_Retry_Connection times. The extra
 * values are loaded once from SharedPreferences into a static map, with a fresh timeOffset added
 * on every read. didMessageFinished hands the result or the error to the listener and then clears
 * the instance through destory. setAdditionalPostData saves new extra values and drops the static
 * map so the next read reloads them.
 */
package et.android.library.connection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.google.common.base.Joiner;

import et.android.library.connection.authorization.TokenHelper;
import et.android.library.helper.ApplicationHelper;
import et.android.library.helper.Json.JsonHelper;
import et.android.library.helper.util.GMT;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ETUrlConnection extends ETConnection {
		/***************** Config Section *****************/
        public static int Max_Retry_Connection = 3;
	
		/***************** Constant *****************/
		public static int LogState_Level = 2;
		/***************** Optional Section *****************/
		String defaultImageName = "AndroidUploadImage.JPG";

        // inter
        private final String crlf = "\r\n";
        /**
         * Each multipart part starts with "--" plus the boundary, and the body ends with "--", the
         * boundary, then "--" again.
         */
        private final String twoHyphens = "--";
        /**
         * The same value goes into the Content-Type header, so every delimiter in the body must
         * use this exact field.
         */
        private final String boundary =  "----WebKitFormBoundary7MA4YWxkTrZu0gW";

		
		/**
		 * Scratch values reused by both copy loops in execute, for each bitmap part and each file
		 * part.
		 */
		int bytesRead, bytesAvailable, bufferSize;
		byte[] buffer;
		/**
		 * Upper bound of each copied chunk: 1024*100 = 102400 bytes.
		 */
		int maxBufferSize = 1024*100;
		
		// normal 
		public ConnectionMethod connectionMethod = ConnectionMethod.POST; 
		/**
		 * Decides how execute reads a 200 response and which listener callback didMessageFinished
		 * makes; only JSON and Image produce a result.
		 */
		public ConnectionResponseType connectionResponseType  = ConnectionResponseType.JSON;
		/**
		 * Null means success. execute clears it at the start of each attempt and sets it on
		 * failure, which also triggers a retry.
		 */
		public ConnectionErrorType connectionErrorType = null;
		
		public int connectionTimeout = 5*1000; 
		/**
		 * Parameters of the request; execute creates an empty list when this is null and adds the
		 * shared extra values to it before sending.
		 */
		public ETKeyValuePairList keyPairValues = null;
		public String urlString = null; 
			
		// special

        public Boolean isPostFiles = false;

        // normal data
        public int connectionType = -1;

        // Postback value
        public static Map<String, Object> sPostBackValue;
        /**
         * Key, inside the preferences file named after this class, under which
         * setAdditionalPostData stores the extra values as JSON.
         */
        public static final String KEY_SavedPostBackData = "KEY_SavedPostBackData";
        // result
        public JSONObject resultJObject = null;
        /**
         * Set by execute for Image responses; BitmapFactory.decodeStream gives null when the
         * stream cannot be decoded.
         */
        public Bitmap resultBitmap = null;

        /**
         * Only the listener is set here; the request comes from postRequest or from the public
         * fields set before execute.
         */
        public ETUrlConnection (ETConnectionListener listener) {
            this.listener = listener;
        }

        /**
         * Called at the end of didMessageFinished. Once the listener is gone, a later execute only
         * logs that the listener is missing.
         */
        public void destory() {
            keyPairValues = null;
            listener = null;

            if (resultJObject != null) {
                resultJObject = null;
            }

            if (resultBitmap != null) {
                if (resultBitmap.isRecycled() == true) {
                    resultBitmap.recycle();
                    System.gc();
                }

                resultBitmap = null;
            }
        }

		/**
		 * Used in logging; it shows the URL and the response type but not the parameters.
		 */
		public String toString() {
			String result = "<" + this.getClass().getSimpleName() + ">";
			result += " Site: " + urlString;
			result += " Request: " + connectionResponseType.toString();
			return result;
		}
	
		// init
		public void postRequest(String urlString, ETKeyValuePairList keyPairValues, int connectionType) {
			this.urlString = urlString;
			this.keyPairValues = keyPairValues;
			this.connectionType = connectionType;

            // Resets the network wait count so each new request gets its own three checks.
            mNetworkDetectRetry = 0;
			
			// execute runs synchronously on the calling thread, including its sleeps and network
			// I/O.
			this.execute();
		}

        /**
         * Uses the application context held by ApplicationHelper.
         */
        public static String getMorePostValueWithUrlFormat() {
            return getMorePostValueWithUrlFormat(ApplicationHelper.SharedHelper().getApplication());
        }

        /**
         * Joins the extra post values as key=value pairs with "&". The saved values are
         * URL-encoded as UTF-8 on every call; the shared map itself stays unencoded.
         */
        public static String getMorePostValueWithUrlFormat(Context context) {
            // Passing a charset name makes getAdditionalPostData return an encoded copy instead of
            // the shared map.
            Map<String, Object> more = getAdditionalPostData(context, "UTF-8");
            // Example: {uid="a b"} becomes "uid=a+b" alongside the timeOffset entry; the order of
            // pairs follows HashMap iteration, which is not fixed.
            String result = com.google.common.base.Joiner.on("&").withKeyValueSeparator("=").join(more);

            return  result;
        }


        // percing
        public int mRetried = 0;
        /**
         * Counts how often execute has waited for the network during the current request.
         */
        public int mNetworkDetectRetry = 0;
		/**
		 * Each retry calls execute again and returns right after, so the earlier call does not run
		 * its remaining steps a second time.
		 */
		public void execute() {
            // network connection detection
            if (Connectivity.isNetworkConnected(ApplicationHelper.SharedHelper().getApplication()) == false) {
                // The post-increment allows waits at counts 0, 1 and 2, each 333 ms apart. A
                // fourth failed check sets NoNetwork and returns without using the request retries
                // below.
                if (mNetworkDetectRetry ++ < 3) {
                    try {
                        Thread.sleep(333);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    this.execute();
                    return;
                }
                else {
                    // Returns before contacting the server; the error is left for
                    // didMessageFinished to report.
                    connectionErrorType = ConnectionErrorType.NoNetwork;
                    return;
                }
            }
            // null URL
            if (urlString == null) {
				// With no URL or no listener, execute only logs and leaves connectionErrorType as
				// it was, so no retry happens.
				Log.w(getClass().getSimpleName(), "Invalid URL");
			// null listener
			} 
			else if (listener == null) {
				Log.w(getClass().getSimpleName(), "Listener Class un-defined");
			}
			// start connection 
			else {
				// Cleared on each attempt so that an error from an earlier attempt does not
				// outlive a successful retry.
				this.connectionErrorType = null;

				Log.i(getClass().getSimpleName(), "Starting Connection");
				Log.i(getClass().getSimpleName(), "Connecting to(" + connectionMethod.toString() + ")" + urlString);
				
				// append value
				if (keyPairValues == null) {
					keyPairValues = new ETKeyValuePairList();
				}
                // Extra values are added only for keys the caller did not set, and null values are
                // skipped. On a retry, keys added by the earlier attempt are already in the list,
                // so they are not added twice.
                Map<String, Object> more = getAdditionalPostData();
                for(String key: new ArrayList<String>(more.keySet())) {
                    Boolean shouldByPass = keyPairValues.contains(key);
                    if (shouldByPass == false) {
                        Object value = more.get(key);
                        if (value != null) {
                            // Stored as strings, so extra values never take the Bitmap or File
                            // branches below.
                            keyPairValues.add(key, value.toString());
                        }
                    }
                }

				Log.i(getClass().getSimpleName(), "Value:" + keyPairValues.toString());
                Log.i(getClass().getSimpleName(), "isPosting Files:" + isPostFiles);

                // connecting
				try {
					DataOutputStream outputStream;
					String connectURL = urlString;
					Log.d("URL", urlString);

					if (connectionMethod == ConnectionMethod.GET) {
						// GET sends everything in the query string; Bitmap and File values are
						// dropped. Example: a=1 and b="x y" give url?a=1&b=x+y.
						connectURL = urlString + "?" + convertToHttpRequestString(keyPairValues);
					}
					URL url = new URL(connectURL);
				    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				    connection.setUseCaches(false);
				    connection.setDoInput(true);
				    // These fixed 20-second limits apply to the request, and a
				    // SocketTimeoutException raised by them is reported as TimeOut.
				    connection.setConnectTimeout(20 * 1000);
				    connection.setReadTimeout(20 * 1000);
				    // The method, the headers and Authorization are set only for POST; without
				    // setRequestMethod, HttpURLConnection sends a GET.
				    if(connectionMethod == ConnectionMethod.POST){
				    	connection.setDoOutput(true);
					    connection.setRequestMethod(connectionMethod.toString());
					    connection.setRequestProperty("Connection", "Keep-Alive");
					    connection.setRequestProperty("Cache-Control", "no-cache");
                        // The selected token is looked up twice; the header is added only when
                        // authorization is enabled and a selected token exists.
                        if (isUseAuthorization == true && TokenHelper.getSelected_TokenInfo(ApplicationHelper.SharedHelper().getApplication()) != null) {
                            connection.setRequestProperty("Authorization",
                                    TokenHelper.getSelected_TokenInfo(ApplicationHelper.SharedHelper().getApplication()).authorizationString());
                        }
				    }

				    if (connectionMethod == ConnectionMethod.POST) {
                        if (isPostFiles == true) {
                            // Chunk length 0 lets HttpURLConnection pick the default chunk size,
                            // so the multipart body can stream without a known total length.
                            connection.setChunkedStreamingMode(0);

                            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary="+this.boundary);
                            connection.connect();

                            outputStream = new DataOutputStream( connection.getOutputStream() );
                            outputStream.writeBytes("");

                            // loop all parameters
                            for (ETKeyValuePair parameter: keyPairValues) {
                                // Every part opens with the delimiter line, and its headers end at
                                // the blank line written after them.
                                outputStream.writeBytes(this.twoHyphens + this.boundary + this.crlf);
                                if (parameter.value instanceof Bitmap) {
                                    // Bitmap
                                    outputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameter.key + "\";filename=\"" + defaultImageName + "\"" + this.crlf);
                                    outputStream.writeBytes("Content-Type: image/jpeg" + this.crlf);
                                    outputStream.writeBytes(this.crlf);

                                    // A bitmap is sent as JPEG at quality 100, under the fixed
                                    // defaultImageName.
                                    ByteArrayOutputStream baOutPutStream = new ByteArrayOutputStream();
                                    ((Bitmap)parameter.value).compress(Bitmap.CompressFormat.JPEG, 100, baOutPutStream);
                                    InputStream is = new ByteArrayInputStream(baOutPutStream.toByteArray());
                                    bytesAvailable = is.available();
                                    // Example: a 250000-byte image is copied as 102400, 102400,
                                    // then 45200 bytes. The loop stops when available() reaches 0
                                    // and read therefore returns 0.
                                    bufferSize = Math.min(bytesAvailable, maxBufferSize);
                                    buffer = new byte[bufferSize];
                                    bytesRead = is.read(buffer, 0, bufferSize);

                                    while (bytesRead > 0) {
                                        try {
                                            outputStream.write(buffer, 0, bufferSize);
                                        } catch (OutOfMemoryError e) {
                                            e.printStackTrace();
                                        }
                                        bytesAvailable = is.available();
                                        bufferSize = Math.min(bytesAvailable, maxBufferSize);
                                        bytesRead = is.read(buffer, 0, bufferSize);
                                    }

                                    baOutPutStream.flush();
                                    baOutPutStream.close();
                                    is.close();
                                    outputStream.writeBytes(this.crlf);
                                }
                                else if (parameter.value instanceof File) {
                                    Uri uri = Uri.fromFile((File)parameter.value);
                                    String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                                    // The Content-Type comes from the lower-cased file extension;
                                    // MimeTypeMap gives null for an extension it does not know.
                                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());

                                    // File
                                    outputStream.write(("Content-Disposition: form-data; name=\"" + parameter.key + "\";filename=\"" + ((File)parameter.value).getName() + "\"" + this.crlf).getBytes("UTF-8"));
                                    outputStream.writeBytes("Content-Type: " + mimeType + this.crlf);
                                    outputStream.writeBytes(this.crlf);
                                    FileInputStream fInputStream = new FileInputStream(((File)parameter.value));
                                    bytesAvailable = fInputStream.available();
                                    bufferSize = Math.min(bytesAvailable, maxBufferSize);
                                    buffer = new byte[bufferSize];
                                    bytesRead = fInputStream.read(buffer, 0, bufferSize);

                                    while (bytesRead > 0) {
                                        try {
                                            outputStream.write(buffer, 0, bufferSize);
                                        } catch (OutOfMemoryError e) {
                                            e.printStackTrace();
                                        }
                                        bytesAvailable = fInputStream.available();
                                        bufferSize = Math.min(bytesAvailable, maxBufferSize);
                                        bytesRead = fInputStream.read(buffer, 0, bufferSize);
                                    }

                                    fInputStream.close();
                                    outputStream.writeBytes(this.crlf);
                                }
                                else {
                                    // Other values are sent as their String.valueOf text in UTF-8.
                                    // The header is also written as UTF-8 bytes, because
                                    // writeBytes keeps only the low byte of each char.
                                    String value = String.valueOf(parameter.value);
                                    outputStream.write(("Content-Disposition: form-data; name=\"" + parameter.key + "\"" + this.crlf).getBytes("UTF-8"));
                                    outputStream.writeBytes(this.crlf);
                                    outputStream.write(value.getBytes("UTF-8"));
                                    outputStream.writeBytes(this.crlf);
                                }
                            }

                            // close
                            outputStream.writeBytes(this.twoHyphens + this.boundary + this.twoHyphens + this.crlf);
                            outputStream.flush();
                            outputStream.close();

                        }
                        else {
                            // Without file posting, Bitmap and File values are dropped, and the
                            // rest is sent URL-encoded, so the values are already ASCII.
                            byte[] postData = this.convertToHttpRequestString(keyPairValues).getBytes();

                            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                            // Declaring the exact byte length lets the body stream unbuffered and
                            // sets the Content-Length header.
                            connection.setFixedLengthStreamingMode(postData.length);

                            connection.connect();

                            outputStream = new DataOutputStream(connection.getOutputStream());
                            outputStream.write(postData);
                            outputStream.flush();
                            outputStream.close();

                        }
				    }

                    // The code is stored on the instance before the check. Only 200 counts as
                    // success: any other code, including other 2xx codes, becomes an IOException
                    // that is caught below as ErrorResponse.
                    this.connectionResponseCode = connection.getResponseCode();
					if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
						throw new IOException("HTTP error code: " + this.connectionResponseCode);
					}
					else {
						InputStream inputStream = new BufferedInputStream(connection.getInputStream());

						// Packaging
                        switch (this.connectionResponseType) {
                            case JSON:
                                String resultString = this.convertStreamToString(inputStream);
                                if (LogState_Level >= 1) {
                                    Log.i(this.getClass().getSimpleName(), "(Connection Data -> Site):" + this.urlString);
                                    Log.i(this.getClass().getSimpleName(), "(Connection Data -> Value):" + this.keyPairValues.toJSONString());
                                    Log.i(this.getClass().getSimpleName(), "(Connection Data -> JSON Result):" + resultString);
                                }
                                // A body that is not a JSON object makes this constructor throw a
                                // JSONException, which is reported as JSONParseError and retried.
                                resultJObject = new JSONObject(resultString);
                                break;
                            case XML:
                                // XML responses are accepted but not parsed, so success leaves no
                                // result to deliver.
                                Log.w("ETConnection", "XML Not support");
                                break;
                            case Image:
                                resultBitmap = BitmapFactory.decodeStream(inputStream);
                                break;
                            default:
                                break;
                        }

						inputStream.close();
					}
				} 
				catch (SocketTimeoutException ex) {
					Log.e(this.getClass().getSimpleName(), ex.toString());
					this.connectionErrorType = ConnectionErrorType.TimeOut;
				}
				catch (ProtocolException ex) {
					// Protocol errors are reported with the TimeOut type as well.
					Log.e(this.getClass().getSimpleName(), ex.toString());
					this.connectionErrorType = ConnectionErrorType.TimeOut;
				} 
				catch (FileNotFoundException ex) {
					// Caught before IOException, which it extends; opening a missing upload file
					// lands here.
					Log.e(this.getClass().getSimpleName(), ex.toString());
					this.connectionErrorType = ConnectionErrorType.FileNotFound;
				} 
				catch (IOException ex) {
					Log.e(this.getClass().getSimpleName(), ex.toString());
					this.connectionErrorType = ConnectionErrorType.ErrorResponse;
				} 
				catch (JSONException ex) {
					Log.e(this.getClass().getSimpleName(), ex.toString());
					this.connectionErrorType = ConnectionErrorType.JSONParseError;
				} 

				catch (Exception e) {
					// Any other exception thrown while building or sending the request gives
					// Unknown.
					Log.e(this.getClass().getSimpleName(), e.toString());
					this.connectionErrorType = ConnectionErrorType.Unknown;
				}

                // Any error from this attempt repeats the whole request, up to
                // Max_Retry_Connection more times (four attempts in all with the default 3). The
                // first wait is 1 s and later ones 3 s; mRetried lives on the instance.
                if(this.connectionErrorType != null) {
                    if (mRetried < Max_Retry_Connection) {
                        try {
                            if (mRetried == 0) {
                                Thread.sleep(1000);
                            }
                            else {
                                Thread.sleep(3000);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        mRetried++;

                        // The nested call may retry again itself. After the last attempt,
                        // connectionErrorType holds the final error for didMessageFinished.
                        this.execute();

                        return;
                    }

                }
			}

            // Not reached on the NoNetwork return or by calls that handed off to a retry.
            System.gc();
		}
	
		// percing finished handler
		@Override
		public void didMessageFinished() {
			// Reports the outcome of execute: with no error it passes the result matching the
			// response type, otherwise it passes the error type. destory then clears everything.
			// The listener is called without a null check, so it must still be set.
			Log.w(this.getClass().getSimpleName(), "didMessageFinished: " + connectionResponseType.toString());
            // No error
            if (this.connectionErrorType == null) {

                switch(this.connectionResponseType) {
                    case JSON:
                        this.listener.didConnectionFinished(this, resultJObject);
                        // Cleared after the callback, so a listener that needs the object later
                        // must keep its own reference.
                        resultJObject = null;
                        break;
                    case XML:
                        Log.w(this.getClass().getSimpleName(), "XML Not support");
                        break;
                    case Image:
                        this.listener.didConnectionFinished(this, resultBitmap);
                        resultBitmap = null;
                        break;
                    default:
                        break;
                }
            }
            // error happen
            else {
                Log.w(this.getClass().getSimpleName(), "connectionErrorType: " + this.connectionErrorType.toString());
                this.listener.didConnectionFailed(this, this.connectionErrorType);
            }

            this.destory();
        }

		/********************************* Helper *********************************/

    private String convertStreamToString(java.io.InputStream is) {
        // \A matches only at the start of input, so the single token is the whole stream, and an
        // empty stream gives "". Scanner decodes with the platform default charset.
        java.util.Scanner s = new java.util.Scanner(is).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }


    /**
     * Builds one text part of a multipart body as bytes: delimiter, headers, blank line, value,
     * then CRLF. Content-Length is value.length(), a count of chars.
     */
    private byte[] addPostString(String key, String value) throws IOException {
			// HEADER
			Log.w(this.getClass().getSimpleName(), "Adding Value:" + key + ":" + value);
			String post = "";
			post += this.twoHyphens + this.boundary + this.crlf;  // FIRST HEADER
			post += "Content-Disposition: form-data; name=\"" + key + "\"" + this.crlf;
			post += "Content-Type: text/plain; charset=UTF-8" + this.crlf;
			post += "Content-Length: " + value.length() + this.crlf;
			post += this.crlf;
			// STRING
			post += value;
			// End of Line
			post += this.crlf;
	    	byte[] result = post.getBytes();
	    		
	    	return result;
	    }
	    
	    /**
	     * Builds one file part for a bitmap: the header bytes, the compressed bitmap bytes and a
	     * closing CRLF, joined with combineByteArray.
	     */
	    private byte[] addPostImage(String key, String fileName, Bitmap image) throws IOException {
			// HEADER
			Log.w(this.getClass().getSimpleName(), "Adding Image:" + key + ":");
			String post = "";
			post += this.twoHyphens + this.boundary + this.crlf; // FIRST HEADER
			post += "Content-Disposition: form-data; name=\"" + key + "\";filename=\"" + fileName + "\"" + this.crlf;
			post += "Content-Type: image/jpeg" + this.crlf;
			post += this.crlf;

			// Image
	        byte[] result = post.getBytes(); 

	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
	        result = this.combineByteArray(result, baos.toByteArray());

	        // End of Line
	        result = this.combineByteArray(result, this.crlf.getBytes());

	    	return result;
	    }
	    
	    /**
	     * Builds a whole multipart body in memory: one part per entry, bitmaps through
	     * addPostImage, any other value as text, then the closing delimiter. The null check reads
	     * the instance field, not the parameter.
	     */
	    private byte[] convertToHttpPostMultipart(ETKeyValuePairList keyPairValues) throws IOException {
				byte[] result = "".getBytes();
		    	if (this.keyPairValues == null) {
		    		return result;
		    	}
		    	
		    	for(ETKeyValuePair parameter: keyPairValues) {
		    		// Bitmap
		    		if (parameter.value instanceof Bitmap) {
		    			result = this.combineByteArray(result, this.addPostImage(parameter.key, this.defaultImageName, (Bitmap) parameter.value));
		    			continue;
		    		}
		    	
		    		result = this.combineByteArray(result, this.addPostString(parameter.key, String.valueOf(parameter.value)));
		    	}
		    	
		    	result = this.combineByteArray(result, (this.twoHyphens + this.boundary + this.twoHyphens + this.crlf).getBytes());
		    	return result;
	    }
	    
	    /**
	     * Keys are not encoded, while values are URL-encoded as UTF-8. Example: [a=1, img=Bitmap,
	     * b="x&y"] gives "a=1&b=x%26y". The null check reads the instance field.
	     */
	    private String convertToHttpRequestString(ETKeyValuePairList keyPairValues) throws UnsupportedEncodingException {
            if (this.keyPairValues == null) {
	    		return "";
	    	}
	    	String request= "";
	    	
	    	for(ETKeyValuePair parameter: keyPairValues) {
	    		if (parameter.value instanceof Bitmap || parameter.value instanceof File) {
	    			continue;
	    		}
	    		
	    		// The separator is written only before entries after the first one written, so
	    		// skipped entries leave no stray "&".
	    		if (request.length() > 0) {
	    			request = request + "&";
	    		}
	    	    request = request + parameter.key + "=" + URLEncoder.encode(String.valueOf(parameter.value), "UTF-8");
	    	}

	    	return request;
	    }
	    
	    /**
	     * Allocates a new array on each call, so joining n parts copies the earlier bytes again
	     * every time.
	     */
	    private byte[] combineByteArray(byte[] byte1, byte[] byte2) {
		    	byte[] result = new byte[byte1.length + byte2.length];
		    	System.arraycopy(byte1, 0, result, 0, byte1.length);
		    	System.arraycopy(byte2, 0, result, byte1.length, byte2.length);
		    	
		    	return result;
	    }

        private static Map<String, Object> getAdditionalPostData() {
            return getAdditionalPostData(ApplicationHelper.SharedHelper().getApplication());
        }
        private static Map<String, Object> getAdditionalPostData(Context context) {
            return getAdditionalPostData(context, null);
        }
        /**
         * The saved values are loaded unencoded into the static map. When formatType is given, an
         * encoded copy is returned and the shared map is left as it is.
         */
        private static Map<String, Object> getAdditionalPostData(Context context, String formatType) {
            // The static map is filled from preferences only while it is null: on first use and
            // after setAdditionalPostData clears it. Saved values come back as strings, and
            // timeOffset is then overwritten with the current offset on every call.
            if (sPostBackValue == null) {
                sPostBackValue = new HashMap<String, Object>();
                // load saved data
                SharedPreferences sharedPrefs = context.getSharedPreferences(ETUrlConnection.class.getSimpleName(), Context.MODE_PRIVATE);
                String savedString = sharedPrefs.getString(KEY_SavedPostBackData, null);
                if(savedString != null){
                    Map<String, String> savedStringValues = JsonHelper.toMap(savedString);
                    for (Map.Entry<String, String> entry : savedStringValues.entrySet()) {
                        sPostBackValue.put(entry.getKey(), entry.getValue());
                    } // end for
                }
            }

            // timeoffset
            sPostBackValue.put("timeOffset", GMT.getGMTOffset());
            if (formatType != null && formatType.length() > 0) {
                Map<String, Object> encoded = new HashMap<String, Object>();
                for (Map.Entry<String, Object> entry : sPostBackValue.entrySet()) {
                    try {
                        encoded.put(entry.getKey(), URLEncoder.encode(String.valueOf(entry.getValue()), formatType));
                    } catch (Exception e) {
                        // fall back to the raw value when it cannot be encoded
                        encoded.put(entry.getKey(), entry.getValue());
                    }
                }
                // Put again as the raw value, so timeOffset stays unencoded in the returned copy.
                encoded.put("timeOffset", GMT.getGMTOffset());
                return encoded;
            }
            // Callers get the shared static map itself, so any change they make carries into later
            // requests.
            return sPostBackValue;
        }

        /**
         * Saves the values and clears the static sPostBackValue, so the next request reloads
         * them from preferences.
         */
        public static void setAdditionalPostData(Context context, Map<String, Object> data) {
            // Same preferences file and key that getAdditionalPostData reads.
            SharedPreferences mPrefs = context.getSharedPreferences(ETUrlConnection.class.getSimpleName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = mPrefs.edit();
            // After a reload, each saved value is read back as a String, whatever its type was in
            // data.
            String jsoin = JsonHelper.toString(data);

            prefsEditor.putString(KEY_SavedPostBackData, jsoin); // Storing string
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new string, so an immediate reload sees it.
            prefsEditor.apply();
            sPostBackValue = null;
        }
}
