/*
 * Binds the item_yesno_photo_only layout, which has a ConstraintLayout root and two ImageViews
 * beneath it, bgFilter and itemMemberPhoto. inflate creates the tree and passes its root to bind.
 * bind finds both views or throws a NullPointerException carrying the missing ID's resource name.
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

public final class ItemYesnoPhotoOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgFilter;

  @NonNull
  public final ImageView itemMemberPhoto;

  private ItemYesnoPhotoOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgFilter, @NonNull ImageView itemMemberPhoto) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.itemMemberPhoto = itemMemberPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYesnoPhotoOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYesnoPhotoOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is the addView call that follows, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yesno_photo_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYesnoPhotoOnlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bg_filter is looked up before item_member_photo, so if both are missing the error names
    // bg_filter.
    missingId: {
      id = R.id.bg_filter;
      ImageView bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.item_member_photo;
      ImageView itemMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberPhoto == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs a root of that class or it throws a
      // ClassCastException here.
      return new ItemYesnoPhotoOnlyBinding((ConstraintLayout) rootView, bgFilter, itemMemberPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
