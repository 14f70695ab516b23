/*
 * Binds the unread-coupon layout. Its FrameLayout root wraps a popup background, header and hint
 * texts, email and phone fields with a MaterialCardView and a country-code label, close, cancel
 * and submit controls, an icon, a main LinearLayout and a progress FrameLayout. inflate creates
 * the tree and hands it to bind, which resolves fifteen child views in a fixed order and also
 * exposes the root itself as the parent field. A returned binding therefore has all sixteen public
 * fields non-null, and any missing child aborts with an exception naming it.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ActivityCouponUnreadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnCancel and btnSubmit are RelativeLayouts, not buttons, so only View and ViewGroup methods
   * such as setOnClickListener are available on them, unlike btnClose.
   */
  @NonNull
  public final RelativeLayout btnCancel;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Same object that getRoot returns; this field is unrelated to the parent parameter of inflate.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final MaterialCardView phoneContainer;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHint;

  /**
   * Parameters are in alphabetical field order, and the root is passed twice: once as rootView and
   * once as parent.
   */
  private ActivityCouponUnreadBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout btnCancel, @NonNull AppCompatButton btnClose,
      @NonNull RelativeLayout btnSubmit, @NonNull RelativeLayout container,
      @NonNull EditText etEmail, @NonNull EditText etPhone, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llMain, @NonNull FrameLayout parent,
      @NonNull MaterialCardView phoneContainer, @NonNull LinearLayout popupBg,
      @NonNull FrameLayout progressLayout, @NonNull TextView tvContent,
      @NonNull TextView tvCountryCode, @NonNull TextView tvHeader, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.parent = parent;
    this.phoneContainer = phoneContainer;
    this.popupBg = popupBg;
    this.progressLayout = progressLayout;
    this.tvContent = tvContent;
    this.tvCountryCode = tvCountryCode;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponUnreadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponUnreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below. A true
    // attachToParent with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_coupon_unread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponUnreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If several views are absent, only the first in this order is reported. For instance, with
    // both tvHeader and tvHint missing, id ends as R.id.tv_header.
    missingId: {
      id = R.id.btnCancel;
      RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // parent is the root itself, so it is taken by a cast rather than a child lookup and never
      // triggers the missing-view path. A root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.phoneContainer;
      // Found by id like the other children. Assigning the result to MaterialCardView needs the
      // layout to declare that class or a subclass, or a ClassCastException follows.
      MaterialCardView phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new ActivityCouponUnreadBinding((FrameLayout) rootView, btnCancel, btnClose, btnSubmit,
          container, etEmail, etPhone, ivIcon, llMain, parent, phoneContainer, popupBg,
          progressLayout, tvContent, tvCountryCode, tvHeader, tvHint);
    }
    // Reached only through a break. The message is built from the resource name of whichever id
    // was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
