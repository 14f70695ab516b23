/*
 * Shows the subscription plans sent by the server, lets the user pick one, and runs a Google Play
 * purchase or restore through ETIabHelperV2, then reports each outcome in an alert. onCreate asks
 * PaymentRequest for the plan list, and didPaymentRequest_GetPlanListFinished fills mDataset and
 * builds the plan adapter. A tap on a plan goes through onPlanClicked to startPayment, either
 * directly or through PaymentMethodActivity and onActivityResult. The billing helper answers
 * through the didETIabHelperResult overloads, which turn a status code into a message and buttons.
 * mHelperPurchase, mHelperRestore and mHelperSKU remember the last billing action so a retry can
 * repeat it, and the _viewProgress overlay blocks input while a request is in flight. When the
 * server enables it, store prices from Google Play replace the server prices through
 * didGetPriceFinished or didGetPriceFailed.
 */
package com.cysaro.android.content.activity.payment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.UrlUtil;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.ViewModule.PaymentCouponButtonConfig;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.activity.bottomview.MainContentActivity;
import com.cysaro.android.content.activity.coupon.CouponActivity;
import com.cysaro.android.content.activity.main.TermsActivity;
import com.cysaro.android.content.activity.payment.PaymentFeature.PaymentFeatureAdapter;
import com.cysaro.android.content.customView.WrapContentHeightViewPager;
import com.cysaro.android.content.global.AppBuildInType;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.InAppNotification.InAppNotificationHelper;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.framework.google.ETIabHelperV2;
import com.cysaro.android.framework.google.ProductPriceHelper;
import com.cysaro.android.framework.google.PurchaseVerifyResult;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.PaymentRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.helper.OtherPermission.FloatWindowManager;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;
import java.util.Map;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Implements both delegates, so server replies from PaymentRequest and billing results from
 * ETIabHelperV2 arrive on the same instance; both delegates are wired up in onCreate.
 */
public class PaymentPlanActivity extends AppCompatActivity implements PaymentRequest.GetListDelegate, ETIabHelperV2.ETIabHelperDelegate {

    /**
     * Request code for PaymentMethodActivity; onActivityResult only acts on results that carry
     * this code.
     */
    private static final int RequestCode_PaymentMethod = 1001;
    public static int sAnimationInterval = 333; //333 ms

    /**
     * Read from the "desc" extra in getIntentExtra; it defaults to an empty string when there are
     * no extras.
     */
    private String desc;
    private String couponUrl;
    private boolean misAvg;

    /**
     * Plan list shared with PaymentPlanAdapter. It is refilled in place and never replaced, so the
     * adapter keeps seeing the current plans.
     */
    private ArrayList<Payment> mDataset = new ArrayList<Payment>();
    private RecyclerView recyclerView;
    private PaymentPlanAdapter mPaymentAdapter;
    private ArrayList<PaymentFeature> paymentFeatures;
    private PaymentFeatureAdapter paymentFeatureAdapter;
    private WrapContentHeightViewPager viewPager;
    private ScrollingPagerIndicator indicator;
    private TextView tvRestore2, tvGotoTerm1, tvGotoTerm2, tvGotoTerm3;
    private RelativeLayout tvRestore;
    private ImageView ivClose;
    private LinearLayout btnClose_layout;
    /**
     * Entry-point code from the "comeFrom" extra (default 1), sent unchanged to getPlantList.
     */
    private int flag_enter;
    private String amtArray = "";
    private String avgMthAmtArray = "";
    private String vipValidPeriodArray = "";
    private String promoMsgArray = "";
    private boolean isPopup = false;
    private int popupMargin = 10;
    private boolean mIsAnimating = false;
    private TextView tvPaymentTerms;
    private Handler handler;
    private Runnable runnable;

    private ETIabHelperV2 etIabHelperV2;
    private PaymentRequest mPaymentRequest;
    private Menu menu;
    private LinearLayout _viewProgress;
    private ProgressBar progressBar;
    private RelativeLayout rlTitle;
    /**
     * Index of the best-price plan counted from the front of mDataset, after the end-based server
     * number is converted in the plan-list callback.
     */
    public int bestPricePlanNum = 0;
    /**
     * Index of the popular plan, converted from the end-based server number in the same way as
     * bestPricePlanNum.
     */
    public int popularPlanNum = 0;
    public int groupNum = 1;
    public String currency = "";
    public boolean mIsTvMonthOK = false;
    public boolean mIsTvMainOK = false;

    private boolean mShowSelectMethodPopup = false;
    private String mAvailablePaymentMethod;
    /**
     * Record whether the last billing call was a purchase or a restore. The retry button in
     * didETIabHelperResult reads them to choose which call to repeat.
     */
    private boolean mHelperPurchase = false, mHelperRestore = false;
    /**
     * Product id of the plan being bought. Retry reuses it, and so does the Google Play purchase
     * log on success.
     */
    private String mHelperSKU = "";
    private boolean mCanBackgroundBack = false;
    /**
     * Stays false until 500 ms after onStart, and onPlanClicked ignores taps while it is false.
     */
    private boolean mCanAction = false;
    private int mDelayActionTime = 500;
    /**
     * Time of the last accepted tap on the elapsed-realtime clock. The restore button and
     * onPlanClicked share it, so one 1000 ms window covers both.
     */
    private long mLastClickTime = 0;
    private String mPopupTitle;
    private String mPopupMessage;
    private String mDiscountImage;
    private int selectedPlan;
    private ImageView btnGetCoupon;

    @Override
    protected void onStart() {
        super.onStart();
        // Opens plan taps after mDelayActionTime (500 ms). Taps that land while the screen is
        // still appearing are dropped.
        new Handler().postDelayed(() -> mCanAction = true, mDelayActionTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras before super.onCreate so that flag_enter is set when getPlantList runs
        // further down.
        getIntentExtra();

        super.onCreate(savedInstanceState);

        getWindow();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The same paymentViewAB flag also chooses the list orientation in initView. The two
        // layouts and their list directions must stay paired.
        if(AccountHelper.SharedHelper(this).paymentViewAB()){
            setContentView(R.layout.activity_payment_plan);
        }else{
            setContentView(R.layout.activity_payment_plan_b);
            this.setTheme(R.style.Theme_ActivityDialog);
        }
        findViewById();
        initView();
        mPaymentRequest = new PaymentRequest(this);
        mPaymentRequest.mGetListDelegate = this;
        // The result comes back in didPaymentRequest_GetPlanListFinished, or in
        // didPaymentRequest_Error, which closes the screen once its alert is confirmed.
        mPaymentRequest.getPlantList(flag_enter);

        // Runs after the request is sent, but the plan-list callback checks etIabHelperV2 for null
        // before using it.
        initIAB();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with setIgnoreAll in onResume, so in-app notifications are muted only while this
        // screen is alive.
        InAppNotificationHelper.removeIgnoreAll();
    }

    /**
     * With no extras at all, falls back to the same defaults that the individual getters use: not
     * a popup, comeFrom 1, empty desc.
     */
    private void getIntentExtra(){
        Bundle b = getIntent().getExtras();
        if(b != null) {
            isPopup = b.getBoolean("isPopup", false);
            flag_enter = b.getInt("comeFrom", 1);
            desc = b.getString("desc", "");
        } else {
            isPopup = false;
            flag_enter = 1;
            desc = "";
        }
    }

    private void findViewById(){
        recyclerView = findViewById(R.id.payment_plan_recycler_view);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        btnGetCoupon = findViewById(R.id.btnGetCoupon);
        tvRestore = findViewById(R.id.tvRestore);
        tvRestore2 = findViewById(R.id.tvRestore2);
        tvGotoTerm1 = (TextView) findViewById(R.id.tvGotoTerm1);
        tvGotoTerm2 = (TextView) findViewById(R.id.tvGotoTerm2);
        tvGotoTerm3 = (TextView) findViewById(R.id.tvGotoTerm3);
        ivClose = findViewById(R.id.ivClose);
        _viewProgress = findViewById(R.id.progress_layout);
        progressBar = findViewById(R.id.planProgressBar);
        tvPaymentTerms = findViewById(R.id.tvPaymentTerms);

        rlTitle = findViewById(R.id.rlTitle);
    }
    private void initView(){
        progressBar.setVisibility(View.VISIBLE);
        // getDimension returns pixels for the current density; the values are cast to int when
        // applied as item offsets.
        final float dp_2 = getResources().getDimension(R.dimen.uplift_padding_width);
        final float dp_5 = getResources().getDimension(R.dimen._5sdp);

        // Puts the same inset on every side of each plan card, so two neighbouring cards end up
        // twice the inset apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = (int) dp_5;
                outRect.right = (int) dp_5;
                outRect.top = (int) dp_2;
                outRect.bottom = (int) dp_2;
            }
        });
        LinearLayoutManager manager = null;
        if(AccountHelper.SharedHelper(this).paymentViewAB()){
            manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        }else{
            manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        }
        recyclerView.setLayoutManager(manager);

        // Starts a restore only when the helper is ready. The flags tell a later retry to call
        // doRestore rather than doPurchase.
        tvRestore.setOnClickListener(view -> {
            // Ignores a tap that comes within 1000 ms of the last accepted one; the timestamp is
            // shared with onPlanClicked.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            if (etIabHelperV2.isReady(PaymentPlanActivity.this)){
                mHelperPurchase = false;
                mHelperRestore = true;
                _viewProgress.setVisibility(View.VISIBLE);
                etIabHelperV2.doRestore();
            }
        });
        // The listener is attached only when the inflated layout contains tvNoNeed, so either
        // layout variant works here.
        if(findViewById(R.id.tvNoNeed) != null) {
            findViewById(R.id.tvNoNeed).setOnClickListener(view -> {
                finishAct();
            });
        }
        // The two terms links open TermsActivity with position 0 or 1 and the same comeFrom tag.
        View.OnClickListener termsListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
                intent.putExtra("comeFrom", "PaymentPlanActivity");
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        };
        View.OnClickListener termsListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TermsActivity.class);
                intent.putExtra("comeFrom", "PaymentPlanActivity");
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        };
        findViewById(R.id.rlTerms1).setOnClickListener(termsListener);
        findViewById(R.id.rlTerms3).setOnClickListener(termsListener1);

        // The adapter holds this list, so the plan-list callback clears and refills it rather than
        // assigning a new one.
        paymentFeatures = new ArrayList<>();
        paymentFeatureAdapter = new PaymentFeatureAdapter(getSupportFragmentManager(), paymentFeatures);
        viewPager.setAdapter(paymentFeatureAdapter);

        indicator.attachToPager(viewPager);

        // Fills the app name into the payment_reminder format string.
        tvPaymentTerms.setText(getString(R.string.payment_reminder, new Object[] {getString(R.string.app_name)}));

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAct();
            }
        });

        // Hidden at start. Each server or billing request shows it, and each callback or dialog
        // dismissal hides it again.
        _viewProgress.setVisibility(View.GONE);
        _viewProgress.setOnClickListener(view -> {
            // 鎖住ViewProgress後面按鈕
        });
        // A valid coupon URL opens in an external viewer. Otherwise the coupon request is sent
        // once, with isCouponProcess blocking repeat taps.
        btnGetCoupon.setOnClickListener(view -> {
            if (UrlUtil.isValidUrl(couponUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(couponUrl)));

            } else {
                // isCouponProcess is reset only in onResume, so further taps do nothing until the
                // screen resumes, for example after CouponActivity closes.
                if (!isCouponProcess) {
                    _viewProgress.setVisibility(View.VISIBLE);
                    isCouponProcess = true;
                    mPaymentRequest.getCoupon("");
                }
            }
        });
    }

    /**
     * Handles a plan tap after the adapter has already marked the plan as selected. The tap is
     * dropped before mCanAction is set and inside the debounce window.
     */
    private void onPlanClicked(int position){
        if (!mCanAction){
            return;
        }

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // mAvailablePaymentMethod is a comma-separated list set by the plan-list callback, which
        // runs before the adapter and its taps exist. For example, "googleplay" gives one entry,
        // while "a,b" gives two and opens the method picker.
        int size = mAvailablePaymentMethod.split(",").length;
        if (size == 1)
        {
            _viewProgress.setVisibility(View.VISIBLE);
            // With a single method the raw string is passed on untrimmed, and startPayment
            // compares it without regard to case.
            startPayment(mAvailablePaymentMethod, position);
        }
        else
        {
            _viewProgress.setVisibility(View.VISIBLE);
            Intent intent = new Intent(this, PaymentMethodActivity.class);
            intent.putExtra("comeFrom", 7); //from payment plan activity
            intent.putExtra("paymentMethod", mAvailablePaymentMethod);
            // Passes the chosen plan's discount and extra-period values so the picker can show
            // them per method. position goes out and comes back so onActivityResult can find the
            // same plan.
            intent.putExtra("paymentMethodDiscount", mDataset.get(position).mDiscountRate);
            intent.putExtra("creditCardExtraPeriod",  mDataset.get(position).mExtraPeriod);
            intent.putExtra("googlePlayExtraPeriod",  mDataset.get(position).mGooglePlayExtraPeriod);
            intent.putExtra("position", position);
            intent.putExtra("tipsTitle", mPopupTitle);
            intent.putExtra("tipsContent", mPopupMessage);
            intent.putExtra("tipsIconUrl", mDiscountImage);

            startActivityForResult(intent, RequestCode_PaymentMethod);
            AnimationHelper.intentDialogAnimation(this);
        }
    }

    /**
     * Only "googleplay" (any case) starts a purchase. Any other method just hides the overlay. A
     * missing login token sends the user to log in again and stops here.
     */
    public void startPayment(String method, int position){
        if(method.equalsIgnoreCase("googleplay"))
        {
            if(TokenHelper.getSelected_TokenInfo(this) == null){
                GeneralHelper.isForceReLogin(this, null, true);
                return;
            }

            if (etIabHelperV2.isReady(this)){
                mHelperPurchase = true;
                mHelperRestore = false;

                // Saves the SKU in mHelperSKU before buying so retry and the success logging can
                // use it.
                mHelperSKU = mDataset.get(position).mProductID;
                etIabHelperV2.doPurchase(mHelperSKU);
            }
        }
        else
        {
            //Can't support other payment.
            _viewProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        AppPixel.setScreenName(this, "PaymentPlanActivity");
        isCouponProcess = false;
        // The helper is fetched again on every resume because finishAct sets the field to null.
        etIabHelperV2 = ETIabHelperV2.getInstance(this);
        // Mutes in-app notifications while this screen is in front. onDestroy turns them back on.
        InAppNotificationHelper.setIgnoreAll();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; finishAct then sets the cancelled
        // result and plays the slide-down exit animation.
        super.onBackPressed();
        finishAct();
    }

    /**
     * Always reports RESULT_CANCELED to the caller, including from the close button, the "no need"
     * link and error alerts.
     */
    private void finishAct(){
        this.setResult(RESULT_CANCELED);
        etIabHelperV2 = null;
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    //To Payment Method
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RequestCode_PaymentMethod)
        {
            if (resultCode == RESULT_OK)
            {
                _viewProgress.setVisibility(View.VISIBLE);
                // PaymentMethodActivity returns the chosen method and the position it was given.
                // The method is trimmed before startPayment compares it.
                startPayment(data.getExtras().getString("method").trim(), data.getExtras().getInt("position"));
            }
            else
            {
                // When the picker is cancelled, the overlay shown in onPlanClicked is removed.
                _viewProgress.setVisibility(View.GONE);
            }
        }
    }

    private void initIAB(){
        etIabHelperV2 = ETIabHelperV2.getInstance(this);
        etIabHelperV2.mDelegate = this;
        // Registered as a lifecycle observer so the helper can react to this activity's lifecycle,
        // for example its destruction.
        getLifecycle().addObserver(etIabHelperV2);//For OnDestroy
    }

    @Override
    public void didPaymentRequest_CancelRecurringFinished(String updatedDate) {}
    @Override
    public void didPaymentRequest_GetListFinished(final ArrayList<Payment> mPayment, boolean hasRecurring, boolean hasiTunesRecurring, String cancelRecurringDate, ArrayList<PaymentCancelRecurring> cancelRecurringArrayList){}
    @Override
    public void didPaymentRequest_GetPlanListFinished(ArrayList<Payment> arrayList, int defaultPlanType, int bestPricePlanNum, int popularPlanNum, String paymentMethod, boolean hasResumePurchase, boolean hasBrowserHistoryTerm, String currency, int groupNum, String titleInfo, String msgInfo, String hotIcon, boolean firstIconShow, ArrayList<PaymentFeature> paymentFeatures, String planTipsIcon, boolean showExclusiveFunctionTag, PaymentCouponButtonConfig couponButtonConfig, PaymentPlanConfig planConfig, boolean misAvg, boolean enableGpayAvgPrice, String couponUrl) {
        // A "defaultPlanNum" extra from the caller overrides the server's default plan number.
        int defaultPlanNum = getIntent().getIntExtra("defaultPlanNum", defaultPlanType);
        // Plan numbers are counted from the end of the list
        defaultPlanType = arrayList.size() - 1 - defaultPlanNum;
        // These two lines convert the parameters, which shadow the fields of the same name. The
        // fields only receive the converted values when the adapter is first created.
        bestPricePlanNum = arrayList.size() - 1 - bestPricePlanNum;
        popularPlanNum = arrayList.size() - 1 - popularPlanNum;
        // misAvg decides how didGetPriceFinished and didGetPriceFailed fill the final price
        // fields.
        this.misAvg = misAvg;
        this.groupNum = groupNum;
        // The field is fixed to "$", while the adapter receives the server's currency argument
        // further down.
        this.currency = "$";
        mAvailablePaymentMethod = paymentMethod;
        mPopupMessage = msgInfo;
        mPopupTitle = titleInfo;
        mDiscountImage = hotIcon;
        this.couponUrl = couponUrl;
        mShowSelectMethodPopup = firstIconShow;
        // The coupon button appears only when the config allows it and a non-empty icon path
        // exists. The icon is loaded through Glide with a grey placeholder.
        if (couponButtonConfig.isShow() && (mDiscountImage != null && mDiscountImage.length() > 0)) {
            Glide.with(getApplicationContext())
                    .load(AppGlobal.getPhotoUrl(mDiscountImage))
                    .placeholder(R.drawable.image_placeholder_gray)
                    .into(btnGetCoupon);
            btnGetCoupon.setVisibility(View.VISIBLE);

        } else {
            btnGetCoupon.setVisibility(View.GONE);
        }

        // Asks the billing helper for its product ids. The price callbacks below then rewrite the
        // prices in mDataset and refresh the list.
        if(enableGpayAvgPrice) {
            if(etIabHelperV2 != null) {
                etIabHelperV2.fetchProductIds();
            }
        }

        if (hasResumePurchase)
        {
            tvRestore.setVisibility(View.VISIBLE);
        }
        else
        {
            tvRestore.setVisibility(View.GONE);
        }

        tvPaymentTerms.setVisibility(View.VISIBLE);
        if(!AccountHelper.SharedHelper(this).paymentViewAB()){
            //add underline to restore purchase
            SpannableString mSpannableString = new SpannableString(tvRestore2.getText());
            // Underlines the whole restore label. This runs only for the layout chosen when
            // paymentViewAB is false.
            mSpannableString.setSpan(new UnderlineSpan(), 0, mSpannableString.length(), 0);
            tvRestore2.setText(mSpannableString);
        }

        // Refilled in place because the adapter was built on this same list object.
        mDataset.clear();
        mDataset.addAll(arrayList);
        // Out-of-range plan numbers fall back to the first plan. For example, with 3 plans and
        // defaultPlanNum 5, 3 - 1 - 5 = -3, so plan 0 is selected.
        if (defaultPlanType < 0 || defaultPlanType >= mDataset.size()){
            defaultPlanType = 0;
        }
        mDataset.get(defaultPlanType).setSelected(true);

        // The field is cleared and refilled from the parameter of the same name, keeping the list
        // the pager adapter holds.
        this.paymentFeatures.clear();
        this.paymentFeatures.addAll(paymentFeatures);
        paymentFeatureAdapter.notifyDataSetChanged();
        // Keeping as many offscreen pages as there are features keeps every feature page alive
        // while the user swipes.
        viewPager.setOffscreenPageLimit(paymentFeatures.size());

        // The adapter and its settings (tips icon, price source, plan indices, discount image) are
        // set only on the first plan list. Later calls just refresh the rows.
        if (mPaymentAdapter == null) {
            mPaymentAdapter = new PaymentPlanAdapter(this, mDataset, planConfig, misAvg);
            mPaymentAdapter.tipsIcon = planTipsIcon;
            mPaymentAdapter.priceFromGoogle = enableGpayAvgPrice;
            mPaymentAdapter.showExclusiveFunctionTag = showExclusiveFunctionTag;
            mPaymentAdapter.currency = currency;
            mPaymentAdapter.bestPricePlanNum = bestPricePlanNum;
            mPaymentAdapter.popularPlanNum = popularPlanNum;
            this.bestPricePlanNum = bestPricePlanNum;
            this.popularPlanNum = popularPlanNum;
            mPaymentAdapter.discountImage = hotIcon;
            mPaymentAdapter.setDelegateListener(new PaymentPlanAdapter.Delegate() {
                @Override
                public void onItemClick(View view, int position, PaymentPlanAdapter.ViewHolder holder) {
                    // Selection is updated before onPlanClicked runs, so the highlight moves even
                    // when the tap is then dropped by the debounce or by mCanAction.
                    mPaymentAdapter.selectPlan(position);
                    onPlanClicked(position);
                }
            });
            recyclerView.setAdapter(mPaymentAdapter);
        } else {
            mPaymentAdapter.notifyDataSetChanged();
        }

        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        viewPager.post(() -> {

        });
    }

    /**
     * Stops the coupon request from being sent again while one is in progress; cleared in
     * onResume.
     */
    private boolean isCouponProcess = false;

    @Override
    public void didPaymentRequest_GetCouponFinished(ArrayList<PhoneCountryCode> phoneCountryCodeList, String score, String sendMethod, String titleInfo, String msgInfo, String resultMessage, String inputFallbackHint, String hotIcon) {
        // Hands the coupon data straight to CouponActivity as extras; this screen stays open
        // underneath it.
        _viewProgress.setVisibility(View.GONE);
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArr", phoneCountryCodeList);
        intent.putExtra("discount", score);
        intent.putExtra("sendCouponMethod", sendMethod);
        intent.putExtra("title", titleInfo);
        intent.putExtra("content", msgInfo);
        intent.putExtra("fallbackhint", inputFallbackHint);
        intent.putExtra("icon", hotIcon);
        startActivity(intent);
        AnimationHelper.intentDialogAnimation(this);
    }

    @Override
    public void didPaymentRequest_Error(PaymentRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorCode, int statusCode) {
        _viewProgress.setVisibility(View.GONE);

        // When the error requires a new login, that flow takes over and no alert is shown.
        if (GeneralHelper.isForceReLogin(this, errorCode, statusCode)){
            return;
        }

        // Every other error shows a single-button alert, and confirming it closes the payment
        // screen.
        AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorCode, this, request, requestType, statusCode), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAct();
            }
        });
    }

    @Override
    public void didETIabHelperResult(int status, PurchaseVerifyResult result) {
        // Unwraps the verify result, with no redirect URL, into the full handler, keeping its
        // restore-purchase flag.
        didETIabHelperResult(status, result.message, null, result.purchase.getOriginalJson(), result.showServerErrMsg, result.showRestorePurchase);
    }

    @Override
    public void didETIabHelperResult(int status, final String message, final String redirectURL, String productJson, boolean showServerErrMsg) {
        // Defaults showRestorePurchase to false, so statuses 2, 15 and 23 from this path offer the
        // support email rather than a restore.
        didETIabHelperResult(status, message, redirectURL, productJson, showServerErrMsg, false);
    }

    public void didETIabHelperResult(final int status, final String message, final String redirectURL, String productJson, boolean showServerErrMsg, boolean showRestorePurchase) {
        // Posts to the main looper so all view and dialog work runs on the UI thread, whichever
        // thread the billing helper calls from.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The overlay stays up while the alert is open. The dismiss listener, or the
                // empty-message guard below, hides it.
                _viewProgress.setVisibility(View.VISIBLE);
                String finalMessage = "";
                String btnGoBackStr = getResources().getString(R.string.general_confirm);
                String btnRetryStr = null;
                // Set only for statuses 0 and 5. Confirming the alert then reloads the preload
                // data and returns to MainContentActivity.
                boolean goBackMain = false;

                switch (status)
                {
                    case 0:
                    {
                        goBackMain = true;

                        AppPixel.LogGooglePlayPurchase(PaymentPlanActivity.this);

                        AppPixel.LogProductByPeriod_GooglePay(PaymentPlanActivity.this, mHelperSKU);

                        finalMessage = getResources().getString(R.string.payment_status_PurchaseSuccess);
                        if (redirectURL != null && !redirectURL.trim().isEmpty()){
                            // The reference is found without regard to case but cut from the
                            // original string, after the 15-character key. For example,
                            // "x?InternalRefNum=123&y=1" appends "123&y=1".
                            if (redirectURL.toLowerCase().indexOf("internalrefnum=") > -1) {
                                finalMessage += ("\n\n" + getResources().getString(R.string.payment_internal_ref_num) + redirectURL.substring(redirectURL.toLowerCase().indexOf("internalrefnum=") + "internalrefnum=".length()));
                            }
                        }
                    }
                    break;
                    // Same reference-number handling as status 0, but with the restore-success
                    // text and without the purchase logging.
                    case 5:
                    {
                        goBackMain = true;

                        finalMessage = getResources().getString(R.string.payment_status_RestoreSuccess);
                        if (redirectURL != null && !redirectURL.trim().isEmpty()){
                            if (redirectURL.toLowerCase().indexOf("internalrefnum=") > -1) {
                                finalMessage += ("\n\n" + getResources().getString(R.string.payment_internal_ref_num) + redirectURL.substring(redirectURL.toLowerCase().indexOf("internalrefnum=") + "internalrefnum=".length()));
                            }
                        }
                    }
                    break;
                    // Offers a second button. The retry handler turns it into a restore or a
                    // support email depending on showRestorePurchase.
                    case 2:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_PurchaseFailure, getString(R.string.app_name)) + "\n(Error: 1006)";
                        btnGoBackStr = getResources().getString(R.string.general_close);
                        btnRetryStr = getResources().getString(R.string.payment_status_PurchaseFailure_Contact);
                    }
                    break;
                    case 4:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_PurchaseIsPurchased);
                    }
                    break;
                    case 9:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_HelperPurchasing) + "\n(Error: 1002)";
                    }
                    break;
                    case 10:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_HelperRestoring) + "\n(Error: 1003)";
                    }
                    break;
                    case 11:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_HelperVerifing) + "\n(Error: 1004)";
                    }
                    break;
                    case 105:
                    case 102:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_UserCancelled) + "\n(Error: 1005)";
                    }
                    break;
                    // Has no break, so status 3 falls into status 6 and shares its close and retry
                    // buttons. Status 6 replaces the message only when it is still empty.
                    case 3:
                        finalMessage = getResources().getString(R.string.payment_status_LoadInventoryFailure) + "\n(Error: 1007)";
                    case 6:
                    {
                        if (finalMessage.isEmpty()){
                            finalMessage = getResources().getString(R.string.payment_status_LoadInventoryFailure) + "\n(Error: 1008)";
                        }
                        btnGoBackStr = getResources().getString(R.string.general_close);
                        btnRetryStr = getResources().getString(R.string.general_retry);
                    }
                    break;
                    case 20:
                    {
                        // Shows the bare status number, "20", as the message.
                        finalMessage = status + "";
                    }
                    break;
                    case 19:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_GoogleNeedLogin) + "\n(Error: 1009)";
                    }
                    break;
                    case 104:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_GoogleReturnNullData, getString(R.string.app_name)) + "\n(Error: 1010)";
                        btnGoBackStr = getResources().getString(R.string.general_close);
                        btnRetryStr = getResources().getString(R.string.payment_goto_setting);
                    }
                    break;
                    case 14:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_HelperCheckouting) + "\n(Error: 1011)";
                        btnGoBackStr = getResources().getString(R.string.general_close);
                    }
                    break;
                    case 15:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_HelperCheckoutFailure, getString(R.string.app_name)) + "\n(Error: 1012)";
                        btnGoBackStr = getResources().getString(R.string.general_close);
                        btnRetryStr = getResources().getString(R.string.general_retry);
                    }
                    break;
                    case 22:
                    {
                        finalMessage = getResources().getString(R.string.NoNetwork_Error) + "\n(Error: 1013)";
                        btnGoBackStr = getResources().getString(R.string.general_close);
                        btnRetryStr = getResources().getString(R.string.general_retry);
                    }
                    break;
                    case 23:
                    {
                        // The server's own message is shown only when it is a valid string and the
                        // helper allows server errors to be shown.
                        if (GeneralHelper.isValidString(message) && showServerErrMsg) {
                            finalMessage = message;
                        } else {
                            finalMessage = getResources().getString(R.string.payment_status_VerifyFailure) + "\n(Error: 1014)";
                        }

                        // The retry button is offered only when a restore is possible. Confirming
                        // then opens a second dialog with a support email option.
                        if (showRestorePurchase) {
                            btnGoBackStr = getResources().getString(R.string.general_confirm);
                            btnRetryStr = getResources().getString(R.string.general_retry);
                        } else {
                            btnGoBackStr = getResources().getString(R.string.general_confirm);
                        }
                    }
                    break;
                    case 100:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_SkuNotFound) + "\n(Error: 1016)";
                    }
                    break;
                    case 109:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_PurchaseIsNull) + "\n(Error: 1017)";
                    }
                    break;
                    case 110:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_GoogleNeedLogin) + "\n(Error: 1015)";
                    }
                    break;
                    case 7:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_RestoreNoPurchasedItem);
                    }
                    break;
                    case 8:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_RestorePurchaseUsed);
                    }
                    break;
                    case 1:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_HelperIsNull) + "\n(Error: 1001)";
                        btnGoBackStr = getResources().getString(R.string.general_close);
                        btnRetryStr = getResources().getString(R.string.general_retry);
                    }
                    break;
                    case 101:
                    {
                        finalMessage = getResources().getString(R.string.payment_status_Error) + "\n(Error: 1018)";
                    }
                    break;
                    default:
                    {
                        // Unknown statuses show the helper's message, or the generic
                        // purchase-failed text when that message is null or empty.
                        finalMessage = message;
                        if (TextUtils.isEmpty(finalMessage)) {
                            finalMessage = getResources().getString(R.string.payment_buy_vip_fail);
                        }
                    }
                    break;
                }

                // A status whose message ends up empty shows no dialog and just removes the
                // overlay.
                if (finalMessage == null || finalMessage.length() == 0)
                {
                    _viewProgress.setVisibility(View.GONE);
                    return;
                }

                AppAlertView appAlertView = new AppAlertView(PaymentPlanActivity.this);
                appAlertView.setTitle(R.string.payment_purchase_information);
                appAlertView.addMessage(finalMessage);
                // Copied into a final local so the anonymous listener can read it.
                final boolean finalGoBackMain = goBackMain;
                appAlertView.addButton(btnGoBackStr,
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                if (finalGoBackMain){
                                    DataLoader.SharedLoader(PaymentPlanActivity.this).clearAndReloadAllPreloadData();

                                    Intent intent = new Intent(PaymentPlanActivity.this, MainContentActivity.class);
                                    // CLEAR_TOP with SINGLE_TOP reuses an existing main screen and
                                    // closes the activities above it, this one included. The
                                    // "finishedPayment" extra tells it a payment has finished.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("finishedPayment", "true");
                                    startActivity(intent);
                                } else {
                                    _viewProgress.setVisibility(View.GONE);
                                }

                                // After confirming a status 23 alert that offers a restore, a
                                // second alert follows with a button that opens a support email.
                                if (status == 23 && showRestorePurchase){
                                    AppAlertView appAlertView = new AppAlertView(PaymentPlanActivity.this);
                                    appAlertView.setTitle(R.string.payment_purchase_information);
                                    appAlertView.addMessage(getResources().getString(R.string.payment_status_VerifyFailure_2));
                                    appAlertView.addButton(getResources().getString(R.string.general_confirm), null);
                                    appAlertView.addButton(getResources().getString(R.string.payment_status_PurchaseFailure_Contact), new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            // The email body holds the helper message and, when
                                            // present, the purchase JSON on its own line. The
                                            // subject includes the logged-in user's key.
                                            String productJsonStr = GeneralHelper.isValidString(productJson) ? "\n" + productJson : "";
                                            String emailMessage = "***" + getResources().getString(R.string.payment_wrong_information) + "***\n";
                                            emailMessage += "Reference Message:" + message + productJsonStr + "\n";
                                            emailMessage += "***" + getResources().getString(R.string.payment_dun_del_above_information) + "***";
                                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                                            // The support address comes from the build config key
                                            // "support", falling back to
                                            // AppGlobal.Support_Email_HK.
                                            intent.setData(Uri.parse("mailto:" + AppBuildInType.SharedBuildType().getStringValue("support", AppGlobal.Support_Email_HK)));
                                            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.payment_buy_vip_fail) + " (Reference Key: " + AppGlobal.LoginUserPkey + ")");
                                            intent.putExtra(Intent.EXTRA_TEXT, emailMessage);
                                            startActivity(intent);
                                        }
                                    });
                                    appAlertView.setCancelable(false);
                                    appAlertView.show(PaymentPlanActivity.this);
                                }
                            }
                        });

                // Any dismissal hides the overlay, which covers the go-back path where the button
                // handler leaves it visible.
                appAlertView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        _viewProgress.setVisibility(View.GONE);
                    }
                });
                // Present for statuses 1, 2, 3, 6, 15, 22 and 104, and for 23 when
                // showRestorePurchase is set. Status 22 has a label but no branch below, so its
                // button only hides the overlay.
                if (btnRetryStr != null){
                    appAlertView.addButton(btnRetryStr,
                            new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    _viewProgress.setVisibility(View.GONE);
                                    // The overlay is hidden first. Each branch that starts new
                                    // billing work shows it again.
                                    switch (status){
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 14:
                                        {
                                            if (etIabHelperV2.isReady()){
                                                // Repeats the last billing action: a purchase of
                                                // mHelperSKU, or a restore. Nothing happens when
                                                // neither flag is set or the helper is not ready.
                                                if (mHelperPurchase){
                                                    _viewProgress.setVisibility(View.VISIBLE);
                                                    etIabHelperV2.doPurchase(mHelperSKU);
                                                } else if (mHelperRestore){
                                                    _viewProgress.setVisibility(View.VISIBLE);
                                                    etIabHelperV2.doRestore();
                                                }
                                            }
                                        }
                                        break;
                                        case 15:
                                        case 23:
                                        {
                                            if (showRestorePurchase) {
                                                // Switches the flags to restore so a later retry
                                                // repeats the restore, not the failed purchase.
                                                mHelperPurchase = false;
                                                mHelperRestore = true;
                                                etIabHelperV2.doRestore();
                                            } else {
                                                String productJsonStr = GeneralHelper.isValidString(productJson) ? "\n" + productJson : "";
                                                String emailMessage = "***" + getResources().getString(R.string.payment_wrong_information) + "***\n";
                                                emailMessage += "Reference Message:" + message + productJsonStr + "\n";
                                                emailMessage += "***" + getResources().getString(R.string.payment_dun_del_above_information) + "***";
                                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                                intent.setData(Uri.parse("mailto:" + AppBuildInType.SharedBuildType().getStringValue("support", AppGlobal.Support_Email_HK)));
                                                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.payment_buy_vip_fail) + " (Reference Key: " + AppGlobal.LoginUserPkey + ")");
                                                intent.putExtra(Intent.EXTRA_TEXT, emailMessage);
                                                startActivity(intent);
                                            }
                                        }
                                        break;
                                        case 104:
                                        {
                                            _viewProgress.setVisibility(View.GONE);
                                            // Opens the system settings screen; the string passed
                                            // is the text to use when that cannot be done.
                                            FloatWindowManager.getInstance().gotToSetting(PaymentPlanActivity.this, getResources().getString(R.string.payment_goto_setting_fail));
                                        }
                                        break;
                                        case 2:
                                        {
                                            if (showRestorePurchase) {
                                                mHelperPurchase = false;
                                                mHelperRestore = true;
                                                etIabHelperV2.doRestore();
                                            } else {
                                                String productJsonStr = GeneralHelper.isValidString(productJson) ? "\n" + productJson : "";
                                                String emailMessage = "***" + getResources().getString(R.string.payment_wrong_information) + "***\n";
                                                emailMessage += "Reference Message:" + message + productJsonStr + "\n";
                                                emailMessage += "***" + getResources().getString(R.string.payment_dun_del_above_information) + "***";
                                                Intent intent = new Intent(Intent.ACTION_SENDTO);
                                                intent.setData(Uri.parse("mailto:" + AppBuildInType.SharedBuildType().getStringValue("support", AppGlobal.Support_Email_HK)));
                                                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.payment_buy_vip_fail) + " (Reference Key: " + AppGlobal.LoginUserPkey + ")");
                                                intent.putExtra(Intent.EXTRA_TEXT, emailMessage);
                                                startActivity(intent);
                                            }
                                        }
                                        break;
                                    }
                                }
                            });
                }
                appAlertView.setCancelable(false);
                appAlertView.show(PaymentPlanActivity.this);
            }
        });
    }

    @Override
    public void didETIabHelperTokenError(boolean isMissingToken) {
        // Any token error, missing or not, sends the user to log in again.
        GeneralHelper.isForceReLogin(this, null, true);
    }

    @Override
    public void didETIabHelperDoRestore() {
    }

    @Override
    public void didGetPriceFinished(Map<String, ProductDetails> skuDetailsMap) {
        // Each SKU updates only the first plan whose mProductID matches it, ignoring case. Plans
        // with no matching SKU keep their current prices.
        for (String sku : skuDetailsMap.keySet()) {
            for (int index = 0; index < mDataset.size(); index++) {
                Payment payment = mDataset.get(index);
                if (payment.mProductID.equalsIgnoreCase(sku)) {
                    ProductDetails skuDetail = skuDetailsMap.get(sku);
                    // The store's formatted price becomes the secondary price for the plan.
                    payment.mSubPriceFinal = ProductPriceHelper.getFormattedPrice(skuDetail);
                    //Average monthly price
                    if (misAvg){
                        long amount = ProductPriceHelper.getPriceAmountMicros(skuDetail);
                        // Whole currency units per month with integer division. For example, with
                        // code "USD", 1,200,000,000 micros gives 1200, and a period of "12" gives
                        // "USD100/月"; 1,199,990,000 micros gives 1199 / 12 = 99. mPeriod must
                        // parse as a non-zero int.
                        String priceStr = ProductPriceHelper.getPriceCurrencyCode(skuDetail) + (amount / 1000000) / Integer.parseInt(payment.mPeriod) + "/月";
                        payment.mMainPriceFinal = priceStr;
                    }
                    break;
                }
            }
        }

        // The list is refreshed on the main looper because this callback may arrive on another
        // thread. The null check covers a price reply that comes before the adapter exists.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (mPaymentAdapter != null){
                mPaymentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void didGetPriceFailed() {
        // Falls back to the server prices. Without monthly averaging the main price is shown as
        // the final secondary price. With averaging, each price goes back to its own server field.
        for (int index = 0; index < mDataset.size(); index++) {
            Payment payment = mDataset.get(index);
            if (!misAvg) {
                payment.mSubPriceFinal = payment.mMainPrice;
            } else {
                payment.mSubPriceFinal = payment.mSubPrice;
                payment.mMainPriceFinal = payment.mMainPrice;
            }
        }

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {
            if (mPaymentAdapter != null){
                mPaymentAdapter.notifyDataSetChanged();
            }
        });
    }

    //Do not change text size
    @Override
    public Resources getResources() {
        // Every getString call in this class passes through here, so text sizes ignore the system
        // font-scale setting.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // The configuration is rewritten only when the scale differs from 1, so repeated calls
        // after the first change nothing.
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
