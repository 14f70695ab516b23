/*
 * Feeds the VIP feature slider: each page is a fragment built from one PaymentFeature. Its fields
 * are copied into the fragment's arguments, and onCreateView reads them back into the texts and
 * the image. The adapter holds the caller's list by reference, so the page count follows that list
 * after notifyDataSetChanged.
 */
package com.cysaro.android.content.activity.payment.PaymentFeature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cysaro.android.R;
import com.cysaro.android.content.ViewModule.PaymentFeature;
import com.cysaro.android.content.helper.GlideHelper;

import java.util.ArrayList;

/**
 * Pages of the VIP feature slider on the plan and coin screens, one fragment_payment_plan_feature
 * page per PaymentFeature. The list is the caller's own; it refreshes it with notifyDataSetChanged.
 */
public class PaymentFeatureAdapter extends FragmentStatePagerAdapter {

    private ArrayList<PaymentFeature> mPaymentFeatures;

    public PaymentFeatureAdapter(FragmentManager fm, ArrayList<PaymentFeature> paymentFeatures) {
        // Only the page on screen is moved to the resumed state; the pages beside it stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mPaymentFeatures = paymentFeatures;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built per position; the state adapter can drop and rebuild pages as
        // the slider moves.
        return PaymentFeatureFragment.newInstance(mPaymentFeatures.get(position));
    }

    @Override
    public int getCount() {
        return mPaymentFeatures.size();
    }

    public static class PaymentFeatureFragment extends Fragment {

        /**
         * The feature is copied into the argument Bundle instead of being kept as a field, so a
         * fragment the system recreates from its arguments still has its content.
         */
        static PaymentFeatureFragment newInstance(PaymentFeature feature) {
            Bundle args = new Bundle();
            args.putString("image", feature.getImage());
            args.putString("groupTitle", feature.getGroupTitle());
            args.putString("title", feature.getTitle());
            args.putString("desc", feature.getDesc());
            PaymentFeatureFragment fragment = new PaymentFeatureFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_payment_plan_feature, container, false);
            // requireArguments throws if the fragment was created without newInstance.
            Bundle args = requireArguments();
            ((TextView) view.findViewById(R.id.tvGroupTitle)).setText(args.getString("groupTitle"));
            ((TextView) view.findViewById(R.id.tvTitle)).setText(args.getString("title"));
            ((TextView) view.findViewById(R.id.tvDesc)).setText(args.getString("desc"));
            // The gray placeholder is used while loading and when the image fails.
            GlideHelper.load(getContext(), this, args.getString("image"), (ImageView) view.findViewById(R.id.ivFeature), R.drawable.image_placeholder_gray, R.drawable.image_placeholder_gray);
            return view;
        }
    }
}
