/*
 * Binds the activity_self_profile layout, whose CoordinatorLayout root holds a toolbar and title,
 * a scroll view, a member info list, progress indicators and two included sections. The inflate
 * overloads build the tree and hand it to bind, which resolves each child id in order. Neither
 * included section is stored as a raw view: each found view goes to its own binding class, so
 * callers reach its inner views through a nested binding object. The object is built only when all
 * nine lookups succeed; otherwise bind throws, naming the first id it could not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.member.infoManage.MemberInfoRecyclerView;

public final class ActivitySelfProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the view found under item_selfprofile_top, not the view itself.
   */
  @NonNull
  public final ItemSelfprofileTopBinding itemSelfprofileTop;

  /**
   * Nested binding for the view with id llVIPInfo; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ItemSelfprofileVipBinding llVIPInfo;

  @NonNull
  public final MemberInfoRecyclerView memberInfoRecyclerView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlUpper;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout uploadProgress;

  private ActivitySelfProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemSelfprofileTopBinding itemSelfprofileTop,
      @NonNull ItemSelfprofileVipBinding llVIPInfo,
      @NonNull MemberInfoRecyclerView memberInfoRecyclerView, @NonNull TextView myToolbarTitle,
      @NonNull NestedScrollView profileScrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlUpper, @NonNull Toolbar toolbar,
      @NonNull LinearLayout uploadProgress) {
    this.rootView = rootView;
    this.itemSelfprofileTop = itemSelfprofileTop;
    this.llVIPInfo = llVIPInfo;
    this.memberInfoRecyclerView = memberInfoRecyclerView;
    this.myToolbarTitle = myToolbarTitle;
    this.profileScrollView = profileScrollView;
    this.progressBar = progressBar;
    this.rlUpper = rlUpper;
    this.toolbar = toolbar;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts to
    // CoordinatorLayout. Attaching is done by hand afterwards and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_self_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id. For example, if
    // both included sections resolve but memberInfoRecyclerView does not, the message names
    // memberInfoRecyclerView.
    missingId: {
      id = R.id.item_selfprofile_top;
      View itemSelfprofileTop = ViewBindings.findChildViewById(rootView, id);
      if (itemSelfprofileTop == null) {
        break missingId;
      }
      // Runs as soon as its container is found, before any later id is checked, so this nested
      // bind has already run even when a later lookup fails.
      ItemSelfprofileTopBinding binding_itemSelfprofileTop = ItemSelfprofileTopBinding.bind(itemSelfprofileTop);

      id = R.id.llVIPInfo;
      View llVIPInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVIPInfo == null) {
        break missingId;
      }
      // Same pattern as the top section: found as a plain View, then wrapped by its own binding
      // class.
      ItemSelfprofileVipBinding binding_llVIPInfo = ItemSelfprofileVipBinding.bind(llVIPInfo);

      id = R.id.memberInfoRecyclerView;
      MemberInfoRecyclerView memberInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.profile_scroll_view;
      NestedScrollView profileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_upper;
      RelativeLayout rlUpper = ViewBindings.findChildViewById(rootView, id);
      if (rlUpper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      LinearLayout uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another type fails with
      // ClassCastException and not with the missing-view error.
      return new ActivitySelfProfileBinding((CoordinatorLayout) rootView, binding_itemSelfprofileTop,
          binding_llVIPInfo, memberInfoRecyclerView, myToolbarTitle, profileScrollView, progressBar,
          rlUpper, toolbar, uploadProgress);
    }
    // Resolves the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
