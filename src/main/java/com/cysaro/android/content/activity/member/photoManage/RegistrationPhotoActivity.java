/*
 * Registration screen for the first photo: the upload button and area hand the tap to
 * MemberPhotoHandler, and a finished upload or the next button goes to the main screen. Of the
 * handler's delegate callbacks, only the progress and upload-finished ones act here; the
 * photo-list callbacks do nothing.
 */
package com.cysaro.android.content.activity.member.photoManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.module.Photo;

import java.util.ArrayList;

/**
 * 註冊後上傳第一張照片：上傳完成或略過後進入主畫面。
 * MemberPhotoHandler reports a finished upload through uploadPhotoFinished for this screen
 * instead of reloading the photo list.
 */
public class RegistrationPhotoActivity extends AppCompatActivity {

    private MemberPhotoHandler memberPhotoHandler;
    private View rlProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_photo);

        rlProgress = findViewById(R.id.rl_progress);
        // The progress overlay stays hidden until the handler asks for it.
        rlProgress.setVisibility(View.GONE);

        memberPhotoHandler = new MemberPhotoHandler(this);
        memberPhotoHandler.delegate = new MemberPhotoHandler.MemberPhotoHandlerDelegate() {
            @Override
            public void showViewProgress(boolean willShow) {
                rlProgress.setVisibility(willShow ? View.VISIBLE : View.GONE);
            }

            @Override
            public void uploadPhotoFinished() {
                // The overlay is hidden before leaving, in case the handler did not turn it off
                // first.
                rlProgress.setVisibility(View.GONE);
                gotoMain();
            }

            // This screen has no photo list, so the list, local-photo and finish callbacks are
            // left empty.
            @Override
            public void reloadMemberPhoto() { }

            @Override
            public void deleteLocalPhoto(int pos) { }

            @Override
            public void uploadPhotoLocal(ArrayList<Photo> photos) { }

            @Override
            public void finishAct() { }

            @Override
            public void reloadRecyclerView() { }
        };

        // The button and the surrounding area share one listener, so both start the same upload.
        View.OnClickListener uploadListener = v -> memberPhotoHandler.uploadPhoto(v);
        findViewById(R.id.btn_UploadPhoto).setOnClickListener(uploadListener);
        findViewById(R.id.cl_uploadPhoto).setOnClickListener(uploadListener);
        // Skipping goes to the main screen without a photo.
        findViewById(R.id.btnNext).setOnClickListener(v -> gotoMain());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and camera results belong to the handler, which continues the upload from them.
        memberPhotoHandler.onActivityResult(requestCode, resultCode, data);
    }

    private void gotoMain() {
        Intent intent = new Intent(this, MainContentActivity.class);
        // Clearing the task removes the registration screens, so going back cannot return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
