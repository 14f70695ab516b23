/*
 * Gives typed access to the activity_registration_photo layout, whose root is a LinearLayout, and
 * to its seven required children. Callers either use inflate, which creates the tree and passes
 * its root to bind, or call bind on an existing tree. bind looks the ids up in a fixed sequence
 * and builds the binding through the private constructor only when all succeed. Otherwise it
 * throws a NullPointerException naming the first missing id. Nothing is stored beyond these view
 * references.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityRegistrationPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final Button btnUploadPhoto;

  @NonNull
  public final ConstraintLayout clUploadPhoto;

  @NonNull
  public final ImageView ivUploadPhoto;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * rlTitle is a LinearLayout while rlProgress is a RelativeLayout, so the rl prefix says nothing
   * about the view type.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order mirrors bind's lookups; btnNext and rlProgress are both RelativeLayout, so
   * swapping them would still compile.
   */
  private ActivityRegistrationPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull Button btnUploadPhoto,
      @NonNull ConstraintLayout clUploadPhoto, @NonNull ImageView ivUploadPhoto,
      @NonNull RelativeLayout rlProgress, @NonNull LinearLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnUploadPhoto = btnUploadPhoto;
    this.clUploadPhoto = clUploadPhoto;
    this.ivUploadPhoto = ivUploadPhoto;
    this.rlProgress = rlProgress;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root that bind expects; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_registration_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Ids mix spellings (btn_UploadPhoto, cl_uploadPhoto, rl_title), and each field is tied to its
    // exact id here. If btn_UploadPhoto is absent, id holds it at the break and the message names
    // it.
    missingId: {
      id = R.id.btnNext;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_UploadPhoto;
      Button btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
        break missingId;
      }

      id = R.id.cl_uploadPhoto;
      ConstraintLayout clUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clUploadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_UploadPhoto;
      ImageView ivUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadPhoto == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRegistrationPhotoBinding((LinearLayout) rootView, btnNext, btnUploadPhoto,
          clUploadPhoto, ivUploadPhoto, rlProgress, rlTitle, tvTitle);
    }
    // Reached only through a break, when id names the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
