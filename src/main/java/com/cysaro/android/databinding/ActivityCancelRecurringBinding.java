/*
 * Binds the activity_cancel_recurring layout, a RelativeLayout root and eleven required children,
 * to public final fields. inflate always builds the tree detached, optionally adds it to a parent,
 * and then calls bind. bind looks up the eleven IDs in a fixed order and stops at the first one
 * absent. Only when all are found does it construct the binding, so every field is non-null on any
 * instance, and on failure the NullPointerException carries the resource name of the missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityCancelRecurringBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGooglePlay;

  @NonNull
  public final TextView tvPaydollar1;

  @NonNull
  public final TextView tvPaydollar2;

  @NonNull
  public final TextView tvPaydollar3;

  /**
   * vDivider and viewPaydollar are held as plain View, so callers get no subtype-specific methods
   * without a cast.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View viewPaydollar;

  /**
   * Argument order must match the call in bind; six parameters share the TextView type, so
   * swapping two would still compile but bind the wrong views.
   */
  private ActivityCancelRecurringBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myToolbarTitle, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout progressLayout, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvGooglePlay, @NonNull TextView tvPaydollar1, @NonNull TextView tvPaydollar2,
      @NonNull TextView tvPaydollar3, @NonNull View vDivider, @NonNull View viewPaydollar) {
    this.rootView = rootView;
    this.myToolbarTitle = myToolbarTitle;
    this.pbLoading = pbLoading;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvGooglePlay = tvGooglePlay;
    this.tvPaydollar1 = tvPaydollar1;
    this.tvPaydollar2 = tvPaydollar2;
    this.tvPaydollar3 = tvPaydollar3;
    this.vDivider = vDivider;
    this.viewPaydollar = viewPaydollar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelRecurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_cancel_recurring, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelRecurringBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break below jumps past the return to the error path after this block.
    missingId: {
      // id is assigned before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGooglePlay;
      TextView tvGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGooglePlay == null) {
        break missingId;
      }

      // The three tvPaydollar IDs are separate lookups; if tvPaydollar_2 is absent, id is
      // R.id.tvPaydollar_2 at the break and that name appears in the message.
      id = R.id.tvPaydollar_1;
      TextView tvPaydollar1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaydollar1 == null) {
        break missingId;
      }

      id = R.id.tvPaydollar_2;
      TextView tvPaydollar2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaydollar2 == null) {
        break missingId;
      }

      id = R.id.tvPaydollar_3;
      TextView tvPaydollar3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaydollar3 == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.viewPaydollar;
      View viewPaydollar = ViewBindings.findChildViewById(rootView, id);
      if (viewPaydollar == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws ClassCastException.
      return new ActivityCancelRecurringBinding((RelativeLayout) rootView, myToolbarTitle, pbLoading,
          progressLayout, toolbar, tvDesc, tvGooglePlay, tvPaydollar1, tvPaydollar2, tvPaydollar3,
          vDivider, viewPaydollar);
    }
    // getResourceName turns the int ID back into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
