/*
 * Binds the layout_photo_verification_instruction layout to typed final fields. It covers four
 * Guidelines, a CardView and a MaterialCardView, four ImageViews, four TextViews and the
 * RelativeLayout root. The inflate overloads create the view tree and hand it to bind. bind
 * resolves every child by id in a fixed order and constructs the binding only when all are
 * present. The root has no lookup: it is exposed both through getRoot and as the rlInstruction
 * field. A missing child aborts with a NullPointerException carrying the resource name of the
 * first id not found.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class LayoutPhotoVerificationInstructionBinding implements ViewBinding {
  /**
   * The same object as rlInstruction, because bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final CardView cvInstructionButton;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoVerify;

  @NonNull
  public final Guideline left;

  @NonNull
  public final MaterialCardView mcvPhoto;

  @NonNull
  public final Guideline right;

  /**
   * The root view itself, not a child, so bind never looks it up and it can never be reported
   * missing.
   */
  @NonNull
  public final RelativeLayout rlInstruction;

  @NonNull
  public final Guideline top;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvInstructionButton;

  @NonNull
  public final TextView tvReminder;

  private LayoutPhotoVerificationInstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull Guideline bottom, @NonNull CardView cvInstructionButton,
      @NonNull ImageView ivBubble, @NonNull ImageView ivIcon, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoVerify, @NonNull Guideline left,
      @NonNull MaterialCardView mcvPhoto, @NonNull Guideline right,
      @NonNull RelativeLayout rlInstruction, @NonNull Guideline top, @NonNull TextView tvDesc,
      @NonNull TextView tvInstruction, @NonNull TextView tvInstructionButton,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cvInstructionButton = cvInstructionButton;
    this.ivBubble = ivBubble;
    this.ivIcon = ivIcon;
    this.ivPhoto = ivPhoto;
    this.ivPhotoVerify = ivPhotoVerify;
    this.left = left;
    this.mcvPhoto = mcvPhoto;
    this.right = right;
    this.rlInstruction = rlInstruction;
    this.top = top;
    this.tvDesc = tvDesc;
    this.tvInstruction = tvInstruction;
    this.tvInstructionButton = tvInstructionButton;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoVerificationInstructionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached: no parent for layout params and nothing added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoVerificationInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching is done by addView below, which only
    // runs when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_photo_verification_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoVerificationInstructionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the same order as the constructor's parameters, so the reported id is
    // always the earliest missing one in that order.
    missingId: {
      id = R.id.bottom;
      Guideline bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cvInstructionButton;
      CardView cvInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (cvInstructionButton == null) {
        break missingId;
      }

      id = R.id.ivBubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoVerify;
      ImageView ivPhotoVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoVerify == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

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

      // rlInstruction is taken from the root by cast rather than found by id. id still holds
      // R.id.right here, which is harmless because the next assignment replaces it before any
      // break.
      RelativeLayout rlInstruction = (RelativeLayout) rootView;

      id = R.id.top;
      Guideline top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInstruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tvInstructionButton;
      TextView tvInstructionButton = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionButton == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      // Both the rootView field and rlInstruction receive the same RelativeLayout. The cast
      // requires the layout's root to be that type.
      return new LayoutPhotoVerificationInstructionBinding((RelativeLayout) rootView, bottom,
          cvInstructionButton, ivBubble, ivIcon, ivPhoto, ivPhotoVerify, left, mcvPhoto, right,
          rlInstruction, top, tvDesc, tvInstruction, tvInstructionButton, tvReminder);
    }
    // Only reached through a break. For example, if tvDesc is absent, id is R.id.tvDesc, so
    // tvInstruction, tvInstructionButton and tvReminder are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
