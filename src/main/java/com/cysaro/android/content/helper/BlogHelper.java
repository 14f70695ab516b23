/*
 * Coordinates the blog actions a screen can start (checking posting rights, creating a blog from
 * an image plus text, removing, liking and reporting) and passes each outcome to one Delegate. One
 * shared instance owns a BlogRequest, a PhotoRequest and a ReportUserRequest and receives all
 * their callbacks, while getSharedHelper rebinds it to the latest caller. Creating a blog takes
 * two requests: createBlog stores the text and privacy flag, doUploadImage sends the resized
 * photo, and didBlogRequest_AddPhotoFinished posts the blog with the returned photo key. Posting
 * rights are cached in rightStatus by the check-right callbacks and read by openCreateView.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.blog.BlogAddActivity;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.Blog;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.BlogRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.PhotoRequest;
import com.cysaro.android.request.ReportUserRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Notification.NotificationCenter;

import java.io.File;

public class BlogHelper implements BlogRequest.Delegate, ReportUserRequest.Delegate, PhotoRequest.Delegate
{
    /**
     * Every callback has an empty default body, so a screen overrides only the outcomes it cares
     * about; a null mDelegate simply drops them.
     */
    public interface Delegate
    {
        default void createdBlog(boolean success) {}
        default void removedBlog(boolean success, String photoPkey) {}
        default void likedBlog(boolean success, String photoPkey) {}
        default void reportedBlog(boolean success) {}
        default void onReportBlogChooseReasonCallback(Blog blog) {}
        default void hideLoading() {}
    }

    /**
     * Created lazily by getSharedHelper, so its request objects and cached state survive across
     * screens.
     */
    private static BlogHelper sblogHelper = null;
    private Context mContext;
    public Delegate mDelegate;

    private BlogRequest blogRequest;
    private PhotoRequest photoRequest;
    private ReportUserRequest reportUserRequest;
    private boolean isRequestingCreateBlog = false;

    // contains request result
    private static final int NO_RIGHT = 0;
    private static final int HAS_RIGHT = 1;
    private static final int PENDING_CHECK = 2;
    /**
     * Starts at PENDING_CHECK and is set to HAS_RIGHT or NO_RIGHT only by the check-right success
     * and error callbacks; nothing here resets it, so once answered the result is reused by later
     * openCreateView calls.
     */
    private int rightStatus = PENDING_CHECK;
    /**
     * Filled only when a check-right error carries popup data; openCreateView shows it when the
     * member has no right, and an older value stays if a later error brings none.
     */
    private PopupOrRedirectData redirectData;

    /**
     * blogContent and isPrivate carry createBlog's arguments across the asynchronous photo upload
     * until didBlogRequest_AddPhotoFinished and didBlogRequest_AddBlogFinished use them.
     */
    private String blogContent;
    private boolean isPrivate;


    /**
     * Makes this object the delegate of all three requests, so every server reply for this helper
     * returns through the did... methods below.
     */
    public BlogHelper(Context context)
    {
        mContext = context;
        blogRequest = new BlogRequest(context);
        blogRequest.mDelegate = this;

        photoRequest = new PhotoRequest(context);
        photoRequest.mDelegate = this;

        reportUserRequest = new ReportUserRequest(context);
        reportUserRequest.mDelegate = this;
    }

    //------------------------
    // Singelton Instance
    //------------------------
    public static BlogHelper getSharedHelper(Context context, Delegate delegate)
    {
        if (sblogHelper == null) {
            sblogHelper = new BlogHelper(context);
        }
        // The delegate and Context are replaced on every call, so only the most recent caller
        // receives callbacks and its Context is used for dialogs and activity starts.
        sblogHelper.mContext = context;
        sblogHelper.mDelegate = delegate;
        return sblogHelper;
    }

    //------------------------
    // Blog Privileges
    //------------------------
    public void checkBlogRight()
    {
        // The flag keeps overlapping calls from sending a second check while one is in flight; the
        // success and error callbacks both clear it.
        if (isRequestingCreateBlog == false) {
            isRequestingCreateBlog = true;
            blogRequest.checkRight();
        }
   }

    /**
     * Requires mContext to be an Activity, because the no-right branch casts it.
     */
    public void openCreateView()
    {
        // On the first call this only starts the rights check and returns; the editor opens on a
        // later call, after the reply has set rightStatus.
        if (rightStatus == PENDING_CHECK && isRequestingCreateBlog == false) {
            checkBlogRight();
        } else if (isRequestingCreateBlog) {
            // While a check is in flight the method polls itself every 200 ms on the calling
            // thread's looper until a callback clears isRequestingCreateBlog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    openCreateView();
                }
            }, 200);
        } else if (rightStatus == HAS_RIGHT) {
            Intent intent = new Intent(mContext, BlogAddActivity.class);
            intent.putExtra("type", 0);
            mContext.startActivity(intent);
        } else {
            // The plain alert is the fallback for when PopupOrRedirectHelper shows nothing, and it
            // appears only if the stored data holds a non-empty message.
            if (PopupOrRedirectHelper.show((Activity)mContext, redirectData,true,null) == false) {
                if (redirectData != null && redirectData.message != null && redirectData.message.isEmpty() == false) {
                    AppGlobal.showAlertConfirmOnly(mContext, redirectData.message, null);
                }
            }
        }
    }

    //------------------------
    // Add Blog
    //------------------------
    public void createBlog(File imageFile, String blogContent, boolean isPrivate)
    {
        // Only a null image is rejected here; whether the file exists and has an image extension
        // is checked later in doUploadImage.
        String error = "";
        if (imageFile == null) {
            error = mContext.getResources().getString(R.string.blog_add_empty_photo_alert);
        }

        if (TextUtils.isEmpty(error) == false) {
            AppAlertView alertView = new AppAlertView(mContext);
            alertView.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertView.addMessage(error);
            alertView.addButton(mContext.getResources().getString(R.string.general_confirm), null);
            alertView.setCancelable(false);
            alertView.show();
            if (mDelegate != null) {
                mDelegate.createdBlog(false);
            }
        } else {
            this.blogContent = blogContent;
            this.isPrivate = isPrivate;
            doUploadImage(imageFile);
        }
    }

    //------------------------
    // Remove Blog
    //------------------------
    public void removeBlog(Blog blog)
    {
        // Nothing is sent until the member confirms, and the cancel button closes the dialog
        // without any delegate callback.
        AppAlertView alertView = new AppAlertView(mContext);
        alertView.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
        alertView.addMessage(R.string.blog_remove_alert);
        alertView.addButton(mContext.getResources().getString(R.string.general_cancel), null);
        alertView.addButton(mContext.getResources().getString(R.string.general_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                blogRequest.removeBlog(blog.mPkey);
            }
        });
        alertView.setCancelable(false);
        alertView.show();
    }

    //------------------------
    // Like Blog
    //------------------------
    public void likeBlog(Blog blog)
    {
        // likeBlog goes through BlogRequest and ends in a BLOG_LIKE_ADDED notification, while
        // likePhoto goes through PhotoRequest and ends in IMAGE_LIKE_ADDED; both report back
        // through likedBlog.
        blogRequest.likeBlog(blog.mPkey);
    }

    public void likePhoto(Blog blog)
    {
        photoRequest.addPhotoLike(blog.mPkey, 0);
    }

    //------------------------
    // Private Methods
    //------------------------
    private void doUploadImage(File uploadFile)
    {
        String error = "";

        if (uploadFile.exists() == true) {
            // The extension test trims and lower-cases the path, so "IMG.JPG " passes as well as
            // "img.jpg".
            if (uploadFile.getPath().trim().toLowerCase().endsWith(".jpg") == false
                    && uploadFile.getPath().trim().toLowerCase().endsWith(".jpeg") == false
                    && uploadFile.getPath().trim().toLowerCase().endsWith(".png") == false
                    && uploadFile.getPath().trim().toLowerCase().endsWith(".gif") == false)
            {
                error = mContext.getResources().getString(R.string.photo_upload_failure_reason_file_wrong_format);
                // For a file with an unsupported extension, a length above 10 * 1024000 =
                // 10,240,000 bytes swaps the wrong-format message for the too-large one.
                if (uploadFile.length() > (10 * 1024000)) {
                    error = mContext.getResources().getString(R.string.photo_upload_failure_reason_file_more_than_10mb_faild);
                }
            }
            else {
                // The file is resized with a limit of 1024 * 1000 = 1,024,000; a null result is
                // reported as a wrong-format error.
                Object resizedFile = ImagePickerHelper.resizeImageWithSize(uploadFile, 1024 * 1000);
                int rotation = 0;
                // rotation is read from the original file, not the resized copy
                rotation = ImagePickerHelper.getRotationFromFile(mContext, Uri.fromFile(uploadFile));

                if (resizedFile == null) {
                    error = mContext.getResources().getString(R.string.photo_upload_failure_reason_file_wrong_format);
                }
                else {
                    // Success here only sends the photo; the blog itself is posted when
                    // didBlogRequest_AddPhotoFinished returns the photo key.
                    blogRequest.addPhoto(resizedFile,rotation);
                }
            }
        }
        else {
            error = mContext.getResources().getString(R.string.photo_upload_failure_reason_file_not_found);
        }

        if (TextUtils.isEmpty(error) == false) {
            AppAlertView alertView = new AppAlertView(mContext);
            alertView.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertView.addMessage(error);
            alertView.addButton(mContext.getResources().getString(R.string.general_confirm), null);
            alertView.setCancelable(false);
            alertView.show();
            // A failed upload check calls hideLoading, not createdBlog(false), so a screen waiting
            // on createdBlog gets no result for these errors.
            if (mDelegate != null) {
                mDelegate.hideLoading();
            }
        }
    }

    /**
     * Sends a report against the blog's author (mUserPKey), not against the blog key, and then
     * removes the blog from the cached listing stored under mDataKey.
     */
    public void reportBlog(Blog blog, String mDataKey, Activity activity)
    {
        Intent intent = new Intent(mContext, TypeSelectionActivity.class);
        intent.putExtra("typeName", "reportBlogReason".toLowerCase());
        intent.putExtra("typeTitle", mContext.getResources().getString(R.string.member_profile_block_reason));
        ActivityResultHelper.init(activity)
                .startForResult(intent, 0, new ActivityResultHelper.Callback() {
                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data)
                    {
                        // Any other result code, such as the member backing out of the reason
                        // screen, sends nothing and leaves the listing unchanged.
                        if (resultCode == Activity.RESULT_OK) { // ok
                            String reason = "";
                            // Without a typeKey extra the report is sent with an empty reason.
                            if (data.hasExtra("typeKey")) {
                                reason = data.getStringExtra("typeKey");
                            }
                            reportUserRequest.addReportUser(blog.mUserPKey, reason);

                            DataObject dataObject = DataLoader.SharedLoader(mContext).getDataWithKey(mDataKey);
                            if (dataObject != null && dataObject.mListingData != null) {
                                for(Object datum : dataObject.mListingData) {
                                    if (datum instanceof Blog) {
                                        Blog blogWithinReport = (Blog)datum;
                                        if (blogWithinReport.mPkey.equals(blog.mPkey)) {
                                            // Only the first blog with a matching key is removed,
                                            // and the loop has to stop right after the removal
                                            // because the for-each iterator would throw
                                            // ConcurrentModificationException on its next step.
                                            dataObject.mListingData.remove(datum);
                                            break;
                                        }
                                    }
                                }
                            }
                            if (mDelegate != null) {
                                mDelegate.onReportBlogChooseReasonCallback(blog);
                            }

                            // Other screens learn of the report through this notification, which
                            // carries the blog key.
                            NotificationCenter.singelton().
                                    postNotification(
                                            null,
                                            NotificationCenter.NotificationID.BLOG_REPORTED,
                                            blog.mPkey);
                        }
                    }
                });
    }

    //------------------------
    // Delegate - BlogRequest
    //------------------------
    @Override
    public void didBlogRequest_AddPhotoFinished(String photoPkey)
    {
        // Depends on createBlog having stored blogContent and isPrivate; a second createBlog
        // started before this reply would overwrite them.
        blogRequest.addBlog(blogContent, photoPkey, isPrivate);
    }

    @Override
    public void didBlogRequest_AddBlogFinished(String result)
    {
        // Only the listing that matches the new blog's visibility is flagged to reload, for
        // example the private listing when isPrivate is true.
        if (isPrivate) {
            DataObject myselfPrivateListing = DataLoader.SharedLoader(mContext).getDataWithKey("BlogListing_MySelfPrivate");
            myselfPrivateListing.mReloadNow = true;
        } else {
            DataObject myselfPublicListing = DataLoader.SharedLoader(mContext).getDataWithKey("BlogListing_MySelfPublic");
            myselfPublicListing.mReloadNow = true;
        }

        String resultMessage;
        // An empty server result falls back to the built-in success text; otherwise the server's
        // text is shown as it is.
        if (TextUtils.isEmpty(result)) {
            resultMessage = mContext.getResources().getString(R.string.blog_add_success_alert);
        } else {
            resultMessage = result;
        }
        AppAlertView alertView = new AppAlertView(mContext);
        alertView.setTitle(mContext.getResources().getString(R.string.Activity_Msg_Alert_Title));
        alertView.addMessage(resultMessage);
        // createdBlog(true) fires only when the member taps confirm, not when the reply arrives.
        alertView.addButton(mContext.getResources().getString(R.string.general_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDelegate != null) {
                    mDelegate.createdBlog(true);
                }
            }
        });
        alertView.setCancelable(false);
        alertView.show();
    }

    @Override
    public void didBlogRequest_RemoveBlogFinished(String result, String pkey)
    {
        if (mDelegate != null) {
            mDelegate.removedBlog(true, pkey);
        }
    }

    @Override
    public void didBlogRequest_LikeBlogFinished(String result, String pkey)
    {
        if (mDelegate != null) {
            mDelegate.likedBlog(true, pkey);
        }

        NotificationCenter.singelton().
                postNotification(
                        null,
                        NotificationCenter.NotificationID.BLOG_LIKE_ADDED,
                        pkey);
    }

    @Override
    public void didBlogRequest_CheckRight(boolean hasRight)
    {
        // Clearing the flag is what lets a polling openCreateView call go on to open the editor or
        // show the no-right message.
        isRequestingCreateBlog = false;
        rightStatus = hasRight ? HAS_RIGHT : NO_RIGHT;
    }

    /**
     * Each request type first sends its own delegate failure callback and tags the popup data with
     * a per-type paymentComeFrom value; then a popup or redirect is tried, with a plain alert as
     * the fallback.
     */
    @Override
    public void didBlogRequest_Error(BlogRequest req, int type,  String result, int alertType,  int scenario, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseErrorCode, PopupOrRedirectData data, String pkey)
    {
        switch(type) {
            // A failed check counts as no right, and it returns early, so no popup or alert
            // appears now; openCreateView shows the saved redirectData later.
            case BlogRequest.BlogRequestType_CheckRight:
                isRequestingCreateBlog = false;
                rightStatus = NO_RIGHT;
                if (data != null) {
                    redirectData = data;
                    redirectData.paymentComeFrom = 6;
                }
                return;

            case BlogRequest.BlogRequestType_Add:
                if (data != null) {
                    data.paymentComeFrom = 6;
                }
                if (mDelegate != null) {
                    mDelegate.createdBlog(false);
                }
                break;

            // Unlike the other branches, a failed remove leaves paymentComeFrom as it came.
            case BlogRequest.BlogRequestType_Remove:
                if (mDelegate != null) {
                    mDelegate.removedBlog(false, pkey);
                }
                break;

            case BlogRequest.BlogRequestType_LikeBlog:
                if (mDelegate != null) {
                    mDelegate.likedBlog(false, pkey);
                }
                if (data != null) {
                    data.paymentComeFrom = 11;
                }
                break;

            default:
                if (data != null) {
                    data.paymentComeFrom = 1;
                }
                break;
        }

        // The callback has empty bodies, so nothing happens when a redirected screen returns.
        ActivityResultHelper.Callback callback = new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }
            @Override
            public void onActivityResult_Processing(boolean isResultProcessing) {

            }
        };
        if (PopupOrRedirectHelper.show((Activity)mContext,data,true,callback) == false) {
            if (result != null && result.isEmpty() == false) {
                // The error alert appears only for a non-empty result, and hideLoading is called
                // only when it is dismissed, so an empty result with no popup leaves the loading
                // state to the screen.
                AppGlobal.showAlertConfirmOnly(mContext, AppGlobal.showErrorMeesageWithType(mContext, result, connectionErrorType, this, req, type, connectionResponseErrorCode),
                        view -> {
                            if (mDelegate != null) {
                                mDelegate.hideLoading();
                            }
                        }
                );
            }
        }
    }

    //------------------------
    // Delegate - ReportUserRequest
    //------------------------
    @Override
    public void didReportUserRequest_AddFinished(String result, String userPkey)
    {
        String resultMessage;
        if (TextUtils.isEmpty(result)) {
            resultMessage = mContext.getResources().getString(R.string.blog_report_success);
        }
        else {
            resultMessage = result;
        }

        // The success alert can be cancelled, unlike the other alerts in this class, and the
        // server's text replaces the default message when present.
        new AppAlertView(mContext).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(resultMessage).addButton(R.string.general_confirm, null).show();

        // reportedBlog(true) is sent at once, before the member closes the alert.
        if (mDelegate != null) {
            mDelegate.reportedBlog(true);
        }

    }

    @Override
    public void didReportUserRequest_Error(ReportUserRequest req,
                                           int type,
                                           String result,
                                           ETConnection.ConnectionErrorType connectionErrorType,
                                           int connectionResponseErrorCode)
    {
        // When isForceReLogin returns true the error is left to the re-login flow, and neither
        // reportedBlog(false) nor an alert is sent.
        if (GeneralHelper.isForceReLogin(mContext, connectionErrorType, connectionResponseErrorCode)
                == false) {
            if (mDelegate != null) {
                mDelegate.reportedBlog(false);
            }
            AppGlobal.showAlertConfirmOnly(
                    mContext,
                    AppGlobal.showErrorMeesageWithType(mContext, result, connectionErrorType, this, req, type, connectionResponseErrorCode),
                    null);
        }
    }

    @Override
    public void didReportUserRequest_RemoveFinished(String result) {

    }

    /**
     * A photo like reports through the same likedBlog callback as a blog like, and the
     * notification type is the only thing that tells the two apart.
     */
    @Override
    public void didPhotoRequest_AddLikeFinished(String result, String pkey) {
        if (mDelegate != null) {
            mDelegate.likedBlog(true, pkey);
        }

        NotificationCenter.singelton().
                postNotification(
                        null,
                        NotificationCenter.NotificationID.IMAGE_LIKE_ADDED,
                        pkey);
    }

    /**
     * Every PhotoRequest error is treated as a failed like, whatever its type, and no alert is
     * shown.
     */
    @Override
    public void didPhotoRequest_Error(PhotoRequest req, int type, String result, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseErrorCode, PopupOrRedirectData data, int scenario, String pkey) {
        if (mDelegate != null) {
            mDelegate.likedBlog(false, pkey);
        }
    }
}
