/*
 * Builds the settings screen as three collapsible sections and wires each row to its action. Most
 * rows hand off to NotificationInfoHandler, which also receives this screen's onActivityResult
 * calls. The app password row picks the keypad mode from the stored "app_pass" value before
 * starting EnableAppPasswordActivity. onResume refreshes the labels that can change while the user
 * is away. Logout asks for confirmation, then revokes the refresh token if one exists and logs out
 * locally whether or not that call succeeds.
 */
package com.cysaro.android.content.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.Component.edit.ChangePasswordActivity;
import com.cysaro.android.content.activity.member.Notification.NotificationInfoHandler;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.Pref;
import com.cysaro.android.databinding.ActivitySettingsBinding;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.AccountRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;

import org.json.JSONObject;

/**
 * Settings in three sections: email (change email, change password, newsletters), notifications (chat, matches,
 * others, visitors) and others (app password, account status, link-up, logout). Extra
 * "NotificationSetting" opens with only the notification section expanded.
 */
public class SettingsActivity extends AppCompatActivity {
    private ActivitySettingsBinding mBinding;
    /**
     * Activity results are forwarded to this handler, so the screens it opens can report back.
     */
    private NotificationInfoHandler mNotificationInfoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.myToolbarTitle.setText(R.string.account_settings_title);
        mNotificationInfoHandler = new NotificationInfoHandler(this);

        boolean notificationOnly = getIntent().getBooleanExtra("NotificationSetting", false);
        // In notification-only mode the email and others sections start collapsed, while the
        // notification section is always expanded.
        setSection(mBinding.rlEmailHeader, mBinding.tvEmailHeader, R.string.profile_email, mBinding.llEmail, !notificationOnly);
        setSection(mBinding.rlNotiHeader, mBinding.tvNotiHeader, R.string.account_notifications, mBinding.llNoti, true);
        setSection(mBinding.rlOtherHeader, mBinding.tvOtherHeader, R.string.account_others, mBinding.llOther, !notificationOnly);

        setRow(mBinding.tvEmailContent1, R.string.account_change_email, v -> mNotificationInfoHandler.action(NotificationInfoHandler.CHANGE_ACCOUNT_EMAIL));
        // This row is looked up by id rather than through a binding field.
        setRow(findViewById(R.id.tvEmailContent_3), R.string.account_change_password, v -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        setRow(mBinding.tvEmailContent2, R.string.setting_receive_email, v -> mNotificationInfoHandler.editNotificationType(NotificationInfoHandler.CHANGE_RECEIVE_NOTIFICATION_REQUEST));
        setRow(mBinding.tvNotiContent1, R.string.setting_chat_notification, v -> mNotificationInfoHandler.editNotificationType(NotificationInfoHandler.CHANGE_CHAT_NOTIFICATION_REQUEST));
        setRow(mBinding.tvNotiContent2, R.string.setting_matched_notification, v -> mNotificationInfoHandler.editNotificationType(NotificationInfoHandler.CHANGE_YN_NOTIFICATION_REQUEST));
        setRow(mBinding.tvNotiContent3, R.string.setting_other_notification, v -> mNotificationInfoHandler.editNotificationType(NotificationInfoHandler.CHANGE_OTHER_NOTIFICATION_REQUEST));
        setRow(mBinding.tvNotiContent4, R.string.setting_menu_content_1_3_1, v -> mNotificationInfoHandler.editNotificationType(NotificationInfoHandler.CHANGE_MEMBER_BROWSE_NOTIFICATION_REQUEST));

        mBinding.tvOtherContent1.setOnClickListener(v -> {
            // With a password set the row turns it off, else it sets one.
            EnableAppPasswordActivity.type = TextUtils.isEmpty(Pref.getStringPref(this, "app_pass"))
                    ? EnableAppPasswordActivity.TYPE_SET : EnableAppPasswordActivity.TYPE_REMOVE;
            // type is set just before the start, because EnableAppPasswordActivity copies it in
            // its onCreate.
            startActivity(new Intent(this, EnableAppPasswordActivity.class));
        });
        setRow(mBinding.tvOtherContent2, R.string.account_status_title, v -> mNotificationInfoHandler.action(NotificationInfoHandler.CHANGE_ACCOUNT_STATE));
        AccountHelper helper = AccountHelper.SharedHelper(this);
        // The link-up header, content and sign-in method are read from the helper when the row is
        // tapped.
        setRow(mBinding.tvOtherContent3, R.string.account_link_up, v -> GeneralHelper.showLinkupAcc(this, helper.linkup_header, helper.linkup_content, helper.linkup_signInMethod, false));
        // The link-up row is hidden when the helper has no sign-in method.
        mBinding.tvOtherContent3.setVisibility(TextUtils.isEmpty(helper.linkup_signInMethod) ? View.GONE : View.VISIBLE);
        setRow(findViewById(R.id.tvOtherContent_4), R.string.account_payment_records, v -> mNotificationInfoHandler.action(NotificationInfoHandler.View_ACCOUNT_PAYMENT_HISTORY));
        setRow(mBinding.tvOtherContent5, R.string.account_logout, v -> confirmLogout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is recomputed on every resume, so returning from the keypad screen shows the new
        // state at once.
        boolean hasPassword = !TextUtils.isEmpty(Pref.getStringPref(this, "app_pass"));
        // The label reads as the app password title followed by ": " and the on or off string.
        mBinding.tvOtherContent1.setText(getString(R.string.account_app_password) + ": " + getString(hasPassword ? R.string.account_on : R.string.account_off));
        // The email is reloaded on resume, so a change made through the email row appears on
        // return.
        mBinding.tvEmailFooter.setText(AppGlobal.mMember().mEmail);
    }

    private void setSection(View header, TextView title, int titleRes, View list, boolean expanded) {
        title.setText(titleRes);
        list.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The header toggles its list whatever the starting state was.
        header.setOnClickListener(v -> list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
    }

    /**
     * This sets the row text and click action together.
     */
    private void setRow(TextView row, int textRes, View.OnClickListener listener) {
        row.setText(textRes);
        row.setOnClickListener(listener);
    }

    private void confirmLogout() {
        new AppAlertView(this).setTitle(R.string.account_logout)
                .addMessage(R.string.account_logout_confirm)
                .addButton(R.string.general_cancel, null)
                .addButton(R.string.general_confirm, v -> {
                    TokenInfo tokenInfo = TokenHelper.getSelected_TokenInfo(this);
                    // Without a selected token there is nothing to revoke, so the user is logged
                    // out at once.
                    if (tokenInfo == null) {
                        logout();
                        return;
                    }
                    // The server revokes the tokens. The request reads the token only as it goes
                    // out, so the session is dropped once it has answered; a failed log-off is not
                    // reported.
                    new AccountRequest(this) {
                        @Override
                        public void didConnectionFinished(ETConnection connection, JSONObject resultData) {
                            logout();
                        }

                        @Override
                        public void didConnectionFailed(ETConnection connection, ETConnection.ConnectionErrorType type) {
                            // A failure also logs out, so the user is never left signed in after
                            // confirming.
                            logout();
                        }
                    }.doLogoff(tokenInfo.mRefreshToken);
                })
                .show();
    }

    private void logout() {
        AccountHelper.SharedHelper(this).doLogout(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler receives every result, whatever the requestCode.
        mNotificationInfoHandler.onActivityResult(requestCode, resultCode, data);
    }
}
