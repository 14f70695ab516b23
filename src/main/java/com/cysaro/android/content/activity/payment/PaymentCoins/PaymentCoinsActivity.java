/*
 * Shows a two-column grid of coin purchase plans and a pager of feature pages, and runs Google
 * Play purchases and restores through ETIabHelperV2. onCreate reads the intent extras, wires the
 * views and asks PaymentRequest for the plan list, which comes back in
 * didPaymentRequest_GetPlanListFinished to fill the grid and mark the default plan. A plan tap
 * either starts payment directly, when only one method is offered, or opens PaymentMethodActivity,
 * whose choice returns through onActivityResult into startPayment. Helper outcomes reach
 * didETIabHelperResult, which shows an alert whose buttons return to the main screen, retry the
 * last helper action or compose a support email. The _viewProgress overlay is shown while an
 * action runs and hidden on errors, cancels and alert dismissal.
 */
package com.cysaro.android.content.activity.payment.PaymentCoins;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.UrlUtil;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.coupon.CouponActivity;
import com.cysaro.android.content.activity.payment.PaymentFeature.PaymentFeatureAdapter;
import com.cysaro.android.content.activity.payment.PaymentMethodActivity;
import com.cysaro.android.content.customView.WrapContentHeightViewPager;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.InAppNotification.InAppNotificationHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.google.ETIabHelperV2;
import com.cysaro.android.framework.google.PurchaseVerifyResult;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.PaymentRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.helper.OtherPermission.FloatWindowManager;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class PaymentCoinsActivity extends AppCompatActivity implements PaymentRequest.GetListDelegate, ETIabHelperV2.ETIabHelperDelegate {

    /**
     * Plans shown in the grid. The adapter is given this same list, so it is cleared and refilled
     * in place rather than replaced.
     */
    private ArrayList<Payment> mDataset = new ArrayList<>();
    private PaymentCoinsAdapter mPaymentAdapter;
    /**
     * Feature pages for the pager. PaymentFeatureAdapter holds this same list from initView, so
     * new pages are copied into it in place.
     */
    private ArrayList<PaymentFeature> paymentFeatures;
    private PaymentFeatureAdapter paymentFeatureAdapter;
    private String amtArray = "", avgMthAmtArray = "", vipValidPeriodArray = "", promoMsgArray = "";
    private Menu menu;
    private boolean isPopup = false;
    /**
     * point_source is read from the intent (default 1) and passed to getPointList when the plan
     * list is requested.
     */
    private int popupMargin = 10, point_source;
    private String desc;
    /**
     * mShowSelectMethodPopup and mIsAnimating are only assigned in this class; their values are
     * not read here.
     */
    private boolean mIsAnimating = false, mShowSelectMethodPopup = false;
    /**
     * Only one of these is true after a purchase or restore starts; the retry button in
     * didETIabHelperResult uses them to repeat the same action.
     */
    private boolean mHelperPurchase = false, mHelperRestore = false;
    /**
     * Product ID of the plan last sent to doPurchase; also logged with the purchase on success and
     * reused by retry.
     */
    private String mHelperSKU = "";
    /**
     * A tap on the dimmed background closes the screen only when both flags are true; mCanAction
     * also gates plan taps.
     */
    private boolean mCanBackgroundBack = false, mCanAction = false;
    /**
     * Milliseconds after onStart before mCanAction becomes true.
     */
    private int mDelayActionTime = 500;
    /**
     * Time from elapsedRealtime of the last accepted restore or plan tap. Both handlers share it,
     * so a tap on either within 1000 ms of an accepted tap on the other is also dropped.
     */
    private long mLastClickTime = 0;

    /**
     * Identifies the PaymentMethodActivity result in onActivityResult.
     */
    private static final int RequestCode_PaymentMethod = 1001;

    /**
     * After didPaymentRequest_GetPlanListFinished these hold the best-price and popular plan
     * positions already converted to grid indexes.
     */
    public int bestPricePlanNum = 0, popularPlanNum = 0, groupNum = 1;
    private int selectedPlan;
    public String currency = "";
    /**
     * Tip title, message and icon are forwarded to PaymentMethodActivity; couponUrl decides what
     * the coupon button does.
     */
    private String mPopupTitle, mPopupMessage, mDiscountImage, couponUrl;
    public boolean mIsTvMonthOK = false, mIsTvMainOK = false;

    //View
    private LinearLayout popup_bg;
    private RecyclerView recyclerView;
    private WrapContentHeightViewPager viewPager;
    private ScrollingPagerIndicator indicator;
    private TextView tvPaymentSubTitle, tvRestore, tvPaymentTerms;
    private Button btnGetCoupon, btnClose;
    private LinearLayout btnClose_layout, _viewProgress;
    private Handler handler;
    private Runnable runnable;

    private ProgressBar progressBar;

    //IAB
    private ETIabHelperV2 etIabHelperV2;

    private String mAvailablePaymentMethod;
    /**
     * This activity is its delegate, so plan-list, coupon and error results arrive in the
     * didPaymentRequest_ callbacks.
     */
    private PaymentRequest mPaymentRequest;

    /**
     * Static and public, so the value is shared by every instance of this class.
     */
    public static int sAnimationInterval = 333;

    @Override
    protected void onStart(){
        super.onStart();
        // Posted to a Handler on the calling thread. Nothing here sets mCanAction back to false,
        // so once the first delay passes it stays true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCanAction = true;
            }
        }, mDelayActionTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because it only reads the intent; point_source must be set
        // before getPointList below.
        getIntentExtra();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_coins);
        // Forces the window to fill the screen in both dimensions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        // Views must be looked up before initView attaches listeners to them.
        findViewById();
        initView();
        setUpNavBar();
        // Created after initView; the coupon listener reads mPaymentRequest only when tapped, so
        // this order works.
        mPaymentRequest = new PaymentRequest(this);
        mPaymentRequest.mGetListDelegate = this;
        mPaymentRequest.getPointList(point_source);
        // Sets this activity as the helper's delegate, so purchase and restore outcomes come back
        // through didETIabHelperResult.
        initIAB();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the setIgnoreAll call made in onResume.
        InAppNotificationHelper.removeIgnoreAll();
    }

    private void getIntentExtra(){
        // With no extras bundle, or with keys absent, the same defaults apply: not a popup, source
        // 1, empty desc.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null) {
            isPopup = bundle.getBoolean("isPopup", false);
            point_source = bundle.getInt("POINT_SOURCE", 1);
            desc = bundle.getString("desc", "");
        } else {
            isPopup = false;
            point_source = 1;
            desc = "";
        }
    }

    private void findViewById() {
        popup_bg = findViewById(R.id.popup_bg);
        tvPaymentSubTitle = findViewById(R.id.tvPaymentSubTitle);
        recyclerView = findViewById(R.id.payment_plan_recycler_view);
        viewPager =  findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        btnGetCoupon = findViewById(R.id.btnGetCoupon);
        tvRestore = findViewById(R.id.tvRestore);
        btnClose = findViewById(R.id.btnClose);
        _viewProgress = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.planProgressBar);
        tvPaymentTerms = findViewById(R.id.tvPaymentTerms);
    }

    private void initView() {
        // Two plans per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Restore Purchase
        tvRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap within one second of the last accepted tap; e.g. an accepted tap at
                // 5000 ms makes a tap at 5600 ms return here, while one at 6100 ms goes on.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // If the helper is not ready the tap does nothing, but mLastClickTime has already
                // been updated, so an immediate second tap is also dropped.
                if (etIabHelperV2.isReady(PaymentCoinsActivity.this)) {
                    mHelperPurchase = false;
                    // Marks restore as the last helper action so a retry repeats doRestore, not
                    // doPurchase.
                    mHelperRestore = true;
                    _viewProgress.setVisibility(View.VISIBLE);
                    etIabHelperV2.doRestore();
                }
            }
        });

        // viewPager
        paymentFeatures = new ArrayList<>();
        // The adapter starts with the empty list; pages appear once the plan list response refills
        // it and notifies.
        paymentFeatureAdapter = new PaymentFeatureAdapter(getSupportFragmentManager(), paymentFeatures);
        viewPager.setAdapter(paymentFeatureAdapter);
        // The dot indicator follows the pager's page count and position.
        indicator.attachToPager(viewPager);

        // The app name is the format argument for the payment reminder text.
        Object[] o = new Object[] {getString(R.string.app_name)};
        tvPaymentTerms.setText(getString(R.string.payment_reminder_point, o));

        btnClose.setOnClickListener(view -> finishAct());
        popup_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only after the startup delay has passed and when background closing is
                // enabled.
                if (mCanAction && mCanBackgroundBack) {
                    finishAct();
                }
            }
        });

        _viewProgress.setVisibility(View.GONE);
        // An empty listener makes the overlay consume taps, so controls beneath it can't be
        // pressed while it is shown.
        _viewProgress.setOnClickListener(view -> {
            //do nothing
        });

        btnGetCoupon.setOnClickListener(view -> {
            // A valid couponUrl is opened in an external viewer; otherwise coupon data is
            // requested, and didPaymentRequest_GetCouponFinished hides the overlay and opens
            // CouponActivity.
            if (UrlUtil.isValidUrl(couponUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(couponUrl));
                startActivity(intent);
            } else {
                _viewProgress.setVisibility(View.VISIBLE);
                mPaymentRequest.getCoupon("");
            }
        });
    }

    private void onPlanClicked(int position) {
        // Taps before the startup delay or within one second of the last accepted tap are ignored.
        if (!mCanAction || SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        // One method skips the chooser; e.g. "googleplay" gives one element and pays directly,
        // while "googleplay,creditcard" gives two and opens PaymentMethodActivity. An empty string
        // also splits to one element, and startPayment then only hides the overlay.
        String[] paymentMethodCapable = mAvailablePaymentMethod.split(",");
        if (paymentMethodCapable.length == 1) {
            _viewProgress.setVisibility(View.VISIBLE);
            // The whole method string is passed, so it must match the method name exactly apart
            // from letter case.
            startPayment(mAvailablePaymentMethod,position);
        } else {
            //--- launch payment activity
            _viewProgress.setVisibility(View.VISIBLE);
            // Carries the tapped plan's discount and extra-period values and the tip texts;
            // position travels in the intent and comes back in the result data.
            Intent intent = new Intent(this, PaymentMethodActivity.class);
            intent.putExtra("comeFrom", 7);
            intent.putExtra("paymentMethod", mAvailablePaymentMethod);
            intent.putExtra("paymentMethodDiscount", mDataset.get(position).mDiscountRate);
            intent.putExtra("creditCardExtraPeriod", mDataset.get(position).mExtraPeriod);
            intent.putExtra("googlePlayExtraPeriod", mDataset.get(position).mGooglePlayExtraPeriod);
            intent.putExtra("position", position);
            intent.putExtra("tipsTitle", mPopupTitle);
            intent.putExtra("tipsContent", mPopupMessage);
            intent.putExtra("tipsIconUrl", mDiscountImage);
            // The chosen method is handled in onActivityResult under RequestCode_PaymentMethod.
            startActivityForResult(intent, RequestCode_PaymentMethod);
            AnimationHelper.intentDialogAnimation(this);
        }
    }

    public void startPayment(String payWay, int position) {
        // Only "googleplay", in any letter case, starts a purchase; any other method just hides
        // the overlay.
        if (payWay.equalsIgnoreCase("googleplay")) {
            // Without a selected token the user is sent to log in again instead of purchasing.
            if (TokenHelper.getSelected_TokenInfo(this) != null) {
                if (etIabHelperV2.isReady(this)) {
                    // Records purchase as the last action and keeps the SKU, so a retry from the
                    // result alert calls doPurchase with the same product.
                    mHelperPurchase = true;
                    mHelperRestore = false;
                    mHelperSKU = mDataset.get(position).mProductID;
                    etIabHelperV2.doPurchase(mHelperSKU);
                }
            } else {
                GeneralHelper.isForceReLogin(this, null, true);
            }
        } else _viewProgress.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's name for analytics.
        AppPixel.setScreenName(this, "PaymentCoinsActivity");

        // The helper field is fetched again on each resume; its delegate is only assigned in
        // initIAB.
        etIabHelperV2 = ETIabHelperV2.getInstance(this);

        // Suppresses in-app notifications while this screen is in front; onDestroy lifts it.
        InAppNotificationHelper.setIgnoreAll();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAct pairs finish with the slide-down exit animation.
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only results from PaymentMethodActivity are handled here.
        if (requestCode == RequestCode_PaymentMethod) { //return from PaymentMethodActivity
            if (resultCode == RESULT_OK) {
                _viewProgress.setVisibility(View.VISIBLE);
                // The method is trimmed before startPayment compares it; this path reads the
                // extras of data directly, so a RESULT_OK reply must carry them.
                startPayment(data.getExtras().getString("method").trim(), data.getExtras().getInt("position"));
            } else {
                // Any non-OK result, such as the user backing out of the chooser, removes the
                // overlay.
                _viewProgress.setVisibility(View.GONE);
            }
        }
    }

    private void setUpNavBar() {
        Window window = getWindow();
        // Clearing the translucent flag and letting the window draw system bar backgrounds lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));
    }

    private void initIAB() {
        etIabHelperV2 = ETIabHelperV2.getInstance(this);
        etIabHelperV2.mDelegate = this;
        // Registering as a lifecycle observer lets the helper react to this activity's lifecycle
        // events.
        getLifecycle().addObserver(etIabHelperV2);
    }

    @Override
    public void didPaymentRequest_GetPlanListFinished(final ArrayList<Payment> planArr, final int defaultPlanNum, final int bestPricePlanNum, final int popularPlanNum, String availablePaymentMethod, boolean hasResumePurchase, boolean allowThirdPartyBrowserPayment, final String currency, final int groupNum, final String popupTitle, final String popupMessage, final String discountImage, boolean showSelectMethodPopup, final ArrayList<PaymentFeature> paymentFeatures, String planTipsIcon, boolean showExclusiveFunctionTag, final PaymentCouponButtonConfig paymentCouponButtonConfig, PaymentPlanConfig paymentPlanConfig, boolean mIsAvgPrice, boolean priceFromGoogle, String couponUrlParam) {
        // A customDefaultPlan intent extra overrides the server's default plan number.
        int defaultPlan = getIntent().getIntExtra("customDefaultPlan", defaultPlanNum);
        // Server numbers count from the other end of the list; e.g. with 4 plans, default 0
        // becomes index 3, and best-price 1 becomes index 2.
        defaultPlan = planArr.size() - 1 - defaultPlan;
        int bestPricePlan = planArr.size() - 1 - bestPricePlanNum;
        int popularPlan = planArr.size() - 1 - popularPlanNum;

        this.groupNum = groupNum;
        // The activity's own currency field is fixed to the dollar sign; the adapter below
        // receives the currency argument instead.
        this.currency = "$";
        mAvailablePaymentMethod = availablePaymentMethod;
        mPopupMessage = popupMessage;
        mPopupTitle = popupTitle;
        mDiscountImage = discountImage;
        couponUrl = couponUrlParam;
        mShowSelectMethodPopup = showSelectMethodPopup;

        // Button text, text colour and background colour come from the server config;
        // Color.parseColor throws IllegalArgumentException on a string it can't parse.
        if(paymentCouponButtonConfig.isShow()){
            btnGetCoupon.setVisibility(View.VISIBLE);
            btnGetCoupon.setText(paymentCouponButtonConfig.getMessage());
            btnGetCoupon.setTextColor(Color.parseColor(paymentCouponButtonConfig.getTextColor()));
            Drawable background = btnGetCoupon.getBackground();
            // The background is recoloured according to its drawable type; a background of any
            // other type keeps its colour.
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable)background).getPaint().setColor(Color.parseColor(paymentCouponButtonConfig.getBgColor()));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable)background).setColor(Color.parseColor(paymentCouponButtonConfig.getBgColor()));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable)background).setColor(Color.parseColor(paymentCouponButtonConfig.getBgColor()));
            }
        }else{
            btnGetCoupon.setVisibility(View.GONE);
        }
        // The restore link is shown only when the response allows resuming a purchase.
        tvRestore.setVisibility(hasResumePurchase ? View.VISIBLE : View.GONE);
        tvPaymentTerms.setVisibility(View.VISIBLE);
        // Refilled in place because the adapter holds this list.
        mDataset.clear();
        mDataset.addAll(planArr);
        // An out-of-range result falls back to the first row; e.g. custom default 5 with 4 plans
        // gives 4-1-5 = -2, so index 0 is used.
        if (defaultPlan < 0 || defaultPlan >= mDataset.size()) {
            defaultPlan = 0;
        }
        mDataset.get(defaultPlan).setSelected(true);

        // The subtitle is only ever made visible here, never hidden again by a later empty load.
        if (paymentFeatures.size() > 0) {
            tvPaymentSubTitle.setVisibility(View.VISIBLE);
        }
        this.paymentFeatures.clear();
        this.paymentFeatures.addAll(paymentFeatures);
        paymentFeatureAdapter.notifyDataSetChanged();
        // Keeps every feature page created at once, so swiping does not rebuild pages.
        viewPager.setOffscreenPageLimit(paymentFeatures.size());

        // The adapter is built once; later loads only notify, so best-price, popular, currency and
        // discount image keep their first values.
        if(mPaymentAdapter==null){
            mPaymentAdapter = new PaymentCoinsAdapter(this, mDataset);
            mPaymentAdapter.currency = currency;
            mPaymentAdapter.bestPricePlanNum = bestPricePlan;
            mPaymentAdapter.popularPlanNum = popularPlan;

            this.bestPricePlanNum = bestPricePlan;
            this.popularPlanNum = popularPlan;

            mPaymentAdapter.discountImage = discountImage;
            mPaymentAdapter.setDelegateListener(new PaymentCoinsAdapter.Delegate() {
                @Override
                public void onItemClick(View view, int position, PaymentCoinsAdapter.ViewHolder holder) {
                    // The highlight moves before onPlanClicked runs, so it changes even when the
                    // tap is debounced or blocked by the startup delay.
                    mPaymentAdapter.selectPlan(position);
                    onPlanClicked(position);
                }
            });
            recyclerView.setAdapter(mPaymentAdapter);
        }else{
            mPaymentAdapter.notifyDataSetChanged();
        }
        // Swaps the loading bar for the filled grid.
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void didPaymentRequest_Error(PaymentRequest request, int requestCode, String errMessage, ETConnection.ConnectionErrorType errorType, int statusCode) {
        // Any running action's overlay is removed before deciding how to report the error.
        _viewProgress.setVisibility(View.GONE);
        String msg = null;
        // When isForceReLogin handles the error no alert is shown; otherwise the alert's confirm
        // button closes this screen.
        if (!GeneralHelper.isForceReLogin(this, errorType, statusCode)) {
            msg = AppGlobal.showErrorMeesageWithType(this, errMessage, errorType, this, request, requestCode, statusCode);
            AppGlobal.showAlertConfirmOnly(PaymentCoinsActivity.this, msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAct();
                }
            });
        }
    }

    @Override
    public void didETIabHelperTokenError(boolean isE013) {
        // Forces a new login whatever isE013 says.
        GeneralHelper.isForceReLogin(this, null, true);
    }

    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> countryCodeArr, String discount, String sendCouponMethod, String header, String content, String resultMessage, String fallbackHint, String iconUrl) {
        // Coupon details are passed on to CouponActivity as extras; resultMessage is not
        // forwarded.
        _viewProgress.setVisibility(View.GONE);
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArr", countryCodeArr);
        intent.putExtra("discount", discount);
        intent.putExtra("sendCouponMethod", sendCouponMethod);
        intent.putExtra("title", header);
        intent.putExtra("content", content);
        intent.putExtra("fallbackhint", fallbackHint);
        intent.putExtra("icon", iconUrl);
        startActivity(intent);
        AnimationHelper.intentDialogAnimation(PaymentCoinsActivity.this);
    }

    @Override
    public void didETIabHelperResult(int result, PurchaseVerifyResult purchaseVerifyResult) {
        // Passes a null redirect, so a verification result never gets the internal reference
        // suffix; the purchase's original JSON goes into any support email.
        didETIabHelperResult(result, purchaseVerifyResult.message, null, purchaseVerifyResult.purchase.getOriginalJson(),
                purchaseVerifyResult.showServerErrMsg, purchaseVerifyResult.showRestorePurchase);
    }

    @Override
    public void didETIabHelperResult(final int result, final String msg, final String redirect, String productJson, boolean showServerErrorMsg) {
        // Without a showRestorePurchase value, the restore-related buttons are off.
        didETIabHelperResult(result, msg, redirect, productJson, showServerErrorMsg, false);
    }

    public void didETIabHelperResult(final int result, final String msg,  final String redirect,String productJson, boolean showServerErrorMsg, final boolean showRestorePurchase) {
        // Posted to the main looper so the views and the alert are touched on the UI thread
        // whatever thread delivered the result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Kept visible while the alert is up; the dismiss listener below hides it.
                _viewProgress.setVisibility(View.VISIBLE);
                // By default the helper's own message is shown with a confirm button and no second
                // button; a result not listed below keeps these.
                String str = msg, textPositive, textNegative = null;
                boolean gotoMain = false;
                textPositive = getResources().getString(R.string.general_confirm);
                // Each result picks its message; the fixed "(Error: n)" suffixes let the shown
                // text identify which case was hit.
                switch (result) {
                    case 0:
                        AppPixel.LogGooglePlayPurchase(PaymentCoinsActivity.this);
                        AppPixel.LogProductByPeriod_GooglePay(PaymentCoinsActivity.this, mHelperSKU);
                        str = getResources().getString(R.string.payment_status_PurchaseSuccess);

                        // Appends everything after the tag in the redirect, matched in any letter
                        // case; e.g. "a?InternalRefNum=A12&x=1" appends "A12&x=1" under the
                        // reference label.
                        if(redirect!=null && !redirect.trim().isEmpty()){
                            String searchTag = "InternalRefNum=".toLowerCase();
                            if(redirect.toLowerCase().indexOf(searchTag)>-1){
                                int startIdx = redirect.toLowerCase().indexOf(searchTag) + searchTag.length();
                                str = str + "\n\n" + getResources().getString(R.string.payment_internal_ref_num)
                                        + redirect.substring(startIdx);
                            }
                        }

                        // Only successful purchase and restore send the user back to the main
                        // screen when the alert is confirmed.
                        gotoMain = true;
                        break;
                    case 5:
                        str = getResources().getString(R.string.payment_status_RestoreSuccess);

                        if(redirect!=null && !redirect.trim().isEmpty()){
                            String searchTag = "InternalRefNum=".toLowerCase();
                            if(redirect.toLowerCase().indexOf(searchTag)>-1){
                                int startIdx = redirect.toLowerCase().indexOf(searchTag) + searchTag.length();
                                str = str + "\n\n" + getResources().getString(R.string.payment_internal_ref_num)
                                        + redirect.substring(startIdx);
                            }
                        }

                        gotoMain = true;
                        break;
                    // Cases that set textNegative get a second button, whose action is chosen by
                    // result in the handler further down.
                    case 1:
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.general_retry);
                        str = getResources().getString(R.string.payment_status_HelperIsNull) + "\n(Error: 1001)";
                        break;
                    case 9:
                        str = getResources().getString(R.string.payment_status_HelperPurchasing) + "\n(Error: 1002)";
                        break;
                    case 10:
                        str = getResources().getString(R.string.payment_status_HelperRestoring) + "\n(Error: 1003)";
                        break;
                    case 11:
                        str = getResources().getString(R.string.payment_status_HelperVerifing) + "\n(Error: 1004)";
                        break;
                    case 102:
                    case 105:
                        str = getResources().getString(R.string.payment_status_UserCancelled) + "\n(Error: 1005)";
                        break;
                    case 2:
                        str = getResources().getString(R.string.payment_status_PurchaseFailure,
                                getString(R.string.app_name)) + "\n(Error: 1006)";
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.payment_status_PurchaseFailure_Contact);
                        break;
                    case 3:
                        str = getResources().getString(R.string.payment_status_LoadInventoryFailure) + "\n(Error: 1007)";
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.general_retry);
                        break;
                    case 7:
                        str = getResources().getString(R.string.payment_status_RestoreNoPurchasedItem);
                        break;
                    case 4:
                        str = getResources().getString(R.string.payment_status_PurchaseIsPurchased);
                        break;
                    case 8:
                        str = getResources().getString(R.string.payment_status_RestorePurchaseUsed);
                        break;
                    case 6:
                        str = getResources().getString(R.string.payment_status_LoadInventoryFailure) + "\n(Error: 1008)";
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.general_retry);
                        break;
                    case 19:
                        str = getResources().getString(R.string.payment_status_GoogleNeedLogin) + "\n(Error: 1009)";
                        break;
                    case 22:
                        str = getResources().getString(R.string.NoNetwork_Error) + "\n(Error: 1013)";
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.general_retry);
                        break;
                    case 23:
                        // The conditional binds before the concatenation, so a valid server
                        // message shown on request appears alone, while the fallback text gets the
                        // "(Error: 1014)" suffix.
                        str = GeneralHelper.isValidString(msg)&&showServerErrorMsg?msg:getResources().getString(R.string.payment_status_VerifyFailure) + "\n(Error: 1014)";
                        // With showRestorePurchase the second button is retry, which the handler
                        // below turns into a restore.
                        if(showRestorePurchase) {
                            textPositive = getResources().getString(R.string.general_confirm);
                            textNegative = getResources().getString(R.string.general_retry);
                        }else{
                            textPositive = getResources().getString(R.string.general_confirm);
                        }
                        break;
                    case 110:
                        str = getResources().getString(R.string.payment_status_GoogleNeedLogin) + "\n(Error: 1015)";
                        break;
                    case 100:
                        str = getResources().getString(R.string.payment_status_SkuNotFound) + "\n(Error: 1016)";
                        break;
                    case 109:
                        str = getResources().getString(R.string.payment_status_PurchaseIsNull) + "\n(Error: 1017)";
                        break;
                    case 20:
                        // Shows the bare result number as the message.
                        str = "" + result;
                        break;
                    case 104:
                        str = getResources().getString(R.string.payment_status_GoogleReturnNullData,
                                getString(R.string.app_name)) + "\n(Error: 1010)";
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.payment_goto_setting);
                        break;
                    case 14:
                        str = getResources().getString(R.string.payment_status_HelperCheckouting) + "\n(Error: 1011)";
                        textPositive = getResources().getString(R.string.general_close);
                        break;
                    case 15:
                        str = getResources().getString(R.string.payment_status_HelperCheckoutFailure,
                                getString(R.string.app_name)) + "\n(Error: 1012)";
                        textPositive = getResources().getString(R.string.general_close);
                        textNegative = getResources().getString(R.string.general_retry);
                        break;
                }

                AppAlertView alert = new AppAlertView(PaymentCoinsActivity.this);
                alert.setTitle(R.string.payment_purchase_information);
                alert.addMessage(str);
                // Copied to a final local so the anonymous listener can read it.
                final boolean finalGotoMain = gotoMain;
                alert.addButton(textPositive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalGotoMain) {
                            // Preloaded data is cleared and reloaded before returning to the main
                            // screen; CLEAR_TOP with SINGLE_TOP reuses an existing main activity
                            // and removes the screens above it.
                            DataLoader.SharedLoader(PaymentCoinsActivity.this).clearAndReloadAllPreloadData();
                            Intent mainIntent = new Intent(PaymentCoinsActivity.this, MainContentActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            mainIntent.putExtra("finishedPayment", "true");
                            startActivity(mainIntent);
                        } else {
                            // On any non-success result, confirming just removes the overlay and
                            // leaves this screen open.
                            _viewProgress.setVisibility(View.GONE);
                        }
                        // For a failed verification that offers restore, confirming opens a second
                        // alert with a support contact button.
                        if(result==23&&showRestorePurchase) {
                            AppAlertView alert = new AppAlertView(PaymentCoinsActivity.this);
                            alert.setTitle(R.string.payment_purchase_information);
                            alert.addMessage(getResources().getString(R.string.payment_status_VerifyFailure_2));
                            alert.addButton(getResources().getString(R.string.general_confirm), null);
                            alert.addButton(getResources().getString(R.string.payment_status_PurchaseFailure_Contact),
                                    new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The email body frames the helper message, plus the purchase
                                    // JSON when present, between localized markers; the subject
                                    // carries the logged-in user's key.
                                    String content = "***" + getResources().getString(R.string.payment_wrong_information) + "***\n"
                                                    + "Reference Message:" + msg + (GeneralHelper.isValidString(productJson) ? ("\n" + productJson) : "") + "\n"
                                                    + "***" + getResources().getString(R.string.payment_dun_del_above_information) + "***";
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:" + AppBuildInType.SharedBuildType().getStringValue("support", AppGlobal.Support_Email_HK)));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.payment_buy_vip_fail) + " (Reference Key: " + AppGlobal.LoginUserPkey + ")");
                                    intent.putExtra(Intent.EXTRA_TEXT, content);
                                    startActivity(intent);
                                }
                            });
                            alert.setCancelable(false);
                            alert.show(PaymentCoinsActivity.this);
                        }
                    }
                });
                // Any way the alert closes removes the overlay.
                alert.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        _viewProgress.setVisibility(View.GONE);
                    }
                });
                // Only cases that set textNegative get this button.
                if (textNegative != null) {
                    alert.addButton(textNegative, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The overlay is hidden first and shown again only when a retry
                            // actually starts.
                            _viewProgress.setVisibility(View.GONE);
                            switch (result) {
                                case 1:
                                case 3:
                                case 6:
                                case 14:
                                    // Repeats whichever helper action was last started; if neither
                                    // flag is set, or the helper is not ready, nothing runs.
                                    if (etIabHelperV2.isReady()) {
                                        if (mHelperPurchase) {
                                            _viewProgress.setVisibility(View.VISIBLE);
                                            etIabHelperV2.doPurchase(mHelperSKU);
                                        } else if (mHelperRestore) {
                                            _viewProgress.setVisibility(View.VISIBLE);
                                            etIabHelperV2.doRestore();
                                        }
                                    }
                                    break;
                                case 104:
                                    _viewProgress.setVisibility(View.GONE);
                                    // Opens a system settings screen, passing a message used when
                                    // it can't be opened.
                                    FloatWindowManager.getInstance().gotToSetting(PaymentCoinsActivity.this, getResources().getString(R.string.payment_goto_setting_fail));
                                    break;
                                case 2:
                                case 15:
                                case 23:
                                    // When restore is offered, this button starts a restore and
                                    // returns before the support email is composed.
                                    if(showRestorePurchase) {
                                        mHelperPurchase = false;
                                        mHelperRestore = true;
                                        etIabHelperV2.doRestore();
                                        return;
                                    }
                                    // Otherwise the button composes the same support email as the
                                    // follow-up alert.
                                    String content = "***" + getResources().getString(R.string.payment_wrong_information) + "***\n"
                                                    + "Reference Message:" + msg + (GeneralHelper.isValidString(productJson) ? ("\n" + productJson) : "") + "\n"
                                                    + "***" + getResources().getString(R.string.payment_dun_del_above_information) + "***";
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:" + AppBuildInType.SharedBuildType().getStringValue("support", AppGlobal.Support_Email_HK)));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.payment_buy_vip_fail) + " (Reference Key: " + AppGlobal.LoginUserPkey + ")");
                                    intent.putExtra(Intent.EXTRA_TEXT, content);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });
                }
                alert.setCancelable(false);
                alert.show(PaymentCoinsActivity.this);
            }
        });
    }

    @Override
    public Resources getResources() {
        // Pins the font scale to 1 so the system font-size setting does not resize this screen's
        // text; the configuration is updated only when the scale differs, so later calls just
        // return.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1)//非默认值
        {
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Delegate callback with no action on this screen.
     */
    @Override
    public void didETIabHelperDoRestore() {

    }

    /**
     * List callback from PaymentRequest with no action here; plans arrive through
     * didPaymentRequest_GetPlanListFinished instead.
     */
    @Override
    public void didPaymentRequest_GetListFinished(ArrayList<Payment> planArr, boolean hasCancelRecurring, boolean hasiTunesRecurring, String cancelRecurringDate, ArrayList<PaymentCancelRecurring> paymentCancelRecurrings) {

    }

    /**
     * Recurring-cancel callback with no action on this screen.
     */
    @Override
    public void didPaymentRequest_CancelRecurringFinished(String message) {

    }
}
