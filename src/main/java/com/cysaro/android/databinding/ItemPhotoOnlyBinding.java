/*
 * Turns the item_photo_only layout into a holder of typed view references: inflate builds the view
 * tree and hands its root to bind, which finds two ImageView children by id and stores them with
 * the ConstraintLayout root in final fields. Every instance comes from bind, so each field is
 * non-null once construction succeeds.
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

public final class ItemPhotoOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgFilter;

  @NonNull
  public final ImageView ivPhotoPlaceHolderlace;

  private ItemPhotoOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgFilter,
      @NonNull ImageView ivPhotoPlaceHolderlace) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.ivPhotoPlaceHolderlace = ivPhotoPlaceHolderlace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the item root rather than parent, which bind
    // needs; parent only supplies layout params, and a true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_photo_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_filter;
      ImageView bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.ivPhotoPlaceHolderlace;
      ImageView ivPhotoPlaceHolderlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlaceHolderlace == null) {
        break missingId;
      }

      return new ItemPhotoOnlyBinding((ConstraintLayout) rootView, bgFilter,
          ivPhotoPlaceHolderlace);
    }
    // id still holds the last id tried, so a layout that has bg_filter but lacks
    // ivPhotoPlaceHolderlace reports the second name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
