/*
 * Binds the item_chat_member_list layout, a LinearLayout-rooted row exposing thirteen child views:
 * name, message and time texts, an unread counter, a photo, several indicator images and their
 * containers. Callers reach it through either inflate overload, or through bind when they already
 * hold an inflated row. bind resolves the children in a fixed order and either returns a fully
 * populated instance or throws, so no field is null afterwards. The fields are final, so the
 * references stay the same for the binding's lifetime.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemChatMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMatched;

  @NonNull
  public final ImageView ivPhotoMessage;

  @NonNull
  public final ImageView ivStickerMsg;

  @NonNull
  public final ImageView ivTopMsg;

  @NonNull
  public final ImageView ivVoiceMessage;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final LinearLayout rlTimeUnread;

  @NonNull
  public final RelativeLayout ryIcon;

  @NonNull
  public final RelativeLayout ryMemberPhoto;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMsgDateTime;

  @NonNull
  public final TextView tvUnreadNum;

  private ItemChatMemberListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMatched,
      @NonNull ImageView ivPhotoMessage, @NonNull ImageView ivStickerMsg,
      @NonNull ImageView ivTopMsg, @NonNull ImageView ivVoiceMessage, @NonNull TextView memberName,
      @NonNull ImageView memberPhoto, @NonNull LinearLayout rlTimeUnread,
      @NonNull RelativeLayout ryIcon, @NonNull RelativeLayout ryMemberPhoto,
      @NonNull TextView tvMessage, @NonNull TextView tvMsgDateTime, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivMatched = ivMatched;
    this.ivPhotoMessage = ivPhotoMessage;
    this.ivStickerMsg = ivStickerMsg;
    this.ivTopMsg = ivTopMsg;
    this.ivVoiceMessage = ivVoiceMessage;
    this.memberName = memberName;
    this.memberPhoto = memberPhoto;
    this.rlTimeUnread = rlTimeUnread;
    this.ryIcon = ryIcon;
    this.ryMemberPhoto = ryMemberPhoto;
    this.tvMessage = tvMessage;
    this.tvMsgDateTime = tvMsgDateTime;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through: inflating detached keeps root as the row itself, and
    // attaching follows as a separate step.
    View root = inflater.inflate(R.layout.item_chat_member_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMemberListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the first child that was
    // not found; later ids are never tried.
    missingId: {
      id = R.id.ivMatched;
      ImageView ivMatched = ViewBindings.findChildViewById(rootView, id);
      if (ivMatched == null) {
        break missingId;
      }

      id = R.id.ivPhotoMessage;
      ImageView ivPhotoMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoMessage == null) {
        break missingId;
      }

      id = R.id.ivStickerMsg;
      ImageView ivStickerMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerMsg == null) {
        break missingId;
      }

      id = R.id.ivTopMsg;
      ImageView ivTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMsg == null) {
        break missingId;
      }

      id = R.id.ivVoiceMessage;
      ImageView ivVoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceMessage == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_photo;
      ImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.rlTimeUnread;
      LinearLayout rlTimeUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeUnread == null) {
        break missingId;
      }

      id = R.id.ry_icon;
      RelativeLayout ryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ryIcon == null) {
        break missingId;
      }

      id = R.id.ry_member_photo;
      RelativeLayout ryMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ryMemberPhoto == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMsgDateTime;
      TextView tvMsgDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgDateTime == null) {
        break missingId;
      }

      id = R.id.tvUnreadNum;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // row root is not a LinearLayout.
      return new ItemChatMemberListBinding((LinearLayout) rootView, ivMatched, ivPhotoMessage,
          ivStickerMsg, ivTopMsg, ivVoiceMessage, memberName, memberPhoto, rlTimeUnread, ryIcon,
          ryMemberPhoto, tvMessage, tvMsgDateTime, tvUnreadNum);
    }
    // Example: if ry_icon is missing, the first eight lookups pass, id holds R.id.ry_icon, and the
    // message ends in its resource name in package:id/ry_icon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
