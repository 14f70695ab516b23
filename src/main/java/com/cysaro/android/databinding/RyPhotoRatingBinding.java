/*
 * Binds the ry_photo_rating layout, three image views each with its own RelativeLayout container,
 * to typed fields. The inflate overloads create the tree and pass it to bind, and bind can also
 * wrap a tree built elsewhere. bind requires all six IDs and throws on the first that is missing,
 * in the order photo images first, then containers. The root RelativeLayout is reachable only
 * through getRoot.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class RyPhotoRatingBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout of the layout; unlike several sibling bindings, no public field
   * aliases it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto1;

  @NonNull
  public final ImageView imgPhoto2;

  @NonNull
  public final ImageView imgPhoto3;

  /**
   * Filled from the layout ID ry_photo_1; ryPhoto2 and ryPhoto3 map the same way to ry_photo_2 and
   * ry_photo_3.
   */
  @NonNull
  public final RelativeLayout ryPhoto1;

  @NonNull
  public final RelativeLayout ryPhoto2;

  @NonNull
  public final RelativeLayout ryPhoto3;

  private RyPhotoRatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPhoto1,
      @NonNull ImageView imgPhoto2, @NonNull ImageView imgPhoto3,
      @NonNull RelativeLayout ryPhoto1, @NonNull RelativeLayout ryPhoto2,
      @NonNull RelativeLayout ryPhoto3) {
    this.rootView = rootView;
    this.imgPhoto1 = imgPhoto1;
    this.imgPhoto2 = imgPhoto2;
    this.imgPhoto3 = imgPhoto3;
    this.ryPhoto1 = ryPhoto1;
    this.ryPhoto2 = ryPhoto2;
    this.ryPhoto3 = ryPhoto3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RyPhotoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the returned root is detached and carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RyPhotoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so it happens only when asked; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ry_photo_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RyPhotoRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example, if
    // imgPhoto2 and ry_photo_3 are both absent, only imgPhoto2 is reported because checking stops
    // there.
    missingId: {
      id = R.id.imgPhoto1;
      ImageView imgPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto1 == null) {
        break missingId;
      }

      id = R.id.imgPhoto2;
      ImageView imgPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto2 == null) {
        break missingId;
      }

      id = R.id.imgPhoto3;
      ImageView imgPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto3 == null) {
        break missingId;
      }

      // The container IDs use underscores (ry_photo_1), unlike the image IDs (imgPhoto1), so each
      // field is matched to its ID explicitly here.
      id = R.id.ry_photo_1;
      RelativeLayout ryPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ryPhoto1 == null) {
        break missingId;
      }

      id = R.id.ry_photo_2;
      RelativeLayout ryPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ryPhoto2 == null) {
        break missingId;
      }

      id = R.id.ry_photo_3;
      RelativeLayout ryPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ryPhoto3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; all six children were found
      // before it is reached.
      return new RyPhotoRatingBinding((RelativeLayout) rootView, imgPhoto1, imgPhoto2, imgPhoto3,
          ryPhoto1, ryPhoto2, ryPhoto3);
    }
    // Turns the failed integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
