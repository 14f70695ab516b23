/*
 * Shows a full-screen popup where the user picks a payment method. The title, tips, a
 * comma-separated list of methods and a parallel comma-separated list of discounts come from
 * intent extras. Each method that is recognised becomes a PaymentMethod row for
 * PaymentMethodAdapter, and a list of the raw method strings is kept in the same order. Tapping a
 * row returns that raw string as the "method" extra with RESULT_OK. Tapping the close button
 * closes the popup with a slide-down animation.
 */
package com.cysaro.android.content.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentMethod;
import com.cysaro.android.content.helper.AnimationHelper;

import et.android.library.helper.Pixel.AppPixel;

import java.util.ArrayList;

public class PaymentMethodActivity extends AppCompatActivity {

	private RelativeLayout popup_bg;
	private TextView tvTitle;
	private TextView tvTipsTitle;
	private TextView tvTipsContent;
	private ImageView ivTipsIcon;

	private RecyclerView recyclerView;
	private PaymentMethodAdapter paymentMethodAdapter;
	private Button btnClose;
	public String title;
	public String tipsTitle;
	public String tipsContent;
	public String tipsIconUrl;
	public String paymentMethods;
	public String paymentMethodsDiscount;
	public String creditCardExtraPeriod;
	public String googlePlayExtraPeriod;

	/**
	 * Every time the activity starts, mCanAction is turned on after mDelayActionTime milliseconds.
	 * Until then, background taps are ignored.
	 */
	protected void onStart() {
		super.onStart();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mCanAction = true;
			}
		}, mDelayActionTime);

	}

	/**
	 * A background tap closes the popup only when both this flag and mCanAction are true.
	 */
	private boolean mCanBackgroundBack = false;
	private boolean mCanAction = false;
	/**
	 * The delay is in milliseconds.
	 */
	private int mDelayActionTime = 500;

	protected void onCreate(Bundle savedInstanceStance) {
		super.onCreate(savedInstanceStance);
		setContentView(R.layout.activity_payment_method);
		// Makes the window fill the screen in both directions.
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		Window window = getWindow();
		window.clearFlags(67108864);
		window.addFlags(Integer.MIN_VALUE);
		window.setStatusBarColor(ContextCompat.getColor(this, R.color.black_color));

		// getExtras() is used without a null check, so the launching intent must carry an extras
		// bundle.
		title = getIntent().getExtras().getString("title", null);
		tipsTitle = getIntent().getExtras().getString("tipsTitle", null);
		tipsContent = getIntent().getExtras().getString("tipsContent", null);
		tipsIconUrl = getIntent().getExtras().getString("tipsIconUrl", null);

		// An empty title falls back to the default string.
		if (title == null || title.length() == 0) {
			title = getResources().getString(R.string.paymentmethod_title);
		}
		// Null tips become "", so the length checks further down need no null checks.
		if (tipsTitle == null ) {
			tipsTitle = "";
		}
		if (tipsContent == null ) {
			tipsContent = "";
		}
		if (tipsIconUrl == null ) {
			tipsIconUrl = "";
		}
		paymentMethods = getIntent().getExtras().getString("paymentMethod", "");
		// The default ",,," splits into an empty array, because split drops trailing empty
		// strings. Every method then falls into the branch that sets an empty promo.
		paymentMethodsDiscount = getIntent().getExtras().getString("paymentMethodDiscount", ",,,");
		creditCardExtraPeriod = getIntent().getExtras().getString("creditCardExtraPeriod", "");
		googlePlayExtraPeriod = getIntent().getExtras().getString("googlePlayExtraPeriod", "");

		popup_bg = findViewById(R.id.popup_bg);

		recyclerView = findViewById(R.id.payment_method_recycler_view);
		btnClose = findViewById(R.id.btnClose);
		tvTitle = findViewById(R.id.tvTitle);
		tvTipsTitle = findViewById(R.id.tvTipsTitle);
		tvTipsContent = findViewById(R.id.tvTipsContent);
		ivTipsIcon = findViewById(R.id.ivTipsIcon);

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finishAct();
			}
		});

		popup_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCanAction && mCanBackgroundBack) {
					finishAct();
				}
			}
		});
		if (title.length() > 0)
			tvTitle.setText(title);
		else
			tvTitle.setVisibility(View.GONE);

		if (tipsTitle.length() > 0)
			tvTipsTitle.setText(tipsTitle);
		else
			tvTipsTitle.setVisibility(View.GONE);

		if (tipsContent.length() > 0)
			tvTipsContent.setText(tipsContent);
		else
			tvTipsContent.setVisibility(View.GONE);

		if (tipsIconUrl.length() > 0) {
			Glide.with(this).load(tipsIconUrl).error(R.drawable.bag).into(ivTipsIcon);
		} else
			ivTipsIcon.setVisibility(View.GONE);


		final ArrayList<PaymentMethod> paymentMethodArr = new ArrayList<>();
		final ArrayList<String> shownMethods = new ArrayList<>();
		// The default "" splits into a single empty entry, and that entry produces no row. For
		// example, "googleplay,card" with discounts "10% off" gives one Google Play row with promo
		// "10% off"; "card" gets no name and is skipped.
		final String[] methods = paymentMethods.split(",");
		String[] discount = paymentMethodsDiscount.split(",");
		int len = methods.length;
		for (int i = 0; i < len; i++) {
			// The name is matched after trimming, but shownMethods stores the untrimmed
			// methods[i]. The returned value can therefore keep any surrounding spaces.
			String method = methods[i].trim();
			PaymentMethod paymentMethod = new PaymentMethod();
			if (method.equalsIgnoreCase("googleplay")) {
				paymentMethod.name = getResources().getString(R.string.paymentmethod_googleplay);
				paymentMethod.nameTextColor = PaymentMethod.TextColor_NormalText;
				// Discounts are indexed by position in the full method list, not by position among
				// the rows that are shown.
				if( i<discount.length)
					paymentMethod.promoSentence = discount[i];
				else
					paymentMethod.promoSentence = "";
				paymentMethod.promoTextColor = PaymentMethod.TextColor_NormalText;
				if(googlePlayExtraPeriod != null && !googlePlayExtraPeriod.isEmpty()) {
					paymentMethod.extraPeriod = getResources().getString(R.string.payment_method_extra_period, googlePlayExtraPeriod);
				}
			}

			// A method becomes a row only if it got a name. Adding it to both lists together keeps
			// paymentMethodArr and shownMethods the same length and order, which the click handler
			// depends on.
			if (paymentMethod.name != null && paymentMethod.name.length() > 0) {
				paymentMethodArr.add(paymentMethod);
				shownMethods.add(methods[i]);
			}
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		if (paymentMethodAdapter == null) {
			paymentMethodAdapter = new PaymentMethodAdapter(PaymentMethodActivity.this, paymentMethodArr);
			paymentMethodAdapter.setDelegateListener(new PaymentMethodAdapter.Delegate() {
				@Override
				public void onItemClick(View v, int position, PaymentMethodAdapter.ViewHolder holder) {
					// Reusing the launch intent means the result carries the original extras plus
					// "method".
					Intent intent = getIntent();
					// The rows are the methods kept above, so a skipped method does not shift the index.
					intent.putExtra("method", shownMethods.get(position));
					setResult(RESULT_OK, intent);
					finish();
				}
			});
			recyclerView.setAdapter(paymentMethodAdapter);
		} else {
			// This branch only refreshes an adapter that already exists.
			paymentMethodAdapter.notifyDataSetChanged();
		}
		recyclerView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		AppPixel.setScreenName(PaymentMethodActivity.this, "PaymentPlanActivity");
		// Rebinds the rows whenever the screen comes back into view.
		if (paymentMethodAdapter != null) {
			paymentMethodAdapter.notifyDataSetChanged();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		finishAct();
	}

	/**
	 * The exit animation is applied right after finish() so the popup slides down as it closes.
	 */
	private void finishAct() {
		this.finish();
		AnimationHelper.finishExitSlideDown(this);
	}
}
