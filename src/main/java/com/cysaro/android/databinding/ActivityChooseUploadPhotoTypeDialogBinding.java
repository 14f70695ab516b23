/*
 * Gives typed access to the views of a layout with a close button, a container, two RelativeLayout
 * option rows each with its own TextView, and a title. Either inflate overload inflates the layout
 * and passes the tree to bind, which checks all eight ids in a fixed order before it creates the
 * holder. A missing id stops the binding with an exception that names it; otherwise getRoot
 * returns the top FrameLayout.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityChooseUploadPhotoTypeDialogBinding implements ViewBinding {
  /**
   * Private root returned by getRoot as a FrameLayout; it is the view handed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final RelativeLayout rlPrivatePhotoOption;

  @NonNull
  public final RelativeLayout rlPublicPhotoOption;

  @NonNull
  public final TextView tvPrivatePhotoOption;

  @NonNull
  public final TextView tvPublicPhotoOption;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ActivityChooseUploadPhotoTypeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull RelativeLayout container,
      @NonNull LinearLayout popupBg, @NonNull RelativeLayout rlPrivatePhotoOption,
      @NonNull RelativeLayout rlPublicPhotoOption, @NonNull TextView tvPrivatePhotoOption,
      @NonNull TextView tvPublicPhotoOption, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.container = container;
    this.popupBg = popupBg;
    this.rlPrivatePhotoOption = rlPrivatePhotoOption;
    this.rlPublicPhotoOption = rlPublicPhotoOption;
    this.tvPrivatePhotoOption = tvPrivatePhotoOption;
    this.tvPublicPhotoOption = tvPublicPhotoOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUploadPhotoTypeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes have nothing to build params from
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseUploadPhotoTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate step, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_upload_photo_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top FrameLayout, or the cast in the return fails after all
   * lookups pass.
   */
  @NonNull
  public static ActivityChooseUploadPhotoTypeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // break leaves the block with id set to the view just looked up, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.rlPrivatePhotoOption;
      RelativeLayout rlPrivatePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivatePhotoOption == null) {
        break missingId;
      }

      id = R.id.rlPublicPhotoOption;
      RelativeLayout rlPublicPhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (rlPublicPhotoOption == null) {
        break missingId;
      }

      id = R.id.tvPrivatePhotoOption;
      TextView tvPrivatePhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePhotoOption == null) {
        break missingId;
      }

      id = R.id.tvPublicPhotoOption;
      TextView tvPublicPhotoOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicPhotoOption == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups found their views.
      return new ActivityChooseUploadPhotoTypeDialogBinding((FrameLayout) rootView, btnClose,
          container, popupBg, rlPrivatePhotoOption, rlPublicPhotoOption, tvPrivatePhotoOption,
          tvPublicPhotoOption, tvTitle);
    }
    // The id is turned into its package:type/entry name, e.g. a missing tvTitle yields a message
    // ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
