/*
 * Sends authenticated POST requests to the blog endpoints under AppGlobal.Server_Api and turns the
 * JSON replies into calls on one Delegate. Each public request method builds an ETKeyValuePairList
 * and posts it tagged with a BlogRequestType_ code. didConnectionFinished reads that code back
 * from the ETUrlConnection to choose how to parse "resultDict". A reply reaches a success callback
 * only when resultDict's "result" is "1"; any other result, a missing resultDict or a JSON parse
 * error goes to didBlogRequest_Error with DataReturnZero. Transport failures come through
 * didConnectionFailed instead, with a localized connection-failure message.
 */
package com.cysaro.android.request;

import android.content.Context;
import android.content.res.Resources;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PopupOrRedirectData;

import et.android.library.connection.ConnectionBase;
import et.android.library.connection.ETConnection;
import et.android.library.connection.ETConnection.ConnectionErrorType;
import et.android.library.connection.ETConnection.ETConnectionListener;
import et.android.library.connection.ETKeyValuePairList;
import et.android.library.connection.ETUrlConnection;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlogRequest extends ConnectionBase implements ETConnectionListener {
    /**
     * Request-type codes stored on the connection and matched in the didConnectionFinished switch;
     * they must stay distinct from the codes 6 to 13 declared further down, or two requests would
     * share one parsing branch.
     */
    public static final int BlogRequestType_CheckRight = 5;
    public static final int BlogRequestType_GetList = 1;
    public static final int BlogRequestType_GetLatest = 2;
    public static final int BlogRequestType_Add = 3;
    public static final int BlogRequestType_Remove = 4;



    /**
     * Public so callers can assign it after construction; while it is null every result and error
     * is silently dropped.
     */
    public Delegate mDelegate;
    /**
     * Used only in didConnectionFailed, to load the localized connection-failure string.
     */
    private Context mContext;

    /**
     * Every callback except didBlogRequest_Error has an empty default body, so an implementer must
     * handle errors but overrides only the success callbacks it cares about.
     */
    public interface Delegate {
        default void didBlogRequest_GetListFinished(final BlogRequest blogRequest, final ArrayList<Blog> arrayList
                , String firstShowTime, boolean lastPage, String keyList) {

        }
        default void didBlogRequest_GetLatestBlogFinished(final Blog blog) {

        }
        default void didBlogRequest_AddBlogFinished(String message) {

        }
        default void didBlogRequest_RemoveBlogFinished(String message, String blogPkey) {

        }

        default void didBlogRequest_CheckRight( boolean isHasRight) {

        }
        default void didBlogRequest_AddPhotoFinished( String imgSrc) {

        }
        default void didBlogRequest_LikeBlogFinished( String message, String blogPkey) {

        }
        default void didBlogRequest_GetBlogFinished( String message, Blog blog, ArrayList<Member> likeData) {

        }
        // connectionType(暫時) : 1 - getBlogListFail, 2 - getLatestBlogFail, 3 - addBlogFail, 4 - removeBlogFail
        void didBlogRequest_Error(final BlogRequest blogRequest, int connectionType, String errorMsg, int redirectActionType
                , int showPopUpType, final ConnectionErrorType connectionErrorType, int connectionResponseCode
                ,final PopupOrRedirectData redirectData, String blogPkey);
    }


    /**
     * Does not send anything; a request starts only when one of the public request methods is
     * called.
     */
    public BlogRequest(Context context) {
        this.mContext = context;
    }

    /**
     * get blog list
     */
    public void getBlogList(String firstShowTime, String page, String randomKey, int actionType, String keyList) {
        // Paging state (firstShowTime, page, keyList) comes from the previous
        // didBlogRequest_GetListFinished, so callers pass back the values they received to fetch
        // the next page.
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/Listing";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("firstShowTime", firstShowTime);
        pairValues.add("page", page);

        pairValues.add("randomKey", randomKey);
        pairValues.add("actionType", actionType);
        // keyList is left out of the body entirely when it is null or empty, rather than sent as
        // an empty value.
        if (keyList != null && keyList.length() > 0) {
            pairValues.add("keyList", keyList);
        }
        // Unlike the other requests here, the listing uses the no-retry post variant.
        this.postRequestWithAuthAndNoRetry(requestUrl, pairValues, BlogRequestType_GetList);
    }

    /**
     * get latest blog
     */
    public void getLatestBlog(String randomKey) {
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/getLatestBlog";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("randomKey", randomKey);
        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_GetLatest);
    }

    /**
     * add blog
     */
    public void addBlog(String text, String blogImage, boolean isPrivate) {
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/Add";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("BlogContent", text);
        // The image key is sent only for a non-empty blogImage, so a text-only post carries just
        // BlogContent and isPrivate.
        if (blogImage.length() > 0) {
            pairValues.add("image1", blogImage);
        }

        // The flag goes over the wire as the strings "True" or "False", not as a JSON boolean.
        pairValues.add("isPrivate", isPrivate ? "True" : "False");


        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_Add);
    }

    /**
     * 新增照片
     * @param photo
     * @param rotateDegree
     */
    public void addPhoto(Object photo, int rotateDegree){
        // rotateDegree travels in the query string, while the photo object itself goes in the body
        // under the key "type".
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/UploadPhoto?rotateDegree=" + rotateDegree;
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("type", photo);

        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_AddPhoto);
    }

    /**
     * remove blog
     */
    public void removeBlog(String blogPkey) {
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/Remove";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("blogPkey", blogPkey);

        // The blogPkey sent here is read back from the connection on reply, so the remove callback
        // can report which blog it was.
        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_Remove);
    }

    /**
     * CheckRight
     */
    public void checkRight() {
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/CheckBlogCreateRight";
        ETKeyValuePairList pairValues = new ETKeyValuePairList();

        // The body is empty; the server decides the right from the authenticated request alone.
        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_CheckRight);
    }
    /**
     * LikeBlog
     */
    public void likeBlog(String blogPkey) {
        String requestUrl = AppGlobal.Server_Api + "/api/BlogLike/Add";

        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("blogPkey", blogPkey);

        // Like removeBlog, the blogPkey parameter is echoed to the like callback from the
        // connection's own key list.
        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_LikeBlog);
    }
    /**
     * getBlog
     */
    public void getBlog(String blogPkey, String randomKey) {
        String requestUrl = AppGlobal.Server_Api + "/api/Blog/Get";

        ETKeyValuePairList pairValues = new ETKeyValuePairList();
        pairValues.add("blogPkey", blogPkey);
        pairValues.add("randomKey", randomKey);

        // The reply is parsed like getLatestBlog, plus an optional list of members who liked the
        // blog.
        this.postRequestWithAuth(requestUrl, pairValues, BlogRequestType_GetSingleBlog);
    }

    /**
     * blog request like notification type
     */
    public static final  String  NoticeTpye_blogLike = "blogLike";

    /**
     * blog request blog reply notification type
     */
    public static final  String  NoticeType_blogReply = "blogReply";

    /**
     * blog request blog inner reply notification type
     */
    public static final  String  NoticeType_blogInnerReply = "blogInnerReply";

    /**
     * BlogRequestType_LikeBlog
     */
    public static final int BlogRequestType_LikeBlog = 7;

    /**
     * BlogRequestType_GetSingleBlog
     */
    public static final int BlogRequestType_GetSingleBlog = 11;

    /**
     * AddPhoto
     */
    public static final int BlogRequestType_AddPhoto = 6;

    /**
     * BlogRequestType_CheckBlogReplyRight
     */
    public static final int BlogRequestType_CheckBlogReplyRight = 12;

    /**
     * BlogRequestType_AddBlogReply
     */
    public static final int BlogRequestType_AddBlogReply = 8;

    /**
     * BlogRequestType_GetBlogReplyList
     */
    public static final int BlogRequestType_GetBlogReplyList = 9;

    /**
     * BlogRequestType_GetBlogReplyInnerList
     */
    public static final int BlogRequestType_GetBlogReplyInnerList = 10;

    /**
     * BlogRequestType_AddBlogInnerReply
     */
    public static final int BlogRequestType_AddBlogInnerReply = 13;

    /**
     * Shared reply handler for every request type sent by this object; the switch returns after
     * each success callback, so only failures reach the error call at the end.
     */
    @Override
    public void didConnectionFinished(ETConnection arg0, JSONObject object) {
        // The type code set when the request was posted; the same value is reported back to
        // didBlogRequest_Error.
        final int connectionType = ((ETUrlConnection) arg0).connectionType;
        String errorMsg = "";
        int redirectActionType = 0;
        int showPopUpType = 0;
        PopupOrRedirectData redirectData = null;

        // "-1" is what the callbacks receive when the request had no blogPkey parameter.
        String blogPkey = "-1";

        //判斷 connection 有沒有成功
        try {
            // Without resultDict nothing is parsed and control falls to the error callback with an
            // empty message and zero popup/redirect values.
            if (object.has("resultDict")) {

                JSONObject resultDict = object.getJSONObject("resultDict");

                String result = resultDict.optString("result", "");
                errorMsg = resultDict.optString("message", "");

                redirectActionType = resultDict.optInt("redirectActionType",0);
                showPopUpType = resultDict.optInt("showPopUpType", 0);

                // Built before the result check so the error path can carry the server's popup or
                // redirect details.
                redirectData = PopupOrRedirectData.getHelperData(resultDict);
                redirectData.paymentComeFrom = 1;
                // Reads blogPkey from the request parameters, not from the reply, so it is "-1"
                // for list, add, photo and check-right requests.
                blogPkey = ((ETUrlConnection) arg0).keyPairValues.contains("blogPkey")?
                        ((ETUrlConnection) arg0).keyPairValues.get("blogPkey").value.toString() : "-1";


                // Any result other than "1", including a missing one (defaulted to ""), skips the
                // switch and is treated as an error.
                if (result.equals("1")) {

                    switch (connectionType) {
                        case BlogRequestType_GetList: {
                            // getJSONArray throws when blogDatas is missing, which lands in the
                            // catch and then the error callback.
                            JSONArray blogDatas = resultDict.getJSONArray("blogDatas");
                            String firstShowTime = resultDict.optString("firstShowTime", "");

                            boolean lastPage = resultDict.optBoolean("lastPage", false);
                            String keyList = resultDict.optString("keyList", "");

                            ArrayList<Blog> arrayList = new ArrayList<Blog>();
                            for(int i = 0; i < blogDatas.length(); ++i) {
                                JSONObject obj = blogDatas.getJSONObject(i);
                                Blog blog = new Blog(obj);
                                // Entries whose mName or mAge is null are dropped, so the list can
                                // be shorter than blogDatas; e.g. 10 entries with 2 lacking a name
                                // yield 8 blogs.
                                if(blog.mName != null && blog.mAge != null) {
                                    arrayList.add(blog);
                                }
                            }

                            if (mDelegate != null) {
                                mDelegate.didBlogRequest_GetListFinished(this, arrayList, firstShowTime, lastPage, keyList);
                            }
                            return;

                        }
                        case BlogRequestType_GetLatest: {

                            JSONArray  blogData = resultDict.optJSONArray("blogData");
                            // blogData may arrive either as an array, of which only the first
                            // object is used, or as a single object; if it is neither, Blog is
                            // built from null.
                            JSONObject  blogJO = blogData == null?  resultDict.optJSONObject("blogData") : blogData.optJSONObject(0);
                            Blog  blog = new Blog(blogJO);
                            if (mDelegate != null) {
                                mDelegate.didBlogRequest_GetLatestBlogFinished(blog);
                            }
                            return;

                        }
                        case BlogRequestType_Add: {

                            if (mDelegate != null) {
                                mDelegate.didBlogRequest_AddBlogFinished(errorMsg);
                            }
                            return;

                        }
                        case BlogRequestType_Remove: {
                            if (mDelegate != null) {
                                mDelegate.didBlogRequest_RemoveBlogFinished(errorMsg, blogPkey);
                            }
                            return;

                        }
                        case BlogRequestType_CheckRight: {
                            if (mDelegate != null) {
                                // Success always reports true; a denied right shows up through
                                // didBlogRequest_Error instead.
                                mDelegate.didBlogRequest_CheckRight(true);
                            }
                            return;

                        }
                        case BlogRequestType_AddPhoto: {
                            if (mDelegate != null) {
                                // The server's "message" field is passed on as the uploaded
                                // image's source.
                                mDelegate.didBlogRequest_AddPhotoFinished(errorMsg);
                            }

                            return;

                        }
                        case BlogRequestType_LikeBlog: {
                            if (mDelegate != null) {
                                mDelegate.didBlogRequest_LikeBlogFinished(errorMsg, blogPkey);
                            }

                            return;

                        }
                        case BlogRequestType_GetSingleBlog: {
                            JSONArray  blogData = resultDict.optJSONArray("blogData");
                            JSONObject  blogJO = blogData == null?  resultDict.optJSONObject("blogData") : blogData.optJSONObject(0);
                            Blog  blog = new Blog(blogJO);
                            ArrayList<Member> likeData = new ArrayList<>();

                            // blogLikeData is optional; when it is absent the callback gets an
                            // empty list, not null.
                            JSONArray  blogLikeDatas = resultDict.optJSONArray("blogLikeData");
                            if(blogLikeDatas != null){
                                for (int i = 0; i < blogLikeDatas.length(); ++i){
                                    JSONObject obj = blogLikeDatas.getJSONObject(i);
                                    Member member  = new Member(obj);
                                    likeData.add(member);
                                }
                            }

                            if (mDelegate != null) {
                                mDelegate.didBlogRequest_GetBlogFinished(errorMsg, blog, likeData);
                            }


                            return;

                        }
                        // Unknown type codes with a successful result end here with no callback at
                        // all, neither success nor error.
                        default:
                            return;

                    }
                }
            }
        } catch (JSONException e) {
            // After a parse error execution continues below, so the delegate still gets the error
            // callback with whatever was read before the exception.
            e.printStackTrace();
        }

        // Reached for non-"1" results, missing resultDict and JSON errors alike; all are reported
        // as DataReturnZero with the connection's response code.
        if (mDelegate != null) {
            mDelegate.didBlogRequest_Error(this, connectionType, errorMsg,redirectActionType,
                    showPopUpType, ConnectionErrorType.DataReturnZero, arg0.connectionResponseCode, redirectData, blogPkey);
            return;
        }
    }

    /**
     * Called for transport-level failures; the error type from the connection layer is passed
     * through unchanged instead of DataReturnZero.
     */
    @Override
    public void didConnectionFailed(ETConnection arg0, ConnectionErrorType arg1) {
        int connectionType = ((ETUrlConnection) arg0).connectionType;

        Resources res = this.mContext.getResources();
        // The user-facing message is always the local resource string, since no server reply is
        // available here.
        String errorMsg = res.getString(R.string.Connection_Fail_Message);

        if (mDelegate != null) {
            String blogPkey = ((ETUrlConnection) arg0).keyPairValues.contains("blogPkey")?
                    ((ETUrlConnection) arg0).keyPairValues.get("blogPkey").value.toString() : "-1";

            // No popup or redirect data exists for a transport failure, so zeros and null are
            // passed, and the blogPkey argument is an empty string.
            mDelegate.didBlogRequest_Error(this, connectionType, errorMsg, 0
                    ,0,arg1, arg0.connectionResponseCode, null,"");
        }

    }

}
