/*
 * Inflates the activity_best_member_dialog layout under a FrameLayout root and binds four
 * descendants: an AppCompatButton, two ImageViews and a LinearLayout. bind looks them up in order
 * and stops with a NullPointerException naming the first absent id. Otherwise it wraps them with
 * the cast root in an immutable binding.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityBestMemberDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * Distinct from btnClose: a separate ImageView found by the ivClose id, and both must be present
   * for bind to succeed.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView popTypeImage;

  @NonNull
  public final LinearLayout popupBg;

  private ActivityBestMemberDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull ImageView ivClose,
      @NonNull ImageView popTypeImage, @NonNull LinearLayout popupBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.popTypeImage = popTypeImage;
    this.popupBg = popupBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_best_member_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestMemberDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnClose, ivClose, pop_type_image, popup_bg. If only popup_bg is absent, id
    // holds R.id.popup_bg when the block is left.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pop_type_image;
      ImageView popTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (popTypeImage == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      // The same popup_bg id appears as a RelativeLayout in the Apple login dialog binding; this
      // layout's element must be a LinearLayout for the assignment to succeed.
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      // Like the Apple login dialog binding, requires a FrameLayout root element.
      return new ActivityBestMemberDialogBinding((FrameLayout) rootView, btnClose, ivClose,
          popTypeImage, popupBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
