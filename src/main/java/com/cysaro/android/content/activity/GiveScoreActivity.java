/*
 * Screen that walks a user through rating the app in one of two modes, chosen by the "isCode"
 * extra: sharing a personal code, or posting a supplied comment and then submitting a store user
 * name. onCreate shows a progress layout and starts GiveScoreRequest.getCodeOrCM.
 * didGiveScoreRequest_GetCodeOrCMFinished then fills the texts, step visibility and button
 * listeners for the chosen mode, and hides the progress. Submitting the name goes through
 * saveGoogleUserName. Its success callback closes the screen, and its error callback re-enables
 * the button and shows an alert.
 */
package com.cysaro.android.content.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.GiveScoreRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Pixel.AppPixel;

public class GiveScoreActivity extends AppCompatActivity implements GiveScoreRequest.Delegate {
    private GiveScoreRequest mGiveScoreRequest;
    /**
     * Selects code mode (true) or comment mode (false), and defaults to code mode when the extra
     * is missing.
     */
    private boolean isCode = true;

    /**
     * Texts filled by the request callback. Only the field for the current mode gets a value and
     * the others stay "", yet all three are passed to saveGoogleUserName.
     */
    private String promoCode = "";
    private String promoCM = "";
    private String promoCMPkey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_android_campaign_give_score);

        LinearLayout progressLayout = findViewById(R.id.progress_layout);
        // Progress stays visible until the code-or-comment callback or the error callback hides
        // it.
        progressLayout.setVisibility(View.VISIBLE);

        findViewById(R.id.btnCopy).setVisibility(View.GONE);

        Toolbar topToolBar = findViewById(R.id.toolbar);
        Intent intent = getIntent();

        setSupportActionBar(topToolBar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);

        mGiveScoreRequest = new GiveScoreRequest(this);
        mGiveScoreRequest.mDelegate = this;
        // The result arrives through the delegate methods below, which read isCode to pick the
        // mode.
        mGiveScoreRequest.getCodeOrCM();

        if (intent.hasExtra("isCode")) {
            // The extra is read as a string, and Boolean.valueOf returns true only for "true" in
            // any letter case. Any other text, or a null string value, selects comment mode.
            isCode = Boolean.valueOf(intent.getStringExtra("isCode"));
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        AppPixel.setScreenName(this, "GiveScoreActivity");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home: {
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void didGiveScoreRequest_GetCodeOrCMFinished(String code, String comment, String commentPkey) {

        if (isCode) {
            // Code mode prefixes the returned code with a localized label, and that combined text
            // is what is shown and copied.
            promoCode = getResources().getString(R.string.give_score_my_code) + code;

        } else {
            promoCM = comment;
            promoCMPkey = commentPkey;

        }

        ((TextView) findViewById(R.id.tvPromoCode)).setText(isCode ? promoCode : promoCM);

        if (isCode) {

            // Give Code "Step 2" Content
            ((TextView) findViewById(R.id.my_toolbar_title)).setText(getResources().getString(R.string.give_score_code_unlock));

            SpannableString str = new SpannableString(getResources().getString(R.string.give_score_give_star_code));
            // Colours the fixed character ranges 21 to 24 and 34 to the end of the localized text.
            // Every translation of this string needs at least 34 characters, or setSpan throws.
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 21, 24, 0);
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 34, getResources().getString(R.string.give_score_give_star_code).length(), 0);
            ((TextView) findViewById(R.id.tvGiveStar)).setText(str);
            ((TextView) findViewById(R.id.tvTutorial)).setText(getResources().getString(R.string.give_score_code_unlock_tutorial));

            ((LinearLayout) findViewById(R.id.step3Layout)).setVisibility(View.GONE);
            // Code mode has no step 3, so that step and its divider are hidden and the
            // tv24HrApproval_Code text is shown instead.
            findViewById(R.id.dividerStep3).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv24HrApproval_Code)).setVisibility(View.VISIBLE);

        } else {

            ((TextView) findViewById(R.id.my_toolbar_title)).setText(getResources().getString(R.string.give_score_cm_unlock));

            SpannableString str = new SpannableString(getResources().getString(R.string.give_score_give_star_cm));
            // Colours offsets 39 to 48, then draws everything from 48 onward smaller and in the
            // light accent colour. The string needs at least 48 characters for these spans.
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 39, 48, 0);

            str.setSpan(new RelativeSizeSpan(0.8f), 48, getResources().getString(R.string.give_score_give_star_cm).length(), 0);
            str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccentLight)), 48, getResources().getString(R.string.give_score_give_star_cm).length(), 0);

            ((TextView) findViewById(R.id.tvGiveStar)).setText(str);
            ((TextView) findViewById(R.id.tvTutorial)).setText(getResources().getString(R.string.give_score_cm_unlock_tutorial));


            ((LinearLayout)findViewById(R.id.step3Layout)).setVisibility(View.VISIBLE);
            findViewById(R.id.dividerStep3).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv24HrApproval_Code)).setVisibility(View.GONE);

            ((Button) findViewById(R.id.btnComplete)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Button) findViewById(R.id.btnComplete)).setEnabled(false);
                    // Sends both promo fields, one of them empty in the current mode, along with
                    // the trimmed name typed into txtGooglePlayID.
                    mGiveScoreRequest.saveGoogleUserName(promoCode, promoCM, promoCMPkey, ((TextView) findViewById(R.id.txtGooglePlayID)).getText().toString().trim());
                }
            });

        }

        ((Button) findViewById(R.id.btnCopy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same text shown in tvPromoCode; confirming the alert then closes the
                // screen.
                ClipData clip = ClipData.newPlainText("label", isCode ? promoCode : promoCM);
                clipboard.setPrimaryClip(clip);

                new AppAlertView(GiveScoreActivity.this)
                        .setTitle(R.string.Activity_Msg_Alert_Title)
                        .addMessage(R.string.finish_copy_go_to_step2)
                        .addButton(R.string.general_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }
                        )
                        .show();

            }
        });

        ((Button) findViewById(R.id.btnGoGooglePlay)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store listing for this app's own package through the market scheme.
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        });


        // The support address comes from the build-in type value "support", falling back to
        // AppGlobal.Support_Email_HK, and is formatted into the contact text.
        SpannableString email = new SpannableString(getResources().getString(R.string.give_score_contact_us, AppBuildInType.SharedBuildType().getStringValue("support",AppGlobal.Support_Email_HK)));
        // The clickable span and the coloured span both start at fixed offset 34 and run for the
        // address length. The formatted text must place the address at character 34 for the link
        // to cover it.
        email.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // Opens a share chooser with the support address as the recipient.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppBuildInType.SharedBuildType().getStringValue("support",AppGlobal.Support_Email_HK)});

                GiveScoreActivity.this.startActivity(Intent.createChooser(intent, ""));
            }
        }, 34, 34 + AppBuildInType.SharedBuildType().getStringValue("support",AppGlobal.Support_Email_HK).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        email.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 34, 34 + AppBuildInType.SharedBuildType().getStringValue("support",AppGlobal.Support_Email_HK).length(), 0);

        ((TextView) findViewById(R.id.tvContactUs)).setText(email);
        ((TextView) findViewById(R.id.tvContactUs)).setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout progressLayout = findViewById(R.id.progress_layout);
        // Hidden only after every view and listener is set.
        progressLayout.setVisibility(View.GONE);

    }


    @Override
    public void didGiveScoreRequest_SaveGoogleUserNameFinished() {

        // On success, shows a short confirmation toast and closes the screen.
        Toast.makeText(GiveScoreActivity.this, getResources().getString(R.string.give_score_complete), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void didGiveScoreRequest_Error(GiveScoreRequest request, int requestType, String errorMessage, ETConnection.ConnectionErrorType connectionErrorType, int connectionErrorCode) {
        ((Button) findViewById(R.id.btnComplete)).setEnabled(true);
        LinearLayout progressLayout = findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);

        // When isForceReLogin handles the error, no alert is shown here; otherwise the text from
        // showErrorMeesageWithType appears in a confirm-only alert.
        if (GeneralHelper.isForceReLogin(this, connectionErrorType, connectionErrorCode) == false) {
            String displayErrorMessage = AppGlobal.showErrorMeesageWithType(this, errorMessage, connectionErrorType, this, request, requestType, connectionErrorCode);
            AppGlobal.showAlertConfirmOnly(this, displayErrorMessage, null);
        }
    }

}
