/*
 * Shows a coupon popup as a full activity with a close button and a tappable image loaded from an
 * icon URL passed in the intent. Tapping the image opens the intent's link through ACTION_VIEW
 * when it is a valid URL. Otherwise it asks PaymentRequest for coupon details and waits for the
 * delegate callbacks. A successful reply starts CouponActivity with those details, and an error
 * shows an alert that closes the popup. The activity registers itself as the request's delegate in
 * initVar, so initVar has to run before any click can trigger a request.
 */
package com.cysaro.android.content.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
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
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.request.PaymentRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

public class UnreadCouponDialog extends AppCompatActivity implements PaymentRequest.GetListDelegate {
    /**
     * Both start empty; initVar replaces them from the intent, and only iconURL is set back to
     * empty when its extra is missing.
     */
    private String iconURL = "";
    private String couponURL = "";

    private Button btnSubmit, btnClose;
    private ImageView ivIcon;
    /**
     * The card around the image; only the Glide success callback makes it visible, so nothing in
     * this class shows it when the load fails.
     */
    MaterialCardView mcv_main;
    private PaymentRequest paymentRequest;
    private FrameLayout progress_layout;

    private LinearLayout popup_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unread_coupon);
        initVar();
        findViewById();
        setListener();
        initView();
        Window window = UnreadCouponDialog.this.getWindow();
        // The translucent-status flag has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(UnreadCouponDialog.this, R.color.black_color));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the launch guard each time the activity returns to the foreground, so a later
        // coupon reply can open CouponActivity again.
        isOpenCouponActivity = false;
    }

    private void initView() {
        // With an empty icon URL no load is started, so this method never makes the card visible.
        if (!TextUtils.isEmpty(iconURL))
            Glide.with(this).load(AppGlobal.getPhotoUrl(iconURL)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false from both callbacks lets Glide continue with its normal
                    // handling, which places the loaded image into ivIcon on success.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    mcv_main.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(ivIcon);
    }

    public void initVar() {
        Intent intent = getIntent();
        iconURL = intent.getStringExtra("iconURLL");
        couponURL = intent.getStringExtra("url");
        // Only iconURL is null-checked; couponURL may stay null and is passed as it is to
        // UrlUtil.isValidUrl.
        if (iconURL == null)
            iconURL = "";
        paymentRequest = new PaymentRequest(this);
        paymentRequest.mGetListDelegate = this;
    }

    public void findViewById() {
        btnClose = findViewById(R.id.btnClose);
        ivIcon = findViewById(R.id.pop_type_image);
        progress_layout = findViewById(R.id.progress_layout);
        popup_bg = findViewById(R.id.popup_bg);
        mcv_main = findViewById(R.id.mcv_main);
    }

    private void setListener() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAct();
            }
        });

        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup finishes itself before handing the link to whichever app handles
                // ACTION_VIEW, so it is not left open behind that app.
                if (UrlUtil.isValidUrl(couponURL)) {
                    finishAct();
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(couponURL));
                    startActivity(intent);
                } else {
                    // Without a valid link, the progress overlay stays up until
                    // didPaymentRequest_GetCouponFinished or didPaymentRequest_Error hides it.
                    progress_layout.setVisibility(View.VISIBLE);
                    paymentRequest.getCoupon("");
                }
            }
        });
    }

    /**
     * The close button, a valid-link tap, a coupon reply and the error alert all close through
     * here, so finish() is paired with the AnimationHelper exit call on each of these paths.
     */
    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(UnreadCouponDialog.this);
    }

    /**
     * Left empty because getCoupon is the only request this class makes, so the list, plan and
     * cancel callbacks have nothing to handle.
     */
    @Override
    public void didPaymentRequest_GetListFinished(ArrayList<Payment> paymentList, boolean hasRecurring, boolean hasiTunesRecurring, String cancelRecurringDate, ArrayList<PaymentCancelRecurring> paymentCancelRecurrings) {

    }

    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> paymentList, int defaultPlanNum, int bestPricePlanNum, int popularPlanNum, String availablePaymentMethod, boolean hasResumePurchase, boolean canUseBrowseRecord, String currency, int groupNum, String popupTitle, String popupMessage, String discountImage, boolean showSelectMethodPopup, ArrayList<PaymentFeature> paymentFeatures, String planTipsIcon, boolean showExclusiveFunctionTag, PaymentCouponButtonConfig couponButtonConfig, PaymentPlanConfig paymentPlanConfig, boolean mIsAvgPrice, boolean priceFromGoogle, String couponUrl) {

    }

    @Override
    public void didPaymentRequest_CancelRecurringFinished(String message) {

    }

    /**
     * Guards against starting CouponActivity more than once if the coupon callback fires again
     * before this activity resumes.
     */
    private boolean isOpenCouponActivity = false;

    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> countryCodeArr, String discount, String sendCouponMethod, String header, String content, String resultMessage, String fallbackhint, String icon) {
        progress_layout.setVisibility(View.GONE);
        if (!isOpenCouponActivity) {
            isOpenCouponActivity = true;
            Intent intent = new Intent(UnreadCouponDialog.this, CouponActivity.class);
            intent.putParcelableArrayListExtra("countryCodeArr", countryCodeArr);
            intent.putExtra("discount", discount);
            intent.putExtra("sendCouponMethod", sendCouponMethod);
            intent.putExtra("title", header);
            intent.putExtra("content", content);
            intent.putExtra("fallbackhint", fallbackhint);
            intent.putExtra("icon", icon);
            // The reply's fields go into the intent's extras, with the header stored under
            // "title"; resultMessage is not passed on.
            finishAct();
            startActivity(intent);
            AnimationHelper.intentDialogAnimation(UnreadCouponDialog.this);

        }
    }

    @Override
    public void didPaymentRequest_Error(PaymentRequest paymentRequest, int method, String errorMessage, ETConnection.ConnectionErrorType errorType, int connectionResponseCode) {
        progress_layout.setVisibility(View.GONE);
        // When isForceReLogin returns true no alert is shown here; otherwise the alert's confirm
        // button closes the popup.
        if (!GeneralHelper.isForceReLogin(UnreadCouponDialog.this, errorType, connectionResponseCode)) {
            AppGlobal.showAlertConfirmOnly(UnreadCouponDialog.this, AppGlobal.showErrorMeesageWithType(UnreadCouponDialog.this, errorMessage, errorType, UnreadCouponDialog.this, paymentRequest, method, connectionResponseCode),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishAct();
                        }
                    });
        }
    }
}
