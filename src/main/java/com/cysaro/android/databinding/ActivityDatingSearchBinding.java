/*
 * Gives typed access to the views of the activity_dating_search layout, whose root must be a
 * CoordinatorLayout. The inflate methods build the tree and hand its root to bind, and bind can
 * also be called on an existing tree. bind searches the root for sixteen views by id in a fixed
 * order. It builds the binding through the private constructor only when all are found; otherwise
 * it throws, naming the first missing id.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityDatingSearchBinding implements ViewBinding {
  /**
   * The root is private and returned by getRoot as a CoordinatorLayout. All other fields are
   * public, final and assigned once from views that bind found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivEventNext;

  @NonNull
  public final ImageView ivLocationNext;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivTimeNext;

  @NonNull
  public final TextView lblEvent;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final NestedScrollView profileScrollView;

  @NonNull
  public final TableRow rowEvent;

  @NonNull
  public final TableRow rowLocation;

  @NonNull
  public final TableRow rowTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after every lookup succeeded, so each field holds a found view.
   */
  private ActivityDatingSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivEventNext, @NonNull ImageView ivLocationNext,
      @NonNull ImageView ivTimeIcon, @NonNull ImageView ivTimeNext, @NonNull TextView lblEvent,
      @NonNull TextView lblLocation, @NonNull TextView lblTime, @NonNull TextView myToolbarTitle,
      @NonNull NestedScrollView profileScrollView, @NonNull TableRow rowEvent,
      @NonNull TableRow rowLocation, @NonNull TableRow rowTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvEvent, @NonNull TextView tvLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEventNext = ivEventNext;
    this.ivLocationNext = ivLocationNext;
    this.ivTimeIcon = ivTimeIcon;
    this.ivTimeNext = ivTimeNext;
    this.lblEvent = lblEvent;
    this.lblLocation = lblLocation;
    this.lblTime = lblTime;
    this.myToolbarTitle = myToolbarTitle;
    this.profileScrollView = profileScrollView;
    this.rowEvent = rowEvent;
    this.rowLocation = rowLocation;
    this.rowTime = rowTime;
    this.toolbar = toolbar;
    this.tvEvent = tvEvent;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params while the
    // attach below stays under this method's control. Passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_dating_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so when a search returns null the break leaves it
    // holding that view's id. For example, if rowEvent is absent, the nine lookups before it
    // succeed, the tenth fails, and id equals R.id.rowEvent when control reaches the message
    // below.
    missingId: {
      id = R.id.ivEventNext;
      ImageView ivEventNext = ViewBindings.findChildViewById(rootView, id);
      if (ivEventNext == null) {
        break missingId;
      }

      id = R.id.ivLocationNext;
      ImageView ivLocationNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationNext == null) {
        break missingId;
      }

      id = R.id.ivTimeIcon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.ivTimeNext;
      ImageView ivTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeNext == null) {
        break missingId;
      }

      id = R.id.lblEvent;
      TextView lblEvent = ViewBindings.findChildViewById(rootView, id);
      if (lblEvent == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      TextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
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

      id = R.id.rowEvent;
      TableRow rowEvent = ViewBindings.findChildViewById(rootView, id);
      if (rowEvent == null) {
        break missingId;
      }

      id = R.id.rowLocation;
      TableRow rowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = R.id.rowTime;
      TableRow rowTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after all sixteen searches, so a root of
      // the wrong class is detected after the child lookups rather than before them.
      return new ActivityDatingSearchBinding((CoordinatorLayout) rootView, ivEventNext,
          ivLocationNext, ivTimeIcon, ivTimeNext, lblEvent, lblLocation, lblTime, myToolbarTitle,
          profileScrollView, rowEvent, rowLocation, rowTime, toolbar, tvEvent, tvLocation, tvTime);
    }
    // The resource name, in package:id/entry form, makes the message read as the missing view's id
    // name, such as one ending in id/rowEvent for the case above. The exception thrown is a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
