/*
 * Wraps the grid_item_footer layout, whose only bound view is its RelativeLayout root. inflate
 * creates the tree and calls bind, which does no child lookups and so cannot report a missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysaro.android.R;

public final class GridItemFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlView;

  private GridItemFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlView) {
    this.rootView = rootView;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it.
    View root = inflater.inflate(R.layout.grid_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemFooterBinding bind(@NonNull View rootView) {
    // This null check, despite the annotation, makes a null root fail with a message naming the
    // argument instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlView and the root are one object.
    RelativeLayout rlView = (RelativeLayout) rootView;

    return new GridItemFooterBinding((RelativeLayout) rootView, rlView);
  }
}
