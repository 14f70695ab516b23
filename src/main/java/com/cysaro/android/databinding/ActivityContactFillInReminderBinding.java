/*
 * Holds typed references to the contact fill-in reminder layout: a FrameLayout root with two
 * AppCompatButtons and a LinearLayout. inflate builds the view tree and hands it to bind, or bind
 * can be called on a tree that is already inflated. Either way, every required view is resolved
 * once, so later code reads the public fields.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityContactFillInReminderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnAddContact;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final LinearLayout popupBg;

  private ActivityContactFillInReminderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnAddContact, @NonNull AppCompatButton btnClose,
      @NonNull LinearLayout popupBg) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnClose = btnClose;
    this.popupBg = popupBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactFillInReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactFillInReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root picks up its layout params. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_contact_fill_in_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactFillInReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored in id before its lookup, so a break leaves id naming the first view not
    // found. Views checked after it are never looked up.
    missingId: {
      id = R.id.btnAddContact;
      AppCompatButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityContactFillInReminderBinding((FrameLayout) rootView, btnAddContact,
          btnClose, popupBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, such as "Missing required view
    // with ID: com.cysaro.android:id/btnClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
