/*
 * Binds the activity_photo_manage layout under a CoordinatorLayout root, giving final references
 * to its toolbar, photo list, upload button and icon, upload progress views and popup containers.
 * inflate creates the tree and passes its root to bind, which looks up fourteen children by id in
 * declaration order. The first one not found ends the search and produces a NullPointerException
 * with its resource name. Otherwise all fourteen plus the root go to the private constructor.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityPhotoManageBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CoordinatorLayout type, so callers reach it without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnClose is an AppCompatButton while btnUploadPhoto is a plain Button. Each lookup casts to
   * the field's class, so a view of an incompatible class in the layout throws ClassCastException
   * in bind.
   */
  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final Button btnUploadPhoto;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final LinearLayout llInnerDialog;

  @NonNull
  public final RecyclerView memberPhotoRecyclerView;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView svSignupForm;

  @NonNull
  public final TextView tvUploading;

  @NonNull
  public final LinearLayout uploadForm;

  @NonNull
  public final LinearLayout uploadPhotoLayout;

  @NonNull
  public final LinearLayout uploadProgress;

  /**
   * Private, so bind is the only caller, and it supplies each argument only after its null check.
   */
  private ActivityPhotoManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull Button btnUploadPhoto,
      @NonNull ImageView ivUploadIcon, @NonNull LinearLayout llInnerDialog,
      @NonNull RecyclerView memberPhotoRecyclerView, @NonNull Toolbar myToolbar,
      @NonNull TextView myToolbarTitle, @NonNull LinearLayout popupBg,
      @NonNull ProgressBar progressBar, @NonNull ScrollView svSignupForm,
      @NonNull TextView tvUploading, @NonNull LinearLayout uploadForm,
      @NonNull LinearLayout uploadPhotoLayout, @NonNull LinearLayout uploadProgress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUploadPhoto = btnUploadPhoto;
    this.ivUploadIcon = ivUploadIcon;
    this.llInnerDialog = llInnerDialog;
    this.memberPhotoRecyclerView = memberPhotoRecyclerView;
    this.myToolbar = myToolbar;
    this.myToolbarTitle = myToolbarTitle;
    this.popupBg = popupBg;
    this.progressBar = progressBar;
    this.svSignupForm = svSignupForm;
    this.tvUploading = tvUploading;
    this.uploadForm = uploadForm;
    this.uploadPhotoLayout = uploadPhotoLayout;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater hands back the layout root; parent only contributes
    // layout parameters until addView attaches the root by hand.
    View root = inflater.inflate(R.layout.activity_photo_manage, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null; a root added
      // here stays in parent even if bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoManageBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Each step first stores the id, then looks it up, so a break leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUploadPhoto;
      Button btnUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPhoto == null) {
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

      id = R.id.member_photo_recycler_view;
      RecyclerView memberPhotoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      // Unlike the phone input popup binding, popup_bg is searched for as a child here rather than
      // taken from the root.
      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sv_signup_form;
      ScrollView svSignupForm = ViewBindings.findChildViewById(rootView, id);
      if (svSignupForm == null) {
        break missingId;
      }

      id = R.id.tvUploading;
      TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
      if (tvUploading == null) {
        break missingId;
      }

      id = R.id.upload_form;
      LinearLayout uploadForm = ViewBindings.findChildViewById(rootView, id);
      if (uploadForm == null) {
        break missingId;
      }

      id = R.id.upload_photo_layout;
      LinearLayout uploadPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoLayout == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      LinearLayout uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the root is cast to
      // CoordinatorLayout and throws ClassCastException if the layout root has another class.
      return new ActivityPhotoManageBinding((CoordinatorLayout) rootView, btnClose, btnUploadPhoto,
          ivUploadIcon, llInnerDialog, memberPhotoRecyclerView, myToolbar, myToolbarTitle, popupBg,
          progressBar, svSignupForm, tvUploading, uploadForm, uploadPhotoLayout, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if upload_form is missing, the eleven earlier lookups succeed, id holds
    // R.id.upload_form, and the message names it; upload_photo_layout and upload_progress are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
