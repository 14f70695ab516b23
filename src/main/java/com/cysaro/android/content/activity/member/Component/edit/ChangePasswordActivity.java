/*
 * Lets the user change the password by entering the old password, the new one and a confirmation.
 * attemptChangePassword checks the fields locally, then calls AccountRequest.doChangePassword;
 * this activity is the request's delegate, so the answer comes back through
 * didAccountRequest_ChangePasswordFinished or didAccountRequest_Error. The isUpdating flag and the
 * disabled confirm item block repeat submissions, and validation failure, success and error each
 * clear both. Success shows the server message in a dialog and keeps the screen open; the home
 * button closes it.
 */
package com.cysaro.android.content.activity.member.Component.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Member;
import com.cysaro.android.framework.alertview.AppAlertView;
import com.cysaro.android.request.AccountRequest;

import et.android.library.connection.ETConnection;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.Pixel.AppPixel;

public class ChangePasswordActivity extends AppCompatActivity implements AccountRequest.Delegate
{
    //是否上傳中
    private boolean isUpdating = false;
    //帳號功能之請求
    private AccountRequest mAccountRequest;
    //menu 物件
    private Menu mMenu;
    // 輸入範圍
    private EditText mOldPassword;
    private EditText mNewPassword;
    private EditText mConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 設定顯示畫面。
        this.setContentView(R.layout.activity_change_password);

        // 創建 Toolbar
        Toolbar myToolbar = this.findViewById(R.id.toolbar);

        // ========== Config ==========
        Window window = getWindow();
        // Clearing the translucent flag and enabling bar backgrounds lets the black status bar
        // colour take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));
        // ============================

        // 將 Toolbar 提出來作為 ActionBar 功能使用。
        this.setSupportActionBar(myToolbar);

        // 取得此次使用之 ActionBar 。
        ActionBar actionbar = this.getSupportActionBar();

        // 設定是否顯示向上之按鈕(預設為 ◀)。
        actionbar.setDisplayHomeAsUpEnabled(true);

        // 設定是否於 ActionBar 上顯示原標題。
        actionbar.setDisplayShowTitleEnabled(false);

        // 創建伺服器連線物件。
        this.mAccountRequest = new AccountRequest(this);
        // 設定代理。
        this.mAccountRequest.mDelegate = this;

        //輸入範圍
        this.mOldPassword = this.findViewById(R.id.oldPassword);
        this.mNewPassword = this.findViewById(R.id.newPassword);
        this.mConfirmPassword = this.findViewById(R.id.confirmPassword);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports this screen's name to AppPixel each time it comes to the foreground.
        AppPixel.setScreenName(this, "ChangePasswordActivity");
    }

    /**
     * 接收 OptionMenu 已選取項目事件。
     *
     * @param item 此次已選取之項目。
     * @return true : 接收完成， false反之。
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 取得進入之 ID 。
        int idItem = item.getItemId();

        // 判斷是否為指定控制項目。
        switch (idItem) {
            // 乙事件。
            case R.id.action_confirm: {
                // Starts the validate-and-send path; the result arrives later through the delegate
                // callbacks.
                this.attemptChangePassword();
                // 回傳 true 。
                return (true);
            }
            // 甲事件。
            case android.R.id.home: {
                this.finish();

                // 回傳 true 。
                return (true);
            }
        }

        // 回傳預設結果。
        return (super.onOptionsItemSelected(item));
    }

    /**
     * new 及填充 Menu 項目。
     *
     * @param menu 欲使用之 Menu 。
     * @return true : 接收完成，false 反之。
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 填充選單。
        this.getMenuInflater().inflate(R.menu.menu_confirm, menu);

        // 取得進入之 menu 。
        this.mMenu = menu;

        // Returning true lets the inflated confirm menu be shown.
        return (true);
    }

    private void showMessage(String msg)
    {
        // A null button listener means the dialog only closes and the screen stays open.
        new AppAlertView(this).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(msg).addButton(R.string.general_confirm, null).show();
    }

    /**
     * 帳號功能之請求回應失敗。
     *
     * @param MAR         AccountRequest 欲處理之事件。
     * @param requestType 此次請求之類型。
     * @param errMsg      錯誤訊息。
     * @param errCode     此次發生之錯誤類型。
     */
    @Override
    public void didAccountRequest_Error(AccountRequest MAR, int requestType, String errMsg, ETConnection.ConnectionErrorType errCode, int connectionResponseCode) {
        // Resets the busy state for every request type, moves focus to the old password field and
        // enables confirm again before any dialog appears.
        isUpdating = false;

        mOldPassword.requestFocus();

        mMenu.findItem(R.id.action_confirm).setEnabled(true);

        // When isForceReLogin returns true, the error dialog is skipped.
        if(GeneralHelper.isForceReLogin(this, errCode, connectionResponseCode)) return;

        //若沒有重新登入時再置入訊息
        // 顯示錯誤訊息
        AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errMsg, errCode, this, MAR, requestType, connectionResponseCode), null);
    }

    /**
     * 做變更密碼要求。
     */
    private void attemptChangePassword() {
        // Ignores taps while a request is pending; the confirm item is also disabled until the
        // state is cleared.
        if (!this.isUpdating) {
            this.mMenu.findItem(R.id.action_confirm).setEnabled(false);

            // 狀態。
            isUpdating = true;

            // 透過 trim() 從字串頭尾移除所有空格(不能去除字串中間的空格)。
            String strOldPassword = mOldPassword.getText().toString().trim();
            // Trimming means spaces at either end of a password are dropped: "  abc " is sent as
            // "abc".
            String strNewPassword = mNewPassword.getText().toString().trim();
            String strConfirmPassword = mConfirmPassword.getText().toString().trim();

            // 重設錯誤訊息。
            mOldPassword.setError(null);
            mNewPassword.setError(null);
            // The checks below run in order: confirm, new, old. Each later failure overwrites
            // focusView, so focus lands on the highest failing field; with all three empty, each
            // field gets the required error and focus goes to the old password field.
            mConfirmPassword.setError(null);

            // 重設布林旗號。
            boolean cancel = false;

            // 重設焦點控制項目。
            View focusView = null;

            // 確認又確認密碼。
            if (TextUtils.isEmpty(strConfirmPassword)) {// 進行驗證是否為空。
                // 取得此次錯誤訊息。
                String strError = this.getString(com.cysaro.android.R.string.error_field_required);

                // 設定此次錯誤訊息。
                mConfirmPassword.setError(strError);

                // 設定此次欲取代焦點。
                focusView = mConfirmPassword;

                // 更新為有錯誤。
                cancel = true;
            }
            else if (!strNewPassword.equals(strConfirmPassword)) {// 與新密碼比較。
                // 取得此次錯誤訊息。
                String strError = this.getString(R.string.change_password_error_mismatch);

                // 設定此次錯誤訊息。
                mConfirmPassword.setError(strError);

                // 設定此次欲取代焦點。
                focusView = mConfirmPassword;

                // 更新為有錯誤。
                cancel = true;
            }

            // 設定新密碼。
            if (TextUtils.isEmpty(strNewPassword)) {
                // 取得此次錯誤訊息。
                String strError = this.getString(com.cysaro.android.R.string.error_field_required);

                // 設定此次錯誤訊息。
                mNewPassword.setError(strError);

                // 設定此次欲取代焦點。
                focusView = mNewPassword;

                // 更新為有錯誤。
                cancel = true;
            }

            // 驗證舊密碼。
            if (TextUtils.isEmpty(strOldPassword)) {// 進行驗證是否為空。

                // 取得此次錯誤訊息。
                String strError = this.getString(com.cysaro.android.R.string.error_field_required);

                // 設定此次錯誤訊息。
                mOldPassword.setError(strError);

                // 設定此次欲取代焦點。
                focusView = mOldPassword;

                // 更新為有錯誤。
                cancel = true;
            }

            // On failure the busy state is undone so the user can fix the input and submit again.
            if (cancel) {
                // 欲取代焦點之控制項目取得焦點。
                focusView.requestFocus();

                // 狀態。
                isUpdating = false;

                this.mMenu.findItem(R.id.action_confirm).setEnabled(true);
            }
            else {
                // 更新密碼之功能。
                mAccountRequest.doChangePassword(strOldPassword, strNewPassword);
            }
        }
    }

    /**
     * 更改密碼完成回應。
     *
     * @param message 伺服器回應之訊息。
     */
    public void didAccountRequest_ChangePasswordFinished(String message) {
        // On success the busy state is cleared and the server message is shown, while the entered
        // passwords stay in the fields.
        isUpdating = false;

        mMenu.findItem(R.id.action_confirm).setEnabled(true);

        showMessage(message);
    }

    //會員註冊功能完成的回應。
    public void didAccountRequest_SignUpFinished(String message) {}
    // 會員登入功能完成的回應。
    public void didAccountRequest_LoginFinished(TokenInfo tokenInfo) {}
    // 會員移除功能完成的回應。
    public void didAccountRequest_RemoveAccFinished(String message) {}
    // 變更 Email 完成之回應。
    @Override
    public void didAccountRequest_ChangeEmailFinished(String message, TokenInfo tokenInfo, boolean needVerifyEmail) {}
    // 忘記密碼功能完成的回應。
    public void didAccountRequest_ForgetPasswordFinished(String message) {}
    // 重新要求 認證email 之重發功能完成的回應。
    @Override
    public void didAccountRequest_ResendEmailConfirmationFinished(String message, TokenInfo tokenInfo) {}
    // 更新登入紀錄功能完成的回應。
    @Override
    public void didAccountRequest_UpdateLoginRecordFinished(Member member, String message, boolean showDailyPromote, int showPopUpType) {}
    //重設密碼
    @Override
    public void didAccountRequest_ResetPasswordFinished(String message, TokenInfo tokenInfo) {}
}
