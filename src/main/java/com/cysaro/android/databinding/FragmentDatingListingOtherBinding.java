/*
 * Binds the views of the fragment_dating_listing_other layout, rooted at a LinearLayout, to
 * fourteen public final fields. Both inflate methods end in bind, which looks up each child by ID
 * in field order. It stops at the first view it cannot find and throws a NullPointerException
 * naming it; otherwise it hands all fourteen to the private constructor. Callers then read the
 * views from the fields and the root from getRoot, and the references never change after
 * construction.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentDatingListingOtherBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  /**
   * Looked up under R.id.fragment_recycler_view, so the layout ID is in snake case while the field
   * name is not.
   */
  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivBackgoundIcon;

  @NonNull
  public final ImageView ivJointBackgoundIcon;

  @NonNull
  public final ImageView ivLock;

  /**
   * This field and mJointEmptyView are looked up under IDs that keep the same m prefix,
   * R.id.mEmptyView and R.id.mJointEmptyView.
   */
  @NonNull
  public final LinearLayout mEmptyView;

  @NonNull
  public final LinearLayout mJointEmptyView;

  @NonNull
  public final RelativeLayout rlDatingEmptyView;

  @NonNull
  public final RelativeLayout rlDatingJointEmptyView;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvJointEmpty;

  @NonNull
  public final RelativeLayout viewLock;

  @NonNull
  public final LinearLayout viewLockContent;

  /**
   * Private, so instances come only from bind; it stores the views as given and does no checks of
   * its own.
   */
  private FragmentDatingListingOtherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull RecyclerView fragmentRecyclerView,
      @NonNull ImageView ivBackgoundIcon, @NonNull ImageView ivJointBackgoundIcon,
      @NonNull ImageView ivLock, @NonNull LinearLayout mEmptyView,
      @NonNull LinearLayout mJointEmptyView, @NonNull RelativeLayout rlDatingEmptyView,
      @NonNull RelativeLayout rlDatingJointEmptyView, @NonNull SwipeRefreshLayout sl,
      @NonNull TextView tvEmpty, @NonNull TextView tvJointEmpty, @NonNull RelativeLayout viewLock,
      @NonNull LinearLayout viewLockContent) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivBackgoundIcon = ivBackgoundIcon;
    this.ivJointBackgoundIcon = ivJointBackgoundIcon;
    this.ivLock = ivLock;
    this.mEmptyView = mEmptyView;
    this.mJointEmptyView = mJointEmptyView;
    this.rlDatingEmptyView = rlDatingEmptyView;
    this.rlDatingJointEmptyView = rlDatingJointEmptyView;
    this.sl = sl;
    this.tvEmpty = tvEmpty;
    this.tvJointEmpty = tvJointEmpty;
    this.viewLock = viewLock;
    this.viewLockContent = viewLockContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and stays detached until the
   * caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentDatingListingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach so that it returns the layout root rather than parent,
   * while parent still drives LayoutParams. Attaching is done afterwards with addView, which needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentDatingListingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dating_listing_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its ID in id before testing for null, so leaving the labeled block early
   * leaves id set to the first missing view. For example, if viewLock is absent, the twelve
   * lookups from btnAction to tvJointEmpty pass and id becomes R.id.viewLock. viewLockContent is
   * then never looked up, and the message names the resource of viewLock.
   */
  @NonNull
  public static FragmentDatingListingOtherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAction;
      // findChildViewById returns null when no view under rootView has the ID, which the check
      // after each lookup relies on.
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivJointBackgoundIcon;
      ImageView ivJointBackgoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJointBackgoundIcon == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      LinearLayout mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.mJointEmptyView;
      LinearLayout mJointEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mJointEmptyView == null) {
        break missingId;
      }

      id = R.id.rlDatingEmptyView;
      RelativeLayout rlDatingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlDatingEmptyView == null) {
        break missingId;
      }

      id = R.id.rlDatingJointEmptyView;
      RelativeLayout rlDatingJointEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlDatingJointEmptyView == null) {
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

      id = R.id.tvJointEmpty;
      TextView tvJointEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvJointEmpty == null) {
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

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException
      // even though every ID was found.
      return new FragmentDatingListingOtherBinding((LinearLayout) rootView, btnAction,
          fragmentRecyclerView, ivBackgoundIcon, ivJointBackgoundIcon, ivLock, mEmptyView,
          mJointEmptyView, rlDatingEmptyView, rlDatingJointEmptyView, sl, tvEmpty, tvJointEmpty,
          viewLock, viewLockContent);
    }
    // Reached only by a break; getResourceName makes the message readable, for example ending in
    // id/viewLock rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
