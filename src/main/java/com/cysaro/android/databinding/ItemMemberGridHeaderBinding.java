/*
 * Wraps the item_member_grid_header layout, a ConstraintLayout holding a main photo image and an
 * upload-photo LinearLayout, in typed fields. The inflate overloads create the tree, and bind
 * checks that both children exist before building the instance. If one is absent, bind throws a
 * NullPointerException naming the first missing id.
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

public final class ItemMemberGridHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMainPhoto;

  @NonNull
  public final LinearLayout llUploadPhoto;

  private ItemMemberGridHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMainPhoto, @NonNull LinearLayout llUploadPhoto) {
    this.rootView = rootView;
    this.ivMainPhoto = ivMainPhoto;
    this.llUploadPhoto = llUploadPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberGridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberGridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_grid_header, parent, false);
    // Attaching after inflation, not through the inflater, keeps the inflation the same in both
    // cases. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberGridHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This view is looked up first, so if both children are absent only ivMainPhoto is reported.
      id = R.id.ivMainPhoto;
      ImageView ivMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPhoto == null) {
        break missingId;
      }

      id = R.id.llUploadPhoto;
      LinearLayout llUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llUploadPhoto == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast with ClassCastException,
      // even when both children were found.
      return new ItemMemberGridHeaderBinding((ConstraintLayout) rootView, ivMainPhoto, llUploadPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
