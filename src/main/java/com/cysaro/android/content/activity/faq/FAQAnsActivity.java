/*
 * Shows one FAQ question and its answer. The question text comes straight from the intent extra
 * "question" and is set at once. The answer is requested through FAQRequest.getAnswer with the
 * extra "questionKey", and it fills tvAnswer when didFAQRequest_GetAnsFinished arrives. Errors
 * show an alert unless GeneralHelper.isForceReLogin handles them.
 */
package com.cysaro.android.content.activity.faq;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.FAQ;
import com.cysaro.android.databinding.ActivityFaqAnsBinding;
import com.cysaro.android.request.FAQRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

/**
 * One FAQ question (extra "question") and its answer, which FAQRequest.getAnswer brings for extra "questionKey".
 */
public class FAQAnsActivity extends AppCompatActivity implements FAQRequest.Delegate {

    private ActivityFaqAnsBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFaqAnsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.myToolbarTitle.setText(R.string.faq_title);
        // This is shown without waiting for the request, so the question is visible while the
        // answer loads.
        mBinding.tvQuestion.setText(getIntent().getStringExtra("question"));

        FAQRequest request = new FAQRequest(this);
        // The delegate is set before getAnswer so that the callbacks reach this screen.
        request.mDelegate = this;
        request.getAnswer(getIntent().getStringExtra("questionKey"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void didFAQRequest_GetQuestionFinished(FAQRequest faqRequest, ArrayList<FAQ> dataList) {
    }

    @Override
    public void didFAQRequest_GetAnsFinished(String message, String answer) {
        // The message argument is not shown; only the answer text is displayed.
        mBinding.tvAnswer.setText(answer);
    }

    @Override
    public void didFAQRequest_Error(FAQRequest faqRequest, int requestMethodId, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // When a forced re-login has taken over, no alert is stacked on top of it.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, faqRequest, requestMethodId, responseCode), null);
        }
    }
}
