/*
 * Holds typed references to the ten views that a RelativeLayout-rooted layout must contain, so
 * callers reach them as fields instead of looking each one up. Instances come only from bind. Both
 * inflate overloads build the tree from R.layout.fragment_dating_listing_self and hand its root to
 * bind. bind finds every required child by id and either passes them all to the private
 * constructor or throws. The object holds nothing beyond these final references, so it cannot
 * change once built, and getRoot returns the same root each time.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentDatingListingSelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivBackgoundIcon;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout mEmptyView;

  @NonNull
  public final RelativeLayout rlDatingEmptyView;

  @NonNull
  public final RelativeLayout ryDeleteDating;

  @NonNull
  public final RelativeLayout ryfragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only way in, and bind passes a non-null view for every parameter; that
   * is what lets the NonNull fields hold.
   */
  private FragmentDatingListingSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAction, @NonNull RecyclerView fragmentRecyclerView,
      @NonNull ImageView ivBackgoundIcon, @NonNull ImageView ivDelete,
      @NonNull LinearLayout mEmptyView, @NonNull RelativeLayout rlDatingEmptyView,
      @NonNull RelativeLayout ryDeleteDating, @NonNull RelativeLayout ryfragmentRecyclerView,
      @NonNull SwipeRefreshLayout sl, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivBackgoundIcon = ivBackgoundIcon;
    this.ivDelete = ivDelete;
    this.mEmptyView = mEmptyView;
    this.rlDatingEmptyView = rlDatingEmptyView;
    this.ryDeleteDating = ryDeleteDating;
    this.ryfragmentRecyclerView = ryfragmentRecyclerView;
    this.sl = sl;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingListingSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout parameters
    // from, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingListingSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both code paths tell the inflater not to attach, and the view is added by hand below; when a
    // parent is given, its layout parameters still shape the root. attachToParent set to true with
    // a null parent reaches parent.addView and fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dating_listing_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingListingSelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // that was absent. For example, if btnAction is found but fragment_recycler_view is not, the
    // throw below names fragment_recycler_view and the eight later ids are never searched.
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBackgoundIcon;
      ImageView ivBackgoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgoundIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      LinearLayout mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.rlDatingEmptyView;
      RelativeLayout rlDatingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlDatingEmptyView == null) {
        break missingId;
      }

      id = R.id.ry_delete_dating;
      RelativeLayout ryDeleteDating = ViewBindings.findChildViewById(rootView, id);
      if (ryDeleteDating == null) {
        break missingId;
      }

      id = R.id.ryfragment_recycler_view;
      RelativeLayout ryfragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ryfragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentDatingListingSelfBinding((RelativeLayout) rootView, btnAction,
          fragmentRecyclerView, ivBackgoundIcon, ivDelete, mEmptyView, rlDatingEmptyView,
          ryDeleteDating, ryfragmentRecyclerView, sl, tvEmpty);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form, so
    // the message ends in something like :id/tvEmpty rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
