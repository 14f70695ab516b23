/*
 * Wraps a RelativeLayout-rooted layout that holds a RecyclerView and a second required view with
 * id sl, exposing both as final fields. inflate builds R.layout.fragment_private_photo_listing and
 * gives the root to bind. bind fetches fragment_recycler_view and then sl, and builds the binding
 * through the private constructor only when both exist.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentPrivatePhotoListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sl;

  private FragmentPrivatePhotoListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull SwipeRefreshLayout sl) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.sl = sl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatePhotoListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivatePhotoListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_private_photo_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatePhotoListingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id naming that
    // view. The return inside is taken only when both lookups succeed.
    missingId: {
      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      return new FragmentPrivatePhotoListingBinding((RelativeLayout) rootView, fragmentRecyclerView,
          sl);
    }
    // The message carries the resource name, so a missing sl reads as :id/sl rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
