/*
 * Shows whether the signed-in member's account is active, lets the user flip that state, and lets
 * the user delete the account after a confirmation dialog. The stop button sends the inverse of
 * the global member's mAccActive through MemberRequest. The new value is written to the global
 * member and saved only when the server confirms. Deletion goes through AccountRequest.doRemoveAcc
 * and then logs out. Errors from both requests share showError, which hides the loading overlay
 * before any alert.
 */
package com.cysaro.android.content.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.databinding.ActivityStatusAccountBinding;
import com.cysaro.android.databinding.PopupRemoveAccountBinding;
import com.cysaro.android.request.AccountRequest;
import com.cysaro.android.request.MemberRequest;

import et.android.library.connection.ETConnection;

/**
 * Account status (NotificationInfoHandler.CHANGE_ACCOUNT_STATE): stop or resume the account
 * (member field accActive), or delete it (AccountRequest.doRemoveAcc, then logout).
 */
public class ChangeStatusActivity extends AppCompatActivity implements MemberRequest.UpdateMemberDetailDelegate, AccountRequest.Delegate {
    private ActivityStatusAccountBinding mBinding;
    private MemberRequest mMemberRequest;
    private AccountRequest mAccountRequest;
    /**
     * This holds the value requested by the last tap, so the success callback can apply it after
     * the server answers.
     */
    private boolean mNewActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityStatusAccountBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mBinding.myToolbarTitle.setText(R.string.account_status_title);

        mMemberRequest = new MemberRequest(this);
        mMemberRequest.mUpdateDelegate = this;
        mAccountRequest = new AccountRequest(this);
        mAccountRequest.mDelegate = this;

        mBinding.tvSubTitle1.setText(R.string.account_status_desc);
        mBinding.btnStop.setOnClickListener(v -> {
            // The new value is the inverse of the current one; for example, an active account
            // (true) sends "false", which stops it.
            mNewActive = !AppGlobal.mMember().mAccActive;
            // The overlay stays up until one of the callbacks hides it.
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mMemberRequest.updateMemberDetail("accActive", String.valueOf(mNewActive));
        });
        mBinding.btnDelete.setText(R.string.account_delete);
        mBinding.btnDelete.setOnClickListener(v -> showRemoveAccountPopup());
        // The row and its button open the same confirmation dialog.
        mBinding.rlDelete.setOnClickListener(v -> showRemoveAccountPopup());
        mBinding.loadingView.setVisibility(View.GONE);
        showStatus();
    }

    private void showStatus() {
        // This reads the global member, so the labels reflect only state that the server has
        // confirmed.
        boolean active = AppGlobal.mMember().mAccActive;
        mBinding.tvSubTitle.setText(active ? R.string.account_status_active : R.string.account_status_stopped);
        mBinding.btnStop.setText(active ? R.string.account_status_stop : R.string.account_status_resume);
    }

    private void showRemoveAccountPopup() {
        PopupRemoveAccountBinding popup = PopupRemoveAccountBinding.inflate(getLayoutInflater());
        // A new dialog and binding are built on every open.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(popup.getRoot());
        popup.tvPopUpTitle.setText(R.string.account_delete);
        popup.tvDesc.setText(R.string.account_delete_desc);
        popup.tvCancelRecurring.setText(R.string.account_delete_recurring);
        popup.tvCancelRecurring2.setText(getString(R.string.cancel_recurring_steps, getString(R.string.app_name)));
        popup.ivClose.setOnClickListener(v -> dialog.dismiss());
        popup.tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Only this button starts the deletion; the close icon and cancel button just dismiss the
        // dialog.
        popup.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            mBinding.loadingView.setVisibility(View.VISIBLE);
            mAccountRequest.doRemoveAcc();
        });
        dialog.show();
    }

    /**
     * This serves both requests' error callbacks. It hides the overlay first, so the screen is
     * never left blocked after a failure.
     */
    private void showError(Object request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        mBinding.loadingView.setVisibility(View.GONE);
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, request, requestType, responseCode), null);
        }
    }

    @Override
    public void didMemberRequest_UpdateMemberDetailFinished() {
        mBinding.loadingView.setVisibility(View.GONE);
        // The local state changes only after success, so a failed request leaves the member and
        // the labels unchanged.
        AppGlobal.mMember().mAccActive = mNewActive;
        // The changed member is saved so that the new state persists.
        Member.SaveProfile(this, AppGlobal.mMember());
        // The labels are redrawn, so the button now offers the opposite action.
        showStatus();
        // RESULT_OK is set only after a confirmed change; if nothing changed, no result is set.
        setResult(RESULT_OK);
    }

    @Override
    public void didMemberRequest_UpdateMemberDetail_Error(MemberRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        showError(request, requestType, message, errorType, responseCode);
    }

    @Override
    public void didAccountRequest_RemoveAccFinished(String message) {
        // The account is gone, so the session ends with it.
        AccountHelper.SharedHelper(this).doLogout(this);
    }

    @Override
    public void didAccountRequest_Error(AccountRequest request, int requestType, String message, ETConnection.ConnectionErrorType errorType, int responseCode) {
        showError(request, requestType, message, errorType, responseCode);
    }
}
