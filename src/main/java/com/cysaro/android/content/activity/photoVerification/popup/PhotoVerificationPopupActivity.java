/*
 * Shows a one-screen prompt built from four optional intent extras: header text, an icon image
 * source, a description and a button label. The close icon and the back key only dismiss it. The
 * button dismisses it and then starts PhotoVerificationActivity. Every dismissal goes through one
 * helper so the same exit transition runs, and text stays at the default font scale whatever the
 * system setting.
 */
package com.cysaro.android.content.activity.photoVerification.popup;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GlideHelper;

import et.android.library.helper.Pixel.AppPixel;

public class PhotoVerificationPopupActivity extends AppCompatActivity {

    private TextView tvHeader;
    private TextView tvDesc;
    private TextView tvButton;
    private ImageView ivClose;
    private ImageView ivIcon;
    private RelativeLayout rlButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_verification_popup);

        // These defaults are used when the intent lacks a key, so each view is still given text
        // rather than being skipped.
        String strHeader = "";
        String strIcon = "";
        String strDesc = "";
        String strButton = "";

        if (getIntent() != null) {
            if (getIntent().hasExtra("header")) {
                strHeader = getIntent().getStringExtra("header");
            }

            if (getIntent().hasExtra("icon")) {
                strIcon = getIntent().getStringExtra("icon");
            }

            if (getIntent().hasExtra("desc")) {
                strDesc = getIntent().getStringExtra("desc");
            }

            if (getIntent().hasExtra("button")) {
                strButton = getIntent().getStringExtra("button");
            }
        }

        tvHeader = this.findViewById(R.id.tvHeader);
        ivClose = this.findViewById(R.id.ivClose);
        ivIcon = this.findViewById(R.id.ivIcon);
        tvDesc = this.findViewById(R.id.tvDesc);
        rlButton = this.findViewById(R.id.rlButton);
        tvButton = this.findViewById(R.id.tvButton);

        tvHeader.setText(strHeader);
        // The icon string goes to GlideHelper with the transparent drawable passed in both
        // trailing drawable slots.
        GlideHelper.load(this, this, strIcon, ivIcon, R.drawable.ic_transparent, R.drawable.ic_transparent);
        tvDesc.setText(strDesc);
        tvButton.setText(strButton);

        ivClose.setOnClickListener(view -> finishAct());

        // finish() only schedules the close, so startActivity still runs from this context
        // afterwards and the verification screen replaces the popup.
        rlButton.setOnClickListener(view -> {
            finishAct();

            Intent intentPhotoVerification = new Intent(PhotoVerificationPopupActivity.this, PhotoVerificationActivity.class);
            startActivity(intentPhotoVerification);
        });

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Pixel
        AppPixel.setScreenName(this, "PhotoVerificationPopupActivity");
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        this.finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration c = resources.getConfiguration();
        if (c.fontScale != 1)//1 indicates regular text size
        {
            c.fontScale = 1;
            resources.updateConfiguration(c, resources.getDisplayMetrics());
        }
        return resources;
    }

}
