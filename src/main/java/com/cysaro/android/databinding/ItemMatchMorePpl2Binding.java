/*
 * Holds the views of the item_match_more_ppl_2 layout. inflate builds the tree and calls bind,
 * which finds one image view and three MaterialCardView children by id and builds the binding
 * around the root cast to RelativeLayout. ryMatchedMoreTwo is the root itself rather than a found
 * child, so it and getRoot refer to one object.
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

public final class ItemMatchMorePpl2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchedMore2;

  @NonNull
  public final MaterialCardView layer1A;

  @NonNull
  public final MaterialCardView layer2A;

  @NonNull
  public final MaterialCardView layer3B;

  @NonNull
  public final RelativeLayout ryMatchedMoreTwo;

  private ItemMatchMorePpl2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMatchedMore2, @NonNull MaterialCardView layer1A,
      @NonNull MaterialCardView layer2A, @NonNull MaterialCardView layer3B,
      @NonNull RelativeLayout ryMatchedMoreTwo) {
    this.rootView = rootView;
    this.ivMatchedMore2 = ivMatchedMore2;
    this.layer1A = layer1A;
    this.layer2A = layer2A;
    this.layer3B = layer3B;
    this.ryMatchedMoreTwo = ryMatchedMoreTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchMorePpl2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchMorePpl2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; addView below attaches when
    // attachToParent is true, and a null parent then fails there.
    View root = inflater.inflate(R.layout.item_match_more_ppl_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchMorePpl2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivMatched_more_2;
      ImageView ivMatchedMore2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchedMore2 == null) {
        break missingId;
      }

      // layer_1_a, layer_2_a and layer_3_b are the same ids bind uses in item_match_more_ppl_1,
      // but the search is confined to this root, so the two bindings never share views.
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

      // No lookup or null check is made for ryMatchedMoreTwo because the root fills it; a root
      // that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // passed.
      RelativeLayout ryMatchedMoreTwo = (RelativeLayout) rootView;

      return new ItemMatchMorePpl2Binding((RelativeLayout) rootView, ivMatchedMore2, layer1A,
          layer2A, layer3B, ryMatchedMoreTwo);
    }
    // For example, with layer_2_a and layer_3_b both missing, the third check breaks first and the
    // message names only layer_2_a.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
