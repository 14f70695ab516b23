/*
 * Shows a coupon offer built from intent extras and handles its button in one of two ways. With a
 * valid coupon url, the dialog closes and hands the url to whatever app views it. Otherwise it
 * shows a progress overlay and asks PaymentRequest for the coupon. The answer arrives through the
 * GetListDelegate callbacks. A coupon result is passed on as extras to CouponActivity, and an
 * error hides the overlay and shows an alert unless a forced re-login takes over.
 */
package com.cysaro.android.content.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.UrlUtil;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.activity.coupon.CouponActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.GlideHelper;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.request.PaymentRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

/**
 * Dialog-styled coupon offer: icon, title, an HTML description and a button. The button opens the
 * coupon url when it is valid, otherwise asks the server for the coupon and opens CouponActivity.
 * Extras as GeneralHelper.showGetCouponPopUp puts them: title, desc, iconURLL, button, url.
 */
public class CouponDialog extends AppCompatActivity implements PaymentRequest.GetListDelegate {

    /**
     * Progress overlay, visible only while a coupon request is running.
     */
    private FrameLayout progress_layout;
    private PaymentRequest mPaymentRequest;
    /**
     * Read once in onCreate; decides which branch the button takes.
     */
    private String mCouponUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_dialog);

        Intent intent = getIntent();
        mCouponUrl = intent.getStringExtra("url");
        String desc = intent.getStringExtra("desc");
        String button = intent.getStringExtra("button");

        progress_layout = findViewById(R.id.progress_layout);
        // Hidden at start; only the button's server branch shows it.
        progress_layout.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvTitle)).setText(intent.getStringExtra("title"));
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null, desc == null ? "" : desc, "text/html", "utf-8", null);
        GlideHelper.load(this, this, intent.getStringExtra("iconURLL"), (ImageView) findViewById(R.id.ivIcon), R.drawable.ic_transparent, R.drawable.ic_transparent);
        Button btnSubmit = findViewById(R.id.btnSubmit);
        // Without a button extra, the layout's own label stays.
        if (!TextUtils.isEmpty(button)) {
            btnSubmit.setText(button);
        }

        mPaymentRequest = new PaymentRequest(this);
        // Wired before any request can be made, so the result callbacks reach this activity.
        mPaymentRequest.mGetListDelegate = this;

        findViewById(R.id.btnClose).setOnClickListener(v -> finishAct());
        btnSubmit.setOnClickListener(v -> {
            // Checked on each tap against the url given at start.
            if (UrlUtil.isValidUrl(mCouponUrl)) {
                finishAct();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mCouponUrl)));
            } else {
                progress_layout.setVisibility(View.VISIBLE);
                // The overlay stays until one of the delegate callbacks below hides it.
                mPaymentRequest.getCoupon("");
            }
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

    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> countryCodeArr, String discount, String sendCouponMethod, String header, String content, String resultMessage, String fallbackhint, String icon) {
        progress_layout.setVisibility(View.GONE);
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArr", countryCodeArr);
        intent.putExtra("discount", discount);
        intent.putExtra("sendCouponMethod", sendCouponMethod);
        intent.putExtra("title", header);
        intent.putExtra("content", content);
        intent.putExtra("fallbackhint", fallbackhint);
        intent.putExtra("icon", icon);
        // Closes this dialog, then starts CouponActivity with the dialog enter animation.
        finishAct();
        startActivity(intent);
        AnimationHelper.intentDialogAnimation(this);
    }

    @Override
    public void didPaymentRequest_Error(PaymentRequest paymentRequest, int method, String errorMessage, ETConnection.ConnectionErrorType errorType, int connectionResponseCode) {
        progress_layout.setVisibility(View.GONE);
        if (!GeneralHelper.isForceReLogin(this, errorType, connectionResponseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, errorType, this, paymentRequest, method, connectionResponseCode), null);
        }
    }

    /**
     * Required by GetListDelegate; this dialog only calls getCoupon, so this callback and the two
     * below do nothing.
     */
    @Override
    public void didPaymentRequest_GetListFinished(ArrayList<Payment> paymentList, boolean hasRecurring, boolean hasiTunesRecurring, String cancelRecurringDate, ArrayList<PaymentCancelRecurring> paymentCancelRecurrings) {}

    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> paymentList, int defaultPlanNum, int bestPricePlanNum, int popularPlanNum, String availablePaymentMethod, boolean hasResumePurchase, boolean canUseBrowseRecord, String currency, int groupNum, String popupTitle, String popupMessage, String discountImage, boolean showSelectMethodPopup, ArrayList<PaymentFeature> paymentFeatures, String planTipsIcon, boolean showExclusiveFunctionTag, PaymentCouponButtonConfig couponButtonConfig, PaymentPlanConfig paymentPlanConfig, boolean mIsAvgPrice, boolean priceFromGoogle, String couponUrl) {}

    @Override
    public void didPaymentRequest_CancelRecurringFinished(String message) {}
}
