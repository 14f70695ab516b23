package com.cysaro.android.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppNotificationSetting;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.databinding.ActivityNotificationDialogBinding;

/**
 * Asks the user to turn notifications back on. Extra "IsDevice": true when they are off in the
 * phone's settings (opens the system page), false when off in the member's own settings (opens
 * the app's notification settings).
 */
public class EnableNotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationDialogBinding binding = ActivityNotificationDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra, the member-settings case is assumed.
        boolean isDevice = getIntent().getBooleanExtra("IsDevice", false);
        binding.tvTitle.setText(R.string.account_notification_title);
        binding.tvDesc.setText(isDevice ? R.string.account_notification_device : R.string.account_notification_member);
        binding.btnClose.setOnClickListener(v -> finishAct());
        binding.btnSetting.setOnClickListener(v -> {
            if (isDevice) {
                // EXTRA_APP_PACKAGE makes the system open this app's own notification page rather
                // than a general list.
                Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            } else {
                AppNotificationSetting.pushToAppNotificationSetting(this);
            }
            // Either way the dialog closes at once. It does not wait for the settings screen, so
            // it is gone when the user comes back.
            finishAct();
        });
    }

    /**
     * Every close goes through here, so the dialog always leaves with the slide-down animation.
     */
    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
