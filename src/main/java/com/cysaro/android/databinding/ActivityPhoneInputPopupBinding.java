/*
 * Binds the activity_phone_input_popup layout, whose LinearLayout root is itself exposed as
 * popupBg. inflate builds the tree, and bind resolves ten children by id in declaration order,
 * taking popupBg from the root instead of a lookup. A missing child stops the lookups and raises a
 * NullPointerException carrying that child's resource name. A returned binding therefore has all
 * eleven view fields set.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityPhoneInputPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCountryCodeArrow;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCountryCode;

  /**
   * Refers to the same object as rootView and getRoot, since bind assigns it from the root.
   */
  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final LinearLayout popupParent;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPopUpTitle;

  /**
   * Private; bind passes the root both as rootView and as popupBg.
   */
  private ActivityPhoneInputPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull EditText etInput, @NonNull ImageView ivCountryCodeArrow,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llCountryCode,
      @NonNull LinearLayout popupBg, @NonNull LinearLayout popupParent,
      @NonNull TextView tvCountryCode, @NonNull TextView tvDesc, @NonNull TextView tvPopUpTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.ivCountryCodeArrow = ivCountryCodeArrow;
    this.llButtons = llButtons;
    this.llCountryCode = llCountryCode;
    this.popupBg = popupBg;
    this.popupParent = popupParent;
    this.tvCountryCode = tvCountryCode;
    this.tvDesc = tvDesc;
    this.tvPopUpTitle = tvPopUpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneInputPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneInputPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return is the layout root and parent only provides layout
    // parameters. addView below does the attaching and throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_phone_input_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneInputPopupBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; popupBg sets
    // no id because it cannot fail.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivCountryCodeArrow;
      ImageView ivCountryCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryCodeArrow == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, so this step never breaks out. The
      // cast throws ClassCastException if the root is not a LinearLayout, before popup_parent is
      // looked up.
      LinearLayout popupBg = (LinearLayout) rootView;

      id = R.id.popup_parent;
      LinearLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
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

      // Reached only after all ten lookups succeed; rootView is cast again to LinearLayout for the
      // first argument.
      return new ActivityPhoneInputPopupBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etInput, ivCountryCodeArrow, llButtons, llCountryCode, popupBg, popupParent, tvCountryCode,
          tvDesc, tvPopUpTitle);
    }
    // Example: with tvDesc missing, the lookups through tvCountryCode succeed, id holds
    // R.id.tvDesc, and tvPopUpTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
