/*
 * Binds item_payment_plan_2, a FrameLayout root holding four RelativeLayouts, a LinearLayout, six
 * TextViews and a second FrameLayout. inflate builds the view tree and hands it to bind, which
 * resolves all twelve children by id in field order. Only when every child is present does bind
 * call the private constructor, so each public field of a returned binding refers to a real view.
 * A missing child ends binding with a NullPointerException that names the first absent id. Every
 * field except the root comes from a lookup; none aliases the root.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemPaymentPlan2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout cellContainer;

  @NonNull
  public final LinearLayout exclusiveFunctionView;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final RelativeLayout paymentPlanCardView;

  @NonNull
  public final RelativeLayout rightView;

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
  public final TextView tvTitle;

  /**
   * This is a child found by R.id.viewShadow, not the root, even though both are FrameLayouts. The
   * two are distinct views whenever bind succeeds on a tree where the root does not carry that id.
   */
  @NonNull
  public final FrameLayout viewShadow;

  private ItemPaymentPlan2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout cellContainer, @NonNull LinearLayout exclusiveFunctionView,
      @NonNull RelativeLayout leftView, @NonNull RelativeLayout paymentPlanCardView,
      @NonNull RelativeLayout rightView, @NonNull TextView tvFunctionDesc,
      @NonNull TextView tvFunctionTitle, @NonNull TextView tvPricePerMonth,
      @NonNull TextView tvPriceTotal, @NonNull TextView tvPromoSentence,
      @NonNull TextView tvTitle, @NonNull FrameLayout viewShadow) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.exclusiveFunctionView = exclusiveFunctionView;
    this.leftView = leftView;
    this.paymentPlanCardView = paymentPlanCardView;
    this.rightView = rightView;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPromoSentence = tvPromoSentence;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentPlan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentPlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params. The explicit addView below
    // attaches the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_plan_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentPlan2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twelve sequential checks, only the first missing id is reported. If tvPricePerMonth and
    // tvTitle are both absent, the break at tvPricePerMonth fires first and tvTitle is never
    // checked, so layout errors surface one at a time.
    missingId: {
      id = R.id.cellContainer;
      RelativeLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.exclusiveFunctionView;
      LinearLayout exclusiveFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveFunctionView == null) {
        break missingId;
      }

      id = R.id.leftView;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.paymentPlanCardView;
      RelativeLayout paymentPlanCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanCardView == null) {
        break missingId;
      }

      id = R.id.rightView;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      FrameLayout viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Every lookup has succeeded by now. The cast requires the root element to be a FrameLayout,
      // or it throws ClassCastException.
      return new ItemPaymentPlan2Binding((FrameLayout) rootView, cellContainer,
          exclusiveFunctionView, leftView, paymentPlanCardView, rightView, tvFunctionDesc,
          tvFunctionTitle, tvPricePerMonth, tvPriceTotal, tvPromoSentence, tvTitle, viewShadow);
    }
    // The id here is the one from the lookup that just failed, which getResourceName turns into
    // its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
