/*
 * Binds the item_unread_chat_reminder layout, whose RelativeLayout root is exposed both as
 * rootView and as ryUnreadReminder, with an icon ImageView and a TextView inside it. bind resolves
 * the icon, takes the container from the root, then resolves the text view. It throws on a missing
 * child.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemUnreadChatReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUnreadIcon;

  @NonNull
  public final RelativeLayout ryUnreadReminder;

  @NonNull
  public final TextView tvUnreadReminder;

  private ItemUnreadChatReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUnreadIcon, @NonNull RelativeLayout ryUnreadReminder,
      @NonNull TextView tvUnreadReminder) {
    this.rootView = rootView;
    this.ivUnreadIcon = ivUnreadIcon;
    this.ryUnreadReminder = ryUnreadReminder;
    this.tvUnreadReminder = tvUnreadReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnreadChatReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnreadChatReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so a true attachToParent with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.item_unread_chat_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnreadChatReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_UnreadIcon;
      ImageView ivUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIcon == null) {
        break missingId;
      }

      // No id lookup happens here, because findChildViewById only searches below the root, so the
      // container that is the root is taken by cast. A root that is not a RelativeLayout throws
      // ClassCastException at this point, after the icon lookup has already succeeded.
      RelativeLayout ryUnreadReminder = (RelativeLayout) rootView;

      id = R.id.tv_unread_reminder;
      TextView tvUnreadReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadReminder == null) {
        break missingId;
      }

      return new ItemUnreadChatReminderBinding((RelativeLayout) rootView, ivUnreadIcon,
          ryUnreadReminder, tvUnreadReminder);
    }
    // Reports whichever of the two looked-up ids failed. The container needs no check because it
    // is the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
