/*
 * Wraps the item_card_photo_left layout, a ConstraintLayout root containing five ImageViews, a
 * nested ConstraintLayout and a RelativeLayout, and exposes each as a field. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up the seven children in a
 * fixed order. The binding is built only when all seven are found. Unlike ItemCardPhotoBinding, no
 * field refers to the root here, so getRoot() is the only way to reach it.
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

public final class ItemCardPhotoLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgFilter;

  @NonNull
  public final ImageView icChecking;

  @NonNull
  public final ImageView icStar;

  @NonNull
  public final ImageView icWarning;

  @NonNull
  public final ImageView ivPhotoPlaceHolderlace;

  @NonNull
  public final ConstraintLayout mLayoutPhoto;

  @NonNull
  public final RelativeLayout rlMainContentView;

  private ItemCardPhotoLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgFilter, @NonNull ImageView icChecking, @NonNull ImageView icStar,
      @NonNull ImageView icWarning, @NonNull ImageView ivPhotoPlaceHolderlace,
      @NonNull ConstraintLayout mLayoutPhoto, @NonNull RelativeLayout rlMainContentView) {
    this.rootView = rootView;
    this.bgFilter = bgFilter;
    this.icChecking = icChecking;
    this.icStar = icStar;
    this.icWarning = icWarning;
    this.ivPhotoPlaceHolderlace = ivPhotoPlaceHolderlace;
    this.mLayoutPhoto = mLayoutPhoto;
    this.rlMainContentView = rlMainContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardPhotoLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardPhotoLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_photo_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardPhotoLeftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from bg_filter to rlMainContentView, and the first null breaks out with id still
    // naming that child. For example, a layout lacking both ic_warning and mLayoutPhoto reports
    // ic_warning.
    missingId: {
      id = R.id.bg_filter;
      ImageView bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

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

      id = R.id.ivPhotoPlaceHolderlace;
      ImageView ivPhotoPlaceHolderlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlaceHolderlace == null) {
        break missingId;
      }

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

      // The root is cast only here, after all seven lookups succeed, so a wrong root type shows up
      // as a ClassCastException only when every child was found.
      return new ItemCardPhotoLeftBinding((ConstraintLayout) rootView, bgFilter, icChecking, icStar,
          icWarning, ivPhotoPlaceHolderlace, mLayoutPhoto, rlMainContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into the resource's full name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
