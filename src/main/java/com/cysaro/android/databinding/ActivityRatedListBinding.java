/*
 * Binds the views of the activity_rated_list layout to typed, final fields so callers do not
 * repeat findViewById lookups. Either inflate overload creates the view tree and passes its root
 * to bind. bind looks up seven child ids in a fixed order and calls the private constructor only
 * once every one is found. The first missing id ends the lookup and is reported by its resource
 * name in a NullPointerException. The object keeps nothing but these view references, and getRoot
 * returns the root RelativeLayout.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cysaro.android.R;

public final class ActivityRatedListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to RelativeLayout,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout flRatingList;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRatedListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout flRatingList, @NonNull ImageView ivTipsIcon,
      @NonNull TextView myToolbarTitle, @NonNull LinearLayout tipsLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flRatingList = flRatingList;
    this.ivTipsIcon = ivTipsIcon;
    this.myToolbarTitle = myToolbarTitle;
    this.tipsLayout = tipsLayout;
    this.toolbar = toolbar;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns the parent instead of the
    // inflated root that bind needs. Attaching is done separately below, and a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_rated_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatedListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fl_rating_list;
      FrameLayout flRatingList = ViewBindings.findChildViewById(rootView, id);
      if (flRatingList == null) {
        break missingId;
      }

      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new ActivityRatedListBinding((RelativeLayout) rootView, appBar, flRatingList,
          ivTipsIcon, myToolbarTitle, tipsLayout, toolbar, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
