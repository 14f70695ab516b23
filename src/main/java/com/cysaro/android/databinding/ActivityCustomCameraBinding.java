/*
 * Binds the activity_custom_camera layout to typed final fields so callers can reach each view
 * without their own id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. Callers that already hold an inflated root can call bind
 * directly. bind looks up nineteen child views in a fixed order and builds the binding only if
 * every one is found. Otherwise it throws with the resource name of the first id it could not
 * find. A finished binding holds only view references and never changes them, so all UI state
 * stays in the views themselves.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

/**
 * One instance corresponds to one inflated tree. Its fields point into that tree and stay valid
 * only as long as the caller keeps using the same root.
 */
public final class ActivityCustomCameraBinding implements ViewBinding {
  /**
   * The root view, exposed through getRoot rather than as a public field. bind casts it to
   * RelativeLayout, so the layout's top-level element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RelativeLayout btnCapture;

  @NonNull
  public final View btnCaptureInside;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ConstraintLayout cameraPreviewContainer;

  @NonNull
  public final RelativeLayout cameraView;

  @NonNull
  public final ConstraintLayout capturedImageContainer;

  @NonNull
  public final ImageView ivCapturedImage;

  @NonNull
  public final ImageView ivInnerIcon;

  @NonNull
  public final ImageView ivInnerPhoto;

  @NonNull
  public final MaterialCardView mcvInstruction;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCameraAlert;

  @NonNull
  public final TextView tvInnerDesc;

  @NonNull
  public final RelativeLayout viewCameraAlert;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, such as the RelativeLayouts and ImageViews, so a reordering that
   * does not match the call in bind would still compile but attach views to the wrong fields.
   */
  private ActivityCustomCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull RelativeLayout bottomView,
      @NonNull Button btnCancel, @NonNull RelativeLayout btnCapture, @NonNull View btnCaptureInside,
      @NonNull Button btnConfirm, @NonNull FrameLayout cameraPreview,
      @NonNull ConstraintLayout cameraPreviewContainer, @NonNull RelativeLayout cameraView,
      @NonNull ConstraintLayout capturedImageContainer, @NonNull ImageView ivCapturedImage,
      @NonNull ImageView ivInnerIcon, @NonNull ImageView ivInnerPhoto,
      @NonNull MaterialCardView mcvInstruction, @NonNull TextView myToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvCameraAlert, @NonNull TextView tvInnerDesc,
      @NonNull RelativeLayout viewCameraAlert) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.bottomView = bottomView;
    this.btnCancel = btnCancel;
    this.btnCapture = btnCapture;
    this.btnCaptureInside = btnCaptureInside;
    this.btnConfirm = btnConfirm;
    this.cameraPreview = cameraPreview;
    this.cameraPreviewContainer = cameraPreviewContainer;
    this.cameraView = cameraView;
    this.capturedImageContainer = capturedImageContainer;
    this.ivCapturedImage = ivCapturedImage;
    this.ivInnerIcon = ivInnerIcon;
    this.ivInnerPhoto = ivInnerPhoto;
    this.mcvInstruction = mcvInstruction;
    this.myToolbarTitle = myToolbarTitle;
    this.toolbar = toolbar;
    this.tvCameraAlert = tvCameraAlert;
    this.tvInnerDesc = tvInnerDesc;
    this.viewCameraAlert = viewCameraAlert;
  }

  /**
   * Returns the same root that bind received. Callers typically hand it to setContentView or add
   * it to a parent themselves.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks for attachment. The parent is
    // still used, so the root gets layout params generated by that parent.
    View root = inflater.inflate(R.layout.activity_custom_camera, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because the view is added manually
      // here.
      parent.addView(root);
    }
    // Binding happens after any attachment, so a layout that lacks a required id fails only after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block. Falling past it means id still holds
    // the last id tried, which is the missing one.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      RelativeLayout btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnCaptureInside;
      View btnCaptureInside = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureInside == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_preview_container;
      ConstraintLayout cameraPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewContainer == null) {
        break missingId;
      }

      id = R.id.cameraView;
      RelativeLayout cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capturedImage_container;
      ConstraintLayout capturedImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (capturedImageContainer == null) {
        break missingId;
      }

      id = R.id.ivCapturedImage;
      ImageView ivCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImage == null) {
        break missingId;
      }

      id = R.id.ivInnerIcon;
      ImageView ivInnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerIcon == null) {
        break missingId;
      }

      id = R.id.ivInnerPhoto;
      ImageView ivInnerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerPhoto == null) {
        break missingId;
      }

      id = R.id.mcvInstruction;
      MaterialCardView mcvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (mcvInstruction == null) {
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

      id = R.id.tvCameraAlert;
      TextView tvCameraAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAlert == null) {
        break missingId;
      }

      id = R.id.tvInnerDesc;
      TextView tvInnerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInnerDesc == null) {
        break missingId;
      }

      id = R.id.viewCameraAlert;
      RelativeLayout viewCameraAlert = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraAlert == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast throws ClassCastException
      // instead of the missing-view error when the root is not a RelativeLayout.
      return new ActivityCustomCameraBinding((RelativeLayout) rootView, actionContainer, bottomView,
          btnCancel, btnCapture, btnCaptureInside, btnConfirm, cameraPreview,
          cameraPreviewContainer, cameraView, capturedImageContainer, ivCapturedImage, ivInnerIcon,
          ivInnerPhoto, mcvInstruction, myToolbarTitle, toolbar, tvCameraAlert, tvInnerDesc,
          viewCameraAlert);
    }
    // getResourceName returns the package-qualified name. For example, if btnCapture were absent,
    // id would still be R.id.btnCapture, and the message would end with
    // "com.cysaro.android:id/btnCapture".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are missing too, because the
    // lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
