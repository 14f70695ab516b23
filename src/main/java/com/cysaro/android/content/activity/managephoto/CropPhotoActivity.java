package com.cysaro.android.content.activity.managephoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.PopupOrRedirectData;
import com.cysaro.android.request.PhotoRequest;
import com.theartofdev.edmodo.cropper.CropImageView;

import et.android.library.connection.ETConnection;

import java.io.InputStream;

/**
 * 裁切照片：顯示下載好的照片 ("imageUri") 與上次的裁切範圍，儲存時把範圍送給伺服器裁切 "photoKey" 的照片。
 * Closes with RESULT_OK once the server has cropped it.
 */
public class CropPhotoActivity extends AppCompatActivity implements PhotoRequest.Delegate {

    private CropImageView cropImageView;
    private PhotoRequest photoRequest;
    private String photoKey;
    private boolean isRequesting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.my_toolbar_title)).setText(R.string.photo_manage_option_crop);

        photoKey = getIntent().getStringExtra("photoKey");
        cropImageView = findViewById(R.id.cropImageView);

        String imageUri = getIntent().getStringExtra("imageUri");
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(imageUri)) {
            try (InputStream input = getContentResolver().openInputStream(Uri.parse(imageUri))) {
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bitmap == null) {
            AppGlobal.showAlertConfirmOnly(this, getString(R.string.photo_upload_failure_reason_file_not_found), v -> finish());
            return;
        }
        cropImageView.setImageBitmap(bitmap);

        photoRequest = new PhotoRequest(this);
        photoRequest.mDelegate = this;
        photoRequest.getCropData(photoKey);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_save) {
            Rect rect = cropImageView.getCropRect();
            if (photoRequest != null && rect != null && !isRequesting) {
                isRequesting = true;
                photoRequest.cropper(photoKey, String.valueOf(rect.left), String.valueOf(rect.top),
                        String.valueOf(rect.width()), String.valueOf(rect.height()), "0");
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void didPhotoRequest_GetCropDataFinished(String crop_x, String crop_y, String crop_w, String crop_h) {
        // 沒有裁切過時寬高為 0，保留整張照片
        try {
            int x = Integer.parseInt(crop_x), y = Integer.parseInt(crop_y);
            int w = Integer.parseInt(crop_w), h = Integer.parseInt(crop_h);
            if (w > 0 && h > 0) {
                cropImageView.setCropRect(new Rect(x, y, x + w, y + h));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void didPhotoRequest_CropperFinished(String message) {
        isRequesting = false;
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void didPhotoRequest_Error(PhotoRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode, PopupOrRedirectData popupOrRedirectData, int position, String pkey) {
        isRequesting = false;
        // 取得上次範圍失敗時仍可裁切
        if (requestType == PhotoRequest.PhotoRequestType_GetCropData || GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            return;
        }
        AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, responseCode), null);
    }
}
