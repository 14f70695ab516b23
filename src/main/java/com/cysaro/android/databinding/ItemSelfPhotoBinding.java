/*
 * Gives typed access to the item_self_photo layout: a LinearLayout root holding five ImageViews, a
 * MaterialCardView and a TextView. Either inflate overload builds the tree and calls bind. bind
 * searches the seven ids one after another and stops at the first absent one, reporting it by
 * resource name. Otherwise it returns a holder whose fields are all set.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemSelfPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgPhoto;

  @NonNull
  public final ImageView icChecking;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView ivEmptyPhoto;

  @NonNull
  public final ImageView ivMemberPhoto;

  @NonNull
  public final MaterialCardView layoutItem;

  @NonNull
  public final TextView tvMorePhotoCount;

  private ItemSelfPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgPhoto,
      @NonNull ImageView icChecking, @NonNull ImageView icError, @NonNull ImageView ivEmptyPhoto,
      @NonNull ImageView ivMemberPhoto, @NonNull MaterialCardView layoutItem,
      @NonNull TextView tvMorePhotoCount) {
    this.rootView = rootView;
    this.bgPhoto = bgPhoto;
    this.icChecking = icChecking;
    this.icError = icError;
    this.ivEmptyPhoto = ivEmptyPhoto;
    this.ivMemberPhoto = ivMemberPhoto;
    this.layoutItem = layoutItem;
    this.tvMorePhotoCount = tvMorePhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_self_photo, parent, false);
    // With attachToParent true and a null parent, addView on the null reference throws
    // NullPointerException, so the two arguments must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, the exit from this block always carries the id of
    // the missing view. For example, if iv_empty_photo is absent, bg_photo, ic_checking and
    // ic_error have been found, id is R.id.iv_empty_photo, and the last three are not searched.
    missingId: {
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

      id = R.id.iv_empty_photo;
      ImageView ivEmptyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyPhoto == null) {
        break missingId;
      }

      id = R.id.iv_member_photo;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      // A child with this id that is not a MaterialCardView causes a ClassCastException at this
      // assignment instead of the missing-view exception.
      MaterialCardView layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvMorePhotoCount;
      TextView tvMorePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhotoCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ItemSelfPhotoBinding((LinearLayout) rootView, bgPhoto, icChecking, icError,
          ivEmptyPhoto, ivMemberPhoto, layoutItem, tvMorePhotoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
