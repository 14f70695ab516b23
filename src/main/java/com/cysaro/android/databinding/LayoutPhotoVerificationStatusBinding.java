/*
 * Binds the layout_photo_verification_status layout to typed final fields. These are eight
 * Guidelines in two sets (bottom, left, right, top and their 2 counterparts), four ImageViews, a
 * MaterialCardView, a RelativeLayout, two TextViews and the LinearLayout root. Both inflate
 * overloads inflate the view tree and pass it to bind. bind looks up each child by id in
 * constructor order and builds the binding only when all are found. The root is exposed twice,
 * through getRoot and as llStatus. The first child that is absent ends binding with a
 * NullPointerException naming its id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class LayoutPhotoVerificationStatusBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as llStatus, since bind hands the cast root to both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Guideline name has a twin ending in 2. The two are separate ids, both required, and
   * looked up independently.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Guideline bottom2;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivIconStatus;

  @NonNull
  public final ImageView ivPhotoStatus;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline left2;

  /**
   * The root itself, assigned by cast in bind, so it has no lookup and cannot be the missing id.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final MaterialCardView mcvPhoto;

  @NonNull
  public final Guideline right;

  @NonNull
  public final Guideline right2;

  @NonNull
  public final RelativeLayout rlButtonStatus;

  @NonNull
  public final Guideline top;

  @NonNull
  public final Guideline top2;

  @NonNull
  public final TextView tvButtonStatus;

  @NonNull
  public final TextView tvDescStatus;

  private LayoutPhotoVerificationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline bottom, @NonNull Guideline bottom2, @NonNull ImageView ivBubble,
      @NonNull ImageView ivButton, @NonNull ImageView ivIconStatus,
      @NonNull ImageView ivPhotoStatus, @NonNull Guideline left, @NonNull Guideline left2,
      @NonNull LinearLayout llStatus, @NonNull MaterialCardView mcvPhoto, @NonNull Guideline right,
      @NonNull Guideline right2, @NonNull RelativeLayout rlButtonStatus, @NonNull Guideline top,
      @NonNull Guideline top2, @NonNull TextView tvButtonStatus, @NonNull TextView tvDescStatus) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottom2 = bottom2;
    this.ivBubble = ivBubble;
    this.ivButton = ivButton;
    this.ivIconStatus = ivIconStatus;
    this.ivPhotoStatus = ivPhotoStatus;
    this.left = left;
    this.left2 = left2;
    this.llStatus = llStatus;
    this.mcvPhoto = mcvPhoto;
    this.right = right;
    this.right2 = right2;
    this.rlButtonStatus = rlButtonStatus;
    this.top = top;
    this.top2 = top2;
    this.tvButtonStatus = tvButtonStatus;
    this.tvDescStatus = tvDescStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoVerificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoVerificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation. Attaching goes through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_verification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoVerificationStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bottom2;
      Guideline bottom2 = ViewBindings.findChildViewById(rootView, id);
      if (bottom2 == null) {
        break missingId;
      }

      id = R.id.ivBubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ivButton;
      ImageView ivButton = ViewBindings.findChildViewById(rootView, id);
      if (ivButton == null) {
        break missingId;
      }

      id = R.id.ivIconStatus;
      ImageView ivIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStatus == null) {
        break missingId;
      }

      id = R.id.ivPhotoStatus;
      ImageView ivPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoStatus == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left2;
      Guideline left2 = ViewBindings.findChildViewById(rootView, id);
      if (left2 == null) {
        break missingId;
      }

      // llStatus comes from casting the root instead of an id search. id keeps R.id.left2 across
      // this step, but it is reassigned before the next possible break.
      LinearLayout llStatus = (LinearLayout) rootView;

      id = R.id.mcvPhoto;
      MaterialCardView mcvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (mcvPhoto == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right2;
      Guideline right2 = ViewBindings.findChildViewById(rootView, id);
      if (right2 == null) {
        break missingId;
      }

      id = R.id.rlButtonStatus;
      RelativeLayout rlButtonStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonStatus == null) {
        break missingId;
      }

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top2;
      Guideline top2 = ViewBindings.findChildViewById(rootView, id);
      if (top2 == null) {
        break missingId;
      }

      id = R.id.tvButtonStatus;
      TextView tvButtonStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonStatus == null) {
        break missingId;
      }

      id = R.id.tvDescStatus;
      TextView tvDescStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDescStatus == null) {
        break missingId;
      }

      // rootView and llStatus are the same LinearLayout. The cast requires the layout's top
      // element to be a LinearLayout.
      return new LayoutPhotoVerificationStatusBinding((LinearLayout) rootView, bottom, bottom2,
          ivBubble, ivButton, ivIconStatus, ivPhotoStatus, left, left2, llStatus, mcvPhoto, right,
          right2, rlButtonStatus, top, top2, tvButtonStatus, tvDescStatus);
    }
    // Only a break reaches here, so id is the first absent view: with top2 missing, the message
    // names top2 and the two status TextViews are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
