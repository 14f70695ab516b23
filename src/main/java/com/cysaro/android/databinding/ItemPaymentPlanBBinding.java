/*
 * Keeps typed references to the views of the item_payment_plan_b layout so callers can update them
 * without repeated lookups. Instances come from inflate, which builds the view tree from that
 * layout resource, or from bind, when the tree already exists; both inflate paths finish by
 * calling bind. bind looks up twenty required descendants by resource id in a fixed order and
 * throws at the first one absent. Otherwise it hands them all to the private constructor, after
 * which every field is final and non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemPaymentPlanBBinding implements ViewBinding {
  /**
   * The top of the bound tree: the same object bind received, cast to RelativeLayout, and
   * reachable from outside only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvFunction;

  @NonNull
  public final LinearLayout exclusiveFunctionView;

  @NonNull
  public final ImageView imgAvgPrice;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final MaterialCardView paymentPlanCardView;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlSelectedView;

  @NonNull
  public final RelativeLayout rlShadow;

  @NonNull
  public final RelativeLayout rlSuper;

  @NonNull
  public final RelativeLayout rlTopInfo;

  @NonNull
  public final RelativeLayout ryBottomAverage;

  @NonNull
  public final RelativeLayout ryBottomTotal;

  @NonNull
  public final TextView tvFunctionDesc;

  @NonNull
  public final TextView tvFunctionTitle;

  @NonNull
  public final TextView tvPlanPeriod;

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

  private ItemPaymentPlanBBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvFunction,
      @NonNull LinearLayout exclusiveFunctionView, @NonNull ImageView imgAvgPrice,
      @NonNull LinearLayout llTotalPrice, @NonNull MaterialCardView paymentPlanCardView,
      @NonNull RelativeLayout rlParent, @NonNull RelativeLayout rlSelectedView,
      @NonNull RelativeLayout rlShadow, @NonNull RelativeLayout rlSuper,
      @NonNull RelativeLayout rlTopInfo, @NonNull RelativeLayout ryBottomAverage,
      @NonNull RelativeLayout ryBottomTotal, @NonNull TextView tvFunctionDesc,
      @NonNull TextView tvFunctionTitle, @NonNull TextView tvPlanPeriod,
      @NonNull TextView tvPricePerMonth, @NonNull TextView tvPriceTotal,
      @NonNull TextView tvPromoSentence, @NonNull TextView tvShadowTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvFunction = cvFunction;
    this.exclusiveFunctionView = exclusiveFunctionView;
    this.imgAvgPrice = imgAvgPrice;
    this.llTotalPrice = llTotalPrice;
    this.paymentPlanCardView = paymentPlanCardView;
    this.rlParent = rlParent;
    this.rlSelectedView = rlSelectedView;
    this.rlShadow = rlShadow;
    this.rlSuper = rlSuper;
    this.rlTopInfo = rlTopInfo;
    this.ryBottomAverage = ryBottomAverage;
    this.ryBottomTotal = ryBottomTotal;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionTitle = tvFunctionTitle;
    this.tvPlanPeriod = tvPlanPeriod;
    this.tvPricePerMonth = tvPricePerMonth;
    this.tvPriceTotal = tvPriceTotal;
    this.tvPromoSentence = tvPromoSentence;
    this.tvShadowTitle = tvShadowTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrowly so callers need no cast before adding
   * it to a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent to build layout
   * params from and the caller must attach the root itself.
   */
  @NonNull
  public static ItemPaymentPlanBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_payment_plan_b and binds it. parent may be null only when attachToParent is
   * false, since the attach step calls parent.addView without a check.
   */
  @NonNull
  public static ItemPaymentPlanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attachment is left false here and done explicitly
    // below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.item_payment_plan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if attachToParent was true, a missing-view exception
    // is thrown with the root already in parent.
    return bind(root);
  }

  /**
   * Checks the twenty required descendants in a fixed order and returns a binding only when all
   * are found; otherwise it throws NullPointerException naming the first id not found. rootView
   * must be a RelativeLayout, or the cast in the return fails with ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static ItemPaymentPlanBBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block straight to the shared error path below.
    // Example: if cvFunction is found but exclusiveFunctionView is absent, the break happens with
    // id equal to R.id.exclusiveFunctionView and the message names that entry, without checking
    // the eighteen later ids.
    missingId: {
      id = R.id.cvFunction;
      // The result is cast to the declared type on assignment, so a view with this id but another
      // class ends in ClassCastException rather than the missing-view message.
      CardView cvFunction = ViewBindings.findChildViewById(rootView, id);
      if (cvFunction == null) {
        break missingId;
      }

      id = R.id.exclusiveFunctionView;
      LinearLayout exclusiveFunctionView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveFunctionView == null) {
        break missingId;
      }

      id = R.id.img_avg_price;
      ImageView imgAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgAvgPrice == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.paymentPlanCardView;
      MaterialCardView paymentPlanCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanCardView == null) {
        break missingId;
      }

      id = R.id.rlParent;
      RelativeLayout rlParent = ViewBindings.findChildViewById(rootView, id);
      if (rlParent == null) {
        break missingId;
      }

      id = R.id.rlSelectedView;
      RelativeLayout rlSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectedView == null) {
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

      id = R.id.rlTopInfo;
      RelativeLayout rlTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTopInfo == null) {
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

      id = R.id.tvPlanPeriod;
      TextView tvPlanPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPeriod == null) {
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

      return new ItemPaymentPlanBBinding((RelativeLayout) rootView, cvFunction,
          exclusiveFunctionView, imgAvgPrice, llTotalPrice, paymentPlanCardView, rlParent,
          rlSelectedView, rlShadow, rlSuper, rlTopInfo, ryBottomAverage, ryBottomTotal,
          tvFunctionDesc, tvFunctionTitle, tvPlanPeriod, tvPricePerMonth, tvPriceTotal,
          tvPromoSentence, tvShadowTitle, tvTitle);
    }
    // getResourceName converts the numeric id to its qualified package:type/entry name for a
    // readable message; it throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking only tvTitle passes nineteen checks and yields a message ending in
    // id/tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
