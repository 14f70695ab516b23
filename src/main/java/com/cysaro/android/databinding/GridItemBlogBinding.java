/*
 * Binds the grid_item_blog card layout to typed fields. inflate creates the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind looks up twelve required children by ID
 * and stores them with the CardView root. The lookups run in a fixed order inside one labelled
 * block. The first absent child ends binding with a NullPointerException carrying that child's
 * resource name, so an instance only exists when every field is non-null.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.customView.EllipsizingTextView;

public final class GridItemBlogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View btnLock;

  @NonNull
  public final ImageView ivBlog;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPrivateBlogIcon;

  @NonNull
  public final EllipsizingTextView tvDesc;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewDummy;

  @NonNull
  public final LinearLayout viewLike;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private GridItemBlogBinding(@NonNull CardView rootView, @NonNull View btnLock,
      @NonNull ImageView ivBlog, @NonNull ImageView ivLike, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLock, @NonNull ImageView ivPrivateBlogIcon,
      @NonNull EllipsizingTextView tvDesc, @NonNull TextView tvLike, @NonNull View viewBg,
      @NonNull ConstraintLayout viewContent, @NonNull View viewDummy,
      @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.btnLock = btnLock;
    this.ivBlog = ivBlog;
    this.ivLike = ivLike;
    this.ivLoading = ivLoading;
    this.ivLock = ivLock;
    this.ivPrivateBlogIcon = ivPrivateBlogIcon;
    this.tvDesc = tvDesc;
    this.tvLike = tvLike;
    this.viewBg = viewBg;
    this.viewContent = viewContent;
    this.viewDummy = viewDummy;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBlogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and attaching is done by hand below, so bind receives
    // the inflated root rather than the parent. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.grid_item_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBlogBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the first missing child, which
    // the error message reports.
    int id;
    // Breaking out of this block skips the return and falls through to the throw. For example, if
    // btnLock and ivBlog are found but ivLike is not, id equals R.id.ivLike at the break and the
    // message names that resource; later children are never checked.
    missingId: {
      id = R.id.btnLock;
      View btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.ivBlog;
      ImageView ivBlog = ViewBindings.findChildViewById(rootView, id);
      if (ivBlog == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPrivateBlogIcon;
      ImageView ivPrivateBlogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivateBlogIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      EllipsizingTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewDummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      id = R.id.viewLike;
      LinearLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a root of another type throws ClassCastException.
      return new GridItemBlogBinding((CardView) rootView, btnLock, ivBlog, ivLike, ivLoading, ivLock,
          ivPrivateBlogIcon, tvDesc, tvLike, viewBg, viewContent, viewDummy, viewLike);
    }
    // Converts the ID to its full resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
