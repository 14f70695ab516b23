/*
 * Holds typed references to the views of the item_match_ppl layout, so callers need not look them
 * up by id. Either inflate overload builds the view tree and passes it to bind. bind looks up one
 * image and three card views under the root and packs them, with the root, into an instance. bind
 * can also be called on a view tree inflated elsewhere. Every field is final and set once, so a
 * binding reflects the tree it was built from.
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

public final class ItemMatchPplBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMatchedMore1;

  @NonNull
  public final MaterialCardView layer1A;

  @NonNull
  public final MaterialCardView layer2A;

  @NonNull
  public final MaterialCardView layer3B;

  private ItemMatchPplBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMatchedMore1,
      @NonNull MaterialCardView layer1A, @NonNull MaterialCardView layer2A,
      @NonNull MaterialCardView layer3B) {
    this.rootView = rootView;
    this.ivMatchedMore1 = ivMatchedMore1;
    this.layer1A = layer1A;
    this.layer2A = layer2A;
    this.layer3B = layer3B;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchPplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchPplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can resolve the root's layout parameters, and
    // attaching is left to the next step. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_match_ppl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchPplBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivMatched_more_1;
      ImageView ivMatchedMore1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchedMore1 == null) {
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

      return new ItemMatchPplBinding((RelativeLayout) rootView, ivMatchedMore1, layer1A, layer2A,
          layer3B);
    }
    // This line is reached only through a break, so id holds the last id tried: for example
    // R.id.layer_2_a when the second card is absent. getResourceName turns that id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
