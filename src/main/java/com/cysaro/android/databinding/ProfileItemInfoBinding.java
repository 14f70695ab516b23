/*
 * Gives typed access to the views of profile_item_info, a RelativeLayout with title and content
 * rows, an edit icon, a name-status image and a loading view. The inflate overloads create the
 * tree and call bind, which resolves each required ID in a fixed order. bind fails with an
 * exception naming the first ID it cannot find, so a returned binding has no null fields. rlView
 * and getRoot both refer to the outermost RelativeLayout.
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

public final class ProfileItemInfoBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout; bind stores the same object in rlView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the layout ID img_edit; the field name is the camel-case form of that ID.
   */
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

  /**
   * Typed LinearLayout, so the view with ID viewLoading must be a LinearLayout or subclass.
   */
  @NonNull
  public final LinearLayout viewLoading;

  private ProfileItemInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEdit,
      @NonNull ImageView imgNameStatus, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LinearLayout viewLoading) {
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
  public static ProfileItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: the root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used here; attaching happens in addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileItemInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the ID currently being checked, so a failed lookup exits this block with id
    // naming the missing view; for example, a layout lacking rlEdit reports R.id.rlEdit even if
    // rlTitle is also missing.
    missingId: {
      // The ID is img_edit rather than imgEdit, so renaming the field alone does not change which
      // view is found.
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

      // rlView is the root itself rather than a child, so it needs no null check but the root must
      // be a RelativeLayout.
      RelativeLayout rlView = (RelativeLayout) rootView;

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

      // The root goes in as both rootView and rlView, so those two fields always refer to the same
      // view.
      return new ProfileItemInfoBinding((RelativeLayout) rootView, imgEdit, imgNameStatus,
          rlContent, rlEdit, rlTitle, rlView, tvContent, tvTitle, viewLoading);
    }
    // The integer ID is turned into its package:type/entry name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
