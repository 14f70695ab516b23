/*
 * Resolves a RecyclerView, a ProgressBar, a LinearLayout and a SwipeRefreshLayout under a
 * RelativeLayout root and stores them in final fields. A binding comes from inflate, which builds
 * the tree from a layout resource, or from bind on an existing tree. Either way every child is
 * required, and a missing one ends in an exception rather than a null field.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentChatDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final SwipeRefreshLayout sl;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private FragmentChatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull SwipeRefreshLayout sl) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.sl = sl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; no container layout params are applied because there is no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not parent;
    // attachToParent true with a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups by ID in fixed order; id keeps the most recent one, so if progressBar is found
    // but progress_layout is not, the message ends in id/progress_layout.
    missingId: {
      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      return new FragmentChatDetailBinding((RelativeLayout) rootView, fragmentRecyclerView,
          progressBar, progressLayout, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
