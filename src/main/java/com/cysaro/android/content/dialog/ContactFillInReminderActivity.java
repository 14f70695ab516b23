/*
 * Shows a reminder popup that closes on its close button, its background or the back key. Its
 * add-contact button opens the own profile screen with the current member's keys. Every exit runs
 * finishAct for the slide-down exit animation.
 */
package com.cysaro.android.content.dialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;

/**
 * Daily reminder (GeneralHelper.showContactFillInPopUp) to fill in the contact methods; "add
 * contact" opens the own profile, where they are edited.
 */
public class ContactFillInReminderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_fill_in_reminder);

        findViewById(R.id.btnClose).setOnClickListener(v -> finishAct());
        findViewById(R.id.popup_bg).setOnClickListener(v -> finishAct());
        findViewById(R.id.btnAddContact).setOnClickListener(v -> {
            // The profile screen reads the member from this temporary data.
            MemberProfileActivity.setTempMemberData(AppGlobal.mMember());
            // Both keys come from the same current member that was just set as temporary data.
            Intent intent = new Intent(this, SelfProfileActivity.class);
            intent.putExtra("randomKey", AppGlobal.mMember().mRandomKey);
            intent.putExtra("userKey", AppGlobal.mMember().mPkey);
            startActivity(intent);
            // Closed after starting the profile, so the reminder is gone when the user comes back.
            finishAct();
        });
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
