/*
 * Lists the members who liked a blog post or a blog reply, and adds a like to either one,
 * reporting results to a Delegate. Each public method turns a BlogLikeType into server field names
 * and posts with a request code, which the callbacks read back as connectionType. A reply succeeds
 * only when resultDict.result is "1". Failures carry redirectActionType and showPopUpType from the
 * reply, or zeros after a transport failure, along with the message.
 */
package com.cysaro.android.request;

import android.content.Context;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Member;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogLikeRequest extends ConnectionBase implements ETConnection.ETConnectionListener {

	public static final int BlogLikeRequestType_GetMemberList	= 1;
	public static final int BlogLikeRequestType_Add				= 2;

	/**
	 * Target kinds for the public methods. They are separate from the request codes above, even
	 * though both sets use the values 1 and 2.
	 */
	public static final int BlogLikeType_Blog 					= 1;
	public static final int BlogLikeType_BlogReply 				= 2;

	public Delegate mDelegate;

	private Context mContext;

	public BlogLikeRequest(Context context) {
		super();
		mContext = context;
	}

	public void getMemberList(int blogLikeType, String pkey) {
		ETKeyValuePairList connectionData = new ETKeyValuePairList();
		// Any value other than BlogLikeType_Blog, for example 0 or 3, is treated as a blog reply.
		if(blogLikeType == BlogLikeType_Blog) {
			connectionData.add("type", "blog");
		} else {
			connectionData.add("type", "blogreply");
		}
		connectionData.add("pkey", pkey);
		String url = AppGlobal.Server_Api + "/api/BlogLike/MemberListing";
		postRequestWithAuth(url, connectionData, BlogLikeRequestType_GetMemberList);
	}

	public void addBlogLike(int blogLikeType, String pkey) {
		ETKeyValuePairList connectionData = new ETKeyValuePairList();
		// The target kind is expressed by the field name itself, not by a type field as in
		// getMemberList.
		if(blogLikeType == BlogLikeType_Blog) {
			connectionData.add("blogPkey", pkey);
		}else{
			connectionData.add("blogReplyPkey", pkey);
		}
		String url = AppGlobal.Server_Api + "/api/BlogLike/Add";
		postRequestWithAuth(url, connectionData, BlogLikeRequestType_Add);
	}

	@Override
	public void didConnectionFinished(ETConnection connection, JSONObject resultData) {
		ETUrlConnection connection_client = (ETUrlConnection)connection;
		int connectionType = connection_client.connectionType;

		boolean failed = true;
		String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
		// Read from every resultDict but passed on only when the request fails.
		int redirectActionType = 0;
		int showPopUpType = 0;
		try {
			if (resultData.has("resultDict")) {

				JSONObject resultDict = resultData.getJSONObject("resultDict");
				String result = resultDict.optString("result", "");
				message = resultDict.optString("message", "");
				redirectActionType = resultDict.optInt("redirectActionType", 0);
				showPopUpType = resultDict.optInt("showPopUpType", 0);

				failed = !result.equals("1");

				if (!failed) {
					switch (connectionType) {
						case BlogLikeRequestType_GetMemberList: {
							// memberDatas is required. If it is missing from a result "1" reply,
							// the JSONException makes the request fail with the server message
							// already read.
							JSONArray jsonArray = resultDict.getJSONArray("memberDatas");
							final ArrayList<Member> memberList = new ArrayList<Member>();
							for(int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObject = jsonArray.getJSONObject(i);
								Member member = new Member(jsonObject);
								memberList.add(member);
							}
							// The delegate is called without a null check, so it must be set
							// before the request completes successfully.
							mDelegate.didBlogLikeRequest_GetMemberListFinished(memberList);
						}
						break;

						case BlogLikeRequestType_Add: {
							mDelegate.didBlogLikeRequest_AddFinished(message);
						}
						break;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			failed = true;
		}

		// Reply-level failures are reported as DataReturnZero, together with the redirect and
		// popup values read above.
		if (failed && mDelegate != null) {
			mDelegate.didBlogLikeRequest_Error(this, connection_client, connectionType, message, redirectActionType, showPopUpType, ETConnection.ConnectionErrorType.DataReturnZero, connection.connectionResponseCode);
		}
	}

	@Override
	public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType type) {
		ETUrlConnection connection_client = (ETUrlConnection)connection;
		int connectionType = connection_client.connectionType;

		String message = mContext.getResources().getString(R.string.Connection_Fail_Message);
		if (mDelegate != null) {
			// Transport failures have no reply to read, so redirectActionType and showPopUpType
			// are sent as 0.
			mDelegate.didBlogLikeRequest_Error(this, connection_client, connectionType, message, 0, 0, type, connection.connectionResponseCode);
		}
	}

	// Delegate
	public interface Delegate {
		/**
		 * All three methods are abstract, so every implementer must handle both success results
		 * and errors.
		 */
		void didBlogLikeRequest_Error(BlogLikeRequest blogLikeRequest, ETUrlConnection connection_client, int connectionType, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode);
		void didBlogLikeRequest_GetMemberListFinished(final ArrayList<Member> memberList);
		void didBlogLikeRequest_AddFinished(String message);
	}
}
