/*
 * Binds the item_dating_create_event_popup layout, whose LinearLayout root must contain an
 * ImageView with id ivEventIcon and a ConstraintLayout with id layoutItem. Both inflate overloads
 * hand the inflated root to bind. bind resolves each child once and passes the references to the
 * private constructor, so callers reach the views through final fields instead of repeated
 * lookups.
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

public final class ItemDatingCreateEventPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final ConstraintLayout layoutItem;

  private ItemDatingCreateEventPopupBinding(@NonNull LinearLayout rootView,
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
  public static ItemDatingCreateEventPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingCreateEventPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent, if given, only provides layout
    // params, and the addView below needs it non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dating_create_event_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingCreateEventPopupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new ItemDatingCreateEventPopupBinding((LinearLayout) rootView, ivEventIcon, layoutItem);
    }
    // For example, with only layoutItem absent, id holds R.id.layoutItem at this point, and the
    // message ends with its resource name in package:id/layoutItem form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
