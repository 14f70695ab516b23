/*
 * Shows the FAQ. onCreate sets up the toolbar, attaches an adapter over mDataList and then calls
 * FAQRequest.getQuestion with this activity as the delegate. The finished callback replaces the
 * list contents and refreshes the adapter. The adapter reads mDataList directly as one flat list
 * in which category entries and question entries are interleaved, and it adds one more row after
 * them. On an error, an alert is shown unless GeneralHelper.isForceReLogin has dealt with it.
 */
package com.cysaro.android.content.activity.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cysaro.android.R;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.FAQ;
import com.cysaro.android.databinding.ActivityFaqBinding;
import com.cysaro.android.databinding.ItemFaqCategoryBinding;
import com.cysaro.android.databinding.ItemFaqQuestionBinding;
import com.cysaro.android.databinding.ItemFaqReportBinding;
import com.cysaro.android.request.FAQRequest;

import et.android.library.connection.ETConnection;

import java.util.ArrayList;

/**
 * The FAQ: each category followed by its questions, as FAQRequest.getQuestion lists them, and a report row at the end
 * that opens the user comment screen. A tapped question opens FAQAnsActivity.
 */
public class FAQActivity extends AppCompatActivity implements FAQRequest.Delegate {

    private ActivityFaqBinding mBinding;
    /**
     * Shared with the inner adapter. The reference is never replaced, only cleared and refilled,
     * so the adapter always reads the current data.
     */
    private final ArrayList<FAQ> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mBinding.myToolbarTitle.setText(R.string.faq_title);

        mBinding.faqRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request. While the list is empty it reports 0 rows,
        // so nothing shows until the answer comes.
        mBinding.faqRecyclerView.setAdapter(new FAQAdapter());

        FAQRequest request = new FAQRequest(this);
        // The delegate must be set before getQuestion so that the finished and error callbacks
        // reach this activity.
        request.mDelegate = this;
        request.getQuestion();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void didFAQRequest_GetQuestionFinished(FAQRequest faqRequest, ArrayList<FAQ> dataList) {
        // Clear and then addAll, so a repeated answer replaces the rows instead of appending to
        // them. The adapter is then fully rebound.
        mDataList.clear();
        mDataList.addAll(dataList);
        mBinding.faqRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void didFAQRequest_GetAnsFinished(String message, String answer) {
    }

    @Override
    public void didFAQRequest_Error(FAQRequest faqRequest, int requestMethodId, String message, int redirectActionType, int showPopUpType, ETConnection.ConnectionErrorType errorType, int responseCode) {
        // If isForceReLogin returns true, the error counts as handled and no alert is shown here.
        if (!GeneralHelper.isForceReLogin(this, errorType, responseCode)) {
            AppGlobal.showAlertConfirmOnly(this, AppGlobal.showErrorMeesageWithType(this, message, errorType, this, faqRequest, requestMethodId, responseCode), null);
        }
    }

    /** Rows: a category (its mCategory is set), a question, and the report row after the last one. */
    private class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.ViewHolder> {
        /**
         * The category and question types depend on the data; the report type depends only on
         * position.
         */
        private static final int VIEW_CATEGORY = 0;
        private static final int VIEW_QUESTION = 1;
        private static final int VIEW_REPORT = 2;

        class ViewHolder extends RecyclerView.ViewHolder {
            final ViewBinding mItemBinding;

            ViewHolder(ViewBinding binding) {
                super(binding.getRoot());
                mItemBinding = binding;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The position check comes first, so mDataList.get is never called with size as the
            // index. With 4 entries, positions 0 to 3 are typed by mCategory and position 4 is the
            // report row.
            return position == mDataList.size() ? VIEW_REPORT : mDataList.get(position).mCategory != null ? VIEW_CATEGORY : VIEW_QUESTION;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_CATEGORY) return new ViewHolder(ItemFaqCategoryBinding.inflate(inflater, parent, false));
            if (viewType == VIEW_QUESTION) return new ViewHolder(ItemFaqQuestionBinding.inflate(inflater, parent, false));
            // The report row has no data of its own, so its listener is set once, here, rather
            // than on every bind.
            ItemFaqReportBinding report = ItemFaqReportBinding.inflate(inflater, parent, false);
            report.btnUserComment.setOnClickListener(v -> {
                Intent intent = new Intent(FAQActivity.this, UserCommentActivity.class);
                // UserCommentActivity maps "faq" to its COME_FROM_FAQ code; any other value maps
                // to the other code.
                intent.putExtra("comeFrom", "faq");
                startActivity(intent);
            });
            return new ViewHolder(report);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The binding's class, not the position, decides what to fill. The report row falls
            // through with nothing to bind.
            if (holder.mItemBinding instanceof ItemFaqCategoryBinding) {
                ((ItemFaqCategoryBinding) holder.mItemBinding).tvCategory.setText(mDataList.get(position).mCategory);
            } else if (holder.mItemBinding instanceof ItemFaqQuestionBinding) {
                FAQ faq = mDataList.get(position);
                ItemFaqQuestionBinding binding = (ItemFaqQuestionBinding) holder.mItemBinding;
                binding.tvQuestion.setText(faq.mQuestion);
                // Set again on every bind, so a recycled row opens the question it now shows.
                binding.questionLayout.setOnClickListener(v -> {
                    Intent intent = new Intent(FAQActivity.this, FAQAnsActivity.class);
                    // FAQAnsActivity sends questionKey with its answer request and shows question
                    // as the header.
                    intent.putExtra("questionKey", faq.mPkey);
                    intent.putExtra("question", faq.mQuestion);
                    startActivity(intent);
                });
            }
        }

        @Override
        public int getItemCount() {
            // The report row is shown once the questions have come.
            return mDataList.isEmpty() ? 0 : mDataList.size() + 1;
        }
    }
}
