/*
 * Shows a payment history list followed by cancel-recurring notice rows in one RecyclerView, with
 * each notice able to carry a tappable link. Item positions below the payment list's size bind
 * payment records, and positions after that index into the cancel-recurring list. A notice's
 * action code decides what a tap does: call the cancel API through the shared PaymentRequest, open
 * a URL, or start CancelRecurringActivity for a result. The hosting screen owns both lists and the
 * recurring fields, updates them in place, and calls notifyDataSetChanged.
 */
package com.cysaro.android.content.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentCancelRecurring;
import com.cysaro.android.content.activity.payment.CancelRecurringActivity;
import com.cysaro.android.content.helper.GeneralHelper;
import com.cysaro.android.content.module.Payment;
import com.cysaro.android.request.PaymentRequest;

import java.util.ArrayList;

/**
 * Uses the base ViewHolder type because two row layouts share one adapter and onBindViewHolder
 * tells them apart with instanceof.
 */
public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two values getItemViewType returns; onCreateViewHolder picks the row layout from them.
     */
    public static final int VIEW_ITEM = 1;
    public static final int VIEW_Other = 2;
    /**
     * Marker placed around the clickable words of a notice message; every occurrence is stripped
     * before display.
     */
    private static final String spanCharacter = "<a>";
    /**
     * Action codes compared against PaymentCancelRecurring.getAction(); an unknown code gets the
     * same handling as CancelRecurring_ShowDetails when tapped.
     */
    private static final int CancelRecurring_None = 0;
    private static final int CancelRecurring_ShowDetails = 1;
    private static final int CancelRecurring_API = 2;
    private static final int CancelRecurring_Web = 3;
    /**
     * The constructor replaces both lists with the caller's instances, so the caller can clear and
     * refill them and then only needs to call notifyDataSetChanged.
     */
    public ArrayList<Payment> mDataset = new ArrayList<>();
    public ArrayList<PaymentCancelRecurring> paymentCancelRecurrings = new ArrayList<>();
    /**
     * hasRecurring and cancelRecurringDate are set by the hosting activity and passed as extras
     * when CancelRecurringActivity is started.
     */
    public boolean hasRecurring = false;
    public boolean hasiTunesRecurring = false;
    public String cancelRecurringDate = "";
    private Context mContext;
    private PaymentRequest mPaymentRequest;
    private View progressView;

    public PaymentAdapter() {
    }

    /**
     * The context is cast to Activity in the click handler, so it must be an Activity;
     * progressView is made visible before the cancel API call.
     */
    public PaymentAdapter(Context context, PaymentRequest payReq, View progressView, ArrayList<Payment> myDataset, ArrayList<PaymentCancelRecurring> paymentCancelRecurrings) {
        mContext = context;
        mDataset = myDataset;
        this.paymentCancelRecurrings = paymentCancelRecurrings;
        this.mPaymentRequest = payReq;
        this.progressView = progressView;
    }

    /**
     * Holder for a payment row, built from item_payment_record.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final Context context = itemView.getContext();
        private TextView mTVItem;
        private TextView mTVPlatformAmount;
        private TextView mTVPaymentMethod;
        private TextView mTVSettledDate;

        public ViewHolder(View v) {
            super(v);
            mTVItem = v.findViewById(R.id.tvPaymentItem);
            mTVPlatformAmount = v.findViewById(R.id.tvPlatformAmount);
            mTVPaymentMethod = v.findViewById(R.id.tvPaymentMethod);
            mTVSettledDate = v.findViewById(R.id.tvSettledDate);
        }
    }

    /**
     * Holder for a trailing notice row, built from item_textview.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        private final Context context = itemView.getContext();
        public TextView mTvOther;

        public DetailViewHolder(View v) {
            super(v);
            mTvOther = v.findViewById(R.id.tvOther);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_record, parent, false);
            return new ViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_textview, parent, false);
        return new DetailViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 payments and 2 notices, positions 0 to 2 are VIEW_ITEM and positions 3 and 4 are
        // VIEW_Other.
        return (position < mDataset.size()) ? VIEW_ITEM : VIEW_Other;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder rHolder, final int position) {
        if (rHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) rHolder;
            String item = mDataset.get(position).mItem;
            String internalRefNum = mDataset.get(position).mInternalRefNum;
            String platform = mDataset.get(position).mPlatform;
            String settledDate = mDataset.get(position).mSettledDate;

            String currency = mDataset.get(position).mCurrency;
            String payedAmount = mDataset.get(position).mAmount;

            holder.mTVItem.setText(item);
            holder.mTVPaymentMethod.setText(String.format(mContext.getResources().getString(R.string.payment_history_record_payment), platform));
            // Currency "USD" with amount "9.99" shows "USD  9.99". A currency that GeneralHelper
            // rejects shows "  9.99".
            holder.mTVPlatformAmount.setText((GeneralHelper.isValidString(currency) ? currency : "") + "  " + payedAmount);
            holder.mTVSettledDate.setText(settledDate);
        } else {
            DetailViewHolder holder = (DetailViewHolder) rHolder;
            // Subtracts the payment count to turn the adapter position into a notice index, so
            // with 3 payments position 4 reads notice 1.
            final PaymentCancelRecurring cancelRecurring = paymentCancelRecurrings.get(position - mDataset.size());
            String string = cancelRecurring.getMessage();
            // A notice with no action is shown as plain text, and the early return skips the span
            // and movement-method setup.
            if (cancelRecurring.getAction() == CancelRecurring_None) {
                holder.mTvOther.setText(cancelRecurring.getMessage());
                return;
            }
            // The clickable part is wrapped between two span markers; the end index is shifted for the removed first marker
            int startIndex = string.indexOf(spanCharacter);
            int endIndex = string.lastIndexOf(spanCharacter);
            // For "Tap <a>here<a> now", startIndex is 4 and lastIndexOf gives 11, so endIndex
            // becomes 8. After the markers are removed, the text is "Tap here now" and the span 4
            // to 8 covers "here".
            endIndex = (endIndex > startIndex) ? endIndex - spanCharacter.length() : endIndex;
            string = string.replace(spanCharacter, "");
            Spannable spanTxt = new SpannableString(string);
            // With no marker, both indexes are -1 and the text is shown without a link. With a
            // single marker, start equals end and the span is empty.
            if (startIndex >= 0 && endIndex >= 0) {
                spanTxt.setSpan(new CancelClickableSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The action is read at tap time from the captured notice, not at bind
                        // time.
                        switch (cancelRecurring.getAction()) {
                            case CancelRecurring_API:
                                // The progress view stays visible until the activity's cancel or
                                // error callback hides it.
                                progressView.setVisibility(View.VISIBLE);
                                mPaymentRequest.doCancelRecurring();
                                break;
                            case CancelRecurring_Web:
                                // Opens the notice's URL with whatever app handles ACTION_VIEW.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cancelRecurring.getUrl()));
                                ((Activity) mContext).startActivity(intent);
                                break;
                            case CancelRecurring_ShowDetails:
                            default:
                                // Sends the current recurring flag and date, and the activity
                                // reads any updated values in onActivityResult under
                                // RequestCode_CancelRecurring.
                                Intent cancelRecurringIntent = new Intent(mContext, CancelRecurringActivity.class);
                                cancelRecurringIntent.putExtra("hasRecurring", hasRecurring);
                                cancelRecurringIntent.putExtra("cancelRecurringDate", cancelRecurringDate);
                                ((Activity) mContext).startActivityForResult(cancelRecurringIntent, PaymentRecordListActivity.RequestCode_CancelRecurring);
                                break;
                        }
                    }
                }), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.mTvOther.setText(spanTxt);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            holder.mTvOther.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getItemCount() {
        // Payments come first and notices follow, which matches the offset used in getItemViewType
        // and onBindViewHolder.
        return mDataset.size() + paymentCancelRecurrings.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }

    /**
     * Wraps another span: it passes taps through unchanged and only changes how the linked text is
     * drawn.
     */
    public static class CancelClickableSpan extends ClickableSpan {
        ClickableSpan clickableSpan;

        CancelClickableSpan(ClickableSpan clickableSpan) {
            this.clickableSpan = clickableSpan;
        }

        @Override
        public void onClick(View widget) {
            clickableSpan.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {//set textColor
            super.updateDrawState(ds);
            // Draws the link in a fixed color with no underline, replacing the default link
            // styling set by super.
            ds.setColor(Color.parseColor("#76518d"));
            ds.setUnderlineText(false);
        }
    }
}
