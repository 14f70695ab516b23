/*
 * Loads the greeting templates and the member's current greeting setting at the same time, and
 * builds the option rows only after both replies have arrived, in either order. The user's choice
 * is either a template key or, when no key is chosen, the custom message from the setting, and it
 * is saved together with two switches. Depending on how the screen was opened, saving either sends
 * the greeting once to the given members or updates the stored setting. A saving flag blocks
 * repeated taps until a reply or an error clears it.
 */
package com.cysaro.android.content.activity.userbcchat;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.helper.PopupOrRedirectHelper;
import com.cysaro.android.content.module.UserBCChat;
import com.cysaro.android.databinding.ActivityUserbcchatBinding;
import com.cysaro.android.request.SMSVerifyInfo;
import com.cysaro.android.request.UserBCChatRequest;

import et.android.library.connection.ETConnection;

import java.util.Map;

import org.json.JSONArray;

/**
 * Broadcast chat greeting: the member picks one of the server's greeting templates and whether it
 * is sent by the broadcast chat and when they like someone in yes/no. Opened with the extra
 * "comeFrom" (a UserBCChat.FROM_ value as a string); from the chat list (FROM_MEMBER_LIST) it
 * also carries "randomKeys" and sends the chosen greeting to those members at once.
 */
public class UserBCChatActivity extends AppCompatActivity implements UserBCChatRequest.Delegate {

    /**
     * Set in onCreate and cleared in onDestroy; because it is static, other code can check it
     * without holding a reference to the activity.
     */
    public static boolean isActivityShown = false;

    private ActivityUserbcchatBinding binding;
    private UserBCChatRequest mUserBCChatRequest;
    private String mComeFrom;
    private String mRandomKeys;

    private UserBCChat mUserBCChat;
    private UserBCChat.Templates mTemplates;
    /**
     * A null value means the custom message from the setting is used instead of a template.
     */
    private String mSelectedKey;
    /**
     * Set when a request is sent; cleared by showResultAndFinish and by the error callback.
     */
    private boolean isSaving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserbcchatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isActivityShown = true;

        // A missing extra means the screen was opened from settings; the value is compared as a
        // string in save.
        mComeFrom = getIntent().getStringExtra("comeFrom") != null ? getIntent().getStringExtra("comeFrom") : String.valueOf(UserBCChat.FROM_SETTING);
        mRandomKeys = getIntent().getStringExtra("randomKeys");

        binding.myToolbarTitle.setText(R.string.userbcchat_title);
        binding.fateTitle.setText(R.string.userbcchat_desc);
        binding.tvUsedByBC.setText(R.string.userbcchat_used_by_bc);
        binding.tvUsedByYN.setText(R.string.userbcchat_used_by_yn);
        binding.ivSelectedValue.setText(R.string.userbcchat_select_hint);
        binding.llSubContent.setVisibility(View.GONE);

        binding.ivClose.setOnClickListener(v -> finishAct(Activity.RESULT_CANCELED));
        binding.rlListing.setOnClickListener(v -> showOptions(binding.llSubContent.getVisibility() != View.VISIBLE));
        binding.btnSave.setOnClickListener(v -> save());

        mUserBCChatRequest = new UserBCChatRequest(this);
        mUserBCChatRequest.mDelegate = this;
        // Both requests go out together; initOptions waits for both replies, so either may answer
        // first.
        mUserBCChatRequest.getTemplates();
        mUserBCChatRequest.getSetting();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActivityShown = false;
    }

    @Override
    public void onBackPressed() {
        finishAct(Activity.RESULT_CANCELED);
    }

    /**
     * The slide-down animation is applied after finish so that it replaces the default exit
     * transition.
     */
    private void finishAct(int resultCode) {
        setResult(resultCode);
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }

    private void showOptions(boolean show) {
        binding.llSubContent.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.ivExpand.setRotation(show ? 180 : 0);
    }

    /**
     * Fills the option rows once both the templates and the member's setting are in.
     */
    private void initOptions() {
        // Returns until both replies are in; each callback calls this method, and the second one
        // builds the rows.
        if (mTemplates == null || mUserBCChat == null) {
            return;
        }
        // A saved key is kept only if it is among the templates; otherwise the first template is
        // picked only when there is no custom message, auto-select is on and there is at least one
        // template. For example, a stale key with keys [a, b] and an empty custom message gives a.
        if (TextUtils.isEmpty(mSelectedKey) || !mTemplates.datas.containsKey(mSelectedKey)) {
            mSelectedKey = null;
            if (TextUtils.isEmpty(mUserBCChat.mCustomMessage) && mUserBCChat.mAutoSelectFirstMsg && mTemplates.keys.size() > 0) {
                mSelectedKey = mTemplates.keys.get(0);
            }
        }

        binding.llSubContent.removeAllViews();
        for (final String key : mTemplates.keys) {
            View option = LayoutInflater.from(this).inflate(R.layout.item_userbcchat_option, binding.llSubContent, false);
            ((TextView) option.findViewById(R.id.tvTitle)).setText(mTemplates.datas.get(key));
            // The key stored as the tag lets updateSelection match each row to mSelectedKey.
            option.setTag(key);
            option.setOnClickListener(v -> {
                mSelectedKey = key;
                updateSelection();
                showOptions(false);
            });
            binding.llSubContent.addView(option);
        }
        updateSelection();
    }

    private void updateSelection() {
        for (int i = 0; i < binding.llSubContent.getChildCount(); i++) {
            View option = binding.llSubContent.getChildAt(i);
            ImageView ivTick = option.findViewById(R.id.ivTick);
            // INVISIBLE keeps the tick's space, so the rows' text does not shift when the
            // selection changes.
            ivTick.setVisibility(option.getTag().equals(mSelectedKey) ? View.VISIBLE : View.INVISIBLE);
        }
        // The label shows the template text first, then the custom message, then the hint.
        if (mSelectedKey != null) {
            binding.ivSelectedValue.setText(mTemplates.datas.get(mSelectedKey));
        } else if (!TextUtils.isEmpty(mUserBCChat.mCustomMessage)) {
            binding.ivSelectedValue.setText(mUserBCChat.mCustomMessage);
        } else {
            binding.ivSelectedValue.setText(R.string.userbcchat_select_hint);
        }
    }

    private void save() {
        // Ignored while a save is pending, before the setting has loaded, or when a key is chosen
        // but no templates have arrived.
        if (isSaving || mUserBCChat == null || (mSelectedKey != null && mTemplates == null)) {
            return;
        }
        isSaving = true;
        boolean usedByYN = binding.scUsedByYN.isChecked();
        boolean usedByBC = binding.scUsedByBC.isChecked();
        String message = mSelectedKey != null ? mTemplates.datas.get(mSelectedKey) : mUserBCChat.mCustomMessage;
        // The one-off send happens only when the screen was opened from the member list with keys;
        // it passes an empty key when the custom message is used.
        if (mComeFrom.equals(String.valueOf(UserBCChat.FROM_MEMBER_LIST)) && !TextUtils.isEmpty(mRandomKeys)) {
            mUserBCChatRequest.sendNoRecordBCMsg(message, mSelectedKey != null ? mSelectedKey : "", mRandomKeys, usedByYN, usedByBC);
        } else {
            // A template sends its key, a null message and true; the custom message sends the
            // message, a null key and false.
            mUserBCChatRequest.updateDetail(mComeFrom, mSelectedKey != null ? null : message, mSelectedKey, usedByYN, usedByBC, mSelectedKey != null);
        }
    }

    private void showResultAndFinish(String message) {
        // The flag is cleared before finishing, so an alert still showing does not block a later
        // save.
        isSaving = false;
        if (TextUtils.isEmpty(message)) {
            finishAct(Activity.RESULT_OK);
        } else {
            AppGlobal.showAlertConfirmOnly(this, message, v -> finishAct(Activity.RESULT_OK));
        }
    }

    @Override
    public void didUserBCChatRequest_GetSettingFinished(UserBCChat userBCChat) {
        // A null setting becomes a default object so that initOptions can still run and the save
        // can proceed.
        mUserBCChat = userBCChat != null ? userBCChat : new UserBCChat();
        // The saved key is only a candidate; initOptions drops it if no template has that key.
        mSelectedKey = mUserBCChat.mTemplateKey;
        binding.scUsedByBC.setChecked(mUserBCChat.mUsedByUserBCChat);
        binding.scUsedByYN.setChecked(mUserBCChat.mUsedByYesNo);
        initOptions();
    }

    @Override
    public void didUserBCChatRequest_GetTemplatesFinished(UserBCChat.Templates templates) {
        mTemplates = templates;
        if (mTemplates == null) {
            // A null reply becomes an empty template list, so initOptions still runs and shows no
            // rows.
            mTemplates = new UserBCChat.Templates(new JSONArray());
        }
        initOptions();
    }

    @Override
    public void didUserBCChatRequest_UpdateDetailFinished(String message) {
        showResultAndFinish(message);
    }

    @Override
    public void didUserBCChatRequest_SendNoRecordBCMsgFinished(String message) {
        showResultAndFinish(message);
    }

    @Override
    public void didUserBCChatRequest_Error(UserBCChatRequest userBCChatRequest, int requestType, String errorMessage, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType connectionErrorType, int connectionResponseCode, Map<String, Object> showPopupMap, SMSVerifyInfo smsVerifyInfo) {
        // Cleared so that the user can tap save again after any failure.
        isSaving = false;
        // A forced re-login shows nothing else here.
        if (GeneralHelper.isForceReLogin(this, connectionErrorType, connectionResponseCode)) {
            return;
        }
        // a reply with a purchase popup shows it instead of the message
        if (PopupOrRedirectHelper.show(this, redirectActionType, showPopUpType, showPopupMap, null)) {
            return;
        }
        // The message is built from the error details and shown with a single confirm button.
        AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errorMessage, connectionErrorType, this, userBCChatRequest, requestType, connectionResponseCode), null);
    }
}
