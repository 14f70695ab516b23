/*
 * Binds the activity_edit_profile_text layout to typed references for its views, with a
 * CoordinatorLayout as root. The inflate methods create the tree and pass its root to bind, which
 * looks up thirteen children by id in order and throws, naming the first one that is missing. One
 * field, parentLayout, is not looked up at all: it is the root itself, so it and getRoot return
 * the same object.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityEditProfileTextBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionSave;

  @NonNull
  public final LinearLayout editForm;

  @NonNull
  public final ImageView ivRejectIcon;

  @NonNull
  public final TextView lblReject;

  @NonNull
  public final TextView lblRemind;

  @NonNull
  public final TextView myToolbarTitle;

  /**
   * Refers to the same view as rootView. bind sets it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rejectLayout;

  @NonNull
  public final ScrollView scrollEditForm;

  @NonNull
  public final RelativeLayout tilname;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText txtEdit;

  @NonNull
  public final LinearLayout uploadProgress;

  /**
   * Called only by bind once every lookup succeeded. rootView and parentLayout arrive as the same
   * object.
   */
  private ActivityEditProfileTextBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionSave, @NonNull LinearLayout editForm, @NonNull ImageView ivRejectIcon,
      @NonNull TextView lblReject, @NonNull TextView lblRemind, @NonNull TextView myToolbarTitle,
      @NonNull CoordinatorLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rejectLayout, @NonNull ScrollView scrollEditForm,
      @NonNull RelativeLayout tilname, @NonNull Toolbar toolbar, @NonNull EditText txtEdit,
      @NonNull LinearLayout uploadProgress) {
    this.rootView = rootView;
    this.actionSave = actionSave;
    this.editForm = editForm;
    this.ivRejectIcon = ivRejectIcon;
    this.lblReject = lblReject;
    this.lblRemind = lblRemind;
    this.myToolbarTitle = myToolbarTitle;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.rejectLayout = rejectLayout;
    this.scrollEditForm = scrollEditForm;
    this.tilname = tilname;
    this.toolbar = toolbar;
    this.txtEdit = txtEdit;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root detached, while a non-null parent supplies layout params.
    // Attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_edit_profile_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every search first sets id, so a break leaves id naming the view that was not found. Views
    // after it are never searched.
    missingId: {
      id = R.id.action_save;
      TextView actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.edit_form;
      LinearLayout editForm = ViewBindings.findChildViewById(rootView, id);
      if (editForm == null) {
        break missingId;
      }

      id = R.id.ivRejectIcon;
      ImageView ivRejectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRejectIcon == null) {
        break missingId;
      }

      id = R.id.lblReject;
      TextView lblReject = ViewBindings.findChildViewById(rootView, id);
      if (lblReject == null) {
        break missingId;
      }

      id = R.id.lblRemind;
      TextView lblRemind = ViewBindings.findChildViewById(rootView, id);
      if (lblRemind == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      // The root is cast here rather than searched for, so no id is recorded and no null check
      // applies at this step. A root that is not a CoordinatorLayout throws a ClassCastException
      // here, before progressBar and the later lookups.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reject_layout;
      LinearLayout rejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (rejectLayout == null) {
        break missingId;
      }

      id = R.id.scroll_edit_form;
      ScrollView scrollEditForm = ViewBindings.findChildViewById(rootView, id);
      if (scrollEditForm == null) {
        break missingId;
      }

      id = R.id.tilname;
      RelativeLayout tilname = ViewBindings.findChildViewById(rootView, id);
      if (tilname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      EditText txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      LinearLayout uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. That cast cannot fail, because
      // the same cast already succeeded above.
      return new ActivityEditProfileTextBinding((CoordinatorLayout) rootView, actionSave, editForm,
          ivRejectIcon, lblReject, lblRemind, myToolbarTitle, parentLayout, progressBar,
          rejectLayout, scrollEditForm, tilname, toolbar, txtEdit, uploadProgress);
    }
    // For example, if txtEdit is absent, the eleven lookups before it succeed and the twelfth
    // breaks with id equal to R.id.txtEdit. The NullPointerException message then ends with its
    // resource name, in package:id/txtEdit form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
