/*
 * Activity shown as a popup for one member: it fills a profile summary (name, age, location,
 * occupation, photo) and builds a row of contact-method icons from the member's contact status
 * map. Tapping an icon sends a request through ContactInfoRequest. The result comes back through
 * the delegate callbacks, which update the member's status, rebuild the icons, show an alert or
 * redirect to SMS verification or the payment plan. mMember is shared state: onCreate loads it,
 * the profile result and the success callback change it in place, and finish() copies its statuses
 * back to the caller together with the list position.
 */
package com.cysaro.android.content.activity.contactInfo;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cysaro.android.R;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopupData;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.global.Constant;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.ContactInfoRequest;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.PhoneVerificationRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Implements both request delegates. The PhoneVerificationRequest callbacks only hide the progress
 * overlay and show alerts; the contact-request callbacks drive the icon state.
 */
public class ContactExchangePopup extends AppCompatActivity implements ContactInfoRequest.Delegate, PhoneVerificationRequest.Delegate{

    /**
     * Request code that links the profile screen launched by intentToMemberProfile to its branch
     * in onActivityResult.
     */
    private static final int RequestCode_MemberProfile = 100;

    private ContactInfoRequest mContactInfoRequest;

    /**
     * The only member shown. It is read by every init method and by finish(), and its contact
     * statuses are changed in place by the profile result and by a successful request.
     */
    private Member mMember;
    /**
     * Position taken from the launching intent (-1 when absent) and handed back unchanged in
     * finish(), so the caller can match the result to its row.
     */
    private int position;
    /**
     * Guards against overlapping contact requests. The icon click handler sets it, and both
     * delegate callbacks of ContactInfoRequest clear it.
     */
    private boolean isRequesting = false;
    private LinearLayout progressSubmittingLayout;
    private LinearLayout contactInfoContainer;
    private HorizontalScrollView contactMethodScrollContainer;
    private ImageView ivArrowLeft, ivArrowRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_exchange_popup);

        //1st clear translucent status bar
        //=========================
        Window window = this.getWindow();
        // Android only applies setStatusBarColor when the translucent-status flag is cleared and
        // the window draws the system bar backgrounds, hence the two flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //=========================
        //2nd draw system bar backgrounds
        //=========================
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //3rd set color
        //=========================
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

        initValue();
        initView();

        initMemberProfile();
        initMemberContact();
        setupListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reported on every resume, so returning from the profile or SMS screen is counted again,
        // not only the first creation.
        AppPixel.setScreenName(this, "ContactExchangePopup");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are read, and data is used without a null check on that path.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {

                case RequestCode_MemberProfile: {
                    // The profile screen returns one extra per contact type, keyed by the same
                    // names finish() uses. Missing or empty values leave that status unchanged;
                    // for example, a returned "2" for a type makes its icon dimmed and
                    // non-clickable after the rebuild.
                    for(String key : Constant.contactArr){
                        String value = data.getStringExtra(key);
                        if(!TextUtils.isEmpty(value))
                            mMember.updateContactStatusWWithType(key, value);
                    }

                    // Rebuilds the icon row so the updated statuses show immediately.
                    initMemberContact();
                    break;
                }
            }
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("position", position);

        Map<String, String> map = mMember.getContactDataMap();
        for(String key : map.keySet()){
            String value = map.get(key);
            intent.putExtra(key, value);
        }

        setResult(RESULT_OK, intent);
        super.finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    //===============================================================
    // MARK: - init
    //===============================================================

    public void initValue() {

        mContactInfoRequest = new ContactInfoRequest(this);
        mContactInfoRequest.mDelegate = this;

        mContactInfoRequest.mDelegate = this;

        // Only the first element of "memberList" is used; any others are ignored.
        ArrayList<Parcelable> list = getIntent().getParcelableArrayListExtra("memberList");
        if(list.size() > 0)
            mMember = (Member)list.get(0);

        position = getIntent().getIntExtra("position", -1);
    }

    public void initView(){

        progressSubmittingLayout = findViewById(R.id.progress_submitting);
        contactInfoContainer = findViewById(R.id.contactInfoContainer);
        contactMethodScrollContainer = findViewById(R.id.contactMethodScrollContainer);
        ivArrowLeft = findViewById(R.id.ivArrowLeft);
        ivArrowRight = (ImageView) findViewById(R.id.ivArrowRight);

        // Tapping the photo opens the full profile for a result, so contact statuses changed there
        // flow back into this popup.
        findViewById(R.id.image_Photo).setOnClickListener(v -> {

            intentToMemberProfile();
        });

        // Closing goes through the overridden finish(), so the caller still receives the position
        // and statuses.
        findViewById(R.id.btnClose).setOnClickListener(v -> {
            finish();
        });
    }

    //===============================================================
    // MARK: - Refresh Member info
    //===============================================================

    private void initMemberProfile(){

        // Stops early when the activity is already being torn down, which also keeps
        // Glide.with(this) from being called on a destroyed activity (Glide rejects that).
        Member member = mMember;
        if(getSupportFragmentManager().isDestroyed())
            return;

        // The "not entered" text counts as no value: a location or occupation whose trimmed text
        // equals it is treated like null or blank.
        String notEnter = getResources().getString(R.string.profile_not_enter);

        //Name
        String name = (GeneralHelper.isValidString(member.mName) ? member.mName : getResources().getString(R.string.member_profile_name_blank));
        TextView tvName = findViewById(R.id.tvNameAndAge);
        tvName.setText(name);

        //Location
        LinearLayout layoutLocation = findViewById(R.id.layoutLocation);
        // The location row is visible only for a non-null, non-blank value that is not the "not
        // entered" text; the occupation row below follows the same rule.
        layoutLocation
                .setVisibility((member.mLocation != null && !member.mLocation.trim().isEmpty() && !member.mLocation.trim().equals(notEnter)) ? View.VISIBLE : View.GONE);

        //Occupation
        LinearLayout layoutOccupation = findViewById(R.id.layoutOccupation);
        layoutOccupation
                .setVisibility((member.mIndustry != null && !member.mIndustry.trim().isEmpty() && !member.mIndustry.trim().equals(notEnter)) ? View.VISIBLE : View.GONE);

        //Age
        TextView ageTV = findViewById(R.id.tvAge);
        if(member.mAge!=null){
            ageTV.setVisibility(View.VISIBLE);
            // Age is inserted into the general_x_age format string; a null age hides the view
            // entirely.
            String age = String.format(getResources().getString(R.string.general_x_age), member.mAge);
            ageTV.setText(age);
        }
        else
            ageTV.setVisibility(View.GONE);

        //Location
        TextView tvLocation = findViewById(R.id.tvLocation);
        // The label still gets the "not entered" text when its row is hidden, so the text matches
        // the visibility rule above.
        tvLocation.setText((member.mLocation != null && !member.mLocation.trim().isEmpty()) && !member.mLocation.trim().equals(notEnter) ? member.mLocation.trim() : notEnter);

        //Occupation
        TextView tvOccupation = findViewById(R.id.tvOccupation);
        tvOccupation.setText((member.mIndustry != null && !member.mIndustry.trim().isEmpty()) && !member.mIndustry.trim().equals(notEnter) ? member.mIndustry.trim() : notEnter);

        // Two-step image load. First the generic empty-profile image is drawn with 10 px rounded
        // top corners. Then, whether that load fails or succeeds, the member photo is requested
        // over it. Both listener methods return false, so Glide still handles the first result
        // itself.
        Glide.with(this)
                .load(GeneralHelper.getEmptyProfileResInv())
                .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP))
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadMemberPhoto();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadMemberPhoto();
                        return false;
                    }

                    // Loads the member photo over the placeholder once the placeholder request has completed
                    void loadMemberPhoto(){
                        // With no photo key, the generic image stays as the final picture.
                        if(mMember.mPhoto!=null && mMember.mPhoto.length() != 0){
                            // The current drawable serves as both placeholder and error image, so
                            // a failed photo load keeps the generic image. The corner radius is
                            // twice the Value_10dp dimension in pixels; at a density of 2.0 that
                            // is 20 px times 2, giving 40 px.
                            ImageView photo = findViewById(R.id.image_Photo);
                            // Posted: Glide refuses to start a load on this view from inside its own listener.
                            photo.post(() -> Glide.with(ContactExchangePopup.this)
                                    .load(AppGlobal.getPhotoUrl(mMember.mPhoto))
                                    .placeholder(photo.getDrawable())
                                    .error(photo.getDrawable())
                                    .transform(new RoundedCornersTransformation((int) getResources().getDimension(R.dimen.Value_10dp)*2, 0, RoundedCornersTransformation.CornerType.TOP))
                                    .centerCrop()
                                    .into((ImageView)findViewById(R.id.image_Photo)));
                        }
                    }
                })
                .into((ImageView) findViewById(R.id.image_Photo));
    }

    private void initMemberContact(){
        Member member = mMember;

        // Cleared first because this method runs again after a profile result and after each
        // successful request; without it, icons would be appended twice.
        contactInfoContainer.removeAllViews();

        ArrayList<String> contactArrList = new ArrayList<>(Arrays.asList(Constant.contactArr));
        for(final String contactType: contactArrList){

            // Each icon is a square of contact_icon_profile_size pixels with a 5 dp margin on
            // every side.
            int size = (int)getResources().getDimension(R.dimen.contact_icon_profile_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(GeneralHelper.convertDp2Px(this, 5),
                    GeneralHelper.convertDp2Px(this, 5),
                    GeneralHelper.convertDp2Px(this, 5),
                    GeneralHelper.convertDp2Px(this, 5));

            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent; the layout params are supplied in addView instead.
            View view = inflater.inflate(R.layout.item_view_contact, null);
            contactInfoContainer.addView(view, params);

            HashMap<String, String> map = member.getContactDataMap();

            //check get resource id
            String flag =contactType;
            // The drawable is found by name: a contact type "Abc" looks up "ic_abc_square".
            // getIdentifier returns 0 when no such drawable exists, and the icon is then left
            // without an image.
            String path = "ic_" + flag.toLowerCase()+ "_square";
            int resourceId = getResources().getIdentifier(path, "drawable", getPackageName());

            ImageView contactIconIV = view.findViewById(R.id.ivContactIcon);
            ImageView ivContactIndicatorIV = view.findViewById(R.id.ivContactIndicator);

            if(resourceId > 0){
                Glide.with(this)
                        .load(resourceId)
                        .transform(new RoundedCornersTransformation(GeneralHelper.convertDp2Px(this, 10), 0))
                        .into(contactIconIV);
            }

            // A contact type missing from the map is treated as status "1".
            String contactStatus = map.get(contactType) == null ? "1" : map.get(contactType);
            // "2" (the status written after a successful request) and "3" dim the icon with a
            // mask. "3" and any unknown value show the indicator. "1" shows the plain icon with no
            // indicator.
            switch(contactStatus){
                case "1":
                    //No Request
                    contactIconIV.setColorFilter(null);
                    ivContactIndicatorIV.setVisibility(View.GONE);
                    break;

                case "2":
                    contactIconIV.setColorFilter(ContextCompat.getColor(this, R.color.photo_semi_dark_mask), PorterDuff.Mode.SRC_ATOP);
                    ivContactIndicatorIV.setVisibility(View.GONE);
                    break;

                case "3":
                    contactIconIV.setColorFilter(ContextCompat.getColor(this, R.color.photo_semi_dark_mask), PorterDuff.Mode.SRC_ATOP);
                    ivContactIndicatorIV.setVisibility(View.VISIBLE);
                    break;

                default:
                    contactIconIV.setColorFilter(null);
                    ivContactIndicatorIV.setVisibility(View.VISIBLE);
                    break;
            }

            // Status "2" icons take no taps; every other status, including unknown values, can
            // send a request.
            if(contactStatus.equals("2"))
                contactIconIV.setOnClickListener(null);
            else{
                contactIconIV.setOnClickListener(v -> {

                    // isRequesting lets only one request run at a time across all icons. It is
                    // cleared in both branches of the success callback and in the error callback.
                    if(!isRequesting){
                        isRequesting = true;
                        // Requests started here always pass option 0.
                        requestContact(contactType, mMember.mRandomKey, 0);
                    }
                });
            }
        }

        // The scroll content may not be measured yet, so this polls every 200 ms until its width
        // is positive. It then hides the right arrow when the content fits. For example, content
        // 300 px wide in a 360 px container hides the arrow, while wider content leaves it as laid
        // out.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(contactMethodScrollContainer.getChildAt(0).getMeasuredWidth() <= 0){
                    handler.postDelayed(this, 200);
                }
                else{
                    if(contactMethodScrollContainer.getChildAt(0).getMeasuredWidth() <= contactMethodScrollContainer.getMeasuredWidth()){
                        ivArrowRight.setVisibility(View.GONE);
                    }
                }
            }
        }, 200);
    }

    private void setupListener() {

        // The cast selects View.OnScrollChangeListener for the lambda.
        contactMethodScrollContainer.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Maximum scroll is content width minus viewport width, and both arrows use a 30 px
            // margin. With 1000 px of content in a 400 px view, the maximum is 600: at scrollX 20
            // the left arrow hides, and at 580 (≥ 570) the right arrow hides.
            int maxScrollAmount = contactMethodScrollContainer.getChildAt(0).getMeasuredWidth() - contactMethodScrollContainer.getMeasuredWidth();
            if (scrollX <= 30){
                ivArrowLeft.setVisibility(View.GONE);
            }else{
                ivArrowLeft.setVisibility(View.VISIBLE);
            }

            if (scrollX >= maxScrollAmount - 30){
                ivArrowRight.setVisibility(View.GONE);
            }else{
                ivArrowRight.setVisibility(View.VISIBLE);
            }
        });
    }

    //===============================================================
    // MARK: - Request Contact
    //===============================================================

    private void requestContact(String contactType, String ran, int option){

        // The overlay is faded in before sending; each ContactInfoRequest callback fades it out
        // again.
        showProgress();

        // The outcome arrives asynchronously in didContactInfoRequest_AskForContactFinishe or
        // didContactInfoRequest_Error.
        mContactInfoRequest.requestContact(contactType, ran, option);
    }

    private void showProgress(){
        AnimationHelper.animateFadeIn(progressSubmittingLayout, 200);
    }

    private void hideProgress(){
        AnimationHelper.animateFadeOut(progressSubmittingLayout, 200);
    }

    @Override
    public void didContactInfoRequest_AskForContactFinishe(String message, String contactType, int position, int redirectActionType, int showPopUpType, ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCountry, String desc, String smsProvider, PurchaseQuotaPopupData popUpData, String iconURL) {

        // 3: phone verification by SMS is required
        if(redirectActionType == 3){
            isRequesting = false;
            hideProgress();
            intentToSMS(phoneCountryCodeArrayList, userCountry, desc, smsProvider, iconURL);
        }
        else{
            // isRequesting is cleared and the overlay hidden on both branches, so the icons become
            // tappable again whichever path runs.
            isRequesting = false;
            hideProgress();

            String messageStr = getResources().getString(R.string.contact_exchange_request_success);
            // A server message is preferred; an empty or null one falls back to the
            // contact_exchange_request_success text.
            String msg = (TextUtils.isEmpty(message) ? messageStr : message);

            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(getResources().getString(R.string.Activity_Msg_Alert_Title));
            alertView.addMessage(msg);
            alertView.addButton(getResources().getString(R.string.general_confirm), null);
            alertView.show();

            // The status is set to "2" locally rather than reloaded. The rebuild then shows that
            // icon dimmed and not clickable, and finish() reports the new status to the caller.
            mMember.updateContactStatusWWithType(contactType, "2");
            initMemberContact();

            //Such a special case, if the request success, delete the chat list data
            DataLoader.SharedLoader(this).clearDataWithKey("ChatListing_AllMember");
        }
    }

    @Override
    public void didContactInfoRequest_Error(ContactInfoRequest rq, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode, int redirectActionType, int showPopUpType, String contactType, int position, int option, String countryCode, boolean canEditCountryCode, ArrayList<PhoneCountryCode> phoneCountryCodeArrayList, String userCountry, String desc, String smsProvider, Map<String, Object> otherDataMap, String iconURL) {

        // Reset before any branch, including the forced re-login return, so a failed request never
        // leaves the icons locked.
        isRequesting = false;
        hideProgress();

        // Checked in order: forced re-login first, then PopupOrRedirectHelper, which stops the
        // chain when it returns true. After that, type 1 opens the payment plan as a popup with
        // comeFrom 3, type 3 opens SMS verification, and anything else shows an error alert built
        // from the message.
        if (GeneralHelper.isForceReLogin(this, errorType, connectionResponseCode)) {
            return;
        }
        else if(PopupOrRedirectHelper.show(this, redirectActionType, showPopUpType, otherDataMap, null)){
            // handled by the popup / redirect helper
        }
        else if(redirectActionType == 1){
            Intent intent = new Intent(this, PaymentPlanActivity.class);
            intent.putExtra("isPopup", true);
            intent.putExtra("comeFrom", 3);
            startActivity(intent);
            AnimationHelper.intentDialogAnimation(this);
        }
        else if(redirectActionType == 3) {
            intentToSMS(phoneCountryCodeArrayList, userCountry, desc, smsProvider, iconURL);
        }
        else{
            String alertView = AppGlobal.showErrorMeesageWithType(this, message, errorType, this, rq, requestType, connectionResponseCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, null);
        }
    }

    private void intentToSMS(ArrayList<PhoneCountryCode> phoneCountryCodeList, String userCountry, String desc, String smsProvider, String iconURL) {

        // Started without a result, so returning from verification does not refresh the icons;
        // "function" is always "VerifyPhone".
        Intent intent = new Intent(this, SmsBasicActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArrayList", phoneCountryCodeList);
        intent.putExtra("userCountry", userCountry);
        intent.putExtra("desc",  desc);
        intent.putExtra("iconURLL",  iconURL);
        intent.putExtra("function", "VerifyPhone");
        intent.putExtra("provider", smsProvider);

        startActivity(intent);
    }

    //===============================================================
    // MARK: - Redirect
    //===============================================================

    public void intentToMemberProfile() {
        // The profile screen receives the member's randomKey, pkey and a fixed comeFrom label. Its
        // result is read in onActivityResult under RequestCode_MemberProfile.
        Intent intent = new Intent(this, MemberProfileActivity.class);
        intent.putExtra("randomKey", mMember.mRandomKey);
        intent.putExtra("userKey", mMember.mPkey);
        intent.putExtra("comeFrom",  "ContactInfoFragment");

        startActivityForResult(intent, RequestCode_MemberProfile);
    }

    //===============================================================
    // MARK: - PhoneVerificationRequest delegates
    //===============================================================

    @Override
    public void didPhoneVerificationRequest_VerifyCodeFinished(boolean succeed, int verificationState, String msg) {
        // The overlay is always hidden; an alert appears only for a non-empty message, with the
        // success title when succeed is true.
        hideProgress();

        if (!TextUtils.isEmpty(msg)) {
            AppAlertView alertView = new AppAlertView(this);
            alertView.setTitle(succeed ? R.string.sms_code_verify_success_title : R.string.Activity_Msg_Alert_Title);
            alertView.addMessage(msg);
            alertView.addButton(R.string.general_confirm, null);
            alertView.show();
        }
    }

    @Override
    public void didPhoneVerificationRequest_Error(PhoneVerificationRequest rq, int requestType, String message, ETConnection.ConnectionErrorType errorType, int connectionResponseCode) {
        // Unlike the contact-request error, this path does not change isRequesting; it only hides
        // the overlay and either defers to the forced re-login check or shows the error alert.
        hideProgress();

        if (GeneralHelper.isForceReLogin(this, errorType, connectionResponseCode)) {
            return;
        }
        else {
            String alertView = AppGlobal.showErrorMeesageWithType(this, message, errorType, this, rq, requestType, connectionResponseCode);
            AppGlobal.showAlertConfirmOnly(this, alertView, null);
        }
    }
}
