/*
 * Binds the item_view_contact layout: a RelativeLayout root with two required ImageViews,
 * ivContactIcon and ivContactIndicator. inflate creates the tree, optionally adds it to a parent,
 * and passes it to bind. bind resolves both children by id or throws, naming the missing one.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemViewContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final ImageView ivContactIndicator;

  private ItemViewContactBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContactIcon,
      @NonNull ImageView ivContactIndicator) {
    this.rootView = rootView;
    this.ivContactIcon = ivContactIcon;
    this.ivContactIndicator = ivContactIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. Attachment is done with addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivContactIcon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      id = R.id.ivContactIndicator;
      ImageView ivContactIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIndicator == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after
      // both lookups have succeeded.
      return new ItemViewContactBinding((RelativeLayout) rootView, ivContactIcon, ivContactIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
