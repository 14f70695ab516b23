/*
 * Binds item_payment_coins, a RelativeLayout root holding an ImageView, two LinearLayout
 * containers and five TextViews. inflate builds the tree and passes it to bind, which resolves
 * each child by id in field order. The lookup stops at the first missing child and throws a
 * NullPointerException naming it. planRelativeLayout is not looked up by id: it is the root view
 * itself, so that field and getRoot return the same object. Every field is final and set once by
 * the private constructor, so a binding can only be obtained through inflate or bind.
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

public final class ItemPaymentCoinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLayoutIconVip;

  @NonNull
  public final LinearLayout paymentCoinsContainer;

  @NonNull
  public final LinearLayout paymentCoinsSubContainer;

  /**
   * This is the same object as rootView, because bind assigns it from a cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout planRelativeLayout;

  @NonNull
  public final TextView tvCoinsAmount;

  @NonNull
  public final TextView tvCoinsSubAmount;

  @NonNull
  public final TextView tvPromoSentence;

  @NonNull
  public final TextView tvTotalCoins;

  @NonNull
  public final TextView tvTotalCoinsX;

  private ItemPaymentCoinsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLayoutIconVip, @NonNull LinearLayout paymentCoinsContainer,
      @NonNull LinearLayout paymentCoinsSubContainer,
      @NonNull RelativeLayout planRelativeLayout, @NonNull TextView tvCoinsAmount,
      @NonNull TextView tvCoinsSubAmount, @NonNull TextView tvPromoSentence,
      @NonNull TextView tvTotalCoins, @NonNull TextView tvTotalCoinsX) {
    this.rootView = rootView;
    this.ivLayoutIconVip = ivLayoutIconVip;
    this.paymentCoinsContainer = paymentCoinsContainer;
    this.paymentCoinsSubContainer = paymentCoinsSubContainer;
    this.planRelativeLayout = planRelativeLayout;
    this.tvCoinsAmount = tvCoinsAmount;
    this.tvCoinsSubAmount = tvCoinsSubAmount;
    this.tvPromoSentence = tvPromoSentence;
    this.tvTotalCoins = tvTotalCoins;
    this.tvTotalCoinsX = tvTotalCoinsX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The addView below attaches the view when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order. If ivLayoutIcon_vip and both containers are found but
    // tvCoinsAmount is not, the break leaves id at R.id.tvCoinsAmount and the message names that
    // id.
    missingId: {
      id = R.id.ivLayoutIcon_vip;
      ImageView ivLayoutIconVip = ViewBindings.findChildViewById(rootView, id);
      if (ivLayoutIconVip == null) {
        break missingId;
      }

      id = R.id.paymentCoinsContainer;
      LinearLayout paymentCoinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCoinsContainer == null) {
        break missingId;
      }

      id = R.id.paymentCoinsSubContainer;
      LinearLayout paymentCoinsSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCoinsSubContainer == null) {
        break missingId;
      }

      // This step has no id lookup, so it cannot fail on a missing view. It only requires the root
      // to be a RelativeLayout, and the same cast at the constructor call then cannot fail either.
      RelativeLayout planRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tvCoinsAmount;
      TextView tvCoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsAmount == null) {
        break missingId;
      }

      id = R.id.tvCoinsSubAmount;
      TextView tvCoinsSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsSubAmount == null) {
        break missingId;
      }

      id = R.id.tvPromoSentence;
      TextView tvPromoSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSentence == null) {
        break missingId;
      }

      id = R.id.tvTotalCoins;
      TextView tvTotalCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoins == null) {
        break missingId;
      }

      id = R.id.tvTotalCoinsX;
      TextView tvTotalCoinsX = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoinsX == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as planRelativeLayout, which keeps the
      // two fields identical.
      return new ItemPaymentCoinsBinding((RelativeLayout) rootView, ivLayoutIconVip,
          paymentCoinsContainer, paymentCoinsSubContainer, planRelativeLayout, tvCoinsAmount,
          tvCoinsSubAmount, tvPromoSentence, tvTotalCoins, tvTotalCoinsX);
    }
    // The name comes from whichever lookup set id last before the break, so only the first missing
    // view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
