/*
 * Binds the item_member_grid_photo layout, whose FrameLayout root contains a member photo, an
 * add-photo image and an unapproved-state image. inflate produces the tree and passes it to bind.
 * bind searches for the three images in order and uses the root itself for photoLayout. It then
 * builds the binding, or throws on the first absent image.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemMemberGridPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemMemberPhoto;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivUnapprove;

  /**
   * Refers to the root view, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout photoLayout;

  private ItemMemberGridPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemMemberPhoto, @NonNull ImageView ivAddPhoto,
      @NonNull ImageView ivUnapprove, @NonNull FrameLayout photoLayout) {
    this.rootView = rootView;
    this.itemMemberPhoto = itemMemberPhoto;
    this.ivAddPhoto = ivAddPhoto;
    this.ivUnapprove = ivUnapprove;
    this.photoLayout = photoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberGridPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberGridPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout parameters here means the root is attached at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.item_member_grid_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberGridPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_member_photo;
      ImageView itemMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberPhoto == null) {
        break missingId;
      }

      id = R.id.ivAddPhoto;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivUnapprove;
      ImageView ivUnapprove = ViewBindings.findChildViewById(rootView, id);
      if (ivUnapprove == null) {
        break missingId;
      }

      // Set by a cast, not a lookup, so it can never be reported missing; only the three images
      // can trigger the exception.
      FrameLayout photoLayout = (FrameLayout) rootView;

      return new ItemMemberGridPhotoBinding((FrameLayout) rootView, itemMemberPhoto, ivAddPhoto,
          ivUnapprove, photoLayout);
    }
    // If, say, only ivUnapprove is absent, the first two lookups pass and id is R.id.ivUnapprove
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
