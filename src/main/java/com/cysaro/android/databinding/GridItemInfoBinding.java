/*
 * Binds the grid_item_info layout to typed fields for its image, layout, text and loading views.
 * inflate creates the tree and passes the root to bind. bind looks up eight required children in a
 * fixed order and fails on the first absent one with an exception naming it. The RelativeLayout
 * root is stored twice, as rootView and as rlView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class GridItemInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgNameStatus;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewLoading;

  private GridItemInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView imgNameStatus, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlView, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewLoading) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.imgNameStatus = imgNameStatus;
    this.rlContent = rlContent;
    this.rlEdit = rlEdit;
    this.rlTitle = rlTitle;
    this.rlView = rlView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemInfoBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the failure path can name it.
    int id;
    missingId: {
      // The resource ID is img_edit while the field is imgEdit; only the ID has to match the
      // layout.
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgNameStatus;
      ImageView imgNameStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgNameStatus == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlEdit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // rlView is the root itself, not a lookup, so id is not changed and this step can never
      // break out of the block.
      RelativeLayout rlView = (RelativeLayout) rootView;

      // For example, if rlTitle is found but tvContent is missing, id becomes R.id.tvContent and
      // the break skips tvTitle and viewLoading entirely.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      LinearLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new GridItemInfoBinding((RelativeLayout) rootView, imgEdit, imgNameStatus, rlContent,
          rlEdit, rlTitle, rlView, tvContent, tvTitle, viewLoading);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
