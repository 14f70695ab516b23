/*
 * Static information popup with no data of its own; its close button, close icon, background and
 * back key all close it through finishAct with a slide-down exit.
 */
package com.cysaro.android.content.dialog;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.databinding.ActivityDatingTypeDialogBinding;

/**
 * Popup explaining the dating event types, opened from a dating event's type icon (chat,
 * profile, create screen).
 */
public class DatingDetailDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDatingTypeDialogBinding binding = ActivityDatingTypeDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(v -> finishAct());
        binding.ivClose.setOnClickListener(v -> finishAct());
        binding.popupBg.setOnClickListener(v -> finishAct());
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    /**
     * Single exit path, so each way out plays the same animation.
     */
    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
