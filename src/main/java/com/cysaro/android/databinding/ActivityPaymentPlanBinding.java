/*
 * Gives typed, final references to the views of the activity_payment_plan layout under a
 * RelativeLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up thirteen children by id in a fixed order. It either returns a fully populated binding
 * or throws a NullPointerException naming the first id it could not find. The private constructor
 * only stores what bind found, so any instance has every field set.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityPaymentPlanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnGetCoupon;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final RecyclerView paymentPlanRecyclerView;

  @NonNull
  public final ProgressBar planProgressBar;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final RelativeLayout rlSpace;

  @NonNull
  public final RelativeLayout rlTerms1;

  @NonNull
  public final RelativeLayout rlTerms3;

  @NonNull
  public final TextView tvGotoTerm1;

  @NonNull
  public final TextView tvGotoTerm2;

  @NonNull
  public final TextView tvGotoTerm3;

  @NonNull
  public final TextView tvPaymentTerms;

  /**
   * Looked up and stored as a RelativeLayout, so only View and ViewGroup members are available on
   * it.
   */
  @NonNull
  public final RelativeLayout tvRestore;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views that have
   * passed their null checks.
   */
  private ActivityPaymentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnGetCoupon, @NonNull RelativeLayout dialogContainer,
      @NonNull RecyclerView paymentPlanRecyclerView, @NonNull ProgressBar planProgressBar,
      @NonNull LinearLayout popupBg, @NonNull RelativeLayout rlSpace,
      @NonNull RelativeLayout rlTerms1, @NonNull RelativeLayout rlTerms3,
      @NonNull TextView tvGotoTerm1, @NonNull TextView tvGotoTerm2, @NonNull TextView tvGotoTerm3,
      @NonNull TextView tvPaymentTerms, @NonNull RelativeLayout tvRestore) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.dialogContainer = dialogContainer;
    this.paymentPlanRecyclerView = paymentPlanRecyclerView;
    this.planProgressBar = planProgressBar;
    this.popupBg = popupBg;
    this.rlSpace = rlSpace;
    this.rlTerms1 = rlTerms1;
    this.rlTerms3 = rlTerms3;
    this.tvGotoTerm1 = tvGotoTerm1;
    this.tvGotoTerm2 = tvGotoTerm2;
    this.tvGotoTerm3 = tvGotoTerm3;
    this.tvPaymentTerms = tvPaymentTerms;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated standalone, and LayoutInflater
    // ignores the layout parameters declared on the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_payment_plan, parent, false);
    if (attachToParent) {
      // Attaching happens by hand before bind. Passing true with a null parent throws a
      // NullPointerException here, and a parent that receives the root keeps it even if bind then
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentPlanBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is reassigned just before every lookup, so when a break jumps past the return it still
    // holds the id that failed; the statements after the block run only on that path.
    missingId: {
      id = R.id.btnGetCoupon;
      // findChildViewById searches below the root, and the declared variable type fixes the cast,
      // so a view of another class carrying this id fails with ClassCastException rather than
      // null.
      ImageView btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoupon == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.payment_plan_recycler_view;
      RecyclerView paymentPlanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPlanRecyclerView == null) {
        break missingId;
      }

      id = R.id.planProgressBar;
      ProgressBar planProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (planProgressBar == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.rlSpace;
      RelativeLayout rlSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlSpace == null) {
        break missingId;
      }

      id = R.id.rlTerms1;
      RelativeLayout rlTerms1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms1 == null) {
        break missingId;
      }

      id = R.id.rlTerms3;
      RelativeLayout rlTerms3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms3 == null) {
        break missingId;
      }

      id = R.id.tvGotoTerm1;
      TextView tvGotoTerm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTerm1 == null) {
        break missingId;
      }

      id = R.id.tvGotoTerm2;
      TextView tvGotoTerm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTerm2 == null) {
        break missingId;
      }

      id = R.id.tvGotoTerm3;
      TextView tvGotoTerm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTerm3 == null) {
        break missingId;
      }

      id = R.id.tvPaymentTerms;
      TextView tvPaymentTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTerms == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      RelativeLayout tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast then fails with
      // ClassCastException if the inflated root is not a RelativeLayout.
      return new ActivityPaymentPlanBinding((RelativeLayout) rootView, btnGetCoupon,
          dialogContainer, paymentPlanRecyclerView, planProgressBar, popupBg, rlSpace, rlTerms1,
          rlTerms3, tvGotoTerm1, tvGotoTerm2, tvGotoTerm3, tvPaymentTerms, tvRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if rlTerms3 is absent, the first seven lookups succeed, id holds R.id.rlTerms3, and
    // the message ends with its resource name; the five later views are never checked, so only the
    // first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
