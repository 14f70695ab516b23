/*
 * Binds the views of the activity_unread_coupon layout to five public fields. inflate creates the
 * layout, optionally adds it to a parent, and calls bind on the root. bind finds each view under
 * that root in a set order. It then builds the binding with the root cast to RelativeLayout, or
 * throws a NullPointerException naming the first view it could not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ActivityUnreadCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final MaterialCardView mcvMain;

  @NonNull
  public final ImageView popTypeImage;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final FrameLayout progressLayout;

  /**
   * Only bind calls this, after every lookup returned a non-null view.
   */
  private ActivityUnreadCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull MaterialCardView mcvMain,
      @NonNull ImageView popTypeImage, @NonNull LinearLayout popupBg,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mcvMain = mcvMain;
    this.popTypeImage = popTypeImage;
    this.popupBg = popupBg;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnreadCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnreadCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, though a non-null parent still supplies layout params. addView
    // attaches only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unread_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnreadCouponBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block past the return, leaving id at the failing view. If
    // btnClose and mcv_main are found but pop_type_image is not, id is R.id.pop_type_image and the
    // last two views are never searched.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.mcv_main;
      MaterialCardView mcvMain = ViewBindings.findChildViewById(rootView, id);
      if (mcvMain == null) {
        break missingId;
      }

      id = R.id.pop_type_image;
      ImageView popTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (popTypeImage == null) {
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

      return new ActivityUnreadCouponBinding((RelativeLayout) rootView, btnClose, mcvMain,
          popTypeImage, popupBg, progressLayout);
    }
    // getResourceName turns the numeric id into a package-qualified name, such as
    // "com.cysaro.android:id/mcv_main", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
