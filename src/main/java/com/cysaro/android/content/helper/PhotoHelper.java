/*
 * Reports the owner of a photo through one shared instance. reportPhoto opens a reason picker for
 * a result. On OK it sends the owner's pkey and the chosen reason through ReportUserRequest, drops
 * the photo from the cached listing and tells the delegate. The request answers later through
 * didReportUserRequest_AddFinished or didReportUserRequest_Error, which show an alert and call
 * reportedPhoto on whichever Delegate getSharedHelper set last.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.DataObject;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.ReportUserRequest;

import et.android.library.connection.ETConnection;

/**
 * Shared helper for reporting a photo's owner; it forwards outcomes to the current Delegate.
 */
public class PhotoHelper implements ReportUserRequest.Delegate {
    /**
     * Both methods have empty defaults, so an implementer overrides only the callbacks it needs.
     */
    public interface Delegate {
        default void reportedPhoto(boolean canDisplayInAppReportResult) {}
        default void onReportPhotoChooseReasonCallback(Photo photo) {}
    }

    private static PhotoHelper sPhotoHelper = null;
    private Context mContext;
    /**
     * Read only when a callback fires, so it is the delegate at reply time, not the one set when
     * reportPhoto was called.
     */
    public Delegate mDelegate;
    private ReportUserRequest mReportUserRequest;

    public PhotoHelper(Context context) {
        mContext = context;
        mReportUserRequest = new ReportUserRequest(context);
        mReportUserRequest.mDelegate = this;
    }

    /**
     * The delegate and Context are replaced on every call, so the most recent caller receives
     * callbacks and its Context is used for activity starts.
     */
    public static PhotoHelper getSharedHelper(Context context, Delegate delegate) {
        // The ReportUserRequest is built only here, with the first caller's Context; later calls
        // do not rebuild it.
        if (sPhotoHelper == null) {
            sPhotoHelper = new PhotoHelper(context);
        }
        sPhotoHelper.mContext = context;
        sPhotoHelper.mDelegate = delegate;
        return sPhotoHelper;
    }

    /**
     * Picks a reason, reports the photo's owner, then drops the photo from the cached listing
     * under dataKey.
     */
    public void reportPhoto(Photo photo, String dataKey, Activity activity) {
        Intent intent = new Intent(mContext, TypeSelectionActivity.class);
        intent.putExtra("typeName", "reportPhotoReason".toLowerCase());
        intent.putExtra("typeTitle", mContext.getResources().getString(R.string.member_profile_block_reason));
        ActivityResultHelper.init(activity).startForResult(intent, 0, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // On cancel or any other result code nothing is sent, the cache is left as is and
                // the delegate is not called.
                if (resultCode == Activity.RESULT_OK) {
                    String reason = "";
                    // data is used without a null check; with no typeKey extra the reason stays
                    // empty.
                    if (data.hasExtra("typeKey")) {
                        reason = data.getStringExtra("typeKey");
                    }
                    mReportUserRequest.addReportUser(photo.mUserPKey, reason);

                    // The cache edit does not wait for the server reply, so the photo leaves the
                    // listing even if the report later fails; no entry for dataKey or no listing
                    // leaves the cache untouched.
                    DataObject dataObject = DataLoader.SharedLoader(mContext).getDataWithKey(dataKey);
                    if (dataObject != null && dataObject.mListingData != null) {
                        for (Object datum : dataObject.mListingData) {
                            // Matches by mPkey and removes only the first match; the break also
                            // stops the for-each, which on standard Java lists would throw
                            // ConcurrentModificationException if it went on after a removal.
                            if (datum instanceof Photo && ((Photo) datum).mPkey.equals(photo.mPkey)) {
                                dataObject.mListingData.remove(datum);
                                break;
                            }
                        }
                    }
                    // Fires as soon as a reason is chosen; reportedPhoto follows only when the
                    // request answers.
                    if (mDelegate != null) {
                        mDelegate.onReportPhotoChooseReasonCallback(photo);
                    }
                }
            }
        });
    }

    @Override
    public void didReportUserRequest_AddFinished(String message, String reason) {
        // A null or empty server message falls back to the local success text.
        if (TextUtils.isEmpty(message)) {
            message = mContext.getResources().getString(R.string.member_profile_report_user_success_msg);
        }
        new AppAlertView(mContext).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(message).addButton(R.string.general_confirm, null).show();

        if (mDelegate != null) {
            mDelegate.reportedPhoto(true);
        }
    }

    @Override
    public void didReportUserRequest_Error(ReportUserRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // When a forced re-login is detected, neither the delegate nor an alert is triggered here.
        if (!GeneralHelper.isForceReLogin(mContext, errorType, responseCode)) {
            if (mDelegate != null) {
                mDelegate.reportedPhoto(false);
            }
            AppGlobal.showAlertConfirmOnly(mContext, AppGlobal.showErrorMeesageWithType(mContext, message, errorType, this, request, requestType, responseCode), null);
        }
    }
}
