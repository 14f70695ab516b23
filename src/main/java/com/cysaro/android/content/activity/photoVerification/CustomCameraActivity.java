/*
 * Camera screen for photo verification: it shows a sample pose and an instruction from the intent
 * extras, takes a photo with the front camera, and uploads it after confirmation. The camera is
 * opened in onResume or after the permission result and released in onPause. mPhotoFile switches
 * the screen between the live preview and the taken photo. Upload results come back through
 * PhotoVerificationRequest's delegate; success finishes with RESULT_OK once its alert is
 * confirmed, and failure re-enables the confirm button.
 */
package com.cysaro.android.content.activity.photoVerification;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.helper.ImagePickerHelper;
import com.cysaro.android.request.PhotoVerificationRequest;

import et.android.library.connection.ETConnection;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 照片認證的相機：依範例姿勢 (extras toolbarTitle, innerInstruction, innerIcon, instructionPhoto)
 * 以前鏡頭拍照，確認後上傳；上傳成功後以 RESULT_OK 關閉。
 */
public class CustomCameraActivity extends AppCompatActivity implements PhotoVerificationRequest.Delegate, SurfaceHolder.Callback {

    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1000;

    private Camera mCamera;
    /**
     * Stays at 0, the first camera, when no front camera is found.
     */
    private int mCameraId = 0;
    /**
     * Clockwise degrees the saved picture must turn to appear upright; it rotates the shown photo
     * and is sent with the upload.
     */
    private int mRotation = 0;
    /**
     * Non-null while a taken photo is on screen; it stops startPreview and marks the photo as the
     * one to upload.
     */
    private File mPhotoFile;
    /**
     * Blocks a second upload while one is in flight.
     */
    private boolean isUploading = false;

    private SurfaceView mSurfaceView;
    private View cameraPreviewContainer;
    private View capturedImageContainer;
    private ImageView ivCapturedImage;
    private View btnCapture;
    private View btnConfirm;
    private PhotoVerificationRequest mPhotoVerificationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_camera);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(getIntent().getStringExtra("toolbarTitle"));

        ((TextView) findViewById(R.id.tvInnerDesc)).setText(getIntent().getStringExtra("innerInstruction"));
        GlideHelper.load(this, this, getIntent().getStringExtra("innerIcon"), (ImageView) findViewById(R.id.ivInnerIcon), R.drawable.ic_transparent, R.drawable.ic_transparent);
        GlideHelper.load(this, this, getIntent().getStringExtra("instructionPhoto"), (ImageView) findViewById(R.id.ivInnerPhoto), R.drawable.ic_transparent, R.drawable.ic_transparent);

        cameraPreviewContainer = findViewById(R.id.camera_preview_container);
        capturedImageContainer = findViewById(R.id.capturedImage_container);
        ivCapturedImage = findViewById(R.id.ivCapturedImage);
        btnCapture = findViewById(R.id.btnCapture);
        btnConfirm = findViewById(R.id.btnConfirm);

        mSurfaceView = new SurfaceView(this);
        ((FrameLayout) findViewById(R.id.camera_preview)).addView(mSurfaceView);
        // Surface callbacks start the preview once the surface exists.
        mSurfaceView.getHolder().addCallback(this);

        mPhotoVerificationRequest = new PhotoVerificationRequest(this);
        mPhotoVerificationRequest.mDelegate = this;

        btnCapture.setOnClickListener(v -> takePicture());
        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            // Cancel first discards a taken photo and returns to the live preview; with no photo
            // it closes the screen.
            if (mPhotoFile != null) {
                showPreview(true);
            } else {
                finish();
            }
        });
        btnConfirm.setOnClickListener(v -> upload());
        findViewById(R.id.viewCameraAlert).setVisibility(View.GONE);
        // Starts in capture mode: preview shown, confirm hidden.
        showPreview(true);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The result comes back in onRequestPermissionsResult, which tries to open the camera
            // again.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on each resume because onPause releases it.
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION) {
            // Called whether or not the permission was granted; when it was denied, openCamera
            // shows the permission alert.
            openCamera();
        }
    }

    // region camera
    private void openCamera() {
        // Already open: nothing to do, so repeated calls from onResume and the permission result
        // are harmless.
        if (mCamera != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            showCameraAlert(R.string.permission_camera_force);
            return;
        }
        try {
            // 優先使用前鏡頭
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    mCameraId = i;
                    break;
                }
            }
            mCamera = Camera.open(mCameraId);
            findViewById(R.id.viewCameraAlert).setVisibility(View.GONE);
            Camera.getCameraInfo(mCameraId, info);
            // 照片需順時針轉 orientation 度才會正向
            mRotation = info.orientation;
            // The front camera mirrors the preview, so its display turns the other way:
            // orientation 270 gives (360 - 270) % 360 = 90, while a back camera at 90 uses 90.
            mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation);
            // a holder may have no Surface yet (Robolectric's has none); surfaceCreated starts the preview then
            if (mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid()) {
                startPreview(mSurfaceView.getHolder());
            }
        } catch (Exception e) {
            // Any failure to open leaves no camera, so capture does nothing and an alert explains
            // why.
            mCamera = null;
            showCameraAlert(R.string.custom_camera_unavailable);
        }
    }

    private void startPreview(SurfaceHolder holder) {
        // No preview while a taken photo is shown; showPreview(true) clears mPhotoFile first.
        if (mCamera == null || mPhotoFile != null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The preview is stopped before release, and the field is cleared so openCamera opens
            // a new camera on resume.
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void showCameraAlert(int message) {
        ((TextView) findViewById(R.id.tvCameraAlert)).setText(message);
        findViewById(R.id.viewCameraAlert).setVisibility(View.VISIBLE);
    }

    private void takePicture() {
        if (mCamera == null) {
            return;
        }
        // Disabled until the JPEG callback runs, so a second tap cannot start another capture.
        btnCapture.setEnabled(false);
        mCamera.takePicture(null, null, (data, camera) -> {
            btnCapture.setEnabled(true);
            try {
                // A new cache file per shot, named by the current time, holding the JPEG bytes
                // unrotated.
                File file = new File(getCacheDir(), "photo_verification_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream output = new FileOutputStream(file);
                output.write(data);
                output.close();
                mPhotoFile = file;

                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                // Only the shown copy is rotated; the saved file stays as taken and the rotation
                // travels with the upload instead.
                matrix.postRotate(mRotation);
                ivCapturedImage.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                showPreview(false);
            } catch (Exception e) {
                e.printStackTrace();
                // The camera stops its preview after taking a picture, so on a failed save the
                // preview is restarted to allow another shot.
                startPreview(mSurfaceView.getHolder());
            }
        });
    }

    /**
     * @param preview true for the live camera (capture), false for the taken photo (confirm or retake)
     */
    private void showPreview(boolean preview) {
        // Going back to capture drops the taken photo before restarting the preview, because
        // startPreview refuses while mPhotoFile is set.
        if (preview && mPhotoFile != null) {
            mPhotoFile = null;
            startPreview(mSurfaceView.getHolder());
        }
        cameraPreviewContainer.setVisibility(preview ? View.VISIBLE : View.GONE);
        capturedImageContainer.setVisibility(preview ? View.GONE : View.VISIBLE);
        btnCapture.setVisibility(preview ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(preview ? View.GONE : View.VISIBLE);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Starts the preview when the camera opened before its surface was ready.
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) { }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) { }
    // endregion

    private void upload() {
        // Nothing to send without a taken photo or while an upload is in progress.
        if (mPhotoFile == null || isUploading) {
            return;
        }
        Object upload = ImagePickerHelper.resizeImageWithSize(mPhotoFile, 1024000);
        // A null result from the resize helper ends here with the wrong-format alert, before any
        // request.
        if (upload == null) {
            AppGlobal.showAlertConfirmOnly(this, getString(R.string.photo_upload_failure_reason_file_wrong_format), null);
            return;
        }
        isUploading = true;
        btnConfirm.setEnabled(false);
        // The file name and rotation are sent along with the resized image.
        mPhotoVerificationRequest.uploadImage(upload, mPhotoFile.getName(), mRotation);
    }

    @Override
    public void didPhotoVerificationRequest_UploadImageFinished(String message, String localKey) {
        // The flag and button are reset before the alert, and the result is set only when the
        // alert is confirmed.
        isUploading = false;
        btnConfirm.setEnabled(true);
        AppGlobal.showAlertConfirmOnly(this, message, v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void didPhotoVerificationRequest_Error(PhotoVerificationRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // The photo stays on screen so confirm can try again; when isForceReLogin returns true, no
        // error alert is shown here.
        isUploading = false;
        btnConfirm.setEnabled(true);
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, responseCode), null);
        }
    }
}
