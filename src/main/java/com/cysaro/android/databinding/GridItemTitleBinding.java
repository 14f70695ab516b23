/*
 * Wraps the grid_item_title layout, a RelativeLayout holding a FrameLayout and a TextView, and
 * exposes those two children as fields. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or call bind directly on a view they already have.
 * bind looks each child up, and an instance is built only when every one is found, so the public
 * fields are never null.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class GridItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnSharePrivatePhoto;

  @NonNull
  public final TextView tvHeader;

  private GridItemTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout btnSharePrivatePhoto, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnSharePrivatePhoto = btnSharePrivatePhoto;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater take layout parameters from the
    // parent without attaching the view. Attaching is done by the next lines instead.
    View root = inflater.inflate(R.layout.grid_item_title, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and stop at the first missing child. For example, if both
    // children were absent, the message would name btnSharePrivatePhoto.
    missingId: {
      id = R.id.btnSharePrivatePhoto;
      FrameLayout btnSharePrivatePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnSharePrivatePhoto == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new GridItemTitleBinding((RelativeLayout) rootView, btnSharePrivatePhoto, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
