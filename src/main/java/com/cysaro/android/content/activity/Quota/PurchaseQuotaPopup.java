/*
 * Shows a quota-purchase dialog built entirely in code from the PurchaseQuotaPopupData extra.
 * onCreate reads the extra and builds a dimmed full-screen frame. The frame holds a scrollable
 * white box with the icon, header, content, one inflated row per action and a close text.
 * onActionClick turns a row into a PopupOrRedirectData and waits for the result of the screen it
 * opens. If that screen reports OK, the popup also finishes with OK. Back, the close text, a tap
 * on the dimmed area and a successful action all leave through finishAct, so they share the
 * slide-down exit animation.
 */
package com.cysaro.android.content.activity.Quota;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.ActivityResultHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.module.PopupOrRedirectData;

/**
 * The purchase quota popup: icon, header, content and one item_quota_action row per action of the
 * PurchaseQuotaPopupData passed under Constant.EXTRA_PurchaseQuotaPopupData. A row leads on through
 * PopupOrRedirectHelper with its redirectActionType and source; an OK result of that screen is
 * handed back to the caller (PopupOrRedirectHelper.RequestCode_PurchaseQuota).
 */
public class PurchaseQuotaPopup extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PurchaseQuotaPopupData data = (PurchaseQuotaPopupData) getIntent().getSerializableExtra(Constant.EXTRA_PurchaseQuotaPopupData);
        // Without the extra there is nothing to show, so the activity closes at once, before any
        // view is set and without the exit animation.
        if (data == null) {
            finish();
            return;
        }

        // There is no layout for this popup: its box is built here around the item_quota_action rows.
        int padding = getResources().getDimensionPixelSize(R.dimen.Value_16dp);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Clickable so a tap inside the box is taken by the box rather than passed up to the root,
        // whose click closes the popup.
        box.setClickable(true);

        ImageView ivIcon = new ImageView(this);
        box.addView(ivIcon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The placeholder and error image are both transparent, so an empty or failing icon URL
        // leaves blank space instead of a broken image.
        GlideHelper.load(this, this, data.icon, ivIcon, R.drawable.ic_transparent, R.drawable.ic_transparent);
        box.addView(newText(data.header));
        box.addView(newText(data.content));

        // Rows follow the list order; an empty actionList leaves only the texts and the close
        // text.
        for (PurchaseQuotaPopupData.QuotaAction action : data.actionList) {
            // Inflated against box so the row's layout params apply, but not attached yet; it is
            // added after its texts, icon and listener are set.
            View row = getLayoutInflater().inflate(R.layout.item_quota_action, box, false);
            ((TextView) row.findViewById(R.id.tvTitle)).setText(action.title);
            ((TextView) row.findViewById(R.id.tvDesc)).setText(action.desc);
            GlideHelper.load(this, this, action.icon, (ImageView) row.findViewById(R.id.ivIcon), R.drawable.ic_transparent, R.drawable.ic_transparent);
            // Each lambda captures its own action, so a tap opens that row's redirect.
            row.setOnClickListener(v -> onActionClick(action));
            box.addView(row);
        }

        TextView tvClose = newText(getString(R.string.general_close));
        tvClose.setOnClickListener(v -> finishAct());
        box.addView(tvClose);

        // The box sits in a ScrollView so a long action list can scroll inside the frame. The
        // frame is padded by the same 16dp and centres the scroll view.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(box);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.photo_semi_dark_mask));
        root.setPadding(padding, padding, padding, padding);
        // A tap on the dimmed area around the box closes the popup, just like the close text and
        // back.
        root.setOnClickListener(v -> finishAct());
        root.addView(scrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    /**
     * Builds a centred text with 8dp of top spacing; it is used for the header, the content and
     * the close text.
     */
    private TextView newText(String text) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.Value_8dp), 0, 0);
        textView.setText(text);
        return textView;
    }

    /**
     * Passes the row's redirectActionType and its source, as paymentComeFrom, to
     * PopupOrRedirectHelper. Only an OK result finishes this popup with OK. Any other result
     * leaves the popup open for another choice.
     */
    private void onActionClick(PurchaseQuotaPopupData.QuotaAction action) {
        PopupOrRedirectData data = new PopupOrRedirectData();
        data.redirectActionType = action.redirectActionType;
        data.paymentComeFrom = action.source;
        PopupOrRedirectHelper.show(this, data, new ActivityResultHelper.Callback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finishAct();
                }
            }
        });
    }

    /**
     * Back goes through finishAct so it gets the same slide-down animation as the other exits.
     */
    @Override
    public void onBackPressed() {
        finishAct();
    }

    /**
     * Finishes first, then applies the slide-down exit animation to this activity.
     */
    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
