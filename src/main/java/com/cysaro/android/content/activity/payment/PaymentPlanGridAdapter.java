/*
 * Binds Payment plans into grid cells that show a selection tick, the month count, a main price
 * with its number enlarged, a secondary price line and an optional popular or best-price label.
 * Selection is stored on each Payment: selectPlan clears the others, marks one and rebinds every
 * cell so the ticks update. Taps go to the Delegate together with the position the cell was bound
 * at.
 */
package com.cysaro.android.content.activity.payment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.module.Payment;

import java.util.ArrayList;

public class PaymentPlanGridAdapter extends RecyclerView.Adapter<PaymentPlanGridAdapter.ViewHolder> {
    private Context mContext;
    private Delegate mDelegate;

    /**
     * The empty initial list is replaced by the constructor's argument, which is kept by
     * reference.
     */
    public ArrayList<Payment> mDataset = new ArrayList<Payment>();
    /**
     * Positions that get labels; popular is tested first, so it wins when both are equal.
     */
    public int bestPricePlanNum = 0;
    public int popularPlanNum = 0;
    /**
     * Symbol pulled out of the first part of the main price; it must match the symbol in the price
     * strings exactly, or the whole first part is treated as the number.
     */
    public String currency = "$";
    public static int sAnimationInterval = 250;
    public String discountImage;

    public PaymentPlanGridAdapter(Context context, ArrayList<Payment> objects){
        mContext = context;
        mDataset = objects;
    }

    public void setDelegateListener(Delegate delegate) { mDelegate = delegate; }

    @Override
    public PaymentPlanGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_plan_grid, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PaymentPlanGridAdapter.ViewHolder holder, final int position) {
        Payment obj = mDataset.get(position);
        if(obj != null) {

            if(obj.isSelected()){
                holder.ivTick.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.tick_pink));
            }else{
                holder.ivTick.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.tick_grey));
            }

            if(!TextUtils.isEmpty(obj.mPeriod)) {
                holder.tvNumMonth.setVisibility(View.VISIBLE);
                holder.tvNumMonth.setText(obj.mPeriod + mContext.getResources().getString(R.string.payment_plan_month));
            }else{
                holder.tvNumMonth.setVisibility(View.INVISIBLE);
            }

            if(!TextUtils.isEmpty(obj.mMainPrice)) {
                holder.tvMainPrice.setVisibility(View.VISIBLE);

                // Example with currency "$": "9.99$/mo" splits into "9.99$" and "mo", giving "$",
                // then "9.99" at 1.3x, then "/mo". The symbol is always placed first, and any text
                // after a second "/" is dropped.
                if(obj.mMainPrice.contains("/")){
                    String priceUnit[] = obj.mMainPrice.split("/");

                    Spannable spannableUnit = new SpannableString(priceUnit[0].contains(currency)? currency:"");
                    Spannable spannablePrice = new SpannableString(priceUnit[0].replace(currency, ""));
                    Spannable spannableExtraPeriod = new SpannableString(priceUnit.length > 1? "/" + priceUnit[1]:"");

                    spannableUnit.setSpan(new RelativeSizeSpan(1f), 0, spannableUnit.length(), 0);
                    spannablePrice.setSpan(new RelativeSizeSpan(1.3f), 0, spannablePrice.length(), 0);
                    spannableExtraPeriod.setSpan(new RelativeSizeSpan(1f), 0, spannableExtraPeriod.length(), 0);

                    holder.tvMainPrice.setText(spannableUnit);
                    holder.tvMainPrice.append(spannablePrice);
                    holder.tvMainPrice.append(spannableExtraPeriod);
                }else{
                    holder.tvMainPrice.setText(obj.mMainPrice);
                }
            }else{
                holder.tvMainPrice.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(obj.mSubPrice)){
                holder.tvSubAmount.setVisibility(View.VISIBLE);

                // A sub price that contains "/" is shown as is; otherwise it gets the prefix
                // resource and a space.
                if(obj.mSubPrice.contains("/")){
                    holder.tvSubAmount.setText(obj.mSubPrice);
                }else{
                    holder.tvSubAmount.setText(mContext.getResources().getString(R.string.payment_plan_sub_price_prefix) + " " + obj.mSubPrice);
                }

            }else{
                holder.tvSubAmount.setVisibility(View.GONE);
            }

            // tvExtraPeriod is hidden on every bind.
            holder.tvExtraPeriod.setVisibility(View.GONE);
            if(position == popularPlanNum) {
                holder.tvPromoSentence.setVisibility(View.VISIBLE);
                holder.tvPromoSentence.setText(mContext.getResources().getString(R.string.payment_popular_plan));
                holder.tvPromoSentence.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_popular_label));
            }else if( position == bestPricePlanNum ){
                holder.tvPromoSentence.setVisibility(View.VISIBLE);
                holder.tvPromoSentence.setText(mContext.getResources().getString(R.string.payment_best_price_msg));
                holder.tvPromoSentence.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_best_price_label));
            }else{
                holder.tvPromoSentence.setVisibility(View.GONE);
            }

            // The listener is attached only if a delegate exists at bind time, so
            // setDelegateListener must come before cells are bound; when the delegate is null, a
            // recycled holder keeps its earlier listener. The captured position is refreshed by
            // selectPlan's full rebind.
            if (mDelegate != null) {
                holder.paymentPlanContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDelegate.onItemClick(v, position, holder);
                    }
                });
            }
        }
    }

    /**
     * position must be within the list, or get throws IndexOutOfBoundsException.
     */
    public void selectPlan(int position){
        for(Payment payment: mDataset){
            payment.setSelected(false);
        }
        mDataset.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    public interface Delegate {
        void onItemClick(View view, int position, ViewHolder holder);
    }

    @Override
    public int getItemCount() { return mDataset.size(); }

    /**
     * Static nested class, so it takes its context from the item view; the outer adapter reads its
     * private views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNumMonth;
        private TextView tvMainPrice;
        private TextView tvSubAmount;
        private ImageView ivTick;
        private LinearLayout paymentPlanContainer;
        private TextView tvPromoSentence;
        private TextView tvExtraPeriod;

        private final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            paymentPlanContainer = itemView.findViewById(R.id.paymentPlanContainer);
            tvMainPrice = itemView.findViewById(R.id.tvMainPrice);
            tvPromoSentence = itemView.findViewById(R.id.tvPromoSentence);
            tvNumMonth = itemView.findViewById(R.id.tvNumMonth);
            tvSubAmount = itemView.findViewById(R.id.tvSubAmount);
            tvExtraPeriod = itemView.findViewById(R.id.tvExtraPeriod);
            ivTick = itemView.findViewById(R.id.ivTick);
        }
    }
}
