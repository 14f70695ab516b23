/*
 * Keeps typed references to the views of the item_payment_plan layout, including four
 * ConstraintLayout Guidelines. inflate builds that layout, optionally attaches it to a parent and
 * then calls bind, which is also the entry point for an existing tree. bind looks up eighteen
 * required descendants by id in a fixed order and throws at the first one absent. When all are
 * present, it stores them with the RelativeLayout root in a new instance whose fields never
 * change.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemPaymentPlanBinding implements ViewBinding {
  /**
   * The root view bind received, cast to RelativeLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exclusiveFunctionView;

  /**
   * Guidelines are looked up and required like any other child, so a layout without one of these
   * four ids cannot be bound even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glAverageTop;

  @NonNull
  public final Guideline glBottomTop;

  @NonNull
  public final Guideline glPermonthTxtTop;

  @NonNull
  public final Guideline glVipFunction;

  @NonNull
  public final ImageView imgAvgPrice;

  @NonNull
  public final MaterialCardView paymentPlanCardView;

  @NonNull
  public final RelativeLayout rlShadow;

  @NonNull
  public final RelativeLayout rlSuper;

  @NonNull
  public final RelativeLayout ryBottomAverage;

  @NonNull
  public final RelativeLayout ryBottomTotal;

  @NonNull
  public final TextView tvFunctionDesc;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvPricePerMonth;

  @NonNull
  public final TextView tvPriceTotal;

  @NonNull
  public final TextView tvPromoSentence;

  @NonNull
  public final TextView tvShadowTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemPaymentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exclusiveFunctionView, @NonNull Guideline glAverageTop,
      @NonNull Guideline glBottomTop, @NonNull Guideline glPermonthTxtTop,
      @NonNull Guideline glVipFunction, @NonNull ImageView imgAvgPrice,
      @NonNull MaterialCardView paymentPlanCardView, @NonNull RelativeLayout rlShadow,
      @NonNull RelativeLayout rlSuper, @NonNull RelativeLayout ryBottomAverage,
      @NonNull RelativeLayout ryBottomTotal, @NonNull TextView tvFunctionDesc,
      @NonNull TextView tvFunctionTitle, @NonNull TextView tvPricePerMonth,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvPromoSentence,
      @NonNull TextView tvShadowTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exclusiveFunctionView = exclusiveFunctionView;
    this.glAverageTop = glAverageTop;
    this.glBottomTop = glBottomTop;
    this.glPermonthTxtTop = glPermonthTxtTop;
    this.glVipFunction = glVipFunction;
    this.imgAvgPrice = imgAvgPrice;
    this.paymentPlanCardView = paymentPlanCardView;
    this.rlShadow = rlShadow;
    this.rlSuper = rlSuper;
    this.ryBottomAverage = ryBottomAverage;
    this.ryBottomTotal = ryBottomTotal;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPromoSentence = tvPromoSentence;
    this.tvShadowTitle = tvShadowTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root instance passed to bind, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout params are applied and the caller
   * attaches the root.
   */
  @NonNull
  public static ItemPaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_payment_plan and binds it. A true attachToParent needs a non-null parent,
   * because parent.addView is called unchecked.
   */
  @NonNull
  public static ItemPaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens in the explicit step below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.item_payment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all eighteen ids resolve; otherwise it throws NullPointerException
   * naming the first id missing. A root that is not a RelativeLayout passes every lookup and then
   * fails with ClassCastException in the final cast.
   */
  @NonNull
  public static ItemPaymentPlanBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so at a break it holds the id that was not found.
    int id;
    // Example: exclusiveFunctionView is checked first, so a root with none of these children fails
    // at once with id equal to R.id.exclusiveFunctionView, and the other seventeen are never
    // searched.
    missingId: {
      id = R.id.exclusiveFunctionView;
      LinearLayout exclusiveFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveFunctionView == null) {
        break missingId;
      }

      id = R.id.glAverageTop;
      // Guideline is a View subclass, so findChildViewById can return it; the cast on assignment
      // makes a different view class at this id fail with ClassCastException.
      Guideline glAverageTop = ViewBindings.findChildViewById(rootView, id);
      if (glAverageTop == null) {
        break missingId;
      }

      id = R.id.glBottomTop;
      Guideline glBottomTop = ViewBindings.findChildViewById(rootView, id);
      if (glBottomTop == null) {
        break missingId;
      }

      id = R.id.gl_permonth_txt_Top;
      Guideline glPermonthTxtTop = ViewBindings.findChildViewById(rootView, id);
      if (glPermonthTxtTop == null) {
        break missingId;
      }

      id = R.id.glVipFunction;
      Guideline glVipFunction = ViewBindings.findChildViewById(rootView, id);
      if (glVipFunction == null) {
        break missingId;
      }

      id = R.id.img_avg_price;
      ImageView imgAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgAvgPrice == null) {
        break missingId;
      }

      id = R.id.paymentPlanCardView;
      MaterialCardView paymentPlanCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanCardView == null) {
        break missingId;
      }

      id = R.id.rl_shadow;
      RelativeLayout rlShadow = ViewBindings.findChildViewById(rootView, id);
      if (rlShadow == null) {
        break missingId;
      }

      id = R.id.rl_super;
      RelativeLayout rlSuper = ViewBindings.findChildViewById(rootView, id);
      if (rlSuper == null) {
        break missingId;
      }

      id = R.id.ry_bottom_average;
      RelativeLayout ryBottomAverage = ViewBindings.findChildViewById(rootView, id);
      if (ryBottomAverage == null) {
        break missingId;
      }

      id = R.id.ry_bottom_total;
      RelativeLayout ryBottomTotal = ViewBindings.findChildViewById(rootView, id);
      if (ryBottomTotal == null) {
        break missingId;
      }

      id = R.id.tvFunctionDesc;
      TextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDesc == null) {
        break missingId;
      }

      id = R.id.tvFunctionTitle;
      TextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionTitle == null) {
        break missingId;
      }

      id = R.id.tvPricePerMonth;
      TextView tvPricePerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerMonth == null) {
        break missingId;
      }

      id = R.id.tvPriceTotal;
      TextView tvPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTotal == null) {
        break missingId;
      }

      id = R.id.tvPromoSentence;
      TextView tvPromoSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSentence == null) {
        break missingId;
      }

      id = R.id.tvShadowTitle;
      TextView tvShadowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPaymentPlanBinding((RelativeLayout) rootView, exclusiveFunctionView,
          glAverageTop, glBottomTop, glPermonthTxtTop, glVipFunction, imgAvgPrice,
          paymentPlanCardView, rlShadow, rlSuper, ryBottomAverage, ryBottomTotal, tvFunctionDesc,
          tvFunctionTitle, tvPricePerMonth, tvPriceTotal, tvPromoSentence, tvShadowTitle, tvTitle);
    }
    // getResourceName yields the qualified package:type/entry name of the missing id; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout missing only glVipFunction gets past the first four checks and produces a
    // message ending in id/glVipFunction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
