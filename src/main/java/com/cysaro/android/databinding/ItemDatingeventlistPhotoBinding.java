/*
 * Binds the item_datingeventlist_photo layout: a LinearLayout root holding an ImageView and a
 * ConstraintLayout, each found by id. inflate builds the view and passes it to bind, which throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemDatingeventlistPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberPhoto;

  /**
   * Found by the id layoutItem; it is a descendant of the root, not the root itself, which is a
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  private ItemDatingeventlistPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberPhoto, @NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.ivMemberPhoto = ivMemberPhoto;
    this.layoutItem = layoutItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingeventlistPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingeventlistPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_datingeventlist_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingeventlistPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The resource id is iv_member_photo while the field is ivMemberPhoto. Because it is
      // searched first, it is the id reported when both views are missing.
      id = R.id.iv_member_photo;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups pass; a root of another type
      // throws ClassCastException here.
      return new ItemDatingeventlistPhotoBinding((LinearLayout) rootView, ivMemberPhoto,
          layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
