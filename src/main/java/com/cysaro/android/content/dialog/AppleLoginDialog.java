/*
 * Loads a web sign-in page and turns the first redirect that carries both a code and an id token
 * into an activity result. Every exit, whether close button, back key or matching redirect, goes
 * through finishWithResult. That method always sets RESULT_OK and puts the outcome in the extras.
 */
package com.cysaro.android.content.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.databinding.ActivityAppleLoginDialogBinding;

/**
 * Sign in with Apple in a web view (extra "url"). The sign-in page ends on an address carrying
 * "code" and "id_token"; those go back to AccountHelper.onAppleActivityResult as extras result,
 * code and token. Closing the dialog reports no account (result false).
 */
public class AppleLoginDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppleLoginDialogBinding binding = ActivityAppleLoginDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnClose.setOnClickListener(v -> finishWithResult(false, "", ""));
        // JavaScript is switched on for the page loaded in this web view.
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String code = uri.getQueryParameter("code");
                String token = uri.getQueryParameter("id_token");
                if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(token)) {
                    finishWithResult(true, code, token);
                    // Returning true keeps the web view from loading the redirect address itself.
                    return true;
                }
                // Any other address loads normally in the web view.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading overlay after each page finishes.
                binding.progressLayout.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        finishWithResult(false, "", "");
    }

    private void finishWithResult(boolean result, String code, String token) {
        Intent data = new Intent();
        data.putExtra("result", result);
        data.putExtra("code", code);
        data.putExtra("token", token);
        // RESULT_OK is set for cancel too, so the caller must read the boolean result extra to
        // tell success from cancel.
        setResult(RESULT_OK, data);
        finish();
        // Called right after finish to apply the slide-down exit transition.
        AnimationHelper.finishExitSlideDown(this);
    }
}
