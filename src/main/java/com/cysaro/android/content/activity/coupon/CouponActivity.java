/*
 * Chooses email or SMS delivery once from the launch extras and shows only the matching input. It
 * then sends the entered address or number through PaymentRequest, with this activity as its
 * delegate. While a request runs, a progress overlay covers the screen. A success shows the
 * server's message and closes the screen once the message is confirmed. An error hides the overlay
 * and shows an alert, unless GeneralHelper.isForceReLogin takes over.
 */
package com.cysaro.android.content.activity.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.PaymentRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

/**
 * Sends the coupon the server offers to an email address, or by SMS when sendCouponMethod is
 * "sms" (country code picked from countryCodeArr). Opened with the extras of
 * didPaymentRequest_GetCouponFinished: countryCodeArr, discount, sendCouponMethod, title,
 * content, fallbackhint, icon.
 */
public class CouponActivity extends AppCompatActivity implements PaymentRequest.GetListDelegate {

    private EditText etEmail, etPhone;
    private TextView tvCountryCode;
    private FrameLayout progress_layout;

    /**
     * Created in onCreate with this activity as its delegate, so its results arrive in the did...
     * callbacks below.
     */
    private PaymentRequest mPaymentRequest;
    /**
     * Never null after onCreate; the country code picker lists these entries in order.
     */
    private ArrayList<PhoneCountryCode> mCountryCodeArr;
    /**
     * Stays null in SMS mode when no codes were passed until one is picked from the list.
     */
    private PhoneCountryCode mSelectedCountryCode;
    /**
     * Fixed in onCreate; it decides which input is shown and which request submit sends.
     */
    private boolean mIsSms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        etEmail = findViewById(R.id.etEmail);
        etPhone = findViewById(R.id.etPhone);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        progress_layout = findViewById(R.id.progress_layout);

        // A missing extra becomes an empty list, so the isEmpty check and the picker loop need no
        // null checks.
        mCountryCodeArr = getIntent().getParcelableArrayListExtra("countryCodeArr");
        if (mCountryCodeArr == null) {
            mCountryCodeArr = new ArrayList<>();
        }
        // Called on the literal, so a missing extra gives false (email mode); "SMS" or "sms" both
        // select SMS.
        mIsSms = "sms".equalsIgnoreCase(getIntent().getStringExtra("sendCouponMethod"));
        String hint = getIntent().getStringExtra("fallbackhint");

        ((TextView) findViewById(R.id.my_toolbar_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getStringExtra("content"));

        // SMS shows the country code and phone inputs, otherwise the email input.
        findViewById(R.id.phoneContainer).setVisibility(mIsSms ? View.VISIBLE : View.GONE);
        tvCountryCode.setVisibility(mIsSms ? View.VISIBLE : View.GONE);
        etPhone.setVisibility(mIsSms ? View.VISIBLE : View.GONE);
        etEmail.setVisibility(mIsSms ? View.GONE : View.VISIBLE);
        // The fallback hint goes only on the input that is visible in this mode.
        if (!TextUtils.isEmpty(hint)) {
            (mIsSms ? etPhone : etEmail).setHint(hint);
        }
        // The first code is preselected. With an empty list, the selection stays null and submit
        // opens the picker instead of sending.
        if (!mCountryCodeArr.isEmpty()) {
            setCountryCode(mCountryCodeArr.get(0));
        }
        tvCountryCode.setOnClickListener(v -> showCountryCodePicker());

        // The delegate must be set before any submit, or the finished and error callbacks would
        // not reach this screen.
        mPaymentRequest = new PaymentRequest(this);
        mPaymentRequest.mGetListDelegate = this;

        // The overlay is shown only while a coupon request is in flight.
        progress_layout.setVisibility(View.GONE);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    /**
     * Keeps the chosen code for submit and shows its country-with-code label.
     */
    private void setCountryCode(PhoneCountryCode countryCode) {
        mSelectedCountryCode = countryCode;
        tvCountryCode.setText(countryCode.getCountryWithCode());
    }

    /**
     * Each button's lambda captures its own country code. The list ends with a cancel button that
     * has no action.
     */
    private void showCountryCodePicker() {
        AppAlertView alertView = new AppAlertView(this);
        for (PhoneCountryCode countryCode : mCountryCodeArr) {
            alertView.addButton(countryCode.getCountryWithCode(), v -> setCountryCode(countryCode));
        }
        alertView.addButton(R.string.general_cancel, null);
        alertView.setIsList(true);
        alertView.show();
    }

    private void submit() {
        // SMS mode needs a country code, so the picker opens instead of a request.
        if (mIsSms && mSelectedCountryCode == null) {
            showCountryCodePicker();
            return;
        }
        // The keyboard is hidden before the overlay appears, and the trimmed input text is what
        // gets sent.
        AppGlobal.HiddenSoftKeyboard(this);
        progress_layout.setVisibility(View.VISIBLE);
        if (mIsSms) {
            mPaymentRequest.getCouponBySMS(etPhone.getText().toString().trim(), mSelectedCountryCode);
        } else {
            mPaymentRequest.getCoupon(etEmail.getText().toString().trim());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen the same way as the back key.
        if (item.getItemId() == android.R.id.home) {
            finishAct();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    /**
     * The slide-down exit animation is applied right after finish so it replaces the default close
     * transition.
     */
    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    /**
     * Only resultMessage is used here; the screen closes when the member confirms the alert.
     */
    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> countryCodeArr, String discount, String sendCouponMethod, String header, String content, String resultMessage, String fallbackhint, String icon) {
        progress_layout.setVisibility(View.GONE);
        AppGlobal.showAlertConfirmOnly(this, resultMessage, v -> finishAct());
    }

    @Override
    public void didPaymentRequest_Error(PaymentRequest paymentRequest, int method, String errorMessage, ETConnection.ConnectionErrorType errorType, int connectionResponseCode) {
        progress_layout.setVisibility(View.GONE);
        // When isForceReLogin returns true, no alert is shown here; otherwise the formatted error
        // is shown.
        if (!GeneralHelper.isForceReLogin(this, errorType, connectionResponseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, errorType, this, paymentRequest, method, connectionResponseCode), null);
        }
    }

    /**
     * Required by PaymentRequest.GetListDelegate; submit makes only the coupon requests, so these
     * list and cancel results are not handled here.
     */
    @Override
    public void didPaymentRequest_GetListFinished(ArrayList<Payment> paymentList, boolean hasRecurring, boolean hasiTunesRecurring, String cancelRecurringDate, ArrayList<PaymentCancelRecurring> paymentCancelRecurrings) {}

    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> paymentList, int defaultPlanNum, int bestPricePlanNum, int popularPlanNum, String availablePaymentMethod, boolean hasResumePurchase, boolean canUseBrowseRecord, String currency, int groupNum, String popupTitle, String popupMessage, String discountImage, boolean showSelectMethodPopup, ArrayList<PaymentFeature> paymentFeatures, String planTipsIcon, boolean showExclusiveFunctionTag, PaymentCouponButtonConfig couponButtonConfig, PaymentPlanConfig paymentPlanConfig, boolean mIsAvgPrice, boolean priceFromGoogle, String couponUrl) {}

    @Override
    public void didPaymentRequest_CancelRecurringFinished(String message) {}
}
