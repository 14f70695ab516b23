/*
 * Wraps the item_card_photo layout, a ConstraintLayout root containing three ImageViews, a nested
 * ConstraintLayout and a RelativeLayout, and exposes them as fields. The inflate overloads inflate
 * the layout and pass the root to bind, which looks up five children in order and constructs the
 * binding only when all are present. clMainContentView is not a child at all but the root itself,
 * so it and getRoot() return the same object.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemCardPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clMainContentView;

  @NonNull
  public final ImageView icChecking;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final ConstraintLayout mLayoutPhoto;

  @NonNull
  public final RelativeLayout rlMainContentView;

  private ItemCardPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainContentView, @NonNull ImageView icChecking,
      @NonNull ImageView icStar, @NonNull ImageView icWarning,
      @NonNull ConstraintLayout mLayoutPhoto, @NonNull RelativeLayout rlMainContentView) {
    this.rootView = rootView;
    this.clMainContentView = clMainContentView;
    this.icChecking = icChecking;
    this.icStar = icStar;
    this.icWarning = icWarning;
    this.mLayoutPhoto = mLayoutPhoto;
    this.rlMainContentView = rlMainContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every child is also missing.
      ConstraintLayout clMainContentView = (ConstraintLayout) rootView;

      id = R.id.ic_checking;
      ImageView icChecking = ViewBindings.findChildViewById(rootView, id);
      if (icChecking == null) {
        break missingId;
      }

      id = R.id.ic_star;
      ImageView icStar = ViewBindings.findChildViewById(rootView, id);
      if (icStar == null) {
        break missingId;
      }

      id = R.id.ic_warning;
      ImageView icWarning = ViewBindings.findChildViewById(rootView, id);
      if (icWarning == null) {
        break missingId;
      }

      // mLayoutPhoto is a ConstraintLayout found below the root, so it is a separate view from
      // clMainContentView even though both have the same type.
      id = R.id.mLayoutPhoto;
      ConstraintLayout mLayoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutPhoto == null) {
        break missingId;
      }

      id = R.id.rlMainContentView;
      RelativeLayout rlMainContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContentView == null) {
        break missingId;
      }

      return new ItemCardPhotoBinding((ConstraintLayout) rootView, clMainContentView, icChecking,
          icStar, icWarning, mLayoutPhoto, rlMainContentView);
    }
    // Because id is reassigned just before each lookup, it holds the id that failed; for example,
    // ic_star is reported when ic_checking exists and ic_star does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
