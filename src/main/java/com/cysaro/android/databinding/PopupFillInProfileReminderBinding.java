/*
 * Wraps the popup_fill_in_profile_reminder layout so callers get typed references to its close
 * button, enter-information button, title text and containers instead of looking each one up. Both
 * inflate overloads build the view tree and pass it to bind, which looks up each required view
 * once and stores it in a final field. bind can also be called directly on a tree inflated
 * elsewhere. getRoot returns the outermost LinearLayout, and popupBg holds that same object.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class PopupFillInProfileReminderBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind stores this same object in popupBg as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatButton btnEnterInformation;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final LinearLayout popupParent;

  @NonNull
  public final TextView tvPopUpTitle;

  private PopupFillInProfileReminderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull AppCompatButton btnEnterInformation,
      @NonNull LinearLayout popupBg, @NonNull LinearLayout popupParent,
      @NonNull TextView tvPopUpTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnterInformation = btnEnterInformation;
    this.popupBg = popupBg;
    this.popupParent = popupParent;
    this.tvPopUpTitle = tvPopUpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFillInProfileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout params from a container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFillInProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching happens separately
    // below; attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.popup_fill_in_profile_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFillInProfileReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so breaking out of this block reports exactly the first view not
    // found, in the order checked below.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEnterInformation;
      AppCompatButton btnEnterInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterInformation == null) {
        break missingId;
      }

      // popupBg is the root itself, not a child lookup, so a root that is not a LinearLayout fails
      // this cast.
      LinearLayout popupBg = (LinearLayout) rootView;

      id = R.id.popup_parent;
      LinearLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      id = R.id.tvPopUpTitle;
      TextView tvPopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpTitle == null) {
        break missingId;
      }

      return new PopupFillInProfileReminderBinding((LinearLayout) rootView, btnClose,
          btnEnterInformation, popupBg, popupParent, tvPopUpTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
