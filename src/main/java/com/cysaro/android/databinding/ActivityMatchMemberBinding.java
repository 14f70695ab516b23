/*
 * Gives typed access to the match-member layout: three image views, six card views in a/b pairs
 * for three layers, and three relative layouts. One of those relative layouts is the root itself.
 * inflate loads the layout and passes it to bind. bind resolves the other eleven views by id in
 * order and throws on the first missing one. Because matchedBase is assigned from the root, that
 * field and getRoot refer to the same view.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ActivityMatchMemberBinding implements ViewBinding {
  /**
   * The same object as matchedBase; both come from the rootView passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatched1;

  @NonNull
  public final ImageView ivMatchedHeart;

  @NonNull
  public final ImageView ivSelfIcon;

  @NonNull
  public final MaterialCardView layer1A;

  @NonNull
  public final MaterialCardView layer1B;

  @NonNull
  public final MaterialCardView layer2A;

  @NonNull
  public final MaterialCardView layer2B;

  @NonNull
  public final MaterialCardView layer3A;

  @NonNull
  public final MaterialCardView layer3B;

  /**
   * Not a lookup result. bind assigns the root view here, so this field never differs from
   * getRoot.
   */
  @NonNull
  public final RelativeLayout matchedBase;

  @NonNull
  public final RelativeLayout matchedBasedMember;

  @NonNull
  public final RelativeLayout matchedBasedSelf;

  private ActivityMatchMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMatched1, @NonNull ImageView ivMatchedHeart,
      @NonNull ImageView ivSelfIcon, @NonNull MaterialCardView layer1A,
      @NonNull MaterialCardView layer1B, @NonNull MaterialCardView layer2A,
      @NonNull MaterialCardView layer2B, @NonNull MaterialCardView layer3A,
      @NonNull MaterialCardView layer3B, @NonNull RelativeLayout matchedBase,
      @NonNull RelativeLayout matchedBasedMember, @NonNull RelativeLayout matchedBasedSelf) {
    this.rootView = rootView;
    this.ivMatched1 = ivMatched1;
    this.ivMatchedHeart = ivMatchedHeart;
    this.ivSelfIcon = ivSelfIcon;
    this.layer1A = layer1A;
    this.layer1B = layer1B;
    this.layer2A = layer2A;
    this.layer2B = layer2B;
    this.layer3A = layer3A;
    this.layer3B = layer3B;
    this.matchedBase = matchedBase;
    this.matchedBasedMember = matchedBasedMember;
    this.matchedBasedSelf = matchedBasedSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_match_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchMemberBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // Any null lookup breaks out of this block with id still naming that view. The return at the
    // end is reached only when every lookup succeeded.
    missingId: {
      id = R.id.ivMatched_1;
      ImageView ivMatched1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMatched1 == null) {
        break missingId;
      }

      id = R.id.ivMatchedHeart;
      ImageView ivMatchedHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchedHeart == null) {
        break missingId;
      }

      id = R.id.ivSelfIcon;
      ImageView ivSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfIcon == null) {
        break missingId;
      }

      // The six card views follow the same pattern; if several are missing, the first in layer and
      // a/b order is reported.
      id = R.id.layer_1_a;
      MaterialCardView layer1A = ViewBindings.findChildViewById(rootView, id);
      if (layer1A == null) {
        break missingId;
      }

      id = R.id.layer_1_b;
      MaterialCardView layer1B = ViewBindings.findChildViewById(rootView, id);
      if (layer1B == null) {
        break missingId;
      }

      id = R.id.layer_2_a;
      MaterialCardView layer2A = ViewBindings.findChildViewById(rootView, id);
      if (layer2A == null) {
        break missingId;
      }

      id = R.id.layer_2_b;
      MaterialCardView layer2B = ViewBindings.findChildViewById(rootView, id);
      if (layer2B == null) {
        break missingId;
      }

      id = R.id.layer_3_a;
      MaterialCardView layer3A = ViewBindings.findChildViewById(rootView, id);
      if (layer3A == null) {
        break missingId;
      }

      id = R.id.layer_3_b;
      MaterialCardView layer3B = ViewBindings.findChildViewById(rootView, id);
      if (layer3B == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or id update. findChildViewById searches only
      // beneath rootView, so it would not return the root. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout matchedBase = (RelativeLayout) rootView;

      id = R.id.matched_based_member;
      RelativeLayout matchedBasedMember = ViewBindings.findChildViewById(rootView, id);
      if (matchedBasedMember == null) {
        break missingId;
      }

      id = R.id.matched_based_self;
      RelativeLayout matchedBasedSelf = ViewBindings.findChildViewById(rootView, id);
      if (matchedBasedSelf == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the private root and, through matchedBase, as a
      // public field, so the two share one object.
      return new ActivityMatchMemberBinding((RelativeLayout) rootView, ivMatched1, ivMatchedHeart,
          ivSelfIcon, layer1A, layer1B, layer2A, layer2B, layer3A, layer3B, matchedBase,
          matchedBasedMember, matchedBasedSelf);
    }
    // The message carries the full resource name of the missing view's id, such as one ending in
    // id/matched_based_self when only that layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
