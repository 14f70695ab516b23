package com.cysaro.android.content.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.helper.AnimationHelper;

/**
 * 分享私密照連結：顯示 "url" 並可複製。
 */
public class SharePrivatePhotoDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_private_photo_dialog);

        String url = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : "";

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.share_private_photo_title);
        ((TextView) findViewById(R.id.tvDesc)).setText(R.string.share_private_photo_desc);
        ((TextView) findViewById(R.id.tvShareLink)).setText(url);

        findViewById(R.id.btnCopy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", url));
            Toast.makeText(this, R.string.share_private_photo_copied, Toast.LENGTH_SHORT).show();
        });
        findViewById(R.id.btnClose).setOnClickListener(v -> finishAct());
        findViewById(R.id.popup_bg).setOnClickListener(v -> finishAct());
        // 內框的點擊不關閉
        findViewById(R.id.llInnerDialog).setOnClickListener(null);
        findViewById(R.id.llInnerDialog).setClickable(true);
    }

    @Override
    public void onBackPressed() {
        finishAct();
    }

    private void finishAct() {
        finish();
        AnimationHelper.finishExitSlideDown(this);
    }
}
