/*
 * Binds the views of the activity_blog_detail_view layout to typed, final fields so callers reach
 * them without repeated lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind looks up seven required children by resource ID in a fixed order and passes them to
 * the private constructor. A binding exists only once every lookup has succeeded, and the first
 * child that cannot be found aborts the bind with a NullPointerException naming that ID.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.cysaro.android.R;

public final class ActivityBlogDetailViewBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final ImageView profilePicImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReportBlog;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private so instances come only from bind, after every view argument has been checked for null.
   */
  private ActivityBlogDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout llOption,
      @NonNull TextView myToolbarTitle, @NonNull ImageView profilePicImage,
      @NonNull Toolbar toolbar, @NonNull TextView tvReportBlog, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llOption = llOption;
    this.myToolbarTitle = myToolbarTitle;
    this.profilePicImage = profilePicImage;
    this.toolbar = toolbar;
    this.tvReportBlog = tvReportBlog;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; the parent only shapes its layout params, and attaching is left to addView.
    View root = inflater.inflate(R.layout.activity_blog_detail_view, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the error path below and skips the constructor, so no partly
    // bound instance is ever created.
    missingId: {
      // id is set before each lookup so it still holds the failing ID at the break; if llOption is
      // absent, id is R.id.llOption when the block is left.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.profilePicImage;
      ImageView profilePicImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReportBlog;
      TextView tvReportBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvReportBlog == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityBlogDetailViewBinding((RelativeLayout) rootView, appBar, llOption,
          myToolbarTitle, profilePicImage, toolbar, tvReportBlog, viewPager);
    }
    // Only the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
