/*
 * Looks up eight children under a LinearLayout root (a RecyclerView, two ImageViews, a
 * SwipeRefreshLayout, two TextViews, a RelativeLayout and a LinearLayout) and keeps them as final
 * fields next to the root. Inflation and binding are split: inflate builds the view tree and adds
 * it to a parent only on request. bind then checks each ID in turn and constructs the binding only
 * when all eight are found.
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

public final class FragmentChatMatchedMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView matchedLogo;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewLock;

  @NonNull
  public final LinearLayout viewLockContent;

  /**
   * ivLock and matchedLogo are both ImageViews, and tvDesc and tvTitle both TextViews, so the
   * compiler cannot catch either pair being passed in the wrong order.
   */
  private FragmentChatMatchedMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull ImageView ivLock,
      @NonNull ImageView matchedLogo, @NonNull SwipeRefreshLayout sl, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull RelativeLayout viewLock,
      @NonNull LinearLayout viewLockContent) {
    this.rootView = rootView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivLock = ivLock;
    this.matchedLogo = matchedLogo;
    this.sl = sl;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewLock = viewLock;
    this.viewLockContent = viewLockContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMatchedMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMatchedMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching is done
    // explicitly below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_chat_matched_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMatchedMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eight lookups sets id first, and a null result breaks out, so the first missing
    // child in this order is reported even if later ones are missing too; with matched_logo and
    // tvTitle both absent, the message names id/matched_logo.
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

      id = R.id.matched_logo;
      ImageView matchedLogo = ViewBindings.findChildViewById(rootView, id);
      if (matchedLogo == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Every lookup passed; rootView is cast to LinearLayout, so binding a root of another type
      // throws ClassCastException.
      return new FragmentChatMatchedMemberListBinding((LinearLayout) rootView, fragmentRecyclerView,
          ivLock, matchedLogo, sl, tvDesc, tvTitle, viewLock, viewLockContent);
    }
    // getResourceName gives the package, type and entry of the ID, for example ending in
    // id/viewLock when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
