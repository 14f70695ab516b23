/*
 * Gives typed access to the views of the item_progress_bar_transparent_bg layout: a RelativeLayout
 * root and the progressBar2 inside it. Both inflate overloads build the tree from that layout and
 * pass it to bind. bind looks up the child, throws if it is absent, and returns a holder. bind can
 * also be called on a tree inflated elsewhere.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemProgressBarTransparentBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind gets it by casting the root rather than by
   * an id search that could fail.
   */
  @NonNull
  public final RelativeLayout layoutDimView;

  @NonNull
  public final ProgressBar progressBar2;

  private ItemProgressBarTransparentBgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDimView, @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.layoutDimView = layoutDimView;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBarTransparentBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBarTransparentBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_progress_bar_transparent_bg, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBarTransparentBgBinding bind(@NonNull View rootView) {
    RelativeLayout layoutDimView = (RelativeLayout) rootView;

    ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, R.id.progressBar2);
    if (progressBar2 == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar2)));
    }

    return new ItemProgressBarTransparentBgBinding((RelativeLayout) rootView, layoutDimView,
        progressBar2);
  }
}
