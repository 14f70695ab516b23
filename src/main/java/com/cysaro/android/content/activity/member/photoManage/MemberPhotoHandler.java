/*
 * Manages a member's photos: picking images from camera or album, uploading them, and setting a
 * main photo, cropping or deleting existing ones, with results reported to the host screen through
 * the delegate. Uploads run as a queue: onActivityResult hands files to onActivityUploadPhoto,
 * doUploadNextImage takes one file at a time into doUploadImage, and didUploadPhoto moves on to
 * the next until the queue is empty, then shows a summary and refreshes the list. Photo list,
 * delete and set-main results arrive through the PhotoRequest callbacks and update photoDatas and
 * the saved member profile. updateingPos links a choice made in imageAction to the later set-main
 * or delete callback, and the crop flag and key link the crop button to startCropImageActivity.
 */
package com.cysaro.android.content.activity.member.photoManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.dating.DatingCreateActivity;
import com.cysaro.android.content.activity.managephoto.CropPhotoActivity;
import com.cysaro.android.content.activity.managephoto.PhotoManageActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.ImagePickerHelper;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.alertview.AppAlertViewVertical;
import com.cysaro.android.request.PhotoRequest;
import com.cysaro.android.request.webView.request.WebViewRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Pattern;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.MediaFile;
import pl.aprilapps.easyphotopicker.MediaSource;

/**
 * Acts as the listener for three sources at once: picker choices, photo list and edit requests,
 * and single-photo uploads.
 */
public class MemberPhotoHandler implements ImagePickerHelper.ImagePickerListener, PhotoRequest.Delegate, WebViewRequest.WebViewRequestDelegate {

    public AppCompatActivity activity;
    /**
     * Every callback calls the delegate without a null check, so the host must assign it before
     * any picker or request result can arrive.
     */
    public MemberPhotoHandlerDelegate delegate;

    /**
     * Filled only by didPhotoRequest_GetListFinished; the positions given to imageAction and held
     * in updateingPos index into this list.
     */
    public ArrayList<Photo> photoDatas = new ArrayList<>();

    private PhotoRequest mPhotoRequest;

    /**
     * A pick with more files than this is rejected as a whole rather than cut down.
     */
    private int SELECT_FILE_LIMIT = 10;

    private String mCropPhotoSelectedPkey;

    private boolean isPrivate;
    private boolean isEdit;
    /**
     * Set together with mCropPhotoSelectedPkey when crop is tapped; startCropImageActivity clears
     * it, so each tap opens the crop screen at most once.
     */
    private boolean mCropPhotoIsSelected;
    /**
     * This and the other upload counters are reset to zero at the start of each batch in
     * onActivityUploadPhoto.
     */
    private int mUploadSuccessCount;

    public interface MemberPhotoHandlerDelegate {
        void showViewProgress(boolean willShow);
        void reloadMemberPhoto();
        void deleteLocalPhoto(int pos);
        void uploadPhotoLocal(ArrayList<Photo> photos);
        void uploadPhotoFinished();
        void finishAct();
        void reloadRecyclerView();
    }

    /**
     * Non-null while the photo action sheet is open; imageAction returns early in that state so
     * only one sheet shows, and the dismiss listener clears it.
     */
    private AppAlertViewVertical myalertview;
    private ImagePickerHelper mPicker;
    private WebViewRequest _webViewRequest;
    private File mUploadingFile;
    /**
     * Queue for the current batch, consumed from the front by doUploadNextImage.
     */
    private ArrayList<File> mPickerFiles;
    /**
     * -1 means no set-main or delete is waiting for its server reply.
     */
    private int updateingPos = -1;
    private int mUploadFailureCount;
    private ArrayList<String> mUploadFailureReason = new ArrayList<>();

    private int mUploadUnApprovedCount;
    private int mUploadApprovedCount;

    /**
     * Sets crop results apart from picker results in onActivityResult.
     */
    private static int requestCode_CropActivity = 10003;

    public MemberPhotoHandler(AppCompatActivity activiy) {
        activity = activiy;

        mPhotoRequest = new PhotoRequest(activity);
        mPhotoRequest.mDelegate = this;

        // Only the photo management screen loads the list on creation; the result arrives later in
        // didPhotoRequest_GetListFinished.
        if (activity instanceof PhotoManageActivity) {
            mPhotoRequest.getPhotoList(AppGlobal.mMember().mPkey);
        }

        _webViewRequest = new WebViewRequest(this, activity);
    }

    /**
     * Sends crop results, camera results and picker-library results down separate paths; any other
     * request code only creates the picker and schedules the flag reset.
     */
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == requestCode_CropActivity) {

            // The list is reloaded only when the crop was confirmed, but progress is hidden either
            // way.
            if (resultCode == Activity.RESULT_OK) {
                delegate.reloadMemberPhoto();
            }

            delegate.showViewProgress(false);

            return;
        }

        // Makes sure mPicker exists before its result helpers are used, with the same limit and
        // listener as in updateImage and selectImage.
        if (mPicker == null) {
            mPicker = new ImagePickerHelper();
            mPicker.canSelectFileCount = SELECT_FILE_LIMIT;
            mPicker.mListener = this ;
        }

        // Clears the application's ignore-reopen flag 100 ms later on the main thread, whatever
        // the request code.
        new Handler(Looper.getMainLooper()).postDelayed(() -> MyApplication.getApplication().setIgnoreReopen(false),     100);

        if (requestCode == ImagePickerHelper.RequestCode_Camera) {
            ArrayList<File> files = mPicker.onActivityResult(activity, requestCode, resultCode, data);

            // On the dating create screen the picked files are not uploaded; each becomes a local
            // Photo whose mPhotoURL is the file path.
            if(activity instanceof DatingCreateActivity) {
                ArrayList<Photo> photos = new ArrayList<Photo>();
                for (int i = 0; i < files.size(); i++) {
                    Photo photo = new Photo();
                    photo.mPhotoURL = files.get(i).getPath();
                    photos.add(photo);
                }
                delegate.uploadPhotoLocal(photos);
            } else {
                onActivityUploadPhoto(files);
            }

            return;
        } else if (ImagePickerHelper.isPickerResult(requestCode)) {
            // Results from the picker library are decoded by the library itself, which answers
            // through the three callbacks below.
            mPicker.getPicker(requestCode, activity)
                .handleActivityResult(requestCode, resultCode, data, activity, new DefaultCallback() {
                    @Override
                    public void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source) {
                        ArrayList<File> files = mPicker.getPhotoFiles(imageFiles);

                        if (activity instanceof DatingCreateActivity) {

                            ArrayList<Photo> photos = new ArrayList<>();
                            for (int i = 0; i < files.size(); i++) {
                                Photo photo = new Photo();
                                photo.mPhotoURL = files.get(i).getPath();
                                photos.add(photo);
                            }
                            delegate.uploadPhotoLocal(photos);
                        } else {
                            onActivityUploadPhoto(files);
                        }
                    }

                    @Override
                    public void onImagePickerError(Throwable error, MediaSource source) {
                        delegate.showViewProgress(false);
                        Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCanceled(MediaSource source) {
                        delegate.showViewProgress(false);
                    }
                });
        }
    }

    /**
     * A null list is ignored without touching progress. A list over the limit is refused with an
     * alert, for example 11 files with a limit of 10. An empty list only hides progress. Otherwise
     * the counters and reasons are reset and the first upload starts.
     */
    private void onActivityUploadPhoto(ArrayList<File> files) {
        if(files != null) {

            if(files.size() > mPicker.canSelectFileCount) {
                delegate.showViewProgress(false);
                AppAlertView alert = new AppAlertView(activity);

                alert.setTitle(R.string.Activity_Msg_Alert_Title)
                        .addMessage(String.format(activity.getString(R.string.photo_upload_exceed_count), mPicker.canSelectFileCount))
                        .addButton(R.string.general_confirm, null)
                        .show(activity);

                return;
            }

            if(files.size() > 0) {
                delegate.showViewProgress(true);
                mPickerFiles = files;
                mUploadSuccessCount = 0;
                mUploadFailureCount = 0;
                mUploadUnApprovedCount = 0;
                mUploadApprovedCount = 0;
                mUploadFailureReason = new ArrayList<>();

                doUploadNextImage();

            } else {
                delegate.showViewProgress(false);
            }
        }
    }

    /**
     * Editing an existing photo needs a selected token; without one the user sees an error and is
     * logged out.
     */
    public void updatePhoto(View rootView, int updatePosition) {

        if (TokenHelper.getSelected_TokenInfo(activity) != null) {
            updateImage(rootView, updatePosition);
        } else {
            Toast.makeText(activity, R.string.syncToServerError, Toast.LENGTH_LONG).show();
            AccountHelper.SharedHelper(activity).doLogout(activity);
        }
    }

    public void uploadPhoto(View root) {
        uploadPhoto(root, false);
    }
    public void uploadPhoto(View root, boolean inputPrivate) { uploadPhoto(root, inputPrivate, false); }
    /**
     * canCrop is stored as isEdit and passed to the picker in selectImage; isPrivate is read later
     * by every upload in the batch.
     */
    public void uploadPhoto(View root, boolean inputPrivate, boolean canCrop) { isPrivate = inputPrivate; isEdit = canCrop; startUploadPhoto(); }

    private void startUploadPhoto() {

        if (TokenHelper.getSelected_TokenInfo(activity) != null) {
            selectImage();
        }
        else {
            Toast.makeText(activity, R.string.syncToServerError, Toast.LENGTH_LONG).show();
            AccountHelper.SharedHelper(activity).doLogout(activity);
        }
    }

    /**
     * Opens the crop screen only if the crop flag is still set and the key matches, ignoring case.
     * A null imageUri is sent as an empty string.
     */
    private void startCropImageActivity(Uri imageUri, String photoKey) {

        if (mCropPhotoIsSelected && mCropPhotoSelectedPkey.equalsIgnoreCase(photoKey)) {
            mCropPhotoIsSelected = false;

            Intent cropIntent = new Intent(activity, CropPhotoActivity.class);
            cropIntent.putExtra("imageUri", imageUri == null ? "" : imageUri.toString());
            cropIntent.putExtra("photoKey", photoKey);
            activity.startActivityForResult(cropIntent, requestCode_CropActivity);
        }
    }
    // region : download photo from web server
    private Uri downloadFileFromURL(String url) {
        try {

            URL photoURL = new URL(url);

            HttpURLConnection connection = (HttpURLConnection) photoURL.openConnection();
            connection.setUseCaches(false);
            connection.connect();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }

            File dir = activity.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            connection.getContentLength();
            // The body is read through the checked connection. The extension falls back to "jpg" when the URL has no dot. For example,
            // ".../a_s1.png" gives a file named "<millis>.png".
            InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);

            String tempFileName = dir.getAbsolutePath() + File.separator + System.currentTimeMillis() + "." + getFileExt(url, "jpg");
            OutputStream output = new FileOutputStream(tempFileName);
            byte data[] = new byte[1024];
            int count;

            // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
            while ((count = input.read(data)) != -1) {

                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();

            return Uri.fromFile(new File(tempFileName));
        } catch (Exception e) {

            mCropPhotoIsSelected = false;
        }
        return null;
    }
    // endregion

    // region : image picker
    private void updateImage(View rootView, int updatePosition) {
        if (mPicker == null) {
            mPicker = new ImagePickerHelper();
            mPicker.canSelectFileCount = SELECT_FILE_LIMIT;
            mPicker.mListener = this;
        }
        // The picker answers through didImagePickerUpdate or didImagePickerDelete with the same
        // rootView and position.
        mPicker.showUpdateAlertPicker(activity, rootView, updatePosition);
    }

    private void selectImage() {
        if (mPicker == null) {
            mPicker = new ImagePickerHelper();
            mPicker.canSelectFileCount = SELECT_FILE_LIMIT;
            mPicker.mListener = this;
        }
        // Camera or album choices come back through the listener methods and then
        // onActivityResult.
        mPicker.showAlertPicker(activity, null, 0, activity.getString(R.string.photo_manage_upload_photo), isEdit);
    }

    // region : image action
    public void imageAction(final int pos, final Photo mPhoto){

        if (myalertview != null) {
            return;
        }

        String alertViewTitle = activity.getString(R.string.photo_manage_approved);
        if(mPhoto.mApprovalStatus != null && mPhoto.mApprovalStatus.isEmpty()){
            alertViewTitle = activity.getString(R.string.photo_manage_waiting_for_approve);
        }

        if( mPhoto.mApprovalStatus != null && mPhoto.mApprovalStatus.equals("0") ) {
            alertViewTitle = activity.getString(R.string.photo_manage_unapproved);
        }

        myalertview = new AppAlertViewVertical(this.activity);
        myalertview.setTitle(alertViewTitle);

        if (mPhoto.mApprovalStatus != null && mPhoto.mApprovalStatus.equals("1")) {
            if(!mPhoto.mMainPhoto && !mPhoto.mIsPrivate) {
                myalertview.addButton(R.string.photo_manage_option_set_as_main, alertCancel -> new AppAlertView(activity)
                        .setTitle(R.string.photo_manage_set_as_main_alert_title)
                        .addMessage(R.string.photo_manage_set_as_main_msg)
                        .addButton(R.string.general_cancel, null)
                        .addButton(R.string.general_confirm, alertOK -> {
                            // Kept so didPhotoRequest_SetMainPhotoFinished knows which list entry
                            // became the main photo.
                            updateingPos = pos;
                            mPhotoRequest.setMainPhoto(mPhoto.mPkey);
                        })
                        .show());
            }
        }

        if (mPhoto.mCanCrop) {
            // The download does network I/O, which Android does not allow on the main thread, so
            // it runs on a new thread.
            myalertview.addButton(R.string.photo_manage_option_crop, btnOK2 -> new Thread(() -> {
                mPhoto.reloadFlag = true;

                mCropPhotoIsSelected = true; mCropPhotoSelectedPkey = mPhoto.mPkey;
                // The stored URL has "_s2." replaced with "_s1." before AppGlobal.getPhotoUrl
                // builds the full address.
                Uri imageUri = downloadFileFromURL(AppGlobal.getPhotoUrl(mPhoto.mPhotoURL.replace("_s2.", "_s1.")));

                startCropImageActivity(imageUri, mPhoto.mPkey);
            }).start());
        }

        myalertview.addButton(R.string.photo_manage_option_delete, btnOK2 -> new AppAlertView(activity)
                .setTitle(R.string.photo_manage_option_delete)
                .addMessage(R.string.photo_manage_delete_photo_alert_msg)
                .addButton(R.string.general_cancel, null)
                .addButton(R.string.general_confirm, alertOK -> {
                    // The position is checked against the list bounds; the entry is removed
                    // locally before the server answers, and the list is fetched again in
                    // didPhotoRequest_RemoveFinished.
                    if ((pos > -1) && (pos < photoDatas.size())) {
                        // Delete image immediately
                        photoDatas.remove(pos);

                        updateingPos = pos;
                        mPhotoRequest.removePhoto(mPhoto.mPkey);
                        delegate.showViewProgress(true);
                    }
                })
                .show());

        // Clearing myalertview here is what lets imageAction open a new sheet later.
        myalertview.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                myalertview = null;
                delegate.showViewProgress(false);
            }
        });

        myalertview.addButton(R.string.general_cancel, null);
        myalertview.setIsList(true);
        myalertview.show();
    }

    /**
     * Each failure records a reason only once, adds to the failure count and moves the queue on,
     * so one bad file does not stop the batch. An extension other than jpg, jpeg, png or gif,
     * compared in lower case after trimming, is a wrong-format failure, or a size failure when the
     * file is over 10 * 1024 * 1000 = 10,240,000 bytes.
     */
    private void doUploadImage(File file) {

        if (file.exists()) {

            if( !(file.getPath().trim().toLowerCase().endsWith(".jpg") ||
                    file.getPath().trim().toLowerCase().endsWith(".jpeg") ||
                    file.getPath().trim().toLowerCase().endsWith(".png") ||
                    file.getPath().trim().toLowerCase().endsWith(".gif")) ) {

                String msg = activity.getResources().getString(R.string.photo_upload_failure_reason_file_wrong_format);

                if(file.length() > (10 * 1024 * 1000)) {
                    msg = activity.getResources().getString(R.string.photo_upload_failure_reason_file_more_than_10mb_faild);
                }

                if(!mUploadFailureReason.contains(msg)) {
                    mUploadFailureReason.add(msg);
                }

                mUploadFailureCount = mUploadFailureCount + 1;
                doUploadNextImage();
                return;
            }

            Uri fileUri = Uri.fromFile(file);
            Object upload = ImagePickerHelper.resizeImageWithSize(file, 1024000);
            int photoOrientation = ImagePickerHelper.getRotationFromFile(activity, fileUri);

            // A null resize result counts as a wrong-format failure.
            if ( upload == null ) {
                String msg = activity.getResources().getString(R.string.photo_upload_failure_reason_file_wrong_format);

                if(!mUploadFailureReason.contains(msg)) {
                    mUploadFailureReason.add(msg);
                }

                 mUploadFailureCount = mUploadFailureCount + 1;
                 doUploadNextImage();
                 return;
            }

            // The upload runs asynchronously; the queue moves on only in didUploadPhoto, so at
            // most one file is uploading at a time.
            _webViewRequest.doUploadPhoto(upload, "register_photo", photoOrientation, isPrivate);
        }
        else {
            String msg = activity.getResources().getString(R.string.photo_upload_failure_reason_file_not_found);

            if(!mUploadFailureReason.contains(msg)) {
                mUploadFailureReason.add(msg);
            }

            mUploadFailureCount = mUploadFailureCount + 1;
            doUploadNextImage();
        }
    }

    /**
     * Once the queue is empty a summary is shown. For example, 2 successes and 1 failure give "1"
     * followed by the partial-failure text and the reasons in brackets, and the list is refreshed;
     * with no success the full-failure text is shown, progress is hidden and nothing is refreshed.
     */
    private void doUploadNextImage() {

        if(mPickerFiles.size() != 0) {
            mUploadingFile = mPickerFiles.remove(0);
            doUploadImage(mUploadingFile);
            return;
        }


        if (mUploadFailureCount > 0) {

            String msg = "";
            if(mUploadSuccessCount > 0) {
                msg = mUploadFailureCount + activity.getResources().getString(R.string.photo_upload_file_fail_part);
            } else {
                delegate.showViewProgress(false);
                msg = activity.getResources().getString(R.string.photo_upload_file_fail);
            }

            if(mUploadFailureReason.size() > 0) {
                String reasons = TextUtils.join(", ", mUploadFailureReason);
                msg += "(" + reasons + ")";
            }

            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
        }

        if(mUploadSuccessCount > 0) {
            doFinishedUploadPhoto();
        }
    }
    // endregion

    // region : helper
    private String getFileExt(String strFile) {
        return getFileExt(strFile, "");
    }
    /**
     * Splits on a literal dot and returns the last piece, trimmed; "a_s1.png" gives "png" and
     * "photo.JPG" gives "JPG". A null, blank or dotless string returns defaultExt.
     */
    private String getFileExt(String strFile, String defaultExt) {

        if (strFile == null || strFile.trim().isEmpty()) return defaultExt;
        if (!strFile.contains(".")) return defaultExt;

        String[] arr = strFile.trim().split(Pattern.quote("."));
        return arr[arr.length - 1].trim();
    }
    // endregion

    // region : Photo submit Finish
    public void doFinishedUploadPhoto() {

        if (!(activity instanceof RegistrationPhotoActivity)) {
            delegate.showViewProgress(true);
            mPhotoRequest.getPhotoList(AppGlobal.mMember().mPkey);
            return;
        }

        delegate.uploadPhotoFinished();
    }
    // endregion

    // region : Image Picker Listener
    @Override
    public void didImagePickerChooseCamera(ImagePickerHelper helper) {
        delegate.showViewProgress(true);
    }

    @Override
    public void didImagePickerChooseAlbum(ImagePickerHelper helper) {
        delegate.showViewProgress(true);
    }

    @Override
    public void didImagePickerCancelled(ImagePickerHelper helper) {
        delegate.showViewProgress(false); // Cancelled, hide ProgressBar
    }

    @Override
    public void didImagePickerUpdate(ImagePickerHelper helper, View rootView) {
        delegate.showViewProgress(false);
        uploadPhoto(rootView, false, true);
    }

    @Override
    public void didImagePickerDelete(ImagePickerHelper helper, View rootView, int updatePosition) {
        // The position goes to the host, which removes its local copy; no server request is made
        // here.
        delegate.showViewProgress(false);
        delegate.deleteLocalPhoto(updatePosition);
    }
    // endregion

    // region : WebView Request Delegate
    @Override
    public void didUploadPhoto(WebViewRequest request, int status, String photoKey, int isUnApproved) {

        if (status == 0) {
            if(mUploadFailureReason == null) {
                mUploadFailureReason = new ArrayList<>();
            }

            if(!mUploadFailureReason.contains(photoKey)) {
                mUploadFailureReason.add(photoKey);
            }

            mUploadFailureCount++;
            doUploadNextImage();
            return;
        }

        if(isUnApproved == 0) {
            mUploadUnApprovedCount ++;
        } else {
            mUploadApprovedCount ++;
        }

        mUploadSuccessCount++;
        doUploadNextImage();

        // Checked after the queue has advanced, so it is true once the last file has been taken
        // from the queue, which can be while that file is still uploading, and again when it
        // finishes.
        if(mPickerFiles.size() == 0) {
            YesNoHelper.getSharedHelper(activity.getApplicationContext()).checkYesNoRight(true, false);
        }
    }
    // endregion

    // region : PhotoRequest Delegate
    @Override
    public void didTokenError(boolean isLogout) {

    }

    @Override
    public void didPhotoRequest_GetListFinished(final ArrayList<Photo> arrAry) {
        delegate.showViewProgress(false);

        // 如果照片列表為null
        if (arrAry == null) {
            return;
        }

        photoDatas.clear();
        photoDatas.addAll(arrAry);
        delegate.reloadMemberPhoto();

        updateingPos = -1;

        // 檢查是否已設定大頭貼
        for (int i = 0; i < photoDatas.size(); i++) {
            if (photoDatas.get(i) == null)
                continue;

            // 如果是大頭貼則存入大頭貼連結
            if (photoDatas.get(i).mMainPhoto) {
                AppGlobal.mMember().mPhoto = photoDatas.get(i).mPhotoURL.replace("_s2.", "_s1.");
                Member.SaveProfile(activity, AppGlobal.mMember());
                return;
            }
        }

        // 若沒設定大頭貼則清空
        AppGlobal.mMember().mPhoto = "";
        Member.SaveProfile(activity, AppGlobal.mMember());
    }

    @Override
    public void didPhotoRequest_RemoveFinished(String message) {
        mPhotoRequest.getPhotoList(AppGlobal.mMember().mPkey);
        YesNoHelper.getSharedHelper(activity.getApplicationContext()).checkYesNoRight(true, false);

        if ((message != null) && !(message.equals("null")) && !(message.trim().isEmpty()))
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void didPhotoRequest_SetMainPhotoFinished(String message) {
        if (updateingPos > -1) {

            for (int i = 0; i < photoDatas.size(); i++) {
                if (photoDatas.get(i) == null) continue;
                photoDatas.get(i).mMainPhoto = false;
            }

            photoDatas.get(updateingPos).mMainPhoto = true;
            AppGlobal.mMember().mPhoto = photoDatas.get(updateingPos).mPhotoURL.replace("_s2.", "_s1.");

            Member.SaveProfile(activity, AppGlobal.mMember());
            updateingPos = -1;

            delegate.reloadMemberPhoto();
        }

        if ((message != null) && !(message.equals("null")) && !(message.trim().isEmpty()))
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void didPhotoRequest_SetPrivateStatusFinished(String photoPkey, String message) {
        delegate.showViewProgress(false);

        for (Photo photo : photoDatas) {
            if(photo.mPkey.equals(photoPkey)) {
                photo.mIsPrivate = true;
                break;
            }
        }

        delegate.reloadRecyclerView();

        if (!TextUtils.isEmpty(message)) {
            AppGlobal.showAlertConfirmOnly(activity, message, null);
        }
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int action, String message, ETConnection.ConnectionErrorType errorType, int errorStatusCode, PopupOrRedirectData errorPopupOrRedirectData, int errorPosition, String errorIdentify) {

        delegate.showViewProgress(true);
        YesNoHelper.getSharedHelper(activity.getApplicationContext()).checkYesNoRight(true, false);

        if (GeneralHelper.isForceReLogin(activity, errorType, errorStatusCode)) {
            return;
        }

        if (updateingPos > -1) updateingPos = -1;
        AppGlobal.showAlertConfirmOnly(activity, AppGlobal.showErrorMeesageWithType(activity, message, errorType, this, request, action, errorStatusCode), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.finishAct();
            }
        });

        if (action == 9) {
            delegate.reloadMemberPhoto();
        }
    }
    // endregion

}
