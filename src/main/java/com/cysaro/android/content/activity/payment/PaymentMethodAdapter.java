/*
 * Binds a list of PaymentMethod entries to item_payment_method rows. Each row shows the method's
 * name, an optional promo line and an optional extra-period line. Taps are passed to a Delegate
 * together with the bound position. The list is the one passed in by the caller, so rows reflect
 * that caller's data.
 */
package com.cysaro.android.content.activity.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentMethod;

import java.util.ArrayList;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {
	private Context mContext;
	/**
	 * The constructor replaces this initial list with the caller's list by reference. The caller
	 * and the adapter therefore share one list.
	 */
	public ArrayList<PaymentMethod> mDataset = new ArrayList<>();
	private Delegate mDelegate;
	public PaymentMethodAdapter(Context myContext, ArrayList<PaymentMethod> myDataset) {
		mContext = myContext;
		mDataset = myDataset;
	}

	/**
	 * Set this before rows are bound. A row bound while no delegate is set gets no click listener.
	 */
	public void setDelegateListener(Delegate delegateListener) {
		this.mDelegate = delegateListener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_method, parent, false);
		return new ViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		PaymentMethod m = mDataset.get(position);
		// Every row gets the selected background and a white name, whatever the data.
		holder.paymentMethodContainer.setBackground(ContextCompat.getDrawable(mContext ,R.drawable.bg_payment_plan_selected));
		holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white_color));

		holder.tvName.setText(m.name);

		// promoTextColor is passed to setTextColor as a color value.
		holder.tvPromoSentence.setTextColor(m.promoTextColor);
		holder.tvPromoSentence.setText(m.promoSentence);
		// A promo that is null or empty hides the line.
		if(m.promoSentence == null || m.promoSentence.length() == 0){
			holder.tvPromoSentence.setVisibility(View.GONE);
		}

		// Visibility is set in both branches, so a recycled row does not keep the previous row's
		// extra-period state.
		if (m.extraPeriod != null && !m.extraPeriod.isEmpty()) {
			holder.tvPaymentExtraPeriod.setText(m.extraPeriod);
			holder.tvPaymentExtraPeriod.setVisibility(View.VISIBLE);
		} else {
			holder.tvPaymentExtraPeriod.setVisibility(View.GONE);
		}

		if (mDelegate != null) {
			holder.paymentMethodContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position passed is the one captured when the row was bound.
					mDelegate.onItemClick(v, position, holder);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return mDataset.size();
	}

	public interface Delegate {
		public void onItemClick(View v, int position, ViewHolder holder);

	}



	public static class ViewHolder extends RecyclerView.ViewHolder {
		private final Context context;
		private LinearLayout paymentMethodContainer;
		private TextView tvName;
		private TextView tvPromoSentence;
		private TextView tvPaymentExtraPeriod;

		public ViewHolder(View v) {
			super(v);
			this.context = itemView.getContext();
			paymentMethodContainer 	= v.findViewById(R.id.paymentMethodContainer);
			tvName 				  	= v.findViewById(R.id.tvPaymentMethod);
			tvPromoSentence 	  	= v.findViewById(R.id.tvPromoSentence);
			tvPaymentExtraPeriod 	= v.findViewById(R.id.tvPaymentExtraPeriod);
		}


	}






}
