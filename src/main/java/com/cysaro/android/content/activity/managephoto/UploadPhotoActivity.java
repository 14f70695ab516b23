package com.cysaro.android.content.activity.managephoto;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.photoManage.MemberPhotoHandler;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.request.PhotoRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

/**
 * 上傳照片：選擇公開或私密照片 (私密照片開放時)，經 MemberPhotoHandler 挑選並上傳；私密照片先檢查上傳權限。
 * Closes with RESULT_OK once the upload is done.
 */
public class UploadPhotoActivity extends AppCompatActivity implements PhotoRequest.Delegate {

    private MemberPhotoHandler memberPhotoHandler;
    private PhotoRequest photoRequest;
    private View mRootView;
    private boolean isRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_upload_photo_type_dialog);

        photoRequest = new PhotoRequest(this);
        photoRequest.mDelegate = this;

        memberPhotoHandler = new MemberPhotoHandler(this);
        memberPhotoHandler.delegate = new MemberPhotoHandler.MemberPhotoHandlerDelegate() {
            @Override
            public void showViewProgress(boolean willShow) { }

            @Override
            public void reloadMemberPhoto() {
                // 上傳完成後 handler 重新取得照片列表
                setResult(RESULT_OK);
                finishAct();
            }

            @Override
            public void deleteLocalPhoto(int pos) { }

            @Override
            public void uploadPhotoLocal(ArrayList<Photo> photos) { }

            @Override
            public void uploadPhotoFinished() { }

            @Override
            public void finishAct() {
                UploadPhotoActivity.this.finishAct();
            }

            @Override
            public void reloadRecyclerView() { }
        };

        boolean showPrivatePhoto = !AccountHelper.privatePhotoABCTesting.equalsIgnoreCase("B")
                && Pref.getBooleanPref(this, "showPrivatePhoto", false);

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.photo_manage_upload_photo);
        ((TextView) findViewById(R.id.tvPublicPhotoOption)).setText(R.string.upload_photo_public);
        ((TextView) findViewById(R.id.tvPrivatePhotoOption)).setText(R.string.upload_photo_private);
        findViewById(R.id.rlPrivatePhotoOption).setVisibility(showPrivatePhoto ? View.VISIBLE : View.GONE);

        findViewById(R.id.rlPublicPhotoOption).setOnClickListener(v -> memberPhotoHandler.uploadPhoto(v, false));
        findViewById(R.id.rlPrivatePhotoOption).setOnClickListener(v -> {
            if (!isRequesting) {
                isRequesting = true;
                mRootView = v;
                photoRequest.checkUploadPrivatePhotoRight();
            }
        });
        findViewById(R.id.btnClose).setOnClickListener(v -> finishAct());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        memberPhotoHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    @Override
    public void didPhotoRequest_CheckUploadPrivatePhotoRightFinished(boolean isHasRight) {
        isRequesting = false;
        if (isHasRight) {
            memberPhotoHandler.uploadPhoto(mRootView, true);
        }
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode, PopupOrRedirectData popupOrRedirectData, int position, String pkey) {
        isRequesting = false;
        if (GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            return;
        }
        // 沒有權限時由伺服器指定彈窗或轉頁 (例如付費)
        if (!PopupOrRedirectHelper.show(this, popupOrRedirectData, (requestCode, resultCode, data) -> { })) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, responseCode), null);
        }
    }
}
