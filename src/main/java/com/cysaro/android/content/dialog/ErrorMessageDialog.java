package com.cysaro.android.content.dialog;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.helper.AnimationHelper;
import com.cysaro.android.content.helper.GlideHelper;

/**
 * Dialog-styled error message with an icon, e.g. for a deep link or private photo code that failed
 * its check. Extras: iconURLL, title, desc.
 */
public class ErrorMessageDialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_message_dialog);

        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvDesc)).setText(getIntent().getStringExtra("desc"));
        GlideHelper.load(this, this, getIntent().getStringExtra("iconURLL"), (ImageView) findViewById(R.id.ivIcon), R.drawable.ic_transparent, R.drawable.ic_transparent);

        findViewById(R.id.btnClose).setOnClickListener(v -> finishAct());
        findViewById(R.id.btnConfirm).setOnClickListener(v -> finishAct());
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
