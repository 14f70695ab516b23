/*
 * Binds the activity_userbcchat layout to final fields under a LinearLayout root: a toolbar with
 * its title, a close image, an expand image, two SwitchCompat controls with their TextView labels,
 * and several containers. inflate builds a detached root from the layout, may add it to a parent,
 * and then delegates to bind; bind can also be called on a root inflated elsewhere. bind looks up
 * thirteen child views in a fixed order and returns a binding only when all of them are found.
 * mainContent is the one exception: it is not looked up but taken from the root itself, so
 * mainContent and getRoot() return the same LinearLayout.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityUserbcchatBinding implements ViewBinding {
  /**
   * Holds the same object as the public mainContent field; it is private here and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final TextView fateTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView ivSelectedValue;

  @NonNull
  public final LinearLayout llSubContent;

  /**
   * This is always the root LinearLayout, set by the cast in bind and not by an id lookup. It can
   * therefore never be the missing view named in bind's exception.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlListing;

  @NonNull
  public final SwitchCompat scUsedByBC;

  @NonNull
  public final SwitchCompat scUsedByYN;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUsedByBC;

  @NonNull
  public final TextView tvUsedByYN;

  /**
   * Private. Only bind calls it, after all thirteen lookups succeed, so every field it sets is
   * non-null.
   */
  private ActivityUserbcchatBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSave, @NonNull TextView fateTitle, @NonNull ImageView ivClose,
      @NonNull ImageView ivExpand, @NonNull TextView ivSelectedValue,
      @NonNull LinearLayout llSubContent, @NonNull LinearLayout mainContent,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout rlListing,
      @NonNull SwitchCompat scUsedByBC, @NonNull SwitchCompat scUsedByYN,
      @NonNull Toolbar toolbar, @NonNull TextView tvUsedByBC, @NonNull TextView tvUsedByYN) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.fateTitle = fateTitle;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.ivSelectedValue = ivSelectedValue;
    this.llSubContent = llSubContent;
    this.mainContent = mainContent;
    this.myToolbarTitle = myToolbarTitle;
    this.rlListing = rlListing;
    this.scUsedByBC = scUsedByBC;
    this.scUsedByYN = scUsedByYN;
    this.toolbar = toolbar;
    this.tvUsedByBC = tvUsedByBC;
    this.tvUsedByYN = tvUsedByYN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserbcchatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserbcchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params, and attachment happens below
    // through addView. That call needs a non-null parent whenever attachToParent is true, or it
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_userbcchat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then fills every field, or throws if the inflated layout lacks a required view.
    return bind(root);
  }

  @NonNull
  public static ActivityUserbcchatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSave;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.fate_title;
      TextView fateTitle = ViewBindings.findChildViewById(rootView, id);
      if (fateTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivSelectedValue;
      TextView ivSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedValue == null) {
        break missingId;
      }

      id = R.id.llSubContent;
      LinearLayout llSubContent = ViewBindings.findChildViewById(rootView, id);
      if (llSubContent == null) {
        break missingId;
      }

      // Taken from the root by cast instead of being searched for, because
      // ViewBindings.findChildViewById searches below the root, not the root itself. The cast
      // throws ClassCastException if bind was given a root that is not a LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlListing;
      RelativeLayout rlListing = ViewBindings.findChildViewById(rootView, id);
      if (rlListing == null) {
        break missingId;
      }

      id = R.id.scUsedByBC;
      SwitchCompat scUsedByBC = ViewBindings.findChildViewById(rootView, id);
      if (scUsedByBC == null) {
        break missingId;
      }

      id = R.id.scUsedByYN;
      SwitchCompat scUsedByYN = ViewBindings.findChildViewById(rootView, id);
      if (scUsedByYN == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvUsedByBC;
      TextView tvUsedByBC = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedByBC == null) {
        break missingId;
      }

      id = R.id.tvUsedByYN;
      TextView tvUsedByYN = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedByYN == null) {
        break missingId;
      }

      // rootView is cast a second time here. It is the same object as mainContent, so the rootView
      // and mainContent fields refer to one view.
      return new ActivityUserbcchatBinding((LinearLayout) rootView, btnSave, fateTitle, ivClose,
          ivExpand, ivSelectedValue, llSubContent, mainContent, myToolbarTitle, rlListing,
          scUsedByBC, scUsedByYN, toolbar, tvUsedByBC, tvUsedByYN);
    }
    // Reports the last id assigned before the break, so the message names the first missing view,
    // e.g. "com.cysaro.android:id/tvUsedByYN" when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
