/*
 * Gives typed access to the item_selfprofile_photo layout: a ConstraintLayout root with three
 * Guideline children and one ImageView. bind finds the four ids in order and throws on the first
 * missing one. Besides the inflate path, ItemSelfprofileTopBinding.bind calls it on an
 * already-inflated nested view, so the root it receives may sit inside a larger tree.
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

/**
 * Instances come only from bind, since the constructor is private; the inflate overloads also go
 * through bind.
 */
public final class ItemSelfprofilePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivCamera;

  private ItemSelfprofilePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull ImageView ivCamera) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivCamera = ivCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfprofilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfprofilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selfprofile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfprofilePhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null the break lands at the throw
    // with that view's id. If glRight is missing, glLeft was found, and glTop and ivCamera are not
    // searched.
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

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, and this also applies to the
      // nested view passed in by ItemSelfprofileTopBinding.
      return new ItemSelfprofilePhotoBinding((ConstraintLayout) rootView, glLeft, glRight, glTop,
          ivCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
