/*
 * Binds the activity_free_vip_popup layout to typed references to eight of its child views, and
 * its root must be a RelativeLayout. The two inflate methods both end in bind, and a caller
 * holding an already inflated view can call bind directly. bind looks up each required id in turn
 * and stops at the first one it cannot find, throwing a NullPointerException that names that id.
 * Otherwise it passes every view to the private constructor, so a returned binding never holds a
 * null field.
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

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ActivityFreeVipPopupBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot, which narrows ViewBinding's
   * View return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llOr;

  @NonNull
  public final MaterialCardView mcvButton1;

  @NonNull
  public final MaterialCardView mcvButton2;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvHeader;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityFreeVipPopupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llOr, @NonNull MaterialCardView mcvButton1,
      @NonNull MaterialCardView mcvButton2, @NonNull TextView tvButton1,
      @NonNull TextView tvButton2, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llOr = llOr;
    this.mcvButton1 = mcvButton1;
    this.mcvButton2 = mcvButton2;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeVipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeVipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only lets the inflater build layout parameters
    // for the root, and attaching is done by hand below. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_free_vip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeVipPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. The checks run in field order and the first miss wins: with both ivIcon and tvHeader
    // absent, the message ends in ":id/ivIcon".
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llOr;
      LinearLayout llOr = ViewBindings.findChildViewById(rootView, id);
      if (llOr == null) {
        break missingId;
      }

      id = R.id.mcvButton1;
      MaterialCardView mcvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvButton1 == null) {
        break missingId;
      }

      id = R.id.mcvButton2;
      MaterialCardView mcvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvButton2 == null) {
        break missingId;
      }

      id = R.id.tvButton1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and any other root type fails
      // here even when every child was found.
      return new ActivityFreeVipPopupBinding((RelativeLayout) rootView, ivClose, ivIcon, llOr,
          mcvButton1, mcvButton2, tvButton1, tvButton2, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
