/*
 * Binds the activity_card_rating layout, a RelativeLayout root and nineteen required children, to
 * public final fields. The children include a SwipeFlingAdapterView, four Guideline views, five
 * rating ImageViews and several containers. inflate creates the tree and passes its root to bind,
 * which fetches the nineteen IDs one by one and returns a binding only after all are found. The
 * first missing ID stops the search and is reported through a NullPointerException with its
 * resource name, so no instance ever holds a null field.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

import et.android.library.customview.tindercard.SwipeFlingAdapterView;

public final class ActivityCardRatingBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShowTutorial;

  @NonNull
  public final RelativeLayout emptyViewContainer;

  @NonNull
  public final ConstraintLayout flYesNo;

  /**
   * The view found under frame is assigned to this SwipeFlingAdapterView type, so if the layout
   * gives that ID to another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeFlingAdapterView frame;

  /**
   * Each of the four Guideline fields is a separate required view, and a layout lacking any one of
   * them fails bind.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final LinearLayout llButtonRating;

  /**
   * rating1 to rating5 are five distinct fields rather than an array, each bound from its own ID,
   * rating_1 through rating_5.
   */
  @NonNull
  public final ImageView rating1;

  @NonNull
  public final ImageView rating2;

  @NonNull
  public final ImageView rating3;

  @NonNull
  public final ImageView rating4;

  @NonNull
  public final ImageView rating5;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final RelativeLayout ryBottomRating;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final RelativeLayout yesnoParent;

  /**
   * Twenty arguments, many of the same type (six ImageViews, four Guidelines, four
   * RelativeLayouts); the order must match the call in bind, because a swap would compile and bind
   * the wrong views.
   */
  private ActivityCardRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnShowTutorial, @NonNull RelativeLayout emptyViewContainer,
      @NonNull ConstraintLayout flYesNo, @NonNull SwipeFlingAdapterView frame,
      @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull ImageView ivEmptyLogo,
      @NonNull LinearLayout llButtonRating, @NonNull ImageView rating1, @NonNull ImageView rating2,
      @NonNull ImageView rating3, @NonNull ImageView rating4, @NonNull ImageView rating5,
      @NonNull TextView ratingTitle, @NonNull RelativeLayout ryBottomRating,
      @NonNull TextView tvEmpty, @NonNull RelativeLayout yesnoParent) {
    this.rootView = rootView;
    this.btnShowTutorial = btnShowTutorial;
    this.emptyViewContainer = emptyViewContainer;
    this.flYesNo = flYesNo;
    this.frame = frame;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivEmptyLogo = ivEmptyLogo;
    this.llButtonRating = llButtonRating;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingTitle = ratingTitle;
    this.ryBottomRating = ryBottomRating;
    this.tvEmpty = tvEmpty;
    this.yesnoParent = yesnoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the result has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root, which bind casts to
    // RelativeLayout; attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_card_rating, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break in this block jumps to the error path after it; only the final return leaves with
    // a binding.
    missingId: {
      id = R.id.btnShowTutorial;
      Button btnShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTutorial == null) {
        break missingId;
      }

      id = R.id.emptyViewContainer;
      RelativeLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.flYesNo;
      ConstraintLayout flYesNo = ViewBindings.findChildViewById(rootView, id);
      if (flYesNo == null) {
        break missingId;
      }

      id = R.id.frame;
      SwipeFlingAdapterView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The guidelines are looked up in the order bottom, left, right, top, so if glLeft and glTop
      // are both missing, the message names only glLeft.
      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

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

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivEmptyLogo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.llButtonRating;
      LinearLayout llButtonRating = ViewBindings.findChildViewById(rootView, id);
      if (llButtonRating == null) {
        break missingId;
      }

      // If rating_3 is absent, the lookups for rating_1 and rating_2 succeed, id becomes
      // R.id.rating_3 and the null check breaks. The exception then names rating_3, and rating_4,
      // rating_5 and later IDs are never checked.
      id = R.id.rating_1;
      ImageView rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating_2;
      ImageView rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating_3;
      ImageView rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating_4;
      ImageView rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }

      id = R.id.rating_5;
      ImageView rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.ry_bottomRating;
      RelativeLayout ryBottomRating = ViewBindings.findChildViewById(rootView, id);
      if (ryBottomRating == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.yesno_parent;
      RelativeLayout yesnoParent = ViewBindings.findChildViewById(rootView, id);
      if (yesnoParent == null) {
        break missingId;
      }

      // Requires the bound root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityCardRatingBinding((RelativeLayout) rootView, btnShowTutorial,
          emptyViewContainer, flYesNo, frame, glBottom, glLeft, glRight, glTop, ivEmptyLogo,
          llButtonRating, rating1, rating2, rating3, rating4, rating5, ratingTitle, ryBottomRating,
          tvEmpty, yesnoParent);
    }
    // Only reached after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
