/*
 * Holds the views of the item_landing_bottom layout. inflate builds the tree and calls bind, which
 * finds five image views, four guidelines, an included layout, a linear layout and two text views
 * by id below the root. It passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The included layout is not kept as a View: bind hands its root to
 * ItemBgLandingBottomBinding.bind and stores that nested binding, so its children are reached
 * through itemBgLandingBottom. Every field is final and set once in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemLandingBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLoginWithAppleSub;

  @NonNull
  public final ImageView btnLoginWithFacebookSub;

  @NonNull
  public final ImageView btnLoginWithGoogleSub;

  @NonNull
  public final ImageView btnLoginWithLineSub;

  @NonNull
  public final ImageView btnLoginWithSMSSub;

  /**
   * The four Guideline fields are ConstraintLayout positioning helpers, yet they are looked up and
   * required like the visible views, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  /**
   * Holds the nested binding for the included layout rather than the included View, so the
   * include's own children are reached through this field.
   */
  @NonNull
  public final ItemBgLandingBottomBinding itemBgLandingBottom;

  @NonNull
  public final LinearLayout layoutLoginMethodSub;

  @NonNull
  public final TextView tvTermsButton;

  @NonNull
  public final TextView tvTermsTitle;

  private ItemLandingBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLoginWithAppleSub, @NonNull ImageView btnLoginWithFacebookSub,
      @NonNull ImageView btnLoginWithGoogleSub, @NonNull ImageView btnLoginWithLineSub,
      @NonNull ImageView btnLoginWithSMSSub, @NonNull Guideline glBottom,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Guideline glTop,
      @NonNull ItemBgLandingBottomBinding itemBgLandingBottom,
      @NonNull LinearLayout layoutLoginMethodSub, @NonNull TextView tvTermsButton,
      @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btnLoginWithAppleSub = btnLoginWithAppleSub;
    this.btnLoginWithFacebookSub = btnLoginWithFacebookSub;
    this.btnLoginWithGoogleSub = btnLoginWithGoogleSub;
    this.btnLoginWithLineSub = btnLoginWithLineSub;
    this.btnLoginWithSMSSub = btnLoginWithSMSSub;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.itemBgLandingBottom = itemBgLandingBottom;
    this.layoutLoginMethodSub = layoutLoginMethodSub;
    this.tvTermsButton = tvTermsButton;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root takes parent's layout params; with attachToParent true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingBottomBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order; on any null, id still holds the id of that lookup and the
      // block exits to the exception.
      id = R.id.btnLoginWithAppleSub;
      ImageView btnLoginWithAppleSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithAppleSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithFacebookSub;
      ImageView btnLoginWithFacebookSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFacebookSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogleSub;
      ImageView btnLoginWithGoogleSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogleSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithLineSub;
      ImageView btnLoginWithLineSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithLineSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithSMSSub;
      ImageView btnLoginWithSMSSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithSMSSub == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.item_bg_landing_bottom;
      // The include is first found as a plain View, so a missing include is reported with
      // item_bg_landing_bottom like any other view.
      View itemBgLandingBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemBgLandingBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws is raised before
      // layout_login_method_sub, tvTermsButton and tvTermsTitle are checked.
      ItemBgLandingBottomBinding binding_itemBgLandingBottom = ItemBgLandingBottomBinding.bind(itemBgLandingBottom);

      id = R.id.layout_login_method_sub;
      LinearLayout layoutLoginMethodSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginMethodSub == null) {
        break missingId;
      }

      id = R.id.tvTermsButton;
      TextView tvTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsButton == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ItemLandingBottomBinding((ConstraintLayout) rootView, btnLoginWithAppleSub,
          btnLoginWithFacebookSub, btnLoginWithGoogleSub, btnLoginWithLineSub, btnLoginWithSMSSub,
          glBottom, glLeft, glRight, glTop, binding_itemBgLandingBottom, layoutLoginMethodSub,
          tvTermsButton, tvTermsTitle);
    }
    // For example, if both glLeft and tvTermsTitle are absent, the break happens at glLeft, the
    // seventh check, and the message names only glLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
