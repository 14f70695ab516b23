/*
 * Holds typed references to the root RelativeLayout of the item_yes_no_card layout and to eleven
 * views beneath it, including a ViewPager2 and a SelectorContentView. inflate builds the view tree
 * and hands its root to bind, and bind can also be called on a root that was inflated elsewhere.
 * bind looks up each view in a fixed order. It builds the binding only when every view is present,
 * and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.cysaro.android.R;
import et.android.library.customview.SelectorView.SelectorContentView;

public final class ItemYesNoCardBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind sets it by casting the passed view, so that view must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSwipeLeftIndicator;

  @NonNull
  public final ImageView itemSwipeRightIndicator;

  @NonNull
  public final ImageView ivLikedYou;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final SelectorContentView selectorView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called only from bind, with every view already found. Several parameters share a type (five
   * ImageViews, two RelativeLayouts and two TextViews), so swapped arguments would still compile.
   */
  private ItemYesNoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSwipeLeftIndicator, @NonNull ImageView itemSwipeRightIndicator,
      @NonNull ImageView ivLikedYou, @NonNull ImageView ivPhoto, @NonNull ImageView ivShadow,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull SelectorContentView selectorView, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.itemSwipeLeftIndicator = itemSwipeLeftIndicator;
    this.itemSwipeRightIndicator = itemSwipeRightIndicator;
    this.ivLikedYou = ivLikedYou;
    this.ivPhoto = ivPhoto;
    this.ivShadow = ivShadow;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.selectorView = selectorView;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYesNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYesNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent is still used to build layout
    // params, and attaching happens in the next step only when asked.
    View root = inflater.inflate(R.layout.item_yes_no_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYesNoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup so that, on break, it names the view that was not found.
    missingId: {
      id = R.id.item_swipe_left_indicator;
      ImageView itemSwipeLeftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeLeftIndicator == null) {
        break missingId;
      }

      id = R.id.item_swipe_right_indicator;
      ImageView itemSwipeRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemSwipeRightIndicator == null) {
        break missingId;
      }

      id = R.id.ivLikedYou;
      ImageView ivLikedYou = ViewBindings.findChildViewById(rootView, id);
      if (ivLikedYou == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.rlLeft;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rlRight;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.selectorView;
      // The lookup's generic return takes the variable's type, so a selectorView of another class
      // throws a ClassCastException here.
      SelectorContentView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned a view.
      return new ItemYesNoCardBinding((RelativeLayout) rootView, itemSwipeLeftIndicator,
          itemSwipeRightIndicator, ivLikedYou, ivPhoto, ivShadow, rlLeft, rlRight, selectorView,
          tvLocation, tvName, viewPager);
    }
    // For example, if viewPager is missing, id still holds R.id.viewPager and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
