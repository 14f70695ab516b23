/*
 * Exposes one ImageView and three TextViews of a LinearLayout-rooted layout as final fields. Both
 * inflate overloads build R.layout.fragment_payment_plan_feature and route the root through bind.
 * bind must find ivFeature, tvDesc, tvGroupTitle and tvTitle, in that order. The private
 * constructor is reached only once all four are found, so no field is ever null.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentPaymentPlanFeatureBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, the same type bind casts its argument to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentPlanFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFeature, @NonNull TextView tvDesc, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFeature = ivFeature;
    this.tvDesc = tvDesc;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPlanFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPlanFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent.
    // The separate addView then honours attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_payment_plan_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPlanFeatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvDesc is missing, the break leaves id equal to R.id.tvDesc, tvGroupTitle and tvTitle go
    // unsearched, and the thrown message names tvDesc.
    missingId: {
      id = R.id.ivFeature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentPaymentPlanFeatureBinding((LinearLayout) rootView, ivFeature, tvDesc,
          tvGroupTitle, tvTitle);
    }
    // getResourceName turns the int id into its package:id/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
