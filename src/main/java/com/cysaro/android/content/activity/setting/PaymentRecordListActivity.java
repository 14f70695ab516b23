/*
 * Shows the user's payment records and cancel-recurring notices, loaded through PaymentRequest,
 * with this activity acting as its list, cancel and error delegate. onCreate shows the progress
 * layout and starts getList. Each result, whether from startup or pull-to-refresh, is copied into
 * two lists shared with PaymentAdapter, which is created on the first result and refreshed
 * afterwards. A cancel made through the API arrives in didPaymentRequest_CancelRecurringFinished,
 * which reloads the list and alerts any message. A cancel made through CancelRecurringActivity
 * returns in onActivityResult. The getResources override keeps the font scale at 1.0 for this
 * screen.
 */
package com.cysaro.android.content.activity.setting;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public class PaymentRecordListActivity extends AppCompatActivity implements PaymentRequest.GetListDelegate {
    /**
     * PaymentAdapter passes this request code when it starts CancelRecurringActivity, and
     * onActivityResult matches on it.
     */
    public static int RequestCode_CancelRecurring = 1001;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * These two list instances are handed to the adapter, so they are refilled in place and never
     * reassigned.
     */
    private ArrayList<Payment> mDataset = new ArrayList<>();
    private ArrayList<PaymentCancelRecurring> mCancelRecurringArrayList = new ArrayList<>();
    private PaymentAdapter mPaymentAdapter;
    private PaymentRequest mPaymentRequest;
    private boolean hasRecurring = false;
    private boolean hasiTunesRecurring = false;
    private String cancelRecurringDate = "";
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_record);
        Window window = getWindow();
        // Clears the translucent flag and asks the window to draw the bar background, so the black
        // status bar color is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeAsUpIndicator(AppCompatResources.getDrawable(this, R.drawable.ic_action_back));

        ((LinearLayout) findViewById(R.id.progress_layout)).setVisibility(View.VISIBLE);

        // The adapter is attached later, in the first list callback.
        recyclerView = findViewById(R.id.payment_record_recycler_view);
        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        mPaymentRequest = new PaymentRequest(this);
        // The delegate is set before getList so the result reaches this activity.
        mPaymentRequest.mGetListDelegate = this;
        mPaymentRequest.getList();
        swipeRefreshLayout = this.findViewById(R.id.sl);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh);
        // A pull repeats the same load, and the result returns through
        // didPaymentRequest_GetListFinished, which stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPaymentContent();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppPixel.setScreenName(PaymentRecordListActivity.this, "PaymentRecordListActivity");
        // The adapter is null until the first list result arrives.
        if (mPaymentAdapter != null) {
            mPaymentAdapter.notifyDataSetChanged();
        }
    }

    private void refreshPaymentContent() {
        mPaymentRequest.getList();
    }

    @Override
    public void didPaymentRequest_GetListFinished(final ArrayList<Payment> paymentArrayList, final boolean hasRecurring,
                                                  final boolean hasiTunesRecurring, final String cancelRecurringDate,
                                                  final ArrayList<PaymentCancelRecurring> paymentCancelRecurringArrayList) {
        // Keeps its own copies of the recurring flags, which the cancel callback and
        // onActivityResult read.
        this.hasRecurring = hasRecurring;
        this.hasiTunesRecurring = hasiTunesRecurring;
        this.cancelRecurringDate = cancelRecurringDate;
        // Clearing and refilling the shared lists means the adapter sees the new data without
        // being rebuilt.
        mDataset.clear();
        mDataset.addAll(paymentArrayList);
        mCancelRecurringArrayList.clear();
        mCancelRecurringArrayList.addAll(paymentCancelRecurringArrayList);
        // The first result creates and attaches the adapter; later results only copy the flags and
        // call notify.
        if (mPaymentAdapter == null) {
            mPaymentAdapter = new PaymentAdapter(this, mPaymentRequest, findViewById(R.id.progress_layout),
                    mDataset, mCancelRecurringArrayList);
            mPaymentAdapter.hasRecurring = (this.hasRecurring);
            mPaymentAdapter.hasiTunesRecurring = (this.hasiTunesRecurring);
            mPaymentAdapter.cancelRecurringDate = this.cancelRecurringDate;
            recyclerView.setAdapter(mPaymentAdapter);
        } else {
            mPaymentAdapter.hasRecurring = (this.hasRecurring);
            mPaymentAdapter.hasiTunesRecurring = (this.hasiTunesRecurring);
            mPaymentAdapter.cancelRecurringDate = this.cancelRecurringDate;
            mPaymentAdapter.notifyDataSetChanged();
        }
        // Both the pull-to-refresh spinner and the startup progress layout are cleared here, since
        // either can be the source of the load.
        swipeRefreshLayout.setRefreshing(false);
        ((LinearLayout) findViewById(R.id.progress_layout)).setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void didPaymentRequest_CancelRecurringFinished(final String message) {
        ((LinearLayout) findViewById(R.id.progress_layout)).setVisibility(View.GONE);
        // The adapter's flag is cleared right away, before the reload's result arrives.
        mPaymentAdapter.hasRecurring = false;
        mPaymentAdapter.notifyDataSetChanged();
        mPaymentRequest.getList();

        // Server message "Done" with hasiTunesRecurring true gives "Done" plus a blank line and
        // the cancel-recurring string. With a null or empty message, only the string is shown.
        String msg = (message != null && !message.isEmpty()) ? message : "";
        if (hasiTunesRecurring) {
            if (msg.isEmpty()) {
                msg = getResources().getString(R.string.setting_action_cancel_recurring);
            } else {
                msg += "\n\n" + getResources().getString(R.string.setting_action_cancel_recurring);
            }
        }
        // When there is no server message and no iTunes subscription, no alert is shown.
        if (!msg.isEmpty()) {
            new AppAlertView(PaymentRecordListActivity.this).setTitle(R.string.Activity_Msg_Alert_Title)
                    .addMessage(msg).addButton(R.string.general_confirm, null).show();
        }
    }

    @Override
    public void didPaymentRequest_Error(final PaymentRequest request, final int type, final String msg, ETConnection.ConnectionErrorType errType, int responseCode) {
        ((LinearLayout) findViewById(R.id.progress_layout)).setVisibility(View.GONE);
        // Clears both loading indicators so neither stays up after a failed list or cancel
        // request.
        swipeRefreshLayout.setRefreshing(false);

        //if is Force re-login, do nothing here!
        if (!GeneralHelper.isForceReLogin(PaymentRecordListActivity.this, errType, responseCode)) {
            // The error text is built by AppGlobal from the message, error type and response code,
            // then shown with a single confirm button.
            String errMsg = AppGlobal.showErrorMeesageWithType(PaymentRecordListActivity.this, msg,
                    errType, PaymentRecordListActivity.this, request, type, responseCode);
            AppGlobal.showAlertConfirmOnly(PaymentRecordListActivity.this, errMsg, null);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RequestCode_CancelRecurring) {
            // A missing extra keeps the current value. These fields live on the activity; the
            // adapter's copies change only on the next list result.
            hasRecurring = data.getBooleanExtra("hasRecurring",
                    hasRecurring);
            cancelRecurringDate = data.hasExtra("cancelRecurringDate") ?
                    data.getStringExtra("cancelRecurringDate") : cancelRecurringDate;
        }
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // Resets any user font scale to 1.0 on every call, so text in this screen ignores the
        // system font size setting.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * This screen does not use coupon or plan results, so these delegate methods do nothing.
     */
    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> countryCodeArr, String discount, String sendCouponMethod, String header, String content, String resultMessage, String fallbackhint, String icon) {

    }

    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> payments, int defaultPlanNum, int bestPricePlanNum, int popularPlanNum, String availablePaymentMethod, boolean hasResumePurchase, boolean canUseBrowseRecord, String currency, int groupNum, String popupTitle, String popupMessage, String discountImage, boolean showSelectMethodPopup, ArrayList<PaymentFeature> paymentFeatures, String planTipsIcon, boolean showExclusiveFunctionTag, PaymentCouponButtonConfig paymentCouponButtonConfig, PaymentPlanConfig paymentPlanConfig, boolean mIsAvgPrice, boolean priceFromGoogle, String couponUrl) {

    }
}
