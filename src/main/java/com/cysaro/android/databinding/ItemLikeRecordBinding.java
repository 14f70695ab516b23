/*
 * Holds the views of the item_like_record layout. inflate builds the tree and calls bind, which
 * finds the two image views and the plain view by id below the root and stores them, with the root
 * cast to ConstraintLayout, in final fields. viewNewCircle is typed as View, so only View methods
 * are available on it without a cast.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemLikeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewIcon;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View viewNewCircle;

  private ItemLikeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewIcon,
      @NonNull ImageView ivPhoto, @NonNull View viewNewCircle) {
    this.rootView = rootView;
    this.ivNewIcon = ivNewIcon;
    this.ivPhoto = ivPhoto;
    this.viewNewCircle = viewNewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches: the parent only supplies layout params, and addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_like_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeRecordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivNewIcon;
      ImageView ivNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNewIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.viewNewCircle;
      // Typed as View, so any widget with the viewNewCircle id satisfies the lookup; only its
      // absence triggers the error.
      View viewNewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewNewCircle == null) {
        break missingId;
      }

      return new ItemLikeRecordBinding((ConstraintLayout) rootView, ivNewIcon, ivPhoto,
          viewNewCircle);
    }
    // For example, with ivPhoto missing, ivNewIcon is found first, then the second check breaks
    // and the message names ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
