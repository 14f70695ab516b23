/*
 * Gives typed access to the item_dating_create_event layout: its LinearLayout root, an ImageView
 * and a ConstraintLayout. inflate builds the tree and passes it to bind. bind finds ivEventIcon,
 * then layoutItem, and throws naming the first missing id.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemDatingCreateEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final ConstraintLayout layoutItem;

  private ItemDatingCreateEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEventIcon, @NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.ivEventIcon = ivEventIcon;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent, so it is unattached and has no layout params generated by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets this layout's root. Attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dating_create_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingCreateEventBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      // findChildViewById is generic, so the ConstraintLayout type comes from this assignment; a
      // view of another type under this id would fail with ClassCastException.
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // Only reached when both views were found. The root cast assumes a LinearLayout.
      return new ItemDatingCreateEventBinding((LinearLayout) rootView, ivEventIcon, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
