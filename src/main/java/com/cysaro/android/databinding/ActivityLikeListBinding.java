/*
 * Binds the activity_like_list layout, whose root must be a RelativeLayout, to typed references to
 * 16 descendant views. These include an AppBarLayout, an AppCompat Toolbar, a RecyclerView, a
 * ScrollView and a ConstraintLayout. Both inflate overloads end in bind, which searches the ids in
 * field order and throws a NullPointerException naming the first absent one. Otherwise bind builds
 * the binding through the private constructor. bind only finds views and sets nothing on them, so
 * adapters, listeners and text are left to the caller.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cysaro.android.R;

public final class ActivityLikeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView slContent;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar, so the layout must
   * declare the AppCompat class or a subclass. Any other class fails with a ClassCastException in
   * bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvRecyclerViewTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewLike;

  @NonNull
  public final LinearLayout viewLikeList;

  /**
   * Argument order must match the call in bind. Many neighbouring parameters share a type, such as
   * ImageView and TextView, so a swap would compile unnoticed.
   */
  private ActivityLikeListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView ivClose, @NonNull ImageView ivLike, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivProfile, @NonNull TextView myToolbarTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull ScrollView slContent, @NonNull Toolbar toolbar, @NonNull TextView tvBlogDesc,
      @NonNull TextView tvLikeCount, @NonNull TextView tvRecyclerViewTitle,
      @NonNull ConstraintLayout viewContent, @NonNull LinearLayout viewLike,
      @NonNull LinearLayout viewLikeList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivPhoto = ivPhoto;
    this.ivProfile = ivProfile;
    this.myToolbarTitle = myToolbarTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.slContent = slContent;
    this.toolbar = toolbar;
    this.tvBlogDesc = tvBlogDesc;
    this.tvLikeCount = tvLikeCount;
    this.tvRecyclerViewTitle = tvRecyclerViewTitle;
    this.viewContent = viewContent;
    this.viewLike = viewLike;
    this.viewLikeList = viewLikeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not built against any container, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLikeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attachToRoot is always false. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_like_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLikeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its search, so a break leaves id set to the missing view's id.
    // With both ivPhoto and viewLike absent, only ":id/ivPhoto" is reported, because it is checked
    // first.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The ivClose id is also used by the free VIP popup layout. This lookup searches only under
      // this binding's root, so the shared id finds this layout's view.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // Underscore ids become camelCase fields, so my_toolbar_title is held as myToolbarTitle and
      // app_bar as appBar.
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // No adapter or layout manager is attached here. The caller must set both on recyclerView
      // before it can show items.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slContent;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvRecyclerViewTitle;
      TextView tvRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLike;
      LinearLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewLikeList;
      LinearLayout viewLikeList = ViewBindings.findChildViewById(rootView, id);
      if (viewLikeList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A different root type fails here after all 16
      // lookups have succeeded.
      return new ActivityLikeListBinding((RelativeLayout) rootView, appBar, ivClose, ivLike,
          ivPhoto, ivProfile, myToolbarTitle, progressBar, recyclerView, slContent, toolbar,
          tvBlogDesc, tvLikeCount, tvRecyclerViewTitle, viewContent, viewLike, viewLikeList);
    }
    // The resource name has the package:type/entry form, so the exception message ends in ":id/"
    // plus the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
