/*
 * Binds the item_upper_section layout: a ConstraintLayout root holding two Guideline views, glLeft
 * and glRight, and the ImageView ivMenuUp. inflate creates the tree, and bind resolves the three
 * children by id. bind fails with a NullPointerException that names the first missing one.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemUpperSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are views in the hierarchy, so they are found by id like any other child. Binding
   * fails if either one is removed from the layout.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivMenuUp;

  private ItemUpperSectionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull ImageView ivMenuUp) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivMenuUp = ivMenuUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpperSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpperSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The parent, if any, supplies layout params, and attachment
    // happens by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_upper_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpperSectionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order glLeft, glRight, iv_menu_up. id always holds the one being
    // checked, so a break reports it.
    missingId: {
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

      id = R.id.iv_menu_up;
      ImageView ivMenuUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUp == null) {
        break missingId;
      }

      return new ItemUpperSectionBinding((ConstraintLayout) rootView, glLeft, glRight, ivMenuUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
