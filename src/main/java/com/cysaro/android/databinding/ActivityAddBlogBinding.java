/*
 * Inflates the activity_add_blog layout and binds eleven of its descendant views to final public
 * fields, with a ConstraintLayout as root. inflate always produces the detached tree first and
 * adds it to a parent only on request, then hands it to bind. bind requires every listed id to be
 * present and throws NullPointerException naming the first absent one, so a caller gets either a
 * complete binding or an exception.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityAddBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btnSubmit id is bound as a RelativeLayout in the about-us binding but as an
   * AppCompatButton here. Each binding searches only its own root, so each layout's element
   * decides the type.
   */
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etBlogContent;

  @NonNull
  public final ImageView ivBlogPhoto;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final LinearLayout viewAddPhoto;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Called only from bind after every view was found, so no field is ever null.
   */
  private ActivityAddBlogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull AppCompatEditText etBlogContent,
      @NonNull ImageView ivBlogPhoto, @NonNull TextView myToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvAlbum, @NonNull TextView tvBlogDesc, @NonNull TextView tvHint,
      @NonNull LinearLayout viewAddPhoto, @NonNull LinearLayout viewBottom,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etBlogContent = etBlogContent;
    this.ivBlogPhoto = ivBlogPhoto;
    this.myToolbarTitle = myToolbarTitle;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvBlogDesc = tvBlogDesc;
    this.tvHint = tvHint;
    this.viewAddPhoto = viewAddPhoto;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is this layout's root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_add_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBlogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is reached only if all earlier ones succeeded. If views up to tvHint are found
    // but viewAddPhoto is not, id still holds R.id.viewAddPhoto at the break and the message names
    // it.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etBlogContent;
      AppCompatEditText etBlogContent = ViewBindings.findChildViewById(rootView, id);
      if (etBlogContent == null) {
        break missingId;
      }

      id = R.id.ivBlogPhoto;
      ImageView ivBlogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogPhoto == null) {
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

      id = R.id.tvAlbum;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewAddPhoto;
      LinearLayout viewAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPhoto == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // viewTop is a ConstraintLayout like the root but is looked up separately by its own id, so
      // it is a distinct view.
      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout or a subclass, or this cast throws
      // ClassCastException.
      return new ActivityAddBlogBinding((ConstraintLayout) rootView, btnSubmit, etBlogContent,
          ivBlogPhoto, myToolbarTitle, toolbar, tvAlbum, tvBlogDesc, tvHint, viewAddPhoto,
          viewBottom, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
