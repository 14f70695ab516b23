/*
 * Keeps typed references to the views of the item_payment_plan_grid layout. inflate builds that
 * layout and then calls bind, which requires seven descendants found by id plus a RelativeLayout
 * root. That root is exposed twice: once as the private root behind getRoot, and once as the
 * public planRelativeLayout field.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemPaymentPlanGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout paymentPlanContainer;

  /**
   * Holds the very same object as rootView, not a child looked up by id, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout planRelativeLayout;

  @NonNull
  public final TextView tvExtraPeriod;

  @NonNull
  public final TextView tvMainPrice;

  @NonNull
  public final TextView tvNumMonth;

  @NonNull
  public final TextView tvPromoSentence;

  @NonNull
  public final TextView tvSubAmount;

  private ItemPaymentPlanGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTick,
      @NonNull LinearLayout paymentPlanContainer, @NonNull RelativeLayout planRelativeLayout,
      @NonNull TextView tvExtraPeriod, @NonNull TextView tvMainPrice, @NonNull TextView tvNumMonth,
      @NonNull TextView tvPromoSentence, @NonNull TextView tvSubAmount) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.paymentPlanContainer = paymentPlanContainer;
    this.planRelativeLayout = planRelativeLayout;
    this.tvExtraPeriod = tvExtraPeriod;
    this.tvMainPrice = tvMainPrice;
    this.tvNumMonth = tvNumMonth;
    this.tvPromoSentence = tvPromoSentence;
    this.tvSubAmount = tvSubAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPlanGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_payment_plan_grid with parent used only for layout params, attaches it if asked,
   * then binds; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemPaymentPlanGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_plan_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first missing id in the order ivTick,
   * paymentPlanContainer, tvExtraPeriod, tvMainPrice, tvNumMonth, tvPromoSentence, tvSubAmount.
   * The root cast runs after the second lookup, so a root that is not a RelativeLayout but has the
   * first two views throws ClassCastException before the other five are checked.
   */
  @NonNull
  public static ItemPaymentPlanGridBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, for example R.id.tvMainPrice when that is the first absent
    // view, so the message below names it.
    int id;
    missingId: {
      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.paymentPlanContainer;
      LinearLayout paymentPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanContainer == null) {
        break missingId;
      }

      // The root view itself is the plan layout
      RelativeLayout planRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tvExtraPeriod;
      TextView tvExtraPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraPeriod == null) {
        break missingId;
      }

      id = R.id.tvMainPrice;
      TextView tvMainPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPrice == null) {
        break missingId;
      }

      id = R.id.tvNumMonth;
      TextView tvNumMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvNumMonth == null) {
        break missingId;
      }

      id = R.id.tvPromoSentence;
      TextView tvPromoSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSentence == null) {
        break missingId;
      }

      id = R.id.tvSubAmount;
      TextView tvSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmount == null) {
        break missingId;
      }

      // rootView is passed both as the root and as planRelativeLayout, so getRoot() ==
      // planRelativeLayout for every instance.
      return new ItemPaymentPlanGridBinding((RelativeLayout) rootView, ivTick, paymentPlanContainer,
          planRelativeLayout, tvExtraPeriod, tvMainPrice, tvNumMonth, tvPromoSentence, tvSubAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
