/*
 * Gives typed access to the views of the dialog_number_picker layout: two AppCompatButtons, two
 * NumberPickers, a title TextView and four container layouts under a RelativeLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves all nine children by id in a fixed
 * order and passes them to the private constructor. The holder is immutable, so any per-dialog
 * setup, such as NumberPicker ranges or button listeners, has to be done by the caller on these
 * fields after inflate or bind returns.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class DialogNumberPickerBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAlertCancel;

  @NonNull
  public final AppCompatButton btnAlertConfirm;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTextViewLine;

  @NonNull
  public final RelativeLayout llTitleView;

  /**
   * Both pickers are plain NumberPicker views; nothing here sets their ranges or values, so they
   * keep whatever the layout and later caller code give them.
   */
  @NonNull
  public final NumberPicker maxNumPicker;

  @NonNull
  public final NumberPicker minNumPicker;

  @NonNull
  public final TextView tvTitle;

  private DialogNumberPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAlertCancel, @NonNull AppCompatButton btnAlertConfirm,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTextViewLine, @NonNull RelativeLayout llTitleView,
      @NonNull NumberPicker maxNumPicker, @NonNull NumberPicker minNumPicker,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlertCancel = btnAlertCancel;
    this.btnAlertConfirm = btnAlertConfirm;
    this.llButtons = llButtons;
    this.llContent = llContent;
    this.llTextViewLine = llTextViewLine;
    this.llTitleView = llTitleView;
    this.maxNumPicker = maxNumPicker;
    this.minNumPicker = minNumPicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout params are only defaults until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root handed to bind. If
    // attachToParent is true the root is then added with addView, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order: buttons, containers, pickers, then the title. The first
    // miss breaks out with id naming it. For example, if maxNumPicker is absent, id is
    // R.id.maxNumPicker, and minNumPicker and tvTitle are never searched, so only that one id
    // appears in the message.
    missingId: {
      id = R.id.btnAlertCancel;
      AppCompatButton btnAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertCancel == null) {
        break missingId;
      }

      id = R.id.btnAlertConfirm;
      AppCompatButton btnAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertConfirm == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTextViewLine;
      LinearLayout llTextViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llTextViewLine == null) {
        break missingId;
      }

      id = R.id.llTitleView;
      RelativeLayout llTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llTitleView == null) {
        break missingId;
      }

      id = R.id.maxNumPicker;
      NumberPicker maxNumPicker = ViewBindings.findChildViewById(rootView, id);
      if (maxNumPicker == null) {
        break missingId;
      }

      id = R.id.minNumPicker;
      NumberPicker minNumPicker = ViewBindings.findChildViewById(rootView, id);
      if (minNumPicker == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // nine lookups succeed.
      return new DialogNumberPickerBinding((RelativeLayout) rootView, btnAlertCancel,
          btnAlertConfirm, llButtons, llContent, llTextViewLine, llTitleView, maxNumPicker,
          minNumPicker, tvTitle);
    }
    // Resolves the failing id to its package:type/entry name so the exception identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
