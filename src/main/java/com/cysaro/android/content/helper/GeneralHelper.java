/*
 * Gathers static helpers used across the app: dp and sp to pixel conversion, logout on token
 * failure, launching reminder and offer popup activities, older PopupWindow reminders, an
 * app-status gate with its update or maintenance alert, and small string and keyboard utilities.
 * Most popup launchers read MyApplication's current activity and do nothing when that activity is
 * one of a listed set of screens, so a popup is not stacked over payment, coupon or its own
 * screen. The app-status gate keeps class-wide state in isAppStatusAlertShown, the one-day skip
 * deadline and a single listener, so all callers share one alert at a time. canUseApp passes
 * status 5 to isPassAppStatusChecking while a stored block window is still open.
 */
package com.cysaro.android.content.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.cysaro.android.R;
import com.cysaro.android.content.MyApplication;
import com.cysaro.android.content.activity.EnableNotificationActivity;
import com.cysaro.android.content.activity.Quota.PurchaseQuotaPopup;
import com.cysaro.android.content.activity.coupon.CouponActivity;
import com.cysaro.android.content.activity.freevip.FreeVipPopupActivity;
import com.cysaro.android.content.activity.freevip.ShareCommentActivity;
import com.cysaro.android.content.activity.linkupAcc.LinkUpAccountActivity;
import com.cysaro.android.content.activity.main.SplashActivity;
import com.cysaro.android.content.activity.managephoto.UploadPhotoActivity;
import com.cysaro.android.content.activity.member.ViewProfile.MemberProfileActivity;
import com.cysaro.android.content.activity.member.ViewProfile.SelfProfileActivity;
import com.cysaro.android.content.activity.payment.PaymentCoins.PaymentCoinsActivity;
import com.cysaro.android.content.activity.payment.PaymentPlanActivity;
import com.cysaro.android.content.activity.photoVerification.CustomCameraActivity;
import com.cysaro.android.content.activity.photoVerification.PhotoVerificationActivity;
import com.cysaro.android.content.activity.photoVerification.popup.PhotoVerificationPopupActivity;
import com.cysaro.android.content.activity.rating_popup.RatingPopupActivity;
import com.cysaro.android.content.activity.rating_popup.ToPlayStoreRatingPopupActivity;
import com.cysaro.android.content.dialog.ContactFillInReminderActivity;
import com.cysaro.android.content.dialog.CouponDialog;
import com.cysaro.android.content.dialog.EmailConfirmationReminderActivity;
import com.cysaro.android.content.dialog.UnreadCouponDialog;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.module.FreeVip;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.alertview.AppAlertView;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeneralHelper {

    /**
     * Set once the status alert is shown, and tested before building another, so only one alert is
     * on screen at a time; within this class only the skip button of a status 2 alert clears it.
     */
    public static boolean isAppStatusAlertShown = false;
    /**
     * Holds the value loaded by setMaxAudioDuration and stays 0 until that call finds site
     * settings.
     */
    public static int maxAudioDuration = 0;

    public static void setMaxAudioDuration(Context context){

        // Reads the site-setting block stored after login; when it is null, the previous
        // maxAudioDuration is kept rather than reset.
        JSONObject data = AccountHelper.SharedHelper(context).getAfterLoginData(AccountHelper.Type_SiteSetting);

        if (data!=null){
            // A missing key yields 0, the same as the field's initial value.
            maxAudioDuration = data.optInt("maxAudioDuration", 0);
        }

    }


    public static int convertDp2Px(Context context, double dp){

        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, cast to 26; 1 dp at density 1.5 gives 2.0, cast
        // to 2.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);

    }

    public static int convertSp2Px(float sp, Context context){
        // Unlike convertDp2Px there is no +0.5, so the cast truncates: 14 sp at scaledDensity
        // 2.625 gives 36.75, returned as 36.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static boolean isForceReLogin(Context context, ETConnection.ConnectionErrorType eErrorType, int statasCode){
        return isForceReLogin(context, eErrorType, false);
    }

    /**
     * Returns true and logs out when forceLogout is set, or when the error type is TokenMissing or
     * TokenRefreshError. Because && binds tighter than ||, a null error type with forceLogout
     * false simply returns false.
     */
    public static boolean isForceReLogin(Context context,  ETConnection.ConnectionErrorType eErrorType, boolean forceLogout){


        if (forceLogout || eErrorType!=null && (eErrorType==ETConnection.ConnectionErrorType.TokenMissing  || eErrorType==ETConnection.ConnectionErrorType.TokenRefreshError) ) {
            // Tells the user to log in again, then calls doLogout on the shared AccountHelper; the
            // true result tells the caller that the logout path was taken.
            Toast.makeText(context, context.getResources().getString(R.string.Connection_Fail_Message_ReLogin), Toast.LENGTH_LONG).show();
            //relogin
            AccountHelper helper = AccountHelper.SharedHelper(context);
            helper.doLogout();

            return true;
        }

        return false;
    }

    /**
     * Skips the launch when this reminder is already the current activity. REORDER_TO_FRONT brings
     * an existing instance in the task forward instead of creating a second one.
     */
    public static void showEmailConfirmationPopIp(Context context){
        if (!(MyApplication.getApplication().mCurrentActivity instanceof EmailConfirmationReminderActivity)) {
            Intent intent = new Intent(context, EmailConfirmationReminderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            AnimationHelper.intentDialogAnimation(context);
        }
    }

    /**
     * Uses the same self-guard and reorder flag as showEmailConfirmationPopIp, here for the
     * contact fill-in reminder.
     */
    public static void showContactFillInPopUp(Context context){
        if (!(MyApplication.getApplication().mCurrentActivity instanceof ContactFillInReminderActivity)) {
            Intent intent = new Intent(context, ContactFillInReminderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            AnimationHelper.intentDialogAnimation(context);
        }

    }

    /**
     * getTheme is called on the current activity, so MyApplication must have a current activity
     * set, or this throws NullPointerException.
     */
    public static void showGetCouponPopUp(Context context, String title, String desc, String iconURLL, String button, String url) {

        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        Resources.Theme themeObj = currentActivity.getTheme();
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's custom themeName attribute. typedValue.string stays null when the
        // attribute is absent or is not a string, and the check below treats that as a non-dialog
        // theme.
        themeObj.resolveAttribute(R.attr.themeName, typedValue, true);

        // Launches only when the current activity is neither themed dialogTheme nor a
        // CouponActivity. All five strings travel as extras under their parameter names, including
        // the iconURLL spelling that the receiver must match.
        if ((typedValue.string == null || !"dialogTheme".contentEquals(typedValue.string)) && !(currentActivity instanceof CouponActivity)) {
            Intent intent = new Intent(context, UnreadCouponDialog.class);
            intent.putExtra("title", title);
            intent.putExtra("desc", desc);
            intent.putExtra("iconURLL", iconURLL);
            intent.putExtra("button", button);
            intent.putExtra("url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
            AnimationHelper.intentDialogAnimation(context);

        }


    }

    /**
     * Suppressed while a payment plan, coin payment, quota purchase or either coupon dialog is on
     * top. lockpop and signInMethod are passed through unchanged for LinkUpAccountActivity, and
     * unlike the other launchers no dialog animation is applied.
     */
    public static void showLinkupAcc(Context context, String title, String desc, String signInMethod, boolean lockpop){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if (!(currentActivity instanceof PaymentPlanActivity || currentActivity instanceof PaymentCoinsActivity || currentActivity instanceof PurchaseQuotaPopup || currentActivity instanceof CouponDialog || currentActivity instanceof UnreadCouponDialog)) {
            Intent intent = new Intent(context, LinkUpAccountActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("desc", desc);
            intent.putExtra("lockpop", lockpop);
            intent.putExtra("signInMethod", signInMethod);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    /**
     * Lists its own screen among the blocked ones so it never relaunches over itself. A mode of 1
     * becomes IsDevice=true; every other mode, including 0, becomes false.
     */
    public static void showEnableNotificationSetting(Context context, int mode){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if (!(currentActivity instanceof PaymentPlanActivity || currentActivity instanceof PaymentCoinsActivity || currentActivity instanceof PurchaseQuotaPopup || currentActivity instanceof CouponDialog || currentActivity instanceof EnableNotificationActivity || currentActivity instanceof UnreadCouponDialog)) {
            Intent intent = new Intent(context, EnableNotificationActivity.class);
            intent.putExtra("IsDevice", (mode==1) );
            context.startActivity(intent);
            AnimationHelper.intentDialogAnimation(context);
        }
    }

    /**
     * Blocked over payment, coupon, share-comment and its own screen, and a null freeVip does
     * nothing even when the guard passes. putExtra takes the object itself, so FreeVip must be
     * Serializable or Parcelable.
     */
    public static void showFreeVipPopup(Context context, FreeVip freeVip){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if (!(currentActivity instanceof PaymentPlanActivity || currentActivity instanceof PaymentCoinsActivity || currentActivity instanceof PurchaseQuotaPopup || currentActivity instanceof CouponDialog || currentActivity instanceof FreeVipPopupActivity || currentActivity instanceof UnreadCouponDialog || currentActivity instanceof ShareCommentActivity)) {

            if(freeVip!=null){
                Intent intent = new Intent(context, FreeVipPopupActivity.class);
                intent.putExtra("freeVip", freeVip );
                context.startActivity(intent);
                AnimationHelper.intentDialogAnimation(context);
            }
        }
    }

    /**
     * Also blocked while the verification flow itself, PhotoVerificationActivity or
     * CustomCameraActivity, is on top. The extra keys differ from the parameter names: title goes
     * under header and image under icon.
     */
    public static void showPhotoVerificationPopup(Context context, String title, String image, String desc, String button ){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if (!(currentActivity instanceof PaymentPlanActivity || currentActivity instanceof PaymentCoinsActivity || currentActivity instanceof PurchaseQuotaPopup || currentActivity instanceof CouponDialog || currentActivity instanceof PhotoVerificationPopupActivity  || currentActivity instanceof UnreadCouponDialog || (currentActivity instanceof PhotoVerificationActivity) || (currentActivity instanceof CustomCameraActivity))) {
            Intent intent = new Intent(context, PhotoVerificationPopupActivity.class);
            intent.putExtra("header", title);
            intent.putExtra("desc", desc );
            intent.putExtra("icon", image );
            intent.putExtra("button", button );
            context.startActivity(intent);
            AnimationHelper.intentDialogAnimation(context);
        }
    }


    /**
     * This block list includes the notification prompt and both rating screens but not
     * UnreadCouponDialog. actionArray is turned into a JSON string because a JSONArray cannot be
     * put in an Intent extra, so it must be non-null whenever the guard passes, and the receiver
     * has to parse it back.
     */
    public static void showRating(Context context, String title, String content, String image, JSONArray actionArray ){
        Activity currentActivity = MyApplication.getApplication().mCurrentActivity;
        if (!(currentActivity instanceof PaymentPlanActivity || currentActivity instanceof PaymentCoinsActivity || currentActivity instanceof PurchaseQuotaPopup || currentActivity instanceof CouponDialog || currentActivity instanceof EnableNotificationActivity || currentActivity instanceof RatingPopupActivity || currentActivity instanceof ToPlayStoreRatingPopupActivity)) {
            Intent intent = new Intent(context, RatingPopupActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("content", content );
            intent.putExtra("iconUrl", image );
            final String json = actionArray.toString();
            intent.putExtra("actionArray", json );
            context.startActivity(intent);
            AnimationHelper.intentDialogAnimation(context);
        }
    }


    /**
     * Picks the view that PopupWindow.showAtLocation needs for a window token: the given view
     * first, then the decor view of the context if it is an Activity, otherwise of the current
     * activity, and as a last resort the popup's own content view.
     */
    private static View getPopupAnchor(Context context, View view, View popupView){
        if (view != null) return view;
        Activity activity = context instanceof Activity ? (Activity) context : MyApplication.getApplication().mCurrentActivity;
        return activity != null ? activity.getWindow().getDecorView() : popupView;
    }

    /**
     * Shows a full-screen, focusable PopupWindow asking for a photo upload. The button opens
     * UploadPhotoActivity and then dismisses; close, background taps and the back key only
     * dismiss.
     */
    @Deprecated
    public static void showUploadPhotoReminderPopUp(final Context context, View view){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_upload_photo_reminder_2date, null, false);
        final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // When no anchor view is given, the window of the hosting activity is used as the anchor.
        pw.showAtLocation(getPopupAnchor(context, view, popupView), Gravity.CENTER, 0, 0);

        Button upload_photo_btn = popupView.findViewById(R.id.btnUploadPhoto);
        upload_photo_btn.setFocusable(true);
        upload_photo_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), UploadPhotoActivity.class);
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                pw.dismiss();
            }
        });

        ImageButton close = popupView.findViewById(R.id.btnClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        // Taps on the dimmed background dismiss the popup.
        LinearLayout popup_bg = popupView.findViewById(R.id.popup_bg);
        popup_bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        // setOnClickListener, even with null, makes the inner panel clickable, so it consumes taps
        // on its body and they never fall through to popup_bg's dismiss listener.
        LinearLayout popup_parent = popupView.findViewById(R.id.popup_parent);
        popup_parent.setOnClickListener(null);

        // The content view must be focusable in touch mode to receive key events. The listener
        // dismisses on BACK but returns true for every key, so all key input is consumed while the
        // popup is open.
        pw.getContentView().setFocusableInTouchMode(true);
        pw.getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                    pw.dismiss();
                }
                return true;
            }
        });

    }

    /**
     * Deprecated popup that pushes toward a VIP purchase when chats are pending, showing up to
     * four sender avatars.
     */
    @Deprecated
    public static void showPendingChatMsgReminderPopUp(final Context context, View view, ArrayList<Member> recentChatSenders){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_pending_chat_message_reminder, null, false);
        final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        pw.showAtLocation(getPopupAnchor(context, view, popupView), Gravity.CENTER, 0, 0);

        TextView tvContent = popupView.findViewById(R.id.tvContent);

        // The pronoun follows the logged-in member's gender: a trimmed, case-insensitive female
        // yields general_he, and anything else, including null, yields general_she.
        tvContent.setText(context.getResources().getString(R.string.pending_msg_popup_content1, (AppGlobal.mMember().mGender!=null && AppGlobal.mMember().mGender.trim().toLowerCase().equals("female")) ? context.getResources().getString(R.string.general_he) : context.getResources().getString(R.string.general_she)));

        // Fills avatar slots 1 to 4 in list order and breaks after the fourth. With fewer senders
        // the unused slots keep their layout visibility, and an empty list fills none.
        for (int x=0; x<recentChatSenders.size(); x++){
            if (x==0){
                // Each avatar is circle-cropped, with the empty circle placeholder shown while
                // loading and on error.
                Glide.with(context).load(AppGlobal.getPhotoUrl(recentChatSenders.get(x).mPhoto)).transform(new CircleCrop()).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).error(GeneralHelper.getEmptyCircleProfileResInv()).into((ImageView)popupView.findViewById(R.id.ivUserProfilePic1));
                ((ImageView) popupView.findViewById(R.id.ivUserProfilePic1)).setVisibility(View.VISIBLE);
            }
            else if (x==1){
                Glide.with(context).load(AppGlobal.getPhotoUrl(recentChatSenders.get(x).mPhoto)).transform(new CircleCrop()).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).error(GeneralHelper.getEmptyCircleProfileResInv()).into((ImageView)popupView.findViewById(R.id.ivUserProfilePic2));
                ((ImageView) popupView.findViewById(R.id.ivUserProfilePic2)).setVisibility(View.VISIBLE);
            }
            else if (x==2){
                Glide.with(context).load(AppGlobal.getPhotoUrl(recentChatSenders.get(x).mPhoto)).transform(new CircleCrop()).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).error(GeneralHelper.getEmptyCircleProfileResInv()).into((ImageView)popupView.findViewById(R.id.ivUserProfilePic3));
                ((ImageView) popupView.findViewById(R.id.ivUserProfilePic3)).setVisibility(View.VISIBLE);
            }
            else if (x==3){
                Glide.with(context).load(AppGlobal.getPhotoUrl(recentChatSenders.get(x).mPhoto)).transform(new CircleCrop()).placeholder(GeneralHelper.getEmptyCircleProfileResInv()).error(GeneralHelper.getEmptyCircleProfileResInv()).into((ImageView)popupView.findViewById(R.id.ivUserProfilePic4));
                ((ImageView) popupView.findViewById(R.id.ivUserProfilePic4)).setVisibility(View.VISIBLE);
                break;
            }
        }

        Button become_vip_btn = popupView.findViewById(R.id.btnBecomeVIP);
        become_vip_btn.setFocusable(true);
        become_vip_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the payment plans, applies the dialog transition and then dismisses the
                // popup.
                Intent intent = new Intent(view.getContext(), PaymentPlanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                AnimationHelper.intentDialogAnimation(view.getContext());
                pw.dismiss();
            }
        });

        ImageButton close = popupView.findViewById(R.id.btnClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        LinearLayout popup_bg = popupView.findViewById(R.id.popup_bg);
        popup_bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        // The same click-absorbing panel as in the upload reminder, so only taps outside it
        // dismiss.
        LinearLayout popup_parent = popupView.findViewById(R.id.popup_parent);
        popup_parent.setOnClickListener(null);

        // Back dismisses, and every key is consumed.
        pw.getContentView().setFocusableInTouchMode(true);
        pw.getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                    pw.dismiss();
                }
                return true;
            }
        });

    }

    /**
     * Deprecated popup prompting the member to complete their profile.
     */
    @Deprecated
    public static void showFillinProfileReminderPopUp(final Context context, View view){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_fill_in_profile_reminder, null, false);
        final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        pw.showAtLocation(getPopupAnchor(context, view, popupView), Gravity.CENTER, 0, 0);

        Button enterInformation_btn = popupView.findViewById(R.id.btnEnterInformation);
        enterInformation_btn.setFocusable(true);
        enterInformation_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Hands the logged-in member to MemberProfileActivity's static temp slot before
                // the launch, and also passes its randomKey and pkey as extras.
                MemberProfileActivity.setTempMemberData(AppGlobal.mMember());
                Intent intent = new Intent(view.getContext(), SelfProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("randomKey", AppGlobal.mMember().mRandomKey);
                intent.putExtra("userKey", AppGlobal.mMember().mPkey);
                view.getContext().startActivity(intent);
                pw.dismiss();
            }
        });

        ImageButton close = popupView.findViewById(R.id.btnClose);
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        LinearLayout popup_bg = popupView.findViewById(R.id.popup_bg);
        popup_bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        LinearLayout popup_parent = popupView.findViewById(R.id.popup_parent);
        popup_parent.setOnClickListener(null);

        pw.getContentView().setFocusableInTouchMode(true);
        pw.getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                    pw.dismiss();
                }
                return true;
            }
        });

    }

    /**
     * Deprecated full-screen photo viewer with no close button; a background tap or the back key
     * are the only ways to dismiss it.
     */
    @Deprecated
    public static void showPhotoPopUp(final Context context, View view, String photo){
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.photo_popup, null, false);
        final PopupWindow pw = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        pw.showAtLocation(getPopupAnchor(context, view, popupView), Gravity.CENTER, 0, 0);

        ImageView ivImage = popupView.findViewById(R.id.ivImage);

        // Loads the photo through AppGlobal's URL builder and shows empty_photo while loading and
        // if loading fails.
        Glide.with(context).load(AppGlobal.getPhotoUrl(photo)).placeholder(R.drawable.empty_photo).error(R.drawable.empty_photo).into(ivImage);

        LinearLayout popup_bg = popupView.findViewById(R.id.popup_bg);
        popup_bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pw.dismiss();
            }
        });

        pw.getContentView().setFocusableInTouchMode(true);
        pw.getContentView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ( keyCode == KeyEvent.KEYCODE_BACK ) {
                    pw.dismiss();
                }
                return true;
            }
        });

    }


    //check app status
    private static AppStatusAlertListener appStatusAlertListener;
    /**
     * Deadline until which status 2 alerts are skipped; it stays null until the user first presses
     * skip.
     */
    private static Calendar forceUpdateIgroneTime;
    /**
     * One day in seconds: 60 * 60 * 24 = 86400.
     */
    private static final int Force_Update_Igrone_Second = 60 * 60 * 24;

    /**
     * Keeps a single listener, so a later call replaces the earlier one, and null turns off the
     * cancel callback.
     */
    public static void setListener(AppStatusAlertListener m){
        appStatusAlertListener = m;
    }

    /**
     * Blocks use while a stored block start time is still within the reconnect interval. Both
     * values are read as strings from the shared app status; an empty interval counts as 0, and a
     * non-numeric value throws NumberFormatException.
     */
    public static boolean canUseApp(Context context){

        if (!AppGlobal.getSharedAppStatus(context, AppGlobal.AppStatus_StartBlockUseTime).isEmpty()){

            int ReConnectInterval = Integer.parseInt(AppGlobal.getSharedAppStatus(context, AppGlobal.AppStatus_ReConnectInterval).isEmpty() ? "0":AppGlobal.getSharedAppStatus(context, AppGlobal.AppStatus_ReConnectInterval));
            long startTime = Long.parseLong(AppGlobal.getSharedAppStatus(context, AppGlobal.AppStatus_StartBlockUseTime));

            long tN = System.currentTimeMillis();

            // (start - now) is the negative elapsed time in milliseconds, so this holds while
            // fewer than ReConnectInterval seconds have passed. With an interval of 300 and a
            // start 120 s ago, -120 > -300 blocks and shows the status 5 alert; at 400 s ago, -400
            // > -300 fails. Division truncates toward zero, so 300.9 s elapsed gives -300, which
            // is not greater.
            if((startTime - tN)/1000 > -ReConnectInterval){
                isPassAppStatusChecking(context, 5, "", "");
                return false;
            }else{
                // Once the window has passed, the stored start time is cleared, so later calls
                // skip this check until a new one is stored.
                AppGlobal.setSharedAppStatus(context, AppGlobal.AppStatus_StartBlockUseTime, "");
            }
        }

        return true;
    }

    // status 0 passes; 1 and 2 ask for an update (2 can be skipped for a day); 3 is maintenance; 5 is server busy
    public static boolean isPassAppStatusChecking(final Context context, int status, String message, final String forceUpdateURL){

        // Status 0 always passes; any other status returns false right away if an alert is already
        // up.
        if(status==0){
            return true;
        }else if(isAppStatusAlertShown){
            return false;
        }

        // Prefers the current activity for building the alert. When none is set, context must be
        // an AppCompatActivity, or the cast throws.
        final Activity mActivity = MyApplication.getApplication().mCurrentActivity == null ? (AppCompatActivity)context : MyApplication.getApplication().mCurrentActivity;
        final int statasCode = status;

        // Inside the one-day skip window, a status 2 counts as passed and nothing is shown.
        if(status==2){
            if(forceUpdateIgroneTime!=null && forceUpdateIgroneTime.getTimeInMillis()>Calendar.getInstance().getTimeInMillis()){
                return true;
            }
        }

        // build button text
        String pos = context.getResources().getString(R.string.general_confirm);
        String neg = context.getResources().getString(R.string.general_skip);
        String confirm = context.getResources().getString(R.string.general_confirm);
        // Statuses 1 and 2 label the confirm button as update now. Statuses 3 and 5 label it close
        // and fill an empty message with the maintenance or busy text. Any other status keeps the
        // plain confirm label and the caller's message.
        if(status==2 || status==1){
            pos = context.getResources().getString(R.string.alert_update_confirm_now);
            confirm = pos;
        }else if(status==3){
            pos = context.getResources().getString(R.string.general_close);
            confirm = pos;
            if(message==null || message.length()==0){
                message = mActivity.getResources().getString(R.string.Alert_Message_Maintenance, mActivity.getResources().getString(R.string.app_name) );
            }
        }else if(status==5){
            pos = context.getResources().getString(R.string.general_close);
            confirm = pos;
            if(message==null || message.length()==0){
                message = context.getResources().getString(R.string.DataLoader_Retry_Busy);
            }
        }

        AppAlertView alert = new AppAlertView(mActivity);
        alert.setTitle(mActivity.getResources().getString(R.string.Activity_Msg_Alert_Title));
        alert.addMessage(message);

        // Only status 2 gets a skip button. Other statuses leave a single button, and since the
        // alert is not cancelable the user must press it.
        if(status==2){
            alert.addButton(neg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip clears the shown flag, sets the deadline to now plus 86400 s, and
                    // notifies the listener if one is set.
                    isAppStatusAlertShown = false;
                    forceUpdateIgroneTime = Calendar.getInstance();
                    forceUpdateIgroneTime.add(Calendar.SECOND, Force_Update_Igrone_Second );

                    if(appStatusAlertListener!=null){
                        appStatusAlertListener.didAppStatusAlertCancel();
                    }
                }
            });
        }

        alert.addButton(confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The update statuses open the store details page for this package, or
                // forceUpdateURL when it holds non-blank text. forceUpdateURL must be non-null
                // here because trim is called on it.
                if(statasCode==1 || statasCode==2){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    String uri = "market://details?id="+mActivity.getPackageName();
                    if(forceUpdateURL.trim().length()>0){
                        uri = forceUpdateURL;
                    }
                    intent.setData(Uri.parse(uri));
                    mActivity.startActivity(intent);
                }else{

                    System.exit(1);

                    Intent intent = null;

                    SharedPreferences prefs =mActivity.getSharedPreferences("MyApp", Context.MODE_PRIVATE);
                    if (prefs.getInt("app_icon", 0) == 0) {
                        intent = new Intent(mActivity, SplashActivity.class);
                    }
                    else {
                        intent = new Intent();
                        intent.setClassName("com.cysaro.android", "com.cysaro.app.content.activity.main.SplashActivitySecond");
                    }

                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isQuitApp", "true");
                    mActivity.startActivity(intent);
                }
            }
        });

        alert.setCancelable(false);
        alert.show();

        // Set after show, so following checks return false until the skip handler clears it.
        isAppStatusAlertShown = true;

        // Returns false for every status that shows an alert, so callers stop their flow while it
        // is on screen.
        return false;
    }


    /**
     * Rejects null, empty or whitespace-only strings and the exact text null; a padded value such
     * as space, null, space is not equal to it and so counts as valid.
     */
    public static boolean isValidString(String value){

        if(value==null || value.trim().isEmpty() || value.equals("null")){
            return false;
        }
        return true;
    }

    public static boolean isNumeric(String strNum) {
        // Matches an optional minus, one or more digits and an optional fraction with digits after
        // the dot: -3 and 1.5 pass, while .5, 1. and +1 fail. strNum must be non-null.
        return strNum.matches("-?\\d+(\\.\\d+)?");
    }

    /**
     * Single-method callback fired when the user skips a status 2 update alert.
     */
    public interface AppStatusAlertListener{
        void didAppStatusAlertCancel();
    }

    public static void showKeyboard(Context context){
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // toggleSoftInput flips the keyboard state, so a call while the keyboard is already
            // visible may hide it.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public static void hideKeyboard(Activity mActivity){
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides only when the input method is accepting text and the activity has a focused view,
        // whose window token hideSoftInputFromWindow needs.
        if (inputMethodManager.isAcceptingText() && mActivity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    /**
     * Placeholder drawables for card, circular and plain profile images; the circular one is used
     * by the pending-chat avatars above.
     */
    public static int getEmptyCardProfileResInv(){
        return R.drawable.image_placeholder_card;
    }


    public static int getEmptyCircleProfileResInv(){
        return R.drawable.image_placeholder_circle;
    }

    public static int getEmptyProfileResInv(){
        return R.drawable.image_placeholder;
    }

}
