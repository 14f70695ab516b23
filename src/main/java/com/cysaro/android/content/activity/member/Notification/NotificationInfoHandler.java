/*
 * Runs a member's notification and account settings for a host activity. It opens a selection
 * screen or an account screen for a result, turns the returned choice into a member-detail update
 * request, and applies the reply to the shared global member. The host must pass its
 * onActivityResult calls here, because the request codes are the type constants themselves. Each
 * interval change waits in its own field until MemberRequest calls back: success copies it into
 * AppGlobal.mMember() and saves the profile, while failure drops it. The email subscription choice
 * is kept separately in receiveEmail and is rolled back from the global member when a request
 * fails and no interval is pending.
 */
package com.cysaro.android.content.activity.member.Notification;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.Component.edit.ChangeEmailActivity;
import com.cysaro.android.content.activity.member.Component.edit.TypeSelectionActivity;
import com.cysaro.android.content.activity.setting.ChangeStatusActivity;
import com.cysaro.android.content.activity.setting.PaymentRecordListActivity;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.MemberRequest;

import et.android.library.connection.ETConnection;

/**
 * Acts as the delegate for both request objects it creates, so their callbacks for this screen
 * arrive in the methods below.
 */
public class NotificationInfoHandler implements MemberRequest.UpdateMemberDetailDelegate, AccountRequest.Delegate{
    private MemberRequest memberRequest;
    private AccountRequest accountRequest;
    /**
     * Request codes for the account screens opened by action(). They lie outside the 0 to 6 range
     * of the notification codes, so both groups can share one requestCode space, and
     * onActivityResult has no case for these three.
     */
    public static final int CHANGE_ACCOUNT_EMAIL = 204;
    public static final int CHANGE_ACCOUNT_STATE = 205;
    public static final int View_ACCOUNT_PAYMENT_HISTORY = 206;

    /**
     * Notification types, also used as request codes by editNotificationType so onActivityResult
     * can tell which setting returned. The seven values 0 to 6 are all distinct; chat (1) and
     * other (3) map to the email-notify and notify-msg fields.
     */
    public static final int CHANGE_RECEIVE_NOTIFICATION_REQUEST = 0;
    public static final int CHANGE_MEMBER_BROWSE_NOTIFICATION_REQUEST = 4;
    public static final int CHANGE_BLOG_LIKE_NOTIFICATION_REQUEST = 5;
    public static final int CHANGE_PHOTO_LIKE_NOTIFICATION_REQUEST = 6;
    public static final int CHANGE_CHAT_NOTIFICATION_REQUEST = 1;
    public static final int CHANGE_OTHER_NOTIFICATION_REQUEST = 3;
    public static final int CHANGE_YN_NOTIFICATION_REQUEST = 2;
    private AppCompatActivity activity;
    /**
     * Working copy of the email subscription choice, seeded from the global member. Every
     * successful update callback copies it into mSubscribeEDM, whichever field that update was
     * for.
     */
    private boolean receiveEmail;
    // Values of updates still in flight; -999 means no pending update
    private int receiveEmailNotifyInterval = -999;
    private int receiveNotifyMsgInterval = -999;
    private int receiveBrowseNotifyInterval = -999;
    private int receiveYNNotifyInterval = -999;
    private int receiveBlogLikeNotifyInterval = -999;
    private int receivePhotoLikeNotifyInterval = -999;
    /**
     * Wires both request objects to report back here. receiveEmail is read from
     * AppGlobal.mMember() at this point, so a member must already be loaded when the handler is
     * built.
     */
    public NotificationInfoHandler(AppCompatActivity act){
        activity = act;
        memberRequest = new MemberRequest(act);
        memberRequest.mUpdateDelegate = this;
        accountRequest = new AccountRequest(act);
        accountRequest.mDelegate = this;
        receiveEmail = AppGlobal.mMember().mSubscribeEDM;
    }

    /**
     * Opens the account screen that matches action and uses the action value as the request code.
     * Any other value does nothing.
     */
    public void action(int action) {
        if(action == CHANGE_ACCOUNT_EMAIL){
            Intent intent = new Intent(activity, ChangeEmailActivity.class);
            activity.startActivityForResult(intent, CHANGE_ACCOUNT_EMAIL);
        }
        else if(action == CHANGE_ACCOUNT_STATE){
            Intent intent = new Intent(activity, ChangeStatusActivity.class);
            activity.startActivityForResult(intent, CHANGE_ACCOUNT_STATE);
        }
        else if(action == View_ACCOUNT_PAYMENT_HISTORY){
            Intent intent = new Intent(activity, PaymentRecordListActivity.class);
            activity.startActivityForResult(intent, View_ACCOUNT_PAYMENT_HISTORY);
        }
    }

    /**
     * Launches TypeSelectionActivity for one notification type. It passes the setting kind in
     * typeName, the member's current value as a string in typeKey and a localized title in
     * typeTitle. The result returns to onActivityResult with requestCode equal to type.
     */
    public void editNotificationType(int type){

        Intent intent = new Intent(activity, TypeSelectionActivity.class);
        // A type outside the seven constants adds no extras, but the screen is still started below
        // with that type as request code.
        switch (type){
            case CHANGE_RECEIVE_NOTIFICATION_REQUEST:
                // The email subscription is the only boolean setting here, so its current flag
                // travels as the string "true" or "false".
                intent.putExtra("typeName", "receiveemail");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mSubscribeEDM));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_receive_email));
                break;
            case CHANGE_MEMBER_BROWSE_NOTIFICATION_REQUEST:
                // All interval settings share this typeName, so only typeKey and typeTitle tell
                // them apart to the selection screen.
                intent.putExtra("typeName", "appnotifymsginterval");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mReceiveBrowseNotifyInterval));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_menu_content_1_3_1));
                break;
            case CHANGE_BLOG_LIKE_NOTIFICATION_REQUEST:
                intent.putExtra("typeName", "appnotifymsginterval");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mReceiveBlogLikeNotifyInterval));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_menu_content_1_3_2));
                break;
            case CHANGE_PHOTO_LIKE_NOTIFICATION_REQUEST:
                intent.putExtra("typeName", "appnotifymsginterval");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mReceivePhotoLikeNotifyInterval));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_menu_content_1_3_3));
                break;
            // Chat reads mReceiveEmailNotifyInterval, the same field that the chat result later
            // writes.
            case CHANGE_CHAT_NOTIFICATION_REQUEST:
                intent.putExtra("typeName", "appnotifymsginterval");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mReceiveEmailNotifyInterval));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_chat_notification));
                break;
            case CHANGE_YN_NOTIFICATION_REQUEST:
                intent.putExtra("typeName", "appnotifymsginterval");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mReceiveYNNotifyInterval));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_matched_notification));
                break;
            case CHANGE_OTHER_NOTIFICATION_REQUEST:
                intent.putExtra("typeName", "appnotifymsginterval");
                intent.putExtra("typeKey", String.valueOf(AppGlobal.mMember().mReceiveNotifyMsgInterval));
                intent.putExtra("typeTitle", activity.getResources().getString(R.string.setting_other_notification));
                break;
        }


        activity.startActivityForResult(intent, type);
    }

    /**
     * Handles results started by editNotificationType and ignores non-OK results. Account request
     * codes 204 to 206 match no case and pass through untouched. For an OK result, data must be
     * non-null, because its extras are read directly.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (resultCode == AppCompatActivity.RESULT_OK) {

            switch (requestCode){
                case CHANGE_RECEIVE_NOTIFICATION_REQUEST:
                    // Both typeVal and typeKey must be present and non-empty, but only typeKey is
                    // used. Boolean.parseBoolean turns "true", in any letter case, into true and
                    // every other string into false.
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()){
                            // The email toggle sets receiveEmail before sending and skips the
                            // pending-interval check, so the next success callback commits it
                            // whatever else is in flight.
                            receiveEmail = Boolean.parseBoolean(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("subscribeEDM", data.getStringExtra("typeKey"));
                    }
                    break;

                case CHANGE_MEMBER_BROWSE_NOTIFICATION_REQUEST:
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()) {
                        // Only one interval update may be in flight, because the callbacks cannot
                        // tell which field a reply belongs to and they resolve the first pending
                        // one. This check covers the email-notify, notify-msg, browse and YN
                        // fields, not the blog-like or photo-like ones.
                        if(receiveEmailNotifyInterval > -999 || receiveNotifyMsgInterval > -999 || receiveBrowseNotifyInterval > -999 || receiveYNNotifyInterval > -999){
                            AppAlertView alertView = new AppAlertView(activity);
                            alertView.setTitle(R.string.Activity_Msg_Alert_Title)
                                    .addMessage(R.string.Connection_Fail_Message_TryLater)
                                    .addButton(R.string.general_confirm, null)
                                    .show();
                            return;
                        }
                            // Integer.parseInt throws NumberFormatException if typeKey is not an
                            // integer. For example, "30" stores 30 as pending and sends the same
                            // string under receiveBrowseNotifyInterval. Pending is tested as >
                            // -999, so only values above -999 count as in flight.
                            receiveBrowseNotifyInterval = Integer.parseInt(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("receiveBrowseNotifyInterval", data.getStringExtra("typeKey"));
                    }
                    break;
                case CHANGE_BLOG_LIKE_NOTIFICATION_REQUEST:
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()) {
                        if(receiveEmailNotifyInterval > -999 || receiveNotifyMsgInterval > -999 || receiveBrowseNotifyInterval > -999 || receiveYNNotifyInterval > -999){
                            AppAlertView alertView = new AppAlertView(activity);
                            alertView.setTitle(R.string.Activity_Msg_Alert_Title)
                                    .addMessage(R.string.Connection_Fail_Message_TryLater)
                                    .addButton(R.string.general_confirm, null)
                                    .show();
                            return;
                        }
                            // Blog-like results use the same pending-then-send pattern, stored in
                            // their own field.
                            receiveBlogLikeNotifyInterval = Integer.parseInt(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("receiveBlogLikeNotifyInterval", data.getStringExtra("typeKey"));
                    }
                    break;
                case CHANGE_PHOTO_LIKE_NOTIFICATION_REQUEST:
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()) {
                        if(receiveEmailNotifyInterval > -999 || receiveNotifyMsgInterval > -999 || receiveBrowseNotifyInterval > -999 || receiveYNNotifyInterval > -999){
                            AppAlertView alertView = new AppAlertView(activity);
                            alertView.setTitle(R.string.Activity_Msg_Alert_Title)
                                    .addMessage(R.string.Connection_Fail_Message_TryLater)
                                    .addButton(R.string.general_confirm, null)
                                    .show();
                            return;
                        }
                            receivePhotoLikeNotifyInterval = Integer.parseInt(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("receivePhotoLikeNotifyInterval", data.getStringExtra("typeKey"));
                    }
                    break;
                case CHANGE_CHAT_NOTIFICATION_REQUEST:
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()) {
                        if(receiveEmailNotifyInterval > -999 || receiveNotifyMsgInterval > -999 || receiveBrowseNotifyInterval > -999 || receiveYNNotifyInterval > -999){
                            AppAlertView alertView = new AppAlertView(activity);
                            alertView.setTitle(R.string.Activity_Msg_Alert_Title)
                                    .addMessage(R.string.Connection_Fail_Message_TryLater)
                                    .addButton(R.string.general_confirm, null)
                                    .show();
                            return;
                        }
                            // Chat results are stored in the email-notify field, which matches
                            // what editNotificationType read for this type.
                            receiveEmailNotifyInterval = Integer.parseInt(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("receiveEmailNotifyInterval", data.getStringExtra("typeKey"));
                    }
                    break;
                case CHANGE_OTHER_NOTIFICATION_REQUEST:
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()) {
                        if(receiveEmailNotifyInterval > -999 || receiveNotifyMsgInterval > -999 || receiveBrowseNotifyInterval > -999 || receiveYNNotifyInterval > -999){
                            AppAlertView alertView = new AppAlertView(activity);
                            alertView.setTitle(R.string.Activity_Msg_Alert_Title)
                                    .addMessage(R.string.Connection_Fail_Message_TryLater)
                                    .addButton(R.string.general_confirm, null)
                                    .show();
                            return;
                        }
                            // Other-notification results go to the notify-msg field.
                            receiveNotifyMsgInterval = Integer.parseInt(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("receiveNotifyMsgInterval",  data.getStringExtra("typeKey"));
                    }
                    break;
                case CHANGE_YN_NOTIFICATION_REQUEST:
                    if(data.hasExtra("typeVal") && data.hasExtra("typeKey") && !data.getStringExtra("typeVal").isEmpty() && !data.getStringExtra("typeKey").isEmpty()) {
                        if(receiveEmailNotifyInterval > -999 || receiveNotifyMsgInterval > -999 || receiveBrowseNotifyInterval > -999 || receiveYNNotifyInterval > -999){
                            AppAlertView alertView = new AppAlertView(activity);
                            alertView.setTitle(R.string.Activity_Msg_Alert_Title)
                                    .addMessage(R.string.Connection_Fail_Message_TryLater)
                                    .addButton(R.string.general_confirm, null)
                                    .show();
                            return;
                        }
                            // YN results are stored in receiveYNNotifyInterval, which the
                            // in-flight check above includes.
                            receiveYNNotifyInterval = Integer.parseInt(data.getStringExtra("typeKey"));
                            memberRequest.updateMemberDetail("receiveYNNotifyInterval",  data.getStringExtra("typeKey"));
                    }
                    break;
            }

        }
    }

    /**
     * Called by memberRequest when an update succeeds. It commits the pending value to the global
     * member and then saves it.
     */
    @Override
    public void didMemberRequest_UpdateMemberDetailFinished() {
        // Commits at most one pending interval per reply, in a fixed order: email notify, notify
        // msg, browse, YN, blog like, photo like. For example, with receiveBrowseNotifyInterval =
        // 30 and the rest at -999, mReceiveBrowseNotifyInterval becomes 30 and the field resets to
        // -999.
        if(receiveEmailNotifyInterval > -999){
            AppGlobal.mMember().mReceiveEmailNotifyInterval = receiveEmailNotifyInterval;
            receiveEmailNotifyInterval = -999;
        }
        else if(receiveNotifyMsgInterval > -999){
            AppGlobal.mMember().mReceiveNotifyMsgInterval = receiveNotifyMsgInterval;
            receiveNotifyMsgInterval = -999;
        }
        else if(receiveBrowseNotifyInterval > -999){
            AppGlobal.mMember().mReceiveBrowseNotifyInterval = receiveBrowseNotifyInterval;
            receiveBrowseNotifyInterval = -999;
        }
        else if(receiveYNNotifyInterval > -999){
            AppGlobal.mMember().mReceiveYNNotifyInterval = receiveYNNotifyInterval;
            receiveYNNotifyInterval = -999;
        }
        else if(receiveBlogLikeNotifyInterval > -999){
            AppGlobal.mMember().mReceiveBlogLikeNotifyInterval = receiveBlogLikeNotifyInterval;
            receiveBlogLikeNotifyInterval = -999;
        }
        else if(receivePhotoLikeNotifyInterval > -999){
            AppGlobal.mMember().mReceivePhotoLikeNotifyInterval = receivePhotoLikeNotifyInterval;
            receivePhotoLikeNotifyInterval = -999;
        }

        // Runs on every success. After an interval update it rewrites the subscription with the
        // unchanged receiveEmail, and after the email toggle it commits the new choice.
        AppGlobal.mMember().mSubscribeEDM = receiveEmail;

        // Passes the whole updated global member to Member.SaveProfile, so every committed field
        // is saved together.
        Member.SaveProfile(activity, AppGlobal.mMember());

    }

    /**
     * Called by memberRequest when an update fails. It clears pending state without touching the
     * global member, then reports the error.
     */
    @Override
    public void didMemberRequest_UpdateMemberDetail_Error(MemberRequest request, int requestType, String message, ETConnection.ConnectionErrorType connectionError, int connectionResponseCode) {

        // Drops the first pending interval, in the same order as the success path. Only when no
        // interval is pending is the failure taken to be the email toggle, and then receiveEmail
        // is rolled back to the stored flag.
        if(receiveEmailNotifyInterval > -999){
            receiveEmailNotifyInterval = -999;
        }
        else if(receiveNotifyMsgInterval > -999){
            receiveNotifyMsgInterval = -999;
        }
        else if(receiveBrowseNotifyInterval > -999){
            receiveBrowseNotifyInterval = -999;
        }
        else if(receiveYNNotifyInterval > -999){
            receiveYNNotifyInterval = -999;
        }
        else if(receiveBlogLikeNotifyInterval > -999){
            receiveBlogLikeNotifyInterval = -999;
        }
        else if(receivePhotoLikeNotifyInterval > -999){
            receivePhotoLikeNotifyInterval = -999;
        }
        else {
            receiveEmail = AppGlobal.mMember().mSubscribeEDM;
        }

        // When GeneralHelper.isForceReLogin returns true, no alert is shown here.
        if (GeneralHelper.isForceReLogin(activity, connectionError, connectionResponseCode)) {
            return;
        }

        // Otherwise shows a single-button alert whose content comes from showErrorMeesageWithType.
        // That call is given this handler, the failed request and its type.
        AppGlobal.showAlertConfirmOnly(activity, AppGlobal.showErrorMeesageWithType(activity, message, connectionError, this, request, requestType, connectionResponseCode), null);
    }


    @Override
    public void didAccountRequest_RemoveAccFinished(String message) {
        // A finished account removal reported through accountRequest ends the session through the
        // shared AccountHelper logout.
        AccountHelper.SharedHelper(activity).doLogout(activity);
    }

    @Override
    public void didAccountRequest_Error(AccountRequest request, int requestType, String message, ETConnection.ConnectionErrorType connectionError, int connectionResponseCode) {
        // Account errors have no pending state to clear, so they only go through the same re-login
        // check and alert path as member errors.
        if (GeneralHelper.isForceReLogin(activity, connectionError, connectionResponseCode)) {
            return;
        }
        AppGlobal.showAlertConfirmOnly(activity, AppGlobal.showErrorMeesageWithType(activity, message, connectionError, this, request, requestType, connectionResponseCode), null);
    }



}
