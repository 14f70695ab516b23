/*
 * Binds a list of Payment plans to RecyclerView rows. Each row shows a coin count, a price split
 * at a slash into a large main part and a half-size suffix, and a labelled sub price. Selection is
 * held in each Payment's selected flag: selectPlan clears every flag, sets one and redraws all
 * rows, and onBindViewHolder recolours each row from its flag. Rows at popularPlanNum and
 * bestPricePlanNum get a promo label, and taps are passed to the Delegate with their position and
 * holder.
 */
package com.cysaro.android.content.activity.payment.PaymentCoins;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.module.Payment;

import java.util.ArrayList;

public class PaymentCoinsAdapter extends RecyclerView.Adapter<PaymentCoinsAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Rows are read from this list by index. The constructor replaces this initial empty list with
     * the caller's own list reference, so later edits to that list appear after a notify call.
     */
    public ArrayList<Payment> mDataset = new ArrayList<>();
    public static int sAnimationInterval=250;

    private Delegate mDelegate;

    /**
     * Row indexes that get the best-price and popular labels. Both start at 0, and the popular
     * check runs first in onBindViewHolder, so row 0 shows only the popular label until one of
     * them is changed.
     */
    public int bestPricePlanNum = 0;
    public int popularPlanNum = 0;

    public String currency = "$";

    public String discountImage;

    public void setDelegateListener(Delegate delegate) {
        mDelegate = delegate;
    }

    public interface Delegate {
        /**
         * Receives the tapped row view, the position captured when that row was bound, and the
         * row's holder.
         */
        void onItemClick(View view, final int position, final PaymentCoinsAdapter.ViewHolder viewHolder);
    }



    // Provide a suitable constructor (depends on the kind of dataset)
    public PaymentCoinsAdapter(Context context, ArrayList<Payment> myDataset) {
        mContext = context;
        mDataset = myDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public PaymentCoinsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_payment_coins, parent, false);
        return new PaymentCoinsAdapter.ViewHolder(v);
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final PaymentCoinsAdapter.ViewHolder holder, final int position) {
        final Payment payment = mDataset.get(position);

        if (payment != null) {

            holder.setPaymentCoins(payment);
            holder.setSelected(payment.isSelected());
            // Popular is tested before best price, so if both indexes name the same row only the
            // popular label appears. Every other row passes an empty message, which hides the
            // label.
            if (position == popularPlanNum) {
                holder.setPromoSentence(mContext.getResources().getString(R.string.payment_popular_plan), ContextCompat.getDrawable(mContext, R.drawable.bg_popular_label));
            }
            else if (position == bestPricePlanNum) {
                holder.setPromoSentence(mContext.getResources().getString(R.string.payment_best_price_msg), ContextCompat.getDrawable(mContext, R.drawable.bg_best_price_label));

            }else {
                holder.setPromoSentence("", null);
            }


            // The listener is attached only when a delegate is already set at bind time. Rows
            // bound before setDelegateListener get no click handling until they are rebound.
            if (mDelegate != null) {
                holder.itemView.setOnClickListener(view -> mDelegate.onItemClick(view,position,holder));
            }
        }
    }


    /**
     * Clears every plan's flag, then sets one, so exactly one plan stays selected. A planIndex
     * outside 0..size-1 throws IndexOutOfBoundsException after the flags are already cleared.
     * notifyDataSetChanged rebinds all rows so setSelected recolours each of them.
     */
    public void selectPlan(int planIndex){
        for (Payment payment: mDataset) {
            payment.setSelected(false);
        }
        mDataset.get(planIndex).setSelected(true);
        notifyDataSetChanged();
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout paymentCoinsContainer;
        private LinearLayout paymentCoinsSubContainer;
        private TextView tvTotalCoins;
        private TextView tvTotalCoinsX;
        private TextView tvCoinsSubAmount;
        private TextView tvCoinsAmount;
        private TextView tvPromoSentence;

        /**
         * Taken from the item view, so colours and strings resolve against the inflated row's
         * context.
         */
        private final Context context;

        public ViewHolder(View v) {
            super(v);
            context = itemView.getContext();

            paymentCoinsContainer = v.findViewById(R.id.paymentCoinsContainer);
            paymentCoinsSubContainer = v.findViewById(R.id.paymentCoinsSubContainer);
            tvTotalCoins = v.findViewById(R.id.tvTotalCoins);
            tvTotalCoinsX = v.findViewById(R.id.tvTotalCoinsX);
            tvCoinsSubAmount = v.findViewById(R.id.tvCoinsSubAmount);
            tvCoinsAmount = v.findViewById(R.id.tvCoinsAmount);
            tvPromoSentence = v.findViewById(R.id.tvPromoSentence);
        }

        /**
         * Tints both container backgrounds with SRC_ATOP, which keeps each background's shape but
         * replaces its colour. Selected rows get white text, and unselected rows reuse the
         * sub-container colour for their text. tvCoinsSubAmount is never recoloured here.
         */
        public void setSelected(boolean selected) {

            if (selected) {
                paymentCoinsContainer.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_payment_coins_selected), PorterDuff.Mode.SRC_ATOP);
                paymentCoinsSubContainer.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_sub_payment_coins_selected), PorterDuff.Mode.SRC_ATOP);

                tvTotalCoins.setTextColor(ContextCompat.getColor(context,R.color.white_color));
                tvTotalCoinsX.setTextColor(ContextCompat.getColor(context,R.color.white_color));
                tvCoinsAmount.setTextColor(ContextCompat.getColor(context,R.color.white_color));
                
            } else {

                paymentCoinsContainer.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_payment_coins), PorterDuff.Mode.SRC_ATOP);
                paymentCoinsSubContainer.getBackground().setColorFilter(ContextCompat.getColor(context, R.color.bg_sub_payment_coins), PorterDuff.Mode.SRC_ATOP);

                tvTotalCoins.setTextColor(ContextCompat.getColor(context,R.color.bg_sub_payment_coins));
                tvTotalCoinsX.setTextColor(ContextCompat.getColor(context,R.color.bg_sub_payment_coins));
                tvCoinsAmount.setTextColor(ContextCompat.getColor(context,R.color.bg_sub_payment_coins));

            }

        }

        void setPaymentCoins(Payment payment) {

            tvTotalCoins.setText(payment.mPoint);

            // The price is split on a slash. For example, "9.99/month" gives "9.99" at full size
            // and "/month" at half size in the same TextView. A price without a slash is shown as
            // is, and text after a second slash is dropped.
            String[] message = payment.mMainPrice.split("/");

            Spannable spannable = new SpannableString(message[0]);

            // setText replaces whatever a recycled row held before, so the optional half-size
            // suffix is appended to fresh text.
            spannable.setSpan(new RelativeSizeSpan(1f), 0, spannable.length(), 0);
            tvCoinsSubAmount.setText(spannable);

            if (message.length>1){
                spannable = new SpannableString("/"+message[1]);

                spannable.setSpan(new RelativeSizeSpan(0.5f), 0, spannable.length(), 0);
                tvCoinsSubAmount.append(spannable);
            }

            // The sub price follows the localized purchase-amount label after a single space.
            tvCoinsAmount.setText(context.getResources().getString(R.string.side_menu_coins_purchase_amount));
            tvCoinsAmount.append(" "+payment.mSubPrice);


        }


        void setPromoSentence(String message, Drawable background) {
            // A null or empty message hides the label with GONE, so it takes no space. The
            // background is applied only when the label is shown.
            if (message != null && message.length() > 0) {
                tvPromoSentence.setText(message);
                tvPromoSentence.setBackground(background);
                tvPromoSentence.setVisibility(View.VISIBLE);
            } else {
                tvPromoSentence.setVisibility(View.GONE);
            }
        }
    }
}
