/*
 * Holds the five child views of the item_custom_tab layout and its RelativeLayout root as final
 * fields. inflate creates the tree from the resource and calls bind, and bind alone can wrap an
 * existing tree. bind searches the root's descendants for each id in field order and constructs
 * the binding only when all five are found, so no field of an instance is null. Otherwise it
 * throws, naming the first missing id.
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

public final class ItemCustomTabBinding implements ViewBinding {
  /**
   * Returned from getRoot. It is typed as RelativeLayout because bind casts the supplied root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTabIconBack;

  @NonNull
  public final ImageView ivTabIconFront;

  @NonNull
  public final ImageView ivUnreadDot;

  @NonNull
  public final TextView tvTab;

  @NonNull
  public final LinearLayout viewTitle;

  private ItemCustomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTabIconBack, @NonNull ImageView ivTabIconFront,
      @NonNull ImageView ivUnreadDot, @NonNull TextView tvTab, @NonNull LinearLayout viewTitle) {
    this.rootView = rootView;
    this.ivTabIconBack = ivTabIconBack;
    this.ivTabIconFront = ivTabIconFront;
    this.ivUnreadDot = ivUnreadDot;
    this.tvTab = tvTab;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is the layout root that bind walks. Attachment, if
    // requested, follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTabBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      // Ids are tried in the order below. With ivUnreadDot and tvTab both missing, the break at
      // ivUnreadDot leaves tvTab unchecked, and only ivUnreadDot is reported.
      id = R.id.ivTabIconBack;
      ImageView ivTabIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIconBack == null) {
        break missingId;
      }

      id = R.id.ivTabIconFront;
      ImageView ivTabIconFront = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIconFront == null) {
        break missingId;
      }

      id = R.id.ivUnreadDot;
      ImageView ivUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadDot == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      LinearLayout viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new ItemCustomTabBinding((RelativeLayout) rootView, ivTabIconBack, ivTabIconFront,
          ivUnreadDot, tvTab, viewTitle);
    }
    // id still holds the failed resource here. Its full package:type/entry name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
