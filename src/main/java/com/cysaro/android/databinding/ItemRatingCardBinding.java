/*
 * Gives typed access to the item_rating_card layout: a RelativeLayout root plus eight children,
 * among them a MaterialCardView, a ViewPager2 and a SelectorContentView. The inflate overloads
 * build that tree and hand it to bind. bind searches the ids in a fixed order and throws on the
 * first one it cannot find. A caller therefore gets either a holder with every field set or an
 * exception.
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

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;
import et.android.library.customview.SelectorView.SelectorContentView;

public final class ItemRatingCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLikedYou;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final MaterialCardView mcv;

  /**
   * Same object as rootView: bind takes it from the cast root, not from an id search, so there is
   * no lookup of its own that can fail.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SelectorContentView selectorView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemRatingCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLikedYou,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivShadow, @NonNull MaterialCardView mcv,
      @NonNull RelativeLayout rlMain, @NonNull SelectorContentView selectorView,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivLikedYou = ivLikedYou;
    this.ivPhoto = ivPhoto;
    this.ivShadow = ivShadow;
    this.mcv = mcv;
    this.rlMain = rlMain;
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
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and the layout_ attributes on its root
    // element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, and a null result breaks to the throw below with id
    // still naming that view. For example, if tvName is absent, ivLikedYou through tvLocation
    // resolve, id becomes R.id.tvName, and viewPager is never searched.
    missingId: {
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

      id = R.id.mcv;
      // The lookup is generic, so the type comes from this assignment; a view with the mcv id that
      // is not a MaterialCardView fails with ClassCastException rather than the missing-view
      // message.
      MaterialCardView mcv = ViewBindings.findChildViewById(rootView, id);
      if (mcv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, before the
      // remaining four children are searched.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.selectorView;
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

      return new ItemRatingCardBinding((RelativeLayout) rootView, ivLikedYou, ivPhoto, ivShadow,
          mcv, rlMain, selectorView, tvLocation, tvName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
