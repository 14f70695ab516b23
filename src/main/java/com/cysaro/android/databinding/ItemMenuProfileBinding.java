/*
 * Binds the item_menu_profile layout, a ConstraintLayout with a background image, a foreground
 * image and four Guideline views. inflate creates the tree and hands it to bind. bind searches for
 * all six children in a fixed order: the background image, then the bottom, left, right and top
 * guidelines, then the icon image. The first child that cannot be found stops the search, and its
 * id is reported in a NullPointerException.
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

public final class ItemMenuProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgNavHeaderIcon;

  /**
   * The guideline fields are required just like the images: bind throws if any of the four is
   * absent, even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivNavHeaderIcon;

  /**
   * Takes the six views in the same order as the lookups in bind.
   */
  private ItemMenuProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgNavHeaderIcon, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull ImageView ivNavHeaderIcon) {
    this.rootView = rootView;
    this.bgNavHeaderIcon = bgNavHeaderIcon;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivNavHeaderIcon = ivNavHeaderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachToParent alone decides whether the root joins parent.
    View root = inflater.inflate(R.layout.item_menu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bgNavHeaderIcon;
      ImageView bgNavHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgNavHeaderIcon == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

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

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivNavHeaderIcon;
      ImageView ivNavHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHeaderIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new ItemMenuProfileBinding((ConstraintLayout) rootView, bgNavHeaderIcon, glBottom,
          glLeft, glRight, glTop, ivNavHeaderIcon);
    }
    // For instance, if glRight is absent, bgNavHeaderIcon, glBottom and glLeft are found first,
    // and id is R.id.glRight when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
