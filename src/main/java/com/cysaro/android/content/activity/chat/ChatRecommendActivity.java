/*
 * Shows the matches to a user as a popup screen: the user's own photo, up to three matched
 * members' photos, a "+N" badge for further matches and a message worded by count and the viewer's
 * gender. onCreate reads the intent extras "canSentMsg", "memberList" and
 * "totalUnreadMatchedRecord", binds the views and starts a UserBCChatRequest whose results come
 * back through the Delegate callbacks below. The chat button ignores taps until mCanAction is set
 * in onStart, at once or after a delay. It then opens a chat, the matched-member list or the
 * payment plan screen. Every close path goes through finishAct, and onDestroy asks YesNoHelper to
 * show the next unread matched popup.
 */
package com.cysaro.android.content.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.matchedMember.ChatMatchedMemberListActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.sms.SmsBasicActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.YesNoHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.content.module.PhoneCountryCode;
import com.cysaro.android.request.DataLoader;
import com.cysaro.android.request.SMSVerifyInfo;
import com.cysaro.android.request.UserBCChatRequest;

import et.android.library.connection.ETConnection;
import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;
import java.util.Map;

public class ChatRecommendActivity extends AppCompatActivity implements UserBCChatRequest.Delegate {

    /**
     * Number of matches beyond the three that fit on screen, from "totalUnreadMatchedRecord" minus
     * 3; e.g. 7 gives 4 and shows "+4", while 3 or fewer gives 0 or less and hides the badge.
     */
    private int extraMatchedCount = 0;

    private ArrayList<Member> members;
    private Uri notification;
    private boolean mCanSentMsg = false;
    private boolean mCanBackgroundBack = false;
    private boolean mCanAction = false;
    /**
     * Milliseconds onStart waits before enabling the chat button when the screen was opened with a
     * "comeFrom" extra other than "-1".
     */
    private int mDelayActionTime = 2500;

    /** Views **/
    private ImageView ivMatched_1, ivMatched_two_only, ivMatched_more_2, ivMatched_more_3, ivSelfIcon;
    private TextView tvDesc, tvMoreNum;
    private ImageView ivClose;
    private RelativeLayout btnChat;
    private RelativeLayout btnContinue;
    private UserBCChatRequest userBCChatRequest;
    private Guideline divider_other_middle;
    private RelativeLayout ryMatched_two_only, ryMatched_more_2, ryMatched_more_3, ryMatchedBasedSelf, ryMatchedBasedMember;

    /**
     * Request code for the payment screen started by redirectionAction; onActivityResult matches
     * on it to close this screen when the purchase is cancelled.
     */
    private static final int RequestCode_PurchaseVIP = 100;

    @Override
    protected void onStart() {
        super.onStart();
        // With no "comeFrom" extra, or a value of "-1", taps are allowed at once. Otherwise a
        // runnable posted to a new Handler enables them after mDelayActionTime. Each onStart posts
        // its own runnable, and mCanAction is never set back to false.
        if (!getIntent().hasExtra("comeFrom") || getIntent().getStringExtra("comeFrom").equals(String.valueOf(-1))) {
            mCanAction = true;
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCanAction = true;
            }
        }, mDelayActionTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_recommend);

        // ********** statusBar_color **********
        // clear translucent status, draw system bar backgrounds
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置statusBar 状态栏颜色
        window.setStatusBarColor(ContextCompat.getColor(ChatRecommendActivity.this, R.color.black_color));
        // ********** End **********

        Intent intent = getIntent();
        mCanSentMsg = intent.getBooleanExtra("canSentMsg", false);
        members = intent.getParcelableArrayListExtra("memberList");
        // Taken from the count of unread matches, not from the list size, so the badge can differ
        // from members.size(); e.g. total 5 with a 4-member list gives "+2".
        extraMatchedCount = intent.getIntExtra("totalUnreadMatchedRecord", 0) - 3;

        // Must run before anything below, since the view fields are null until this helper fills
        // them.
        findViewById();


        // setOutlineAmbientShadowColor exists only from API 28, one level above O_MR1, so older
        // devices keep the default shadow colour.
        if(AppGlobal.sdkAndroidVersion > Build.VERSION_CODES.O_MR1){
            ryMatched_more_2.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_match_color));
            ryMatched_more_3.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_match_color));
            ryMatchedBasedSelf.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_match_color));
            ryMatchedBasedMember.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_match_color));
            ryMatched_two_only.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_match_color));
            btnChat.setOutlineAmbientShadowColor(ContextCompat.getColor(this,R.color.shadow_default_color));
        }

        // On the first frame the main content gets a minimum height equal to the scroll view's
        // measured height, so short content still fills the visible area. Returning true lets that
        // frame draw.
        findViewById(R.id.scrollView).getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Remove after the first run so it doesn't fire forever
                        findViewById(R.id.scrollView).getViewTreeObserver().removeOnPreDrawListener(this);
                        ((ConstraintLayout)findViewById(R.id.mainContent)).setMinimumHeight(findViewById(R.id.scrollView).getMeasuredHeight());
                        return true;
                    }
                });

        userBCChatRequest = new UserBCChatRequest(this);
        userBCChatRequest.mDelegate = this;
        // The reply arrives through the Delegate methods. A failure of this check is stored in
        // checkRightRedirectionActionType and checkRightSmsVerifyInfo rather than shown.
        userBCChatRequest.checkHasRight();

        // The badge needs both more matches than shown and a list longer than three. The
        // member-count branches below then set its visibility again.
        if (extraMatchedCount > 0 && members.size() > 3) {
            tvMoreNum.setText("+" + String.valueOf(extraMatchedCount));
            tvMoreNum.setVisibility(View.VISIBLE);
        } else {
            tvMoreNum.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(AppGlobal.getPhotoUrl(AppGlobal.mMember().getPhotoS2()))
                .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                .error(GeneralHelper.getEmptyCircleProfileResInv())
                .into(ivSelfIcon);

        // Layout by list size: one member shows only ivMatched_1, two add the two_only slot, three
        // show the two "more" slots without the badge, and four or more show the same slots with
        // the badge.
        if(members.size()==0 ){

        }else{
            if(members.size()==1){

                findViewById(R.id.ry_Matched_two_only).setVisibility(View.GONE);
                findViewById(R.id.ry_Matched_more_one).setVisibility(View.GONE);
                findViewById(R.id.ry_Matched_more_two).setVisibility(View.GONE);
                findViewById(R.id.tvMoreNum).setVisibility(View.GONE);
                ivMatched_1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(AppGlobal.getPhotoUrl(members.get(0).getPhotoS2()))
                        .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                        .error(GeneralHelper.getEmptyCircleProfileResInv())
                        .into(ivMatched_1);

            }else{
                // The first member always fills ivMatched_1 whenever there are two or more. The
                // second and third members go into the "two only" slot or the two "more" slots.
                ivMatched_1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(AppGlobal.getPhotoUrl(members.get(0).getPhotoS2()))
                        .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                        .error(GeneralHelper.getEmptyCircleProfileResInv())
                        .into(ivMatched_1);


                if(members.size() == 2){
                    findViewById(R.id.ry_Matched_two_only).setVisibility(View.VISIBLE);
                    findViewById(R.id.ry_Matched_more_one).setVisibility(View.GONE);
                    findViewById(R.id.ry_Matched_more_two).setVisibility(View.GONE);
                    findViewById(R.id.tvMoreNum).setVisibility(View.GONE);
                    Glide.with(this)
                            .load(AppGlobal.getPhotoUrl(members.get(1).getPhotoS2()))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .error(GeneralHelper.getEmptyCircleProfileResInv())
                            .into(ivMatched_two_only);
                }else if(members.size() == 3){
                    Glide.with(this)
                            .load(AppGlobal.getPhotoUrl(members.get(1).getPhotoS2()))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .error(GeneralHelper.getEmptyCircleProfileResInv())
                            .into(ivMatched_more_2);
                    Glide.with(this)
                            .load(AppGlobal.getPhotoUrl(members.get(2).getPhotoS2()))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .error(GeneralHelper.getEmptyCircleProfileResInv())
                            .into(ivMatched_more_3);

                    findViewById(R.id.ry_Matched_two_only).setVisibility(View.GONE);
                    findViewById(R.id.ry_Matched_more_one).setVisibility(View.VISIBLE);
                    findViewById(R.id.ry_Matched_more_two).setVisibility(View.VISIBLE);
                    findViewById(R.id.tvMoreNum).setVisibility(View.GONE);

                }else{
                    Glide.with(this)
                            .load(AppGlobal.getPhotoUrl(members.get(1).getPhotoS2()))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .error(GeneralHelper.getEmptyCircleProfileResInv())
                            .into(ivMatched_more_2);
                    Glide.with(this)
                            .load(AppGlobal.getPhotoUrl(members.get(2).getPhotoS2()))
                            .placeholder(GeneralHelper.getEmptyCircleProfileResInv())
                            .error(GeneralHelper.getEmptyCircleProfileResInv())
                            .into(ivMatched_more_3);

                    findViewById(R.id.ry_Matched_two_only).setVisibility(View.GONE);
                    findViewById(R.id.ry_Matched_more_one).setVisibility(View.VISIBLE);
                    findViewById(R.id.ry_Matched_more_two).setVisibility(View.VISIBLE);
                    // Runs after the earlier badge check, so for four or more members this line
                    // decides the badge's final visibility, whatever extraMatchedCount is.
                    findViewById(R.id.tvMoreNum).setVisibility(View.VISIBLE);
                }

            }
        }



        String message = "";
        // One member uses a singular pronoun and any other count, zero included, uses the plural.
        // A male viewer sees the female words and anyone else the male ones; e.g. a male viewer
        // with three matches gets the "girls" form.
        if (members.size() == 1) {
            if (AppGlobal.mMember().isMale()) {
                message = getResources().getString(R.string.matched_message, getResources().getString(R.string.general_she));
            } else {
                message = getResources().getString(R.string.matched_message, getResources().getString(R.string.general_he));
            }
        } else {
            if (AppGlobal.mMember().isMale()) {
                message = getResources().getString(R.string.matched_message, getResources().getString(R.string.general_girls));
            } else {
                message = getResources().getString(R.string.matched_message, getResources().getString(R.string.general_boys));
            }
        }
        tvDesc.setText(message);

        findViewById(R.id.mainContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before onStart enables actions are dropped silently, so a tap during the
                // delay does nothing.
                if (!mCanAction) {
                    return;
                }
                // Clears the queue of unread matched popups before leaving; onDestroy later asks
                // the same helper for the next popup.
                YesNoHelper.getSharedHelper(ChatRecommendActivity.this).clearUnreadMatchedPopupQueue();
                // "canSentMsg" decides the path. With it, one member opens that member's chat with
                // its keys, name, age and blocked flag, and several members open the
                // matched-member list. Without it the payment plan opens.
                if (mCanSentMsg) {
                    finish();
                    if (members.size() == 1) {
                        Intent intent = new Intent(view.getContext(), ChatDetailActivity.class);
                        intent.putExtra("randomKey", members.get(0).mRandomKey);
                        intent.putExtra("memberKey", members.get(0).mPkey);
                        intent.putExtra("memberPhoto", members.get(0).mPhoto);
                        intent.putExtra("memberName", members.get(0).mName);
                        intent.putExtra("memberAge", members.get(0).mAge);
                        intent.putExtra("isBlocked", members.get(0).mIsBlocked);
                        intent.putExtra("comefrom", "MatchedPopup");
                        view.getContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(view.getContext(), ChatMatchedMemberListActivity.class);
                        view.getContext().startActivity(intent);
                    }

                } else {
                    // This payment screen is started without a result, unlike the one in
                    // redirectionAction, so onActivityResult never sees it.
                    Intent intent = new Intent(ChatRecommendActivity.this, PaymentPlanActivity.class);
                    startActivity(intent);
                    AnimationHelper.intentDialogAnimation(ChatRecommendActivity.this);
                }
                // Runs on every path after the checks above, so this screen always closes with the
                // slide-down animation.
                finishAct();
            }
        });

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAct();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAct();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only a cancelled purchase closes this screen; RESULT_OK and any other result code
            // keep it open.
            case RequestCode_PurchaseVIP:
                if(resultCode == RESULT_OK){

                } else if(resultCode == RESULT_CANCELED){
                    finishAct();
                }
                break;
        }
    }

    private void findViewById() {
        // Some fields are bound to ids with different numbering: ivMatched_more_2 reads
        // ivMatched_more_1, ivMatched_more_3 reads ivMatched_more_2, and the ryMatched_more pair
        // reads ry_Matched_more_one and ry_Matched_more_two.
        tvMoreNum = (TextView) findViewById(R.id.tvMoreNum);
        ivSelfIcon = (ImageView) findViewById(R.id.ivSelfIcon);
        ivMatched_1 = findViewById(R.id.ivMatched_1);
        ivMatched_two_only = (ImageView) findViewById(R.id.ivMatched_two_only);
        ivMatched_more_2 = (ImageView) findViewById(R.id.ivMatched_more_1);
        ivMatched_more_3 = (ImageView) findViewById(R.id.ivMatched_more_2);
        tvDesc = findViewById(R.id.tvDesc);
        ivClose = findViewById(R.id.ivClose);
        btnChat = findViewById(R.id.btnChat);
        btnContinue = findViewById(R.id.btnContinue);
        divider_other_middle = findViewById(R.id.divider_other_middle);
        ryMatched_two_only = findViewById(R.id.ry_Matched_two_only);
        ryMatched_more_2 = (RelativeLayout) findViewById(R.id.ry_Matched_more_one);
        ryMatched_more_3 = (RelativeLayout) findViewById(R.id.ry_Matched_more_two);
        ryMatchedBasedSelf = (RelativeLayout) findViewById(R.id.matched_based_self);
        ryMatchedBasedMember = (RelativeLayout) findViewById(R.id.matched_based_member);
    }

    /**
     * Shared exit used by the buttons, back press and request callbacks: finish() followed by the
     * slide-down exit animation.
     */
    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Reports this screen's name to the analytics helper each time it comes to the front.
        AppPixel.setScreenName( this, "ChatRecommendActivity");
    }


    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Chains the popups: closing this screen in any way asks YesNoHelper to show the next
        // unread matched popup, if it has one.
        YesNoHelper.getSharedHelper(ChatRecommendActivity.this).showNextUnreadMatchedPopup();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAct();
    }


    @Override
    public void didUserBCChatRequest_SendNoRecordBCMsgFinished(String responseMessage) {
        // Flags the "ChatListing_AllMember" data for reload so the chat list refreshes after a
        // message has gone out, then closes.
        DataLoader.SharedLoader(this).getDataWithKey("ChatListing_AllMember").mReloadNow = true;
        finishAct();
    }

    private SMSVerifyInfo checkRightSmsVerifyInfo;
    /**
     * Returns false when it has redirected and true when the caller should show the error instead.
     * Type 1 opens the payment plan as a popup for a result with comeFrom 3. Type 3 opens SMS
     * phone verification from smsVerifyInfo. Any other type, e.g. 2, returns true.
     */
    private boolean redirectionAction(int redirectionActionType, SMSVerifyInfo smsVerifyInfo){
        if(redirectionActionType == 1) {
            Intent intent = new Intent(ChatRecommendActivity.this, PaymentPlanActivity.class);
            intent.putExtra("isPopup", true);
            intent.putExtra("comeFrom", 3 );
            startActivityForResult(intent, RequestCode_PurchaseVIP);
            AnimationHelper.intentDialogAnimation(ChatRecommendActivity.this);
            return false;
        }else if(redirectionActionType == 3){

            // Reads the fields of smsVerifyInfo directly, so a type 3 redirect expects the
            // callback to supply that object.
            intentToSMS(smsVerifyInfo.phoneCountryCodeArrayList,
                    smsVerifyInfo.userCountry,
                    smsVerifyInfo.desc,
                    smsVerifyInfo.smsProvider,
                    smsVerifyInfo.iconURL,
                    smsVerifyInfo.showHaveCodeBtn);
            return false;
        }

        return true;
    }

    /**
     * Redirection type from the last failed checkHasRight reply; -1 means none has been recorded.
     */
    private int checkRightRedirectionActionType = -1;

    private void intentToSMS(ArrayList<PhoneCountryCode> phoneCountryCodeArrayList,
                             String userCoutry,
                             String desc,
                             String provider,
                             String iconURL,
                             boolean showHaveCodeBtn){
        // The extra names, "iconURLL" included, must stay as SmsBasicActivity reads them;
        // "function" set to "VerifyPhone" picks the phone verification flow.
        Intent intent = new Intent(this, SmsBasicActivity.class);
        intent.putParcelableArrayListExtra("countryCodeArrayList", phoneCountryCodeArrayList);
        intent.putExtra("userCountry", userCoutry);
        intent.putExtra("desc", desc);
        intent.putExtra("iconURLL", iconURL);
        intent.putExtra("function", "VerifyPhone");
        intent.putExtra("provider", provider);
        intent.putExtra("showHaveCodeBtn", showHaveCodeBtn);
        startActivity(intent);
    }

    @Override
    public void didUserBCChatRequest_Error(UserBCChatRequest request, int requestType, String error, int redirectionActionType, int showPopupType, ETConnection.ConnectionErrorType errorType, int responseCode, Map<String, Object> resultDict, SMSVerifyInfo smsVerifyInfo) {
        // Hides the progress view on every error before the request type is examined.
        findViewById(R.id.llProgress).setVisibility(View.GONE);


        // result of checkHasRight: remember the redirection for later
        if(requestType == UserBCChatRequest.UserBCChatRequestType_CheckHasRight){
            checkRightRedirectionActionType = redirectionActionType;
            checkRightSmsVerifyInfo = smsVerifyInfo;
            return;
        }

        // For failures of other request types the redirection runs first, and the alert built from
        // the error details is shown only when no redirect took place.
        if(redirectionAction(redirectionActionType, smsVerifyInfo)){
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(ChatRecommendActivity.this, error, errorType, ChatRecommendActivity.this, request, requestType, responseCode), null);
        }
    }



    private void hideKeyboard(){
        // With nothing focused there is no window token to hide the keyboard from, so the call is
        // skipped.
        View view = getCurrentFocus();
        if(view != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }



    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 on every call, so text here, including the strings fetched
        // in onCreate, ignores the system font size setting. The configuration is only updated
        // when the scale differs.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

}
