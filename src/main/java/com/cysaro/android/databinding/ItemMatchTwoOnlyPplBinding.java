/*
 * Gives typed access to the views of the item_match_two_only_ppl layout. The inflate overloads
 * inflate that layout and hand the tree to bind. bind finds an image and three card views below
 * the root, takes the root itself as ryMatchedTwoOnly, and builds the instance. The card ids are
 * the same R.id constants used for item_match_ppl, so both layouts name their cards alike.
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

public final class ItemMatchTwoOnlyPplBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchedTwoOnly;

  @NonNull
  public final MaterialCardView layer1A;

  @NonNull
  public final MaterialCardView layer2A;

  @NonNull
  public final MaterialCardView layer3B;

  /**
   * This is the same object as rootView and as what getRoot returns; it is not looked up among the
   * children.
   */
  @NonNull
  public final RelativeLayout ryMatchedTwoOnly;

  private ItemMatchTwoOnlyPplBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMatchedTwoOnly, @NonNull MaterialCardView layer1A,
      @NonNull MaterialCardView layer2A, @NonNull MaterialCardView layer3B,
      @NonNull RelativeLayout ryMatchedTwoOnly) {
    this.rootView = rootView;
    this.ivMatchedTwoOnly = ivMatchedTwoOnly;
    this.layer1A = layer1A;
    this.layer2A = layer2A;
    this.layer3B = layer3B;
    this.ryMatchedTwoOnly = ryMatchedTwoOnly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchTwoOnlyPplBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchTwoOnlyPplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_match_two_only_ppl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchTwoOnlyPplBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMatched_two_only;
      ImageView ivMatchedTwoOnly = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchedTwoOnly == null) {
        break missingId;
      }

      id = R.id.layer_1_a;
      MaterialCardView layer1A = ViewBindings.findChildViewById(rootView, id);
      if (layer1A == null) {
        break missingId;
      }

      id = R.id.layer_2_a;
      MaterialCardView layer2A = ViewBindings.findChildViewById(rootView, id);
      if (layer2A == null) {
        break missingId;
      }

      id = R.id.layer_3_b;
      MaterialCardView layer3B = ViewBindings.findChildViewById(rootView, id);
      if (layer3B == null) {
        break missingId;
      }

      // The root is reused here rather than searched for. A root that is not a RelativeLayout
      // throws ClassCastException at this cast, before the constructor runs.
      RelativeLayout ryMatchedTwoOnly = (RelativeLayout) rootView;

      return new ItemMatchTwoOnlyPplBinding((RelativeLayout) rootView, ivMatchedTwoOnly, layer1A,
          layer2A, layer3B, ryMatchedTwoOnly);
    }
    // Only a missing child can lead here. For example, if layer_3_b is absent, id is
    // R.id.layer_3_b and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
