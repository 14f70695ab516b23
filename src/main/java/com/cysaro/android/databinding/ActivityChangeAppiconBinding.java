/*
 * Builds a typed holder for the views of the activity_change_appicon layout. inflate loads the
 * layout and passes its root to bind. bind looks up eight required child views by id and hands
 * them, with the root, to the private constructor. Callers then use getRoot for the view to
 * display and the public final fields to reach each child. Each reference is set once, so the
 * holder reflects the tree as it was when bind ran. If any required view is absent, bind throws
 * instead of returning a partly filled holder.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityChangeAppiconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDefaultButton;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipButton;

  @NonNull
  public final RelativeLayout llDefault;

  @NonNull
  public final RelativeLayout llVip;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field really is
   * non-null as annotated.
   */
  private ActivityChangeAppiconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDefault,
      @NonNull ImageView ivDefaultButton, @NonNull ImageView ivVip, @NonNull ImageView ivVipButton,
      @NonNull RelativeLayout llDefault, @NonNull RelativeLayout llVip,
      @NonNull TextView myToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivDefaultButton = ivDefaultButton;
    this.ivVip = ivVip;
    this.ivVipButton = ivVipButton;
    this.llDefault = llDefault;
    this.llVip = llVip;
    this.myToolbarTitle = myToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAppiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAppiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but never attached by the inflater; the explicit addView
    // below does the attaching. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_appicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAppiconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. Only a complete
    // set of eight found views reaches the return statement.
    missingId: {
      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivDefaultButton;
      ImageView ivDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultButton == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipButton;
      ImageView ivVipButton = ViewBindings.findChildViewById(rootView, id);
      if (ivVipButton == null) {
        break missingId;
      }

      id = R.id.llDefault;
      RelativeLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.llVip;
      RelativeLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. A rootView of another type passes
      // every lookup and then fails here with a ClassCastException.
      return new ActivityChangeAppiconBinding((LinearLayout) rootView, ivDefault, ivDefaultButton,
          ivVip, ivVipButton, llDefault, llVip, myToolbarTitle, toolbar);
    }
    // id still holds the lookup that failed. For example, if ivDefault is found but
    // ivDefaultButton is not, the message names the ivDefaultButton resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
