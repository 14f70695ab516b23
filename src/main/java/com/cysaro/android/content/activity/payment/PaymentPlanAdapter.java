/*
 * Binds a list of Payment plans into RecyclerView cards for a purchase screen, using one of two
 * card layouts picked by AccountHelper's paymentViewAB flag: true inflates item_payment_plan and
 * false inflates item_payment_plan_b. The same flag is read again while binding to choose colours,
 * margins and text formats. onBindViewHolder derives a promo kind from the popularPlanNum and
 * bestPricePlanNum positions and passes the Payment to the inner ViewHolder. The ViewHolder reads
 * the adapter's fields (isAvgShow, priceFromGoogle, paymentPlanConfig, mContext) directly.
 * Selection is stored on the Payment objects: selectPlan marks one and rebinds every row, and a
 * card tap is only reported to the Delegate, which decides what to do with it.
 */
package com.cysaro.android.content.activity.payment;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentPlanConfig;
import com.cysaro.android.content.global.AppGlobal;
import com.cysaro.android.content.helper.AccountHelper;
import com.cysaro.android.content.module.Payment;

import java.util.ArrayList;

public class PaymentPlanAdapter extends RecyclerView.Adapter<PaymentPlanAdapter.ViewHolder> {
    private Context mContext;
    private Delegate mDelegate;

    /**
     * The list is kept by reference, so changes the caller makes to it appear on the next bind,
     * and getItemCount reads its size each time.
     */
    public ArrayList<Payment> mDataset;
    /**
     * Adapter positions, not plan ids, that get the best-price and popular labels; both start at
     * 0, and if they are equal the popular label wins because onBindViewHolder tests it first.
     */
    public int bestPricePlanNum = 0;
    public int popularPlanNum = 0;
    public String currency = "$";
    public String tipsIcon = "";
    public String discountImage;
    /**
     * When true, the ViewHolder shows img_avg_price, and together with priceFromGoogle it switches
     * both price lines to the Payment's final strings.
     */
    public boolean isAvgShow;
    private PaymentPlanConfig paymentPlanConfig;
    /**
     * Not set by the constructor; when true, setPaymentPlan takes prices from mMainPriceFinal and
     * mSubPriceFinal instead of mMainPrice and mSubPrice.
     */
    public boolean priceFromGoogle;
    public boolean showExclusiveFunctionTag;

    public PaymentPlanAdapter(Context context, ArrayList<Payment> objects, PaymentPlanConfig paymentPlanConfig, boolean isAvg){
        mContext = context;
        mDataset = objects;
        this.isAvgShow = isAvg;
        this.paymentPlanConfig = paymentPlanConfig;
    }

    public void setDelegateListener(Delegate delegate) { mDelegate = delegate; }

    @Override
    public PaymentPlanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // The flag is read once per created holder and again on every bind, so if it changed while
        // the list is shown, existing holders would keep their old layout while being styled for
        // the new value.
        if(AccountHelper.SharedHelper(mContext).paymentViewAB()) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_payment_plan, parent, false);
        }else{
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_payment_plan_b, parent, false);
        }

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Payment obj = mDataset.get(position);
        final int currentPosition = position;
        // A null entry is skipped, so a recycled holder keeps showing whatever it last displayed.
        if(obj != null) {
            int planPromo = ViewHolder.Plan_Promo_Normal;
            if(position == popularPlanNum) {
                planPromo = ViewHolder.Plan_Promo_Poppular;
            } else if(position == bestPricePlanNum) {
                planPromo = ViewHolder.Plan_Promo_BestPrice;
            }
            holder.setPaymentPlan(mContext, obj, planPromo);
            // The position is captured at bind time, so it is only accurate until the list
            // changes; inserts or removals need a rebind before taps report the right position.
            holder.setOnClickListener(v -> {
                if (mDelegate != null) {
                    mDelegate.onItemClick(v, currentPosition, holder);
                }
            });
        }
    }

    /**
     * Clears every Payment's flag before setting the chosen one, so this call leaves exactly one
     * plan selected. currentPosition must be in range, or get throws IndexOutOfBoundsException.
     * notifyDataSetChanged then rebinds every card, so setPaymentPlan redraws both the old and the
     * new selection.
     */
    public void selectPlan(int currentPosition){
        for(Payment payment: mDataset){
            payment.setSelected(false);
        }
        mDataset.get(currentPosition).setSelected(true);
        notifyDataSetChanged();
    }

    public interface Delegate {
        void onItemClick(View view, int position, ViewHolder holder);
    }

    @Override
    public int getItemCount() { return mDataset.size(); }

    /**
     * Non-static inner class, so it can read the adapter's isAvgShow, priceFromGoogle,
     * paymentPlanConfig and mContext while binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Promo kinds passed from onBindViewHolder to setPaymentPlan; only Popular and BestPrice
         * produce label text.
         */
        static final int Plan_Promo_Normal = 0;
        static final int Plan_Promo_Poppular = 1;
        static final int Plan_Promo_BestPrice = 2;

        private TextView tvTitle;
        private TextView tvShadowTitle;

        private TextView tvPromoSentence;
        private TextView tvPricePerMonth;
        private TextView tvPriceTotal;
        private TextView tvPlanPeriod;
        private TextView tvFunctionDesc;
        private TextView tvFunctionTitle;
        private LinearLayout exclusiveFunctionView;
        private RelativeLayout rlSuper;
        private RelativeLayout rlShadow;
        private RelativeLayout rlSelectedView;
        private RelativeLayout rlParent;
        private RelativeLayout rlTopInfo;
        private MaterialCardView paymentPlanCardView;
        private CardView cvFunction;
        private ImageView img_avg_price;

        /**
         * findViewById returns null for an id the inflated layout lacks. rlSelectedView,
         * tvPlanPeriod, cvFunction and rlTopInfo are null-checked at some of their uses, and any
         * other missing view would throw when touched.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvPromoSentence = itemView.findViewById(R.id.tvPromoSentence);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvShadowTitle = itemView.findViewById(R.id.tvShadowTitle);
            exclusiveFunctionView = itemView.findViewById(R.id.exclusiveFunctionView);
            tvFunctionTitle = itemView.findViewById(R.id.tvFunctionTitle);
            tvFunctionDesc = itemView.findViewById(R.id.tvFunctionDesc);
            tvPricePerMonth = itemView.findViewById(R.id.tvPricePerMonth);
            tvPriceTotal = itemView.findViewById(R.id.tvPriceTotal);
            paymentPlanCardView = itemView.findViewById(R.id.paymentPlanCardView);
            rlSuper = itemView.findViewById(R.id.rl_super);
            rlShadow = itemView.findViewById(R.id.rl_shadow);
            img_avg_price = itemView.findViewById(R.id.img_avg_price);
            rlSelectedView = itemView.findViewById(R.id.rlSelectedView);
            tvPlanPeriod = itemView.findViewById(R.id.tvPlanPeriod);
            cvFunction = itemView.findViewById(R.id.cvFunction);
            rlParent = itemView.findViewById(R.id.rlParent);
            rlTopInfo = itemView.findViewById(R.id.rlTopInfo);
        }

        /**
         * Restyles a recycled card for one Payment in a fixed order: promo text, selection styling
         * per layout variant, the chosen price strings and their size spans, the total-price line,
         * and the exclusive-function block. Both selection branches set the card stroke and
         * rlSuper visibility, so those never carry over from a previous plan.
         */
        void setPaymentPlan(Context context, Payment payment, int planPromo){

            // The label text is set here, but both selection branches below then hide
            // tvPromoSentence, GONE when selected and INVISIBLE when not.
            if(planPromo == Plan_Promo_Poppular) {
                tvPromoSentence.setText(context.getResources().getString(R.string.payment_popular_plan));
            }else if(planPromo == Plan_Promo_BestPrice) {
                tvPromoSentence.setText(context.getResources().getString(R.string.payment_best_price_msg));
            }else {
                tvPromoSentence.setText("");
            }

            if(isAvgShow) {
                img_avg_price.setVisibility(View.VISIBLE);
            }else{
                img_avg_price.setVisibility(View.GONE);
            }

            // The outline shadow colour setters exist only from API 28, so every call to them sits
            // behind the same > 27 check; the spot shadow is made transparent on both cards
            // whatever the selection.
            if(AppGlobal.sdkAndroidVersion > 27) {
                rlSuper.setOutlineSpotShadowColor(mContext.getResources().getColor(R.color.colorTransparent));
                paymentPlanCardView.setOutlineSpotShadowColor(mContext.getResources().getColor(R.color.colorTransparent));
            }
            if(payment.isSelected()){
                // Variant B (flag false) marks the selected card by swapping rlSelectedView's
                // background and turning its texts white; variant A relies on the white stroke and
                // a white ambient glow on rlSuper.
                if(!AccountHelper.SharedHelper(context).paymentViewAB()) {
                    if (rlSelectedView != null) {
                        rlSelectedView.setBackground(context.getResources().getDrawable(R.drawable.bg_payment_b_selected));
                        tvPricePerMonth.setTextColor(context.getResources().getColor(R.color.white_color));
                        tvPriceTotal.setTextColor(context.getResources().getColor(R.color.white_color));
                        tvPlanPeriod.setTextColor(context.getResources().getColor(R.color.white_color));
                        cvFunction.setCardBackgroundColor(context.getResources().getColor(R.color.white_color));
                        // The function card's bottom margin is 8sdp when selected and 4sdp when
                        // not, but only for plans that list functions; otherwise it keeps whatever
                        // a previous bind left.
                        if(payment.mExclusiveFunction.length() > 0) {
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cvFunction.getLayoutParams();
                            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) context.getResources().getDimension(R.dimen._8sdp));
                            cvFunction.setLayoutParams(lp);
                        }
                    }

                    if(AppGlobal.sdkAndroidVersion > 27) {
                        rlSuper.setOutlineAmbientShadowColor(ContextCompat.getColor(PaymentPlanAdapter.this.mContext, R.color.payment_b_selected_glow_color));
                    }
                }else{
                    if(AppGlobal.sdkAndroidVersion > 27){
                        rlSuper.setOutlineAmbientShadowColor(ContextCompat.getColor(PaymentPlanAdapter.this.mContext, R.color.white_color));
                    }
                }
                tvPromoSentence.setVisibility(tvPromoSentence.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // The stroke width comes from uplift_padding_width truncated to whole pixels;
                // unselected cards reset it to 0, so the white stroke shows only on the selected
                // card.
                float border = PaymentPlanAdapter.this.mContext.getResources().getDimension(R.dimen.uplift_padding_width);
                tvPromoSentence.setVisibility(View.GONE);
                paymentPlanCardView.setStrokeColor(ContextCompat.getColor(context, R.color.white_color));
                paymentPlanCardView.setStrokeWidth((int)border);
                rlShadow.setVisibility(View.GONE);
                rlSuper.setVisibility(View.VISIBLE);
                paymentPlanConfig.getSelectedPlanTextColor();
                paymentPlanConfig.getSelectedPlanBGColor();
            }
            else{
                if(!AccountHelper.SharedHelper(context).paymentViewAB()) {
                    if(rlSelectedView != null) {
                        rlSelectedView.setBackgroundColor(mContext.getResources().getColor(R.color.white_color));
                        rlSelectedView.setBackgroundColor(context.getResources().getColor(R.color.white_color));
                        tvPricePerMonth.setTextColor(context.getResources().getColor(R.color.payment_b_selected_text_color));
                        tvPriceTotal.setTextColor(context.getResources().getColor(R.color.payment_b_selected_text_color));
                        tvPlanPeriod.setTextColor(context.getResources().getColor(R.color.payment_b_selected_text_color));
                        cvFunction.setCardBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
                        if(payment.mExclusiveFunction.length() > 0) {
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cvFunction.getLayoutParams();
                            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, (int) context.getResources().getDimension(R.dimen._4sdp));
                            cvFunction.setLayoutParams(lp);
                        }
                    }
                }else {
                    // Only variant A makes rlShadow visible for unselected cards; variant B never
                    // shows it here.
                    rlShadow.setVisibility(View.VISIBLE);
                }
                tvPromoSentence.setVisibility(View.INVISIBLE);
                paymentPlanCardView.setStrokeColor(ContextCompat.getColor(context, R.color.black_color));
                paymentPlanCardView.setStrokeWidth(0);
                rlSuper.setVisibility(View.GONE);
                if(AppGlobal.sdkAndroidVersion > 27) {
                    rlSuper.setOutlineAmbientShadowColor(android.graphics.Color.TRANSPARENT);
                }
                if(paymentPlanConfig.getOtherPlanTextColor() != 0) {
                    paymentPlanConfig.getOtherPlanTextColor();
                }
                paymentPlanConfig.getOtherPlanBGColor();
            }
            // Starts from the server-formatted strings, then swaps by flags. With isAvgShow and
            // priceFromGoogle, the main line shows mMainPriceFinal and the sub line shows
            // mSubPriceFinal with a fixed prefix, or nothing if that is empty. With only
            // priceFromGoogle, the main line shows mSubPriceFinal and the sub line keeps
            // mSubPrice.
            String mainPriceText = payment.mMainPrice;
            String subPriceText = payment.mSubPrice;
            String realSubPriceText = payment.mSubPriceFinal;
            String realTotalPrice = payment.mMainPriceFinal;
            // 如果启用真实的谷歌价格显示，那么给定真实值
            if(PaymentPlanAdapter.this.isAvgShow && priceFromGoogle){
                subPriceText = realSubPriceText;
                mainPriceText = realTotalPrice;
                if(!TextUtils.isEmpty(subPriceText)) {
                    subPriceText = "\u5171" + subPriceText;
                }else{
                    subPriceText = "";
                }
            }else if(priceFromGoogle){
                mainPriceText = realSubPriceText;
            }
            if (tvPlanPeriod != null) {
                // The period and the unit resource are joined with no separator between them.
                tvPlanPeriod.setText(payment.mPeriod + mContext.getResources().getString(R.string.payment_b_vip_month));
            }
            tvShadowTitle.setText(payment.mPeriod);
            tvTitle.setText(payment.mPeriod);
            if(TextUtils.isEmpty(mainPriceText)) {
                tvPricePerMonth.setVisibility(View.GONE);
            }else{
                tvPricePerMonth.setVisibility(View.VISIBLE);
                // The space test uses the stored mMainPrice, not mainPriceText, so with Google
                // prices the shown string may lack a space, which is why the fallback index below
                // exists.
                if(payment.mMainPrice.contains(" ") && AccountHelper.SharedHelper(context).paymentViewAB()) {
                    int indexCurrency = 0;
                    if(mainPriceText.contains(" ")) {
                        indexCurrency = mainPriceText.indexOf(" ");
                    }else{
                        // With no space in mainPriceText, the cut falls after subPriceText's
                        // length, which is a different string, kept within the main text's
                        // length so setSpan stays in range.
                        indexCurrency = Math.min(subPriceText.length(), mainPriceText.length() - 1);
                    }
                    int indexPerMonthEnd = mainPriceText.length();

                    SpannableString span = new SpannableString(mainPriceText);
                    int smallSize = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
                    int bigSize = context.getResources().getDimensionPixelSize(R.dimen._25sdp);

                    // Offset indexCurrency+1 puts the space in the small span. For "$ 9.99" the
                    // space is at 1, so "$ " (0 to 2) is small and "9.99" (2 to 6) is big; if the
                    // space is the last character the big span is empty.
                    span.setSpan(new AbsoluteSizeSpan(smallSize), 0, indexCurrency+1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    span.setSpan(new AbsoluteSizeSpan(bigSize), indexCurrency+1, indexPerMonthEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPricePerMonth.setText(span);
                }else {
                    int smallSize = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
                    // Writes back into the Payment: mMainPrice becomes the shown text without
                    // spaces (the Google string when priceFromGoogle is set), and mCurrency loses
                    // its spaces, so later binds and other readers see the altered values. The
                    // local mainPriceText keeps its spaces, and every offset below is measured in
                    // it.
                    payment.mMainPrice = mainPriceText.replace(" ", "");
                    payment.mCurrency = payment.mCurrency.replace(" ", "");
                    int indexPerMonthStart = mainPriceText.indexOf("/");
                    int indexPerMonthEnd = mainPriceText.length();
                    // The currency is searched with any "$" removed. With mCurrency "HK$" and text
                    // "HK$12/month", "HK" (0 to 2) and the part from the "/" at 5 to the end are
                    // small, leaving "$12" full size. A currency of just "$" becomes empty,
                    // indexOf returns 0 and the span has zero length, so nothing is shrunk.
                    int indexCurrencyStart = mainPriceText.indexOf(payment.mCurrency.replace("$", ""));
                    int indexCurrencyEnd = indexCurrencyStart + payment.mCurrency.replace("$", "").length();


                    SpannableString span = new SpannableString(mainPriceText);
                    // indexPerMonthEnd is the text length and never negative, so this only checks
                    // that a "/" was found.
                    if(indexPerMonthStart >= 0 && indexPerMonthEnd >= 0) {
                        span.setSpan(new AbsoluteSizeSpan(smallSize), indexPerMonthStart, indexPerMonthEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }

                    if(indexCurrencyStart >= 0 && indexCurrencyEnd >= 0) {
                        span.setSpan(new AbsoluteSizeSpan(smallSize), indexCurrencyStart, indexCurrencyEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    tvPricePerMonth.setText(span);
                }
            }

            // Visibility follows the stored mSubPrice, while the text set below is subPriceText,
            // which may be the final price instead. With no sub price but some functions, the line
            // turns INVISIBLE and still takes up its space; with neither, it collapses.
            if(TextUtils.isEmpty(payment.mSubPrice)){
                if(payment.mExclusiveFunction.length() > 0){
                    tvPriceTotal.setVisibility(View.INVISIBLE);
                }else {
                    tvPriceTotal.setVisibility(View.GONE);
                }
            }else{
                // In variant B the row padding depends on whether the plan has functions, and a
                // plan whose mPeriod equals "1" hides the total line; variant A always shows it.
                if(!AccountHelper.SharedHelper(context).paymentViewAB()) {
                    if (payment.mExclusiveFunction.length() == 0) {
                        int spaceTopToPric = (int) context.getResources().getDimension(R.dimen._2sdp);
                        rlParent.setPadding(0, spaceTopToPric, 0, spaceTopToPric);
                    } else {
                        rlParent.setPadding(0, (int) context.getResources().getDimension(R.dimen._4sdp), 0, (int) context.getResources().getDimension(R.dimen._7sdp));
                    }

                    if (payment.mPeriod.equalsIgnoreCase("1")) {
                        tvPriceTotal.setVisibility(View.GONE);

                    }else{
                        tvPriceTotal.setVisibility(View.VISIBLE);
                    }
                }else{

                    tvPriceTotal.setVisibility(View.VISIBLE);
                }
                tvPriceTotal.setText(subPriceText);
            }



            // Only non-empty entries are kept, so an entry that reads as an empty string does not
            // count toward showing the function block.
            if(payment.mExclusiveFunction != null && payment.mExclusiveFunction.length() > 0){
                ArrayList<String> exclusiveFuction = new ArrayList<String>();
                for(int i = 0; i < payment.mExclusiveFunction.length(); i++){
                    String function = payment.mExclusiveFunction.optString(i, "");
                    if(function != null && !function.isEmpty()) {
                        exclusiveFuction.add(function);
                    }
                }

                if(exclusiveFuction.size() > 0) {
                    // Variant A lists one function per line; variant B prefixes a string resource
                    // and joins all functions on one line with a separator.
                    if(AccountHelper.SharedHelper(context).paymentViewAB()) {
                        tvFunctionDesc.setText(TextUtils.join("\n", exclusiveFuction.toArray()));
                    }else{
                        tvFunctionDesc.setText(context.getResources().getString(R.string.payment_b_function) + TextUtils.join("、", exclusiveFuction.toArray()));
                    }
                    exclusiveFunctionView.setVisibility(View.VISIBLE);
                    if(cvFunction != null) {
                        cvFunction.setVisibility(View.VISIBLE);
                    }
                }else{
                    exclusiveFunctionView.setVisibility(View.GONE);
                    if(cvFunction != null) {
                        cvFunction.setVisibility(View.GONE);
                    }
                    if(rlTopInfo != null && payment.mExclusiveFunction.length() == 0) {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTopInfo.getLayoutParams();
                        lp.addRule(RelativeLayout.CENTER_VERTICAL);
                        rlTopInfo.setLayoutParams(lp);
                    }
                }
            }else{
                exclusiveFunctionView.setVisibility(View.GONE);
                if(cvFunction != null) {
                    cvFunction.setVisibility(View.GONE);
                }
                // CENTER_VERTICAL is added here but not removed anywhere in this method, so it
                // stays on rlTopInfo when the holder is later rebound for a plan that has
                // functions.
                if(rlTopInfo != null) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlTopInfo.getLayoutParams();
                    lp.addRule(RelativeLayout.CENTER_VERTICAL);
                    rlTopInfo.setLayoutParams(lp);
                }
            }
        }

        /**
         * Taps are caught on the card view rather than on the whole item view.
         */
        public void setOnClickListener(View.OnClickListener listener) {
            paymentPlanCardView.setOnClickListener(listener);
        }

    }
}
