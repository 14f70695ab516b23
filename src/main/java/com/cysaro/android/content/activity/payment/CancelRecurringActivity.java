/*
 * Shows the steps for cancelling a recurring payment and lets the user cancel it from this screen.
 * The state comes from two intent extras, hasRecurring and cancelRecurringDate, and
 * reloadPaydollarUI turns that state into one of three layouts of the Paydollar views. When a
 * recurring payment exists, tapping tvPaydollar_2 sends a cancel request through PaymentRequest
 * and shows a progress overlay. The delegate callbacks then run in order: a finished cancel
 * fetches the list again, and a finished list replaces the state, writes it into the result intent
 * and redraws the views.
 */
package com.cysaro.android.content.activity.payment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.PaymentRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;

public class CancelRecurringActivity extends AppCompatActivity implements PaymentRequest.GetListDelegate {

    /**
     * Created only in the hasRecurring branch of reloadPaydollarUI. It must exist before any
     * delegate callback arrives, because didPaymentRequest_CancelRecurringFinished calls getList
     * on it.
     */
    PaymentRequest mPaymentRequest;

    /**
     * This and cancelRecurringDate start from the launch extras and are replaced by each list
     * result. reloadPaydollarUI reads both of them.
     */
    private boolean hasRecurring = false;
    private String cancelRecurringDate;

    private boolean hasiTunesRecurring = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_recurring);
        Window window = getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView tvDesc = findViewById(R.id.tvDesc);
        // Puts the app name into the cancel-steps text.
        tvDesc.setText(getString(R.string.cancel_recurring_steps,getString(R.string.app_name)));

        ActionBar actionBar = getSupportActionBar();
        // The up arrow is handled in onOptionsItemSelected, which finishes the activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // If the extra is missing, hasRecurring defaults to false and the date is null.
        // reloadPaydollarUI treats a null date the same as an empty one.
        hasRecurring = getIntent().getBooleanExtra("hasRecurring", false);
        cancelRecurringDate = getIntent().getStringExtra("cancelRecurringDate");

        reloadPaydollarUI();

    }


    public void reloadPaydollarUI(){
        if(hasRecurring ){
            findViewById(R.id.tvPaydollar_1).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPaydollar_2).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPaydollar_3).setVisibility(View.VISIBLE);
            findViewById(R.id.viewPaydollar).setVisibility(View.VISIBLE);
            // Each pass through this branch replaces the request object. The click listener reads
            // the field when it is clicked, so it always uses the newest request.
            mPaymentRequest = new PaymentRequest(CancelRecurringActivity.this);
            mPaymentRequest.mGetListDelegate = CancelRecurringActivity.this;

            findViewById(R.id.tvPaydollar_2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPaymentRequest.doCancelRecurring();
                    // The overlay stays up until didPaymentRequest_GetListFinished or
                    // didPaymentRequest_Error hides it. The cancel callback itself leaves it
                    // visible.
                    findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                }
            });

        }else if(cancelRecurringDate!=null && cancelRecurringDate.length()>0){
            findViewById(R.id.tvPaydollar_1).setVisibility(View.VISIBLE);
            findViewById(R.id.tvPaydollar_2).setVisibility(View.GONE);
            findViewById(R.id.tvPaydollar_3).setVisibility(View.GONE);
            findViewById(R.id.viewPaydollar).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvPaydollar_1)).setText(getResources().getString(R.string.Paydollar_Cancel,cancelRecurringDate));


        }else {
            findViewById(R.id.tvPaydollar_1).setVisibility(View.GONE);
            findViewById(R.id.tvPaydollar_2).setVisibility(View.GONE);
            findViewById(R.id.tvPaydollar_3).setVisibility(View.GONE);
            findViewById(R.id.viewPaydollar).setVisibility(View.GONE);

        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPixel.setScreenName(this, "CancelRecurringActivity");
    }

    /**
     * Only the PayPal flag and the date are used; the purchase and cancel lists are ignored. The
     * activity's own launch intent is reused as the result, so the caller reads back the same two
     * keys that onCreate read.
     */
    @Override
    public void didPaymentRequest_GetListFinished(ArrayList<Payment> featuredPurchaseArr, boolean hasUnaccountedPaypalSubscription, boolean hasUnaccountedPlaySubscription1, String cancelRecurringDate, ArrayList<PaymentCancelRecurring> paymentCancelRecurringArr) {

        getIntent().putExtra("hasRecurring", hasUnaccountedPaypalSubscription);
        getIntent().putExtra("cancelRecurringDate", cancelRecurringDate);
        setResult(RESULT_OK, getIntent());

        hasRecurring = hasUnaccountedPaypalSubscription;
        // The parameter has the same name as the field, so the field must be written through this.
        this.cancelRecurringDate=cancelRecurringDate;

        // The views are redrawn from the new state before the overlay is hidden.
        reloadPaydollarUI();
        findViewById(R.id.progress_layout).setVisibility(View.GONE);
    }


    @Override
    public void didPaymentRequest_CancelRecurringFinished(String responseMsg) {
        // The list is fetched again whether or not there is a message, so the screen reflects the
        // server's state after the cancel. The list callback is what hides the overlay.
        mPaymentRequest.getList();

        // A message that is null or empty produces no alert.
        if (responseMsg != null && (!responseMsg.isEmpty())) {
            AppAlertView alert = new AppAlertView(CancelRecurringActivity.this);
            alert.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title))
                    .addMessage(responseMsg)
                    .addButton(R.string.general_confirm, null)
                    .setCancelable(false)
                    .show();
        }
    }


    /**
     * Required by GetListDelegate. This screen only calls getList and doCancelRecurring, so there
     * are no coupon or plan results to handle.
     */
    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> phoneCountryCodeArr, String couponSendTime, String couponSendCode, String couponCopyHeader, String couponCopyCoupon, String couponCopyWebSite, String couponCopyFallBackHint, String couponPageBGImage) {

    }

    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> returnArr, int defaultSelectedNum, int bestPricePlanNum, int significantSavePlanNum, String discountWhitePaymentMethod, boolean hasUnaccountedSubscription, boolean canShowComeBackBanner, String sku, int planLatestInsertNum, String planTitle, String planTips, String MessagePageBGImage, boolean requestWatchFeed, ArrayList<PaymentFeature> paymentFeatureArr, String introduceImage, boolean notNeededShowExclusiveFunction, PaymentCouponButtonConfig paymentCouponButtonConfig, PaymentPlanConfig paymentPlanConfig, boolean mIsAvgPrice, boolean priceFromGoogle, String mCouponUrl) {

    }

    @Override
    public void didPaymentRequest_Error(PaymentRequest request, int requestType, String responseMsg, ETConnection.ConnectionErrorType connectionErrorType, int responseCode) {
        // The overlay is hidden first, so a failed request does not leave the screen blocked.
        findViewById(R.id.progress_layout).setVisibility(View.GONE);
        // The alert is shown only when isForceReLogin returns false.
        if(!GeneralHelper.isForceReLogin(this, connectionErrorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(CancelRecurringActivity.this, AppGlobal.showErrorMeesageWithType(CancelRecurringActivity.this, responseMsg, connectionErrorType, CancelRecurringActivity.this, request, requestType, responseCode), null);
        }
    }


}
