/*
 * Finds five children under a LinearLayout root (a RecyclerView, an ImageView, a
 * SwipeRefreshLayout, a RelativeLayout and a LinearLayout) and keeps them in final fields. inflate
 * creates the view tree from the layout resource and bind resolves the children. The fields keep
 * pointing at the views that existed when bind ran, even if the tree changes later.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentBrowserRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final RelativeLayout viewLock;

  /**
   * Same class as the root, but it is found among the root's descendants, so it is a different
   * view from rootView.
   */
  @NonNull
  public final LinearLayout viewLockContent;

  private FragmentBrowserRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull ImageView ivLock,
      @NonNull SwipeRefreshLayout sl, @NonNull RelativeLayout viewLock,
      @NonNull LinearLayout viewLockContent) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivLock = ivLock;
    this.sl = sl;
    this.viewLock = viewLock;
    this.viewLockContent = viewLockContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is a separate addView, so the returned view is
    // always the layout root handed to bind.
    View root = inflater.inflate(R.layout.fragment_browser_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserRecordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block serves as an early exit: any null lookup jumps past the constructor call
    // to the error path, with id left at the failing lookup.
    missingId: {
      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.viewLock;
      RelativeLayout viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      id = R.id.viewLockContent;
      LinearLayout viewLockContent = ViewBindings.findChildViewById(rootView, id);
      if (viewLockContent == null) {
        break missingId;
      }

      // All five views were found; the cast to LinearLayout throws ClassCastException if bind was
      // given a root of another type.
      return new FragmentBrowserRecordListBinding((LinearLayout) rootView, fragmentRecyclerView,
          ivLock, sl, viewLock, viewLockContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
