/*
 * Gives typed access to the views of popup_pending_chat_message_reminder: a VIP button, a close
 * button, four profile-picture image views, content and title text, and the popup containers. The
 * inflate overloads create the view tree and hand it to bind. bind looks the views up one by one
 * and either returns a binding with every field filled or throws an exception naming the first ID
 * it could not find. popupBg and getRoot both refer to the outermost LinearLayout.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class PopupPendingChatMessageReminderBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the popup, returned by getRoot and also stored in popupBg by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBecomeVIP;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivUserProfilePic1;

  @NonNull
  public final ImageView ivUserProfilePic2;

  @NonNull
  public final ImageView ivUserProfilePic3;

  @NonNull
  public final ImageView ivUserProfilePic4;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final LinearLayout popupParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPopUpTitle;

  private PopupPendingChatMessageReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBecomeVIP, @NonNull ImageButton btnClose,
      @NonNull ImageView ivUserProfilePic1, @NonNull ImageView ivUserProfilePic2,
      @NonNull ImageView ivUserProfilePic3, @NonNull ImageView ivUserProfilePic4,
      @NonNull LinearLayout popupBg, @NonNull LinearLayout popupParent,
      @NonNull TextView tvContent, @NonNull TextView tvPopUpTitle) {
    this.rootView = rootView;
    this.btnBecomeVIP = btnBecomeVIP;
    this.btnClose = btnClose;
    this.ivUserProfilePic1 = ivUserProfilePic1;
    this.ivUserProfilePic2 = ivUserProfilePic2;
    this.ivUserProfilePic3 = ivUserProfilePic3;
    this.ivUserProfilePic4 = ivUserProfilePic4;
    this.popupBg = popupBg;
    this.popupParent = popupParent;
    this.tvContent = tvContent;
    this.tvPopUpTitle = tvPopUpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPendingChatMessageReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that have no container; the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPendingChatMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater never attaches; addView below
    // does it only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_pending_chat_message_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPendingChatMessageReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the failed view; for
    // example, if ivUserProfilePic3 is absent, the exception reports R.id.ivUserProfilePic3 and
    // the later views are never looked up.
    missingId: {
      id = R.id.btnBecomeVIP;
      AppCompatButton btnBecomeVIP = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeVIP == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // All four profile-picture views are required; a layout with fewer than four of these IDs
      // makes bind throw instead of leaving a field null.
      id = R.id.ivUserProfilePic1;
      ImageView ivUserProfilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic1 == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePic2;
      ImageView ivUserProfilePic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic2 == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePic3;
      ImageView ivUserProfilePic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic3 == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePic4;
      ImageView ivUserProfilePic4 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfilePic4 == null) {
        break missingId;
      }

      // No lookup is done here, since popupBg is the root cast to LinearLayout; a root of another
      // type fails this cast before popup_parent is searched.
      LinearLayout popupBg = (LinearLayout) rootView;

      id = R.id.popup_parent;
      LinearLayout popupParent = ViewBindings.findChildViewById(rootView, id);
      if (popupParent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPopUpTitle;
      TextView tvPopUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopUpTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as popupBg, so the two fields always
      // hold the same view.
      return new PopupPendingChatMessageReminderBinding((LinearLayout) rootView, btnBecomeVIP,
          btnClose, ivUserProfilePic1, ivUserProfilePic2, ivUserProfilePic3, ivUserProfilePic4,
          popupBg, popupParent, tvContent, tvPopUpTitle);
    }
    // The numeric ID becomes a package:type/entry string, such as one ending in id/tvContent, so
    // the exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
