package com.cysaro.android.content.activity.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.databinding.ActivityTermsBinding;

/**
 * Terms of use and privacy policy as two tabs; extra "position" opens the privacy tab when 1.
 */
public class TermsActivity extends AppCompatActivity {
    private ActivityTermsBinding mBinding;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_action_back);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());

        // The layout's scroll view has no text view of its own.
        mTvContent = new TextView(this);
        mBinding.termsScrollView.addView(mTvContent);

        mBinding.tvTermsTitle.setText(R.string.account_terms_title);
        mBinding.tvPrivacyTitle.setText(R.string.account_privacy_title);
        mBinding.termsLayout.setOnClickListener(v -> showTab(0));
        mBinding.privacyLayout.setOnClickListener(v -> showTab(1));
        showTab(getIntent().getIntExtra("position", 0));
    }

    private void showTab(int position) {
        boolean isTerms = position != 1;
        mBinding.myToolbarTitle.setText(isTerms ? R.string.account_terms_title : R.string.account_privacy_title);
        mBinding.tvTermsTitle.setSelected(isTerms);
        mBinding.tvPrivacyTitle.setSelected(!isTerms);
        mTvContent.setText(isTerms ? R.string.account_terms_content : R.string.account_privacy_content);
        mBinding.termsScrollView.scrollTo(0, 0);
    }
}
