/*
 * Runs the photo verification screen. onCreate shows a spinner and asks PhotoVerificationRequest
 * for content, and the success callback binds that content through setDatas before hiding the
 * spinner. setDatas picks between a status view, used when a photo is already present, and an
 * instruction view otherwise. Both the instruction button and the status button open
 * CustomCameraActivity with instruction extras, and a RESULT_OK from it closes this screen.
 * getResources pins the font scale to 1.0.
 */
package com.cysaro.android.content.activity.photoVerification;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.cysaro.android.R;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.Photo;
import com.cysaro.android.content.module.PhotoVerification;
import com.cysaro.android.framework.imageBrowser.ImageBrowserActivity;
import com.cysaro.android.request.PhotoVerificationRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;

public class PhotoVerificationActivity extends AppCompatActivity implements PhotoVerificationRequest.Delegate {

    /**
     * Matches the camera screen's result in onActivityResult.
     */
    private final int REQUEST_CODE_CUSTOM_CAMERA = 1000;

    private PhotoVerificationRequest mPhotoVerificationRequest;
    /**
     * Null until the success callback stores it. The camera click listener reads it.
     */
    private PhotoVerification mPhotoVerification;

    private ImageView ivPhoto;
    private ImageView ivPhotoVerify;
    private TextView tvDesc;
    private ImageView ivIcon;
    private TextView tvInstruction;
    private TextView tvInstructionButton;
    private TextView tvReminder;
    private CardView cvInstructionButton;
    private RelativeLayout rlInstruction;

    private LinearLayout llStatus;
    private ImageView ivIconStatus;
    private TextView tvDescStatus;
    private TextView tvButtonStatus;
    private ImageView ivPhotoStatus;
    private RelativeLayout rlButtonStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_verification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        ivPhoto = findViewById(R.id.ivPhoto);
        ivPhotoVerify = findViewById(R.id.ivPhotoVerify);
        tvDesc = findViewById(R.id.tvDesc);
        ivIcon = findViewById(R.id.ivIcon);
        tvInstruction = findViewById(R.id.tvInstruction);
        tvInstructionButton = findViewById(R.id.tvInstructionButton);
        tvReminder = findViewById(R.id.tvReminder);
        cvInstructionButton = findViewById(R.id.cvInstructionButton);
        rlInstruction = findViewById(R.id.rlInstruction);

        llStatus = findViewById(R.id.llStatus);
        ivIconStatus = findViewById(R.id.ivIconStatus);
        tvDescStatus = findViewById(R.id.tvDescStatus);
        tvButtonStatus = findViewById(R.id.tvButtonStatus);
        ivPhotoStatus = findViewById(R.id.ivPhotoStatus);
        rlButtonStatus = findViewById(R.id.rlButtonStatus);

        // The loading overlay stays up until either delegate callback hides it.
        findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);

        mPhotoVerificationRequest = new PhotoVerificationRequest(PhotoVerificationActivity.this);
        // The delegate is set before getContent, so both the result and any error come back
        // through the methods in the delegate region.
        mPhotoVerificationRequest.mDelegate = this;
        mPhotoVerificationRequest.getContent();

        // One listener serves both the instruction button and the status button. It reads
        // mPhotoVerification, which is only set once content has loaded, so a tap before that
        // does nothing.
        View.OnClickListener listener = view -> {
            if (mPhotoVerification == null) {
                return;
            }
            // Passes the title, inner instruction, inner icon and instruction photo to the camera
            // screen. Its result returns under REQUEST_CODE_CUSTOM_CAMERA.
            Intent intent = new Intent(PhotoVerificationActivity.this, CustomCameraActivity.class);
            intent.putExtra("toolbarTitle", mPhotoVerification.title);
            intent.putExtra("innerInstruction", mPhotoVerification.innerInstruction);
            intent.putExtra("innerIcon", mPhotoVerification.innerIcon);
            intent.putExtra("instructionPhoto", mPhotoVerification.instructionPhoto);
            startActivityForResult(intent, REQUEST_CODE_CUSTOM_CAMERA);
        };

        // Both buttons start the same camera flow, so it can be reached from either the
        // instruction view or the status view.
        cvInstructionButton.setOnClickListener(listener);
        rlButtonStatus.setOnClickListener(listener);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name each time the activity resumes, including returns from the
        // camera or image browser.
        AppPixel.setScreenName(PhotoVerificationActivity.this, "PhotoVerificationActivity");
    }

    private void setDatas(PhotoVerification photoVerification) {
        // Stored first so the camera listener can use the content. Exactly one of two views is
        // then shown: the status view when a photo is set, otherwise the instruction view.
        // TextUtils.isEmpty treats null and "" alike. The toolbar title is set in both cases.
        mPhotoVerification = photoVerification;
        if(!TextUtils.isEmpty(photoVerification.photo)){
            llStatus.setVisibility(View.VISIBLE);
            rlInstruction.setVisibility(View.GONE);

            GlideHelper.load(PhotoVerificationActivity.this, PhotoVerificationActivity.this, photoVerification.icon, ivIconStatus, R.drawable.ic_transparent, R.drawable.ic_transparent);
            tvDescStatus.setText(photoVerification.desc);
            GlideHelper.load(PhotoVerificationActivity.this, PhotoVerificationActivity.this, photoVerification.photo, ivPhotoStatus, R.drawable.ic_transparent, R.drawable.ic_transparent);

            // In the status view the button is hidden when its text is empty. The instruction view
            // always sets its button text.
            if(!TextUtils.isEmpty(photoVerification.button)){
                tvButtonStatus.setText(photoVerification.button);
                rlButtonStatus.setVisibility(View.VISIBLE);
            }
            else{
                rlButtonStatus.setVisibility(View.GONE);
            }

            // Tapping the status photo opens the image browser on a one-item list at position 0,
            // with likes hidden. The Photo carries only the URL, and its keys are left empty.
            ivPhotoStatus.setOnClickListener(view -> {
                Intent intent = new Intent(PhotoVerificationActivity.this, ImageBrowserActivity.class);
                Photo photo = new Photo();
                photo.mPkey = "";
                photo.mUserPKey = "";
                photo.mPhotoURL = photoVerification.photo;
                ArrayList<Photo> photoArrayList = new ArrayList<>();
                photoArrayList.add(photo);
                intent.putParcelableArrayListExtra("photoUrlArrayList", photoArrayList);
                intent.putExtra("position", 0);
                intent.putExtra("showLike", false);
                startActivity(intent);
            });
        }
        else{
            llStatus.setVisibility(View.GONE);
            rlInstruction.setVisibility(View.VISIBLE);

            GlideHelper.load(PhotoVerificationActivity.this, PhotoVerificationActivity.this, photoVerification.instructionPhoto, ivPhoto, R.drawable.ic_transparent, R.drawable.ic_transparent);
            GlideHelper.load(PhotoVerificationActivity.this, PhotoVerificationActivity.this, photoVerification.verifiedIcon, ivPhotoVerify, R.drawable.ic_transparent, R.drawable.ic_transparent);
            tvDesc.setText(photoVerification.desc);
            GlideHelper.load(PhotoVerificationActivity.this, PhotoVerificationActivity.this, photoVerification.icon, ivIcon, R.drawable.ic_transparent, R.drawable.ic_transparent);
            // The instruction text is parsed as HTML in legacy mode, so markup in it is shown as
            // styled text rather than raw tags.
            tvInstruction.setText(Html.fromHtml(photoVerification.instruction, Html.FROM_HTML_MODE_LEGACY));
            tvInstructionButton.setText(photoVerification.button);
            tvReminder.setText(photoVerification.reminder);
        }

        TextView toolbarTitle = findViewById(R.id.my_toolbar_title);
        toolbarTitle.setText(photoVerification.title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful camera result closes this screen and returns to the previous one. A
        // cancelled camera leaves this screen open.
        if(requestCode == REQUEST_CODE_CUSTOM_CAMERA && resultCode == RESULT_OK){
            finish();
        }
    }

    //region delegate
    @Override
    public void didPhotoVerificationRequest_GetContentFinished(PhotoVerification datas) {
        // Content is bound before the spinner hides, so the overlay comes off an already filled
        // screen.
        setDatas(datas);
        findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }

    @Override
    public void didPhotoVerificationRequest_Error(PhotoVerificationRequest photoVerificationRequest, int requestType, String errorCode, ETConnection.ConnectionErrorType connectionErrorType, int connectionErrorCode) {
        // On error only the spinner is hidden; no content is bound, and mPhotoVerification stays
        // null, so the camera buttons do nothing if tapped.
        findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }
    //endregion

    @Override
    public Resources getResources() {
        // Forces the font scale to 1.0 whenever resources are fetched, so text here ignores the
        // system font-size setting. For example, a scale of 1.3 is reset to 1.0.
        // updateConfiguration runs only when the scale differs from 1.0.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if(configuration.fontScale != 1.0f){
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
