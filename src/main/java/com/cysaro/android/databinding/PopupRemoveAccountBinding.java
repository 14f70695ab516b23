/*
 * Binds the popup_remove_account layout to typed fields: close and delete image views, cancel and
 * confirm buttons, several text views and the popup containers. Callers either inflate through one
 * of the two inflate methods or pass an existing tree to bind. bind checks each required ID in
 * turn and throws on the first one it cannot find, so a returned binding has no null fields. The
 * outermost LinearLayout is both the getRoot result and popupBg.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class PopupRemoveAccountBinding implements ViewBinding {
  /**
   * Outermost LinearLayout; bind passes the same reference for popupBg.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivdelete;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final LinearLayout popupParent;

  /**
   * Despite the tv prefix, this field is typed AppCompatButton, so the view with ID tvCancel in
   * the layout must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final TextView tvCancelRecurring;

  @NonNull
  public final TextView tvCancelRecurring2;

  /**
   * Typed as AppCompatButton like tvCancel; a plain TextView at ID tvConfirm would fail the
   * assignment in bind.
   */
  @NonNull
  public final AppCompatButton tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPopUpTitle;

  private PopupRemoveAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivdelete, @NonNull LinearLayout popupBg,
      @NonNull LinearLayout popupParent, @NonNull AppCompatButton tvCancel,
      @NonNull TextView tvCancelRecurring, @NonNull TextView tvCancelRecurring2,
      @NonNull AppCompatButton tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvPopUpTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivdelete = ivdelete;
    this.popupBg = popupBg;
    this.popupParent = popupParent;
    this.tvCancel = tvCancel;
    this.tvCancelRecurring = tvCancelRecurring;
    this.tvCancelRecurring2 = tvCancelRecurring2;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvPopUpTitle = tvPopUpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRemoveAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRemoveAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.popup_remove_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRemoveAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID being checked, so breaking out after a null lookup lets the code
    // after the block report that exact view.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivdelete;
      ImageView ivdelete = ViewBindings.findChildViewById(rootView, id);
      if (ivdelete == null) {
        break missingId;
      }

      // The root itself serves as popupBg, so no lookup can fail here, but the root must be a
      // LinearLayout.
      LinearLayout popupBg = (LinearLayout) rootView;

      id = R.id.popup_parent;
      LinearLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      // The lookup returns whatever type is expected here, so a view of the wrong class at
      // tvCancel fails on assignment rather than producing a null.
      id = R.id.tvCancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // tvCancelRecurring and tvCancelRecurring2 are separate IDs, and both must be present for
      // bind to succeed.
      id = R.id.tvCancelRecurring;
      TextView tvCancelRecurring = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRecurring == null) {
        break missingId;
      }

      id = R.id.tvCancelRecurring2;
      TextView tvCancelRecurring2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRecurring2 == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvPopUpTitle;
      TextView tvPopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpTitle == null) {
        break missingId;
      }

      // The root appears as the first argument and again as popupBg, so getRoot() and popupBg are
      // the same view.
      return new PopupRemoveAccountBinding((LinearLayout) rootView, ivClose, ivdelete, popupBg,
          popupParent, tvCancel, tvCancelRecurring, tvCancelRecurring2, tvConfirm, tvDesc,
          tvPopUpTitle);
    }
    // Converts the failed ID into its package:type/entry resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
