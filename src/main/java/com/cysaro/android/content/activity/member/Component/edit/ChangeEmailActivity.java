/*
 * Lets the user type a new email twice and either returns it to the caller or sends it to the
 * server. When comeFrom is "RegistrationActivity", a valid email is returned as the "typeVal"
 * extra; otherwise AccountRequest.doChangeEmail runs, and this activity, as the request's
 * delegate, receives the didAccountRequest_* callbacks. attemptChangeEmail sets isUpdating,
 * disables the save item and shows the progress overlay. A validation failure, the change-email
 * callback and the error callback for request type 6 each undo those three steps. On success the
 * global member's email, confirmation flag and token are saved, and a link lets the user ask for
 * the confirmation email to be sent again.
 */
package com.cysaro.android.content.activity.member.Component.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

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
import et.android.library.connection.authorization.TokenHelper;
import et.android.library.connection.authorization.TokenInfo;
import et.android.library.helper.Pixel.AppPixel;

public class ChangeEmailActivity extends AppCompatActivity implements AccountRequest.Delegate
{
    /**
     * Becomes true in attemptChangeEmail before validation runs, and blocks further save taps
     * until validation fails or the server answers.
     */
    private boolean isUpdating = false; //是否上傳中
    /**
     * Blocks a second resend request until didAccountRequest_ResendEmailConfirmationFinished
     * clears it.
     */
    private boolean isClickedResend = false; //是否已按過重新要求 認證email
    private AccountRequest mAccountRequest; //帳號功能之請求
    /**
     * Entry point taken from the "comeFrom" extra; it is set to "" when missing, so the equals
     * call in attemptChangeEmail cannot meet null.
     */
    private String comeFrom; //進入此頁面的入口點
    /**
     * Set in onCreateOptionsMenu; every enable and disable of the save item goes through it.
     */
    private Menu mMenu; //menu物件
    /**
     * Overlay shown while a request runs; its empty click listener swallows taps so the form below
     * cannot be used.
     */
    private View mProgressView; //進行中
    //input
    private EditText mEmail;
    private EditText mConfirmEmail;
    private TextView mTvResendEmail; //重新認證email
    /**
     * Trimmed email captured in attemptChangeEmail. validation compares the confirm field against
     * it, and didAccountRequest_ChangeEmailFinished stores it in the member, so it must stay
     * unchanged while a request is pending, which isUpdating ensures.
     */
    String newEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 設定顯示畫面。
        this.setContentView(R.layout.activity_change_email);

        // ========== Config ==========
        Window window = getWindow();
        // Clearing the translucent flag and enabling bar backgrounds lets the black status bar
        // colour take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));
        // ============================

        // 創建 Toolbar 。
        Toolbar myToolbar = this.findViewById(R.id.toolbar);

        // 將 Toolbar 提出來作為 ActionBar 功能使用。
        this.setSupportActionBar(myToolbar);

        // 取得此次使用之 ActionBar 。
        ActionBar actionbar = this.getSupportActionBar();

        // 設定是否顯示向上之按鈕(預設為 ◀)。
        actionbar.setDisplayHomeAsUpEnabled(true);

        // 設定是否於 ActionBar 上顯示原標題。
        actionbar.setDisplayShowTitleEnabled(false);

        // 取得此次之 Intent + 取得傳遞數值。
        comeFrom = this.getIntent().getStringExtra("comeFrom");
        // A missing extra becomes "", which takes the server path in attemptChangeEmail.
        if(comeFrom == null) comeFrom = "";

        // 創建伺服器連線物件。
        this.mAccountRequest = new AccountRequest(this);

        // 設定代理。
        this.mAccountRequest.mDelegate = this;

        // 取得圖檔。
        this.mProgressView = this.findViewById(R.id.progress_layout);

        // 攔截點擊，避免穿透到下層。
        this.mProgressView.setOnClickListener(new View.OnClickListener() {
            // 點選按鈕時發生之事件。
            public void onClick(View view) {}
        });

        // 取得範圍。
        this.mEmail = this.findViewById(R.id.txtEmail);
        this.mConfirmEmail = this.findViewById(R.id.txtConfirmEmail);
        mTvResendEmail = this.findViewById(R.id.tvResendEmail);

        //重新認證email
        Spannable TxtLookForPrice1 = new SpannableString(getResources().getString(R.string.change_email_resend_confirm_1));
        SpannableString TxtLookForPrice2 = new SpannableString(getResources().getString(R.string.change_email_resend_confirm_2));
        // Only the first string gets the textColorLight span over its whole length; the second is
        // appended in the view's default colour, so the link reads in two tones.
        TxtLookForPrice1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorLight)), 0, TxtLookForPrice1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvResendEmail.setText(TxtLookForPrice1);
        mTvResendEmail.append(TxtLookForPrice2);
        // The resend link is shown only if the stored email is non-null, not blank, not the
        // literal text "null" and not yet confirmed.
        if(AppGlobal.mMember().mEmail != null && !AppGlobal.mMember().mEmail.trim().isEmpty() && !AppGlobal.mMember().mEmail.equals("null") && !AppGlobal.mMember().mEmailConfirmed){
            mTvResendEmail.setVisibility(View.VISIBLE);
        }
        else{
            mTvResendEmail.setVisibility(View.GONE);
        }

        // 設定事件。
        this.mTvResendEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!isClickedResend){
                    isClickedResend = true;
                    // 重新要求 認證email 之重發功能。
                    mAccountRequest.doResendEmailConfirmation();
                }
            }
        });

        // 設定事件：移除換行字元。
        this.mEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int i;
                // Scans from the end and deletes only the last newline found. The delete changes
                // the Editable, which calls afterTextChanged again, so any other newlines are
                // removed in later passes until none remain.
                for (i = s.length()-1; i >= 0; i--) {
                    if (s.charAt(i) == '\n') {
                        s.delete(i, i+1);
                        break;
                    }
                }
            }
        });

        // 設定事件：移除換行字元。
        this.mConfirmEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int i;
                // Same newline removal for the confirm field, one newline per pass.
                for (i = s.length()-1; i >= 0; i--) {
                    if (s.charAt(i) == '\n') {
                        s.delete(i, i+1);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AppPixel.setScreenName(this, "ChangeEmailActivity");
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
            case R.id.action_save: {
                // The keyboard is closed before submitting so it does not cover the error marks or
                // the progress overlay.
                this.hideKeyboard();
                // 進行變更Email。
                this.attemptChangeEmail();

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
        this.getMenuInflater().inflate(R.menu.menu_save, menu);
        // 取得進入之 menu 。
        this.mMenu = menu;
        // 回傳 true 。
        return (true);
    }

    private void hideKeyboard(){
        //收鍵盤
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public Resources getResources()//字體不隨系統設定改變
    {
        // Forces fontScale to 1 on each call so that text size ignores the system font setting; a
        // font scale of 1.3, for example, is reset to 1 and applied through updateConfiguration.
        Resources res = super.getResources();
        Configuration config=res.getConfiguration();
        if (config.fontScale!=1) {
            config.fontScale=1;
            res.updateConfiguration(config,res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Click listener that runs the same submission path as the save menu item.
     */
    class BtnListener implements View.OnClickListener
    {
        // 實作事件。
        public void onClick(View view) {
            ChangeEmailActivity.this.attemptChangeEmail();
        }
    }

    /**
     * 變更 Email 。
     */
    private void attemptChangeEmail() {
        // Ignores the request while one is already in progress; all three busy-state steps below
        // are undone on every failure path.
        if (!this.isUpdating) {
            // 設定忙碌之圖檔。
            this.showProgress(true);

            // 鈕事件。
            this.mMenu.findItem(R.id.action_save).setEnabled(false);

            // 狀態。
            this.isUpdating = true;

            // Captured before validation, because validation compares the confirm field against
            // this value.
            newEmail = this.mEmail.getText().toString().trim();

            // 重設錯誤訊息。
            this.mEmail.setError(null);
            // Clears earlier error marks so only the results of this attempt are shown.
            this.mConfirmEmail.setError(null);

            // 驗證資料。
            if (this.validation()) {//Email
                // From registration, no server call is made: the checked email is returned as
                // "typeVal" with RESULT_OK and the screen closes.
                if(comeFrom.equals("RegistrationActivity")){
                    //設定顯示伺服器連線完成畫面。
                    this.showProgress(false);

                    Intent intent = new Intent();
                    intent.putExtra("typeVal", newEmail);
                    ChangeEmailActivity.this.setResult(RESULT_OK, intent);
                    ChangeEmailActivity.this.finish();
                }
                else {
                    // 更新 Email 之功能。
                    this.mAccountRequest.doChangeEmail(newEmail);
                }
            }
        }
    }

    /**
     * 驗證資料
     */
    private boolean validation() {
        // Checks the confirm field first and the email field last, so when both fail, focusView
        // ends on mEmail. For example, if both are empty, both fields get the required error and
        // focus goes to the email field. An empty email with a filled confirm field marks both: a
        // mismatch on confirm and required on email.
        boolean cancel = false; View focusView = null;
        // 取得此次輸入之確認 Email，並轉換為字串。
        String strConfirm = this.mConfirmEmail.getText().toString().trim();

        // 進行驗證是否為空。
        if (TextUtils.isEmpty(strConfirm)) {
            // 取得此次錯誤訊息。
            String strError = this.getString(com.cysaro.android.R.string.error_field_required);

            // 設定此次錯誤訊息。
            this.mConfirmEmail.setError(strError);

            // 設定此次欲取代焦點。
            focusView = this.mConfirmEmail;

            // 更新為有錯誤。
            cancel = true;
        }
        else if (!this.newEmail.equals(strConfirm)) {
            // 取得此次錯誤訊息。
            String strError = this.getString(com.cysaro.android.R.string.change_email_error_mismatch);

            // 設定此次錯誤訊息。
            this.mConfirmEmail.setError(strError);

            // 設定此次欲取代焦點。
            focusView = this.mConfirmEmail;

            // 更新為有錯誤。
            cancel = true;
        }

        if (TextUtils.isEmpty(this.newEmail)) {
                    // 取得此次錯誤訊息。
            String strError = getString(com.cysaro.android.R.string.error_field_required);

            // 設定此次錯誤訊息。
            this.mEmail.setError(strError);

            // 設定此次欲取代焦點。
            focusView = this.mEmail;

            // 更新為有錯誤。
            cancel = true;
        }

        // Undoes the busy state set by attemptChangeEmail so the user can correct the input and
        // try again.
        if (cancel) {
            // 欲取代焦點之控制項目取得焦點。
            focusView.requestFocus();
            // 狀態。
            this.isUpdating = false;
            // 設定顯示伺服器連線完成畫面。
            this.showProgress(false);
            // 鈕事件。
            this.mMenu.findItem(R.id.action_save).setEnabled(true);
        }

        return (!cancel);
    }

    /**
     * 顯示圖檔。
     *
     * @param show true : 顯示，false : 不顯示。
     */
    private void showProgress(final boolean show) {
        // 取得預設之動態時間。
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // 設定顯示伺服器連線中畫面。
        this.mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);

        // 設定顯示伺服器連線中畫面之動態變化。
        this.findViewById(R.id.progressBar).animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mProgressView.setVisibility(show?View.VISIBLE:View.GONE);
            }
        });

    }

    /**
     * Show alert msg
     */
    private void showMessage(final String msg)
    {
        // The confirm button returns the message as the "message" extra with RESULT_OK and closes,
        // so the calling screen can show it.
        new AppAlertView(this).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(msg).addButton(R.string.general_confirm, new View.OnClickListener() {
            // 點選按鈕時發生之事件。
            public void onClick(View view) {
                // 創建意圖。
                Intent intent = new Intent();

                //回到設定頁面要顯示提示
                intent.putExtra("message", msg);

                ChangeEmailActivity.this.setResult(RESULT_OK, intent);
                ChangeEmailActivity.this.finish();
            }
        }).show(); //已經完成 告知回到前一頁
    }

    /**
     * 變更 Email 完成之回應。
     *
     * @param message 伺服器回應之訊息。
     */
    public void didAccountRequest_ChangeEmailFinished(final String message, TokenInfo tokenInfo, boolean needVerifyEmail) {
        // needVerifyEmail true means the new email is stored as unconfirmed, and the resend link
        // below is shown.
        AppGlobal.mMember().mEmailConfirmed = !needVerifyEmail;

        // Rebuilding the menu calls onCreateOptionsMenu again, which stores the new menu in mMenu.
        this.invalidateOptionsMenu();

        if(AppGlobal.mMember().mEmailConfirmed) mTvResendEmail.setVisibility(View.GONE);
        else mTvResendEmail.setVisibility(View.VISIBLE);

        // The new email and token go into the global member and TokenHelper, and both the token
        // and the profile are saved so they persist.
        AppGlobal.mMember().mEmail = this.newEmail;
        AppGlobal.mMember().mTokenInfo = tokenInfo;
        TokenHelper.Selected_TokenInfo = tokenInfo;
        TokenHelper.SaveSelectedToken(this);
        Member.SaveProfile(this, AppGlobal.mMember());
        // 狀態。
        this.isUpdating = false;
        // 設定顯示伺服器連線完成畫面。
        this.showProgress(false);
        // 鈕事件。
        this.mMenu.findItem(R.id.action_save).setEnabled(true);
        // Only a non-blank server message shows the dialog that closes the screen; otherwise the
        // user stays here with the save item enabled again.
        if(message != null && !message.trim().isEmpty()) {
            //已經完成 告知回到前一頁
            showMessage(message);
        }

    }

    /**
     * 重新要求 認證email 之重發功能完成的回應。
     *
     * @param message 伺服器回應之訊息。
     */
    public void didAccountRequest_ResendEmailConfirmationFinished(String message, TokenInfo tokenInfo) {

        // Clearing the flag allows another resend tap.
        isClickedResend = false;

        if(message != null && !message.trim().isEmpty()) {
            // A null button listener means the dialog only closes and the screen stays open.
            new AppAlertView(this).setTitle(R.string.Activity_Msg_Alert_Title).addMessage(message).addButton(R.string.general_confirm, null).show();
        }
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
        // Only request type 6, the email change, resets the busy state; a failed resend leaves
        // that state unchanged.
        switch(requestType) {
            // 變更 Email 。
            case 6: {
                // 狀態。
                this.isUpdating = false;
                // 欲取代焦點之控制項目取得焦點。
                this.mEmail.requestFocus();
                // 設定顯示伺服器連線完成畫面。
                this.showProgress(false);
                // 鈕事件。
                this.mMenu.findItem(R.id.action_save).setEnabled(true);
                break;
            }
        }

        // When isForceReLogin returns true, no error dialog is shown here.
        if(GeneralHelper.isForceReLogin(this, errCode, connectionResponseCode)) return;

        //若沒有重新登入時再置入訊息
        // 顯示錯誤訊息
        AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, errMsg, errCode, this, MAR, requestType, connectionResponseCode), null);
    }

    // 會員註冊功能完成的回應。
    @Override
    public void didAccountRequest_SignUpFinished(String message) {}
    // 會員登入功能完成的回應。
    public void didAccountRequest_LoginFinished(TokenInfo tokenInfo) {}
    // 會員移除功能完成的回應。
    public void didAccountRequest_RemoveAccFinished(String message) {}
    // 變更密碼功能完成的回應。
    @Override
    public void didAccountRequest_ChangePasswordFinished(String message) {}
    // 忘記密碼功能完成的回應。
    @Override
    public void didAccountRequest_ForgetPasswordFinished(String message) {}
    // 更新登入紀錄功能完成的回應。
    @Override
    public void didAccountRequest_UpdateLoginRecordFinished(Member member, String message, boolean showDailyPromote, int showPopUpType) {}

    //重設密碼
    @Override
    public void didAccountRequest_ResetPasswordFinished(String message, TokenInfo tokenInfo) {}
}
