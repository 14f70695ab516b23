/*
 * Gives typed access to the item_selfprofile_top layout: a ConstraintLayout root with two
 * Guidelines, an ImageView and a nested item_selfprofile_photo section. bind finds the nested
 * section's root by id and delegates to ItemSelfprofilePhotoBinding.bind. It stores the resulting
 * holder as a field, so callers reach the nested views through it.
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

public final class ItemSelfprofileTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Holds the nested holder, not a plain view; its getRoot() is the child found under the
   * item_selfprofile_photo id.
   */
  @NonNull
  public final ItemSelfprofilePhotoBinding itemSelfprofilePhoto;

  @NonNull
  public final ImageView ivMenuUp;

  private ItemSelfprofileTopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeft,
      @NonNull Guideline glRight,
      @NonNull ItemSelfprofilePhotoBinding itemSelfprofilePhoto, @NonNull ImageView ivMenuUp) {
    this.rootView = rootView;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.itemSelfprofilePhoto = itemSelfprofilePhoto;
    this.ivMenuUp = ivMenuUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfprofileTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfprofileTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selfprofile_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfprofileTopBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.item_selfprofile_photo;
      // The nested root is fetched as a plain View because its own binding does the typed cast and
      // the lookups.
      View itemSelfprofilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfprofilePhoto == null) {
        break missingId;
      }
      // A missing view inside the nested section throws from the nested bind with its own id, not
      // through this method's labelled block. iv_menu_up is searched only after the nested bind
      // succeeds.
      ItemSelfprofilePhotoBinding binding_itemSelfprofilePhoto = ItemSelfprofilePhotoBinding.bind(itemSelfprofilePhoto);

      id = R.id.iv_menu_up;
      ImageView ivMenuUp = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuUp == null) {
        break missingId;
      }

      return new ItemSelfprofileTopBinding((ConstraintLayout) rootView, glLeft, glRight,
          binding_itemSelfprofilePhoto, ivMenuUp);
    }
    // Only ids looked up in this method reach this point: glLeft, glRight, item_selfprofile_photo
    // or iv_menu_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
