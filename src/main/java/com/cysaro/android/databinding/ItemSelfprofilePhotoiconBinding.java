/*
 * Gives typed access to the item_selfprofile_photoicon layout: a ConstraintLayout root with two
 * ImageViews and four Guideline children. The inflate overloads build the tree from that layout
 * and pass it to bind. bind finds the six ids in a fixed order. It either returns a holder with
 * every field set or throws, naming the first id it could not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemSelfprofilePhotoiconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgNavHeaderIcon;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivPhoto;

  private ItemSelfprofilePhotoiconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgNavHeaderIcon, @NonNull Guideline glBottom, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Guideline glTop, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.bgNavHeaderIcon = bgNavHeaderIcon;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfprofilePhotoiconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and the layout_ attributes on its
    // root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfprofilePhotoiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selfprofile_photoicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfprofilePhotoiconBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means the break below always exits with the id of the
    // missing view. For example, a missing glRight leaves bgNavHeaderIcon, glBottom and glLeft
    // found, sets id to R.id.glRight, and skips glTop and ivPhoto.
    missingId: {
      id = R.id.bgNavHeaderIcon;
      ImageView bgNavHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgNavHeaderIcon == null) {
        break missingId;
      }

      id = R.id.glBottom;
      // Guideline is a View subclass, so it is found the same way as visible children even though
      // it only positions other views.
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemSelfprofilePhotoiconBinding((ConstraintLayout) rootView, bgNavHeaderIcon,
          glBottom, glLeft, glRight, glTop, ivPhoto);
    }
    // The message joins the fixed prefix with the name from getResourceName, which has
    // package:type/entry form, such as one ending in /ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
