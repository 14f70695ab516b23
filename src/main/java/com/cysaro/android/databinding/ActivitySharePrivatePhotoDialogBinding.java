/*
 * Binds the private-photo share dialog layout, whose root is a FrameLayout, to typed fields for
 * its close and copy buttons, an icon, inner and background containers and three text views.
 * inflate delegates to bind, which looks up the eight children in a fixed order and builds the
 * binding only when every one is present; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivitySharePrivatePhotoDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final LinearLayout llInnerDialog;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvTitle;

  private ActivitySharePrivatePhotoDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnCopy,
      @NonNull ImageView ivUploadIcon, @NonNull LinearLayout llInnerDialog,
      @NonNull LinearLayout popupBg, @NonNull TextView tvDesc, @NonNull TextView tvShareLink,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.ivUploadIcon = ivUploadIcon;
    this.llInnerDialog = llInnerDialog;
    this.popupBg = popupBg;
    this.tvDesc = tvDesc;
    this.tvShareLink = tvShareLink;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePrivatePhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySharePrivatePhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the dialog layout itself; the parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_share_private_photo_dialog, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePrivatePhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the shared exit below with id still set to the failed lookup, so
    // lookup order decides which ID is reported; for example, a layout missing both popup_bg and
    // tvTitle reports popup_bg.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.ivUploadIcon;
      ImageView ivUploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIcon == null) {
        break missingId;
      }

      id = R.id.llInnerDialog;
      LinearLayout llInnerDialog = ViewBindings.findChildViewById(rootView, id);
      if (llInnerDialog == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      TextView tvShareLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all eight views exist; a root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ActivitySharePrivatePhotoDialogBinding((FrameLayout) rootView, btnClose, btnCopy,
          ivUploadIcon, llInnerDialog, popupBg, tvDesc, tvShareLink, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
