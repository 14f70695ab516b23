/*
 * Holds the views of the item_empty_notification layout. inflate builds the tree and hands its
 * root to bind, which finds the image and text children by id and passes them, with the root cast
 * to RelativeLayout, to the private constructor. The fields are final, so a binding never changes
 * after bind returns.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemEmptyNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackgoundIcon;

  @NonNull
  public final TextView tvEmpty;

  private ItemEmptyNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackgoundIcon, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivBackgoundIcon = ivBackgoundIcon;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, but attaching is left to the check
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivBackgoundIcon;
      ImageView ivBackgoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgoundIcon == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemEmptyNotificationBinding((RelativeLayout) rootView, ivBackgoundIcon, tvEmpty);
    }
    // id still holds the id that failed, so the message names the first missing view in check
    // order. For example, it ends in id/tvEmpty when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
