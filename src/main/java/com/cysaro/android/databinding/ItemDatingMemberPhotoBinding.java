/*
 * Binds the item_dating_member_photo layout: a LinearLayout root with five ImageViews and a
 * MaterialCardView, each required by id. inflate inflates the layout and delegates to bind. bind
 * resolves the six children in field order and passes them, with the cast root, to the private
 * constructor, so every public field of a built instance refers to a view found under that root.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemDatingMemberPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgPhoto;

  @NonNull
  public final ImageView icChecking;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivMemberPhoto;

  /**
   * The id layoutItem is also used by the popup binding, where it is typed ConstraintLayout. Here
   * it must be a MaterialCardView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView layoutItem;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every lookup has
   * succeeded.
   */
  private ItemDatingMemberPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bgPhoto, @NonNull ImageView icChecking, @NonNull ImageView icError,
      @NonNull ImageView ivAddPhoto, @NonNull ImageView ivMemberPhoto,
      @NonNull MaterialCardView layoutItem) {
    this.rootView = rootView;
    this.bgPhoto = bgPhoto;
    this.icChecking = icChecking;
    this.icError = icError;
    this.ivAddPhoto = ivAddPhoto;
    this.ivMemberPhoto = ivMemberPhoto;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingMemberPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingMemberPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. The addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dating_member_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingMemberPhotoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run in field order, starting with bg_photo. When several views are absent, the
      // earliest one in this sequence is the one reported.
      id = R.id.bg_photo;
      ImageView bgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bgPhoto == null) {
        break missingId;
      }

      id = R.id.ic_checking;
      ImageView icChecking = ViewBindings.findChildViewById(rootView, id);
      if (icChecking == null) {
        break missingId;
      }

      id = R.id.ic_error;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_member_photo;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      MaterialCardView layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails here with ClassCastException,
      // after all six lookups have passed.
      return new ItemDatingMemberPhotoBinding((LinearLayout) rootView, bgPhoto, icChecking, icError,
          ivAddPhoto, ivMemberPhoto, layoutItem);
    }
    // With only iv_add_photo missing, id was last set to R.id.iv_add_photo before the break, so
    // the message names package:id/iv_add_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
