/*
 * Binds the layout_profile_rating layout, a ConstraintLayout root with two LinearLayouts, a title
 * TextView and a RelativeLayout, to typed final fields. inflate creates the tree and defers to
 * bind, which finds the four children by id in order and constructs the binding only if all exist.
 * The root is exposed both through getRoot and as the llRatingInfo field. A missing child produces
 * a NullPointerException naming the first absent id.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class LayoutProfileRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottomRating;

  /**
   * The same object as rootView, because bind takes it from the root by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout llRatingInfo;

  @NonNull
  public final LinearLayout llTopRating;

  @NonNull
  public final TextView ratingProfileTitle;

  @NonNull
  public final RelativeLayout ryBtnRating;

  private LayoutProfileRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottomRating, @NonNull ConstraintLayout llRatingInfo,
      @NonNull LinearLayout llTopRating, @NonNull TextView ratingProfileTitle,
      @NonNull RelativeLayout ryBtnRating) {
    this.rootView = rootView;
    this.llBottomRating = llBottomRating;
    this.llRatingInfo = llRatingInfo;
    this.llTopRating = llTopRating;
    this.ratingProfileTitle = ratingProfileTitle;
    this.ryBtnRating = ryBtnRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachment happens only through addView below, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_profile_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llBottomRating;
      LinearLayout llBottomRating = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRating == null) {
        break missingId;
      }

      // No id lookup, so this step can never break out. id still holds R.id.llBottomRating until
      // the next assignment.
      ConstraintLayout llRatingInfo = (ConstraintLayout) rootView;

      id = R.id.llTopRating;
      LinearLayout llTopRating = ViewBindings.findChildViewById(rootView, id);
      if (llTopRating == null) {
        break missingId;
      }

      // The resource ids here are snake case, rating_profile_title and ry_btn_rating, so an error
      // for either shows those names rather than the field names.
      id = R.id.rating_profile_title;
      TextView ratingProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingProfileTitle == null) {
        break missingId;
      }

      id = R.id.ry_btn_rating;
      RelativeLayout ryBtnRating = ViewBindings.findChildViewById(rootView, id);
      if (ryBtnRating == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llRatingInfo, and must be a ConstraintLayout
      // for the cast to succeed.
      return new LayoutProfileRatingBinding((ConstraintLayout) rootView, llBottomRating, llRatingInfo,
          llTopRating, ratingProfileTitle, ryBtnRating);
    }
    // Only reached by a break: if ry_btn_rating is absent, the three earlier lookups succeeded and
    // the message names ry_btn_rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
