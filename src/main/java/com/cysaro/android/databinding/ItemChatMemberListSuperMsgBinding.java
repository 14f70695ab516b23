/*
 * Binds the item_chat_member_list_super_msg row, a LinearLayout-rooted layout with fourteen
 * required children covering the member name and photo, message text and time, unread counter, a
 * reply text and a set of indicator images. Every instance comes from bind, which the two inflate
 * overloads call after inflating. bind checks each child and throws on the first absent id, so a
 * returned binding never has a null field. Field names mostly mirror the ids, with ivTopMsgDisable
 * taken from ivTopMsg_Disable.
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

public final class ItemChatMemberListSuperMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivMatched;

  @NonNull
  public final ImageView ivPhotoMessage;

  /**
   * Typed TextView, not ImageView; bind requires the view at R.id.ivReply to be a TextView or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivReply;

  @NonNull
  public final ImageView ivStickerMsg;

  @NonNull
  public final ImageView ivSuperMessage;

  @NonNull
  public final ImageView ivTopMsgDisable;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final RelativeLayout rlMemberPhoto;

  @NonNull
  public final LinearLayout rlTimeUnread;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMsgDateTime;

  @NonNull
  public final TextView tvUnreadNum;

  private ItemChatMemberListSuperMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivMatched, @NonNull ImageView ivPhotoMessage, @NonNull TextView ivReply,
      @NonNull ImageView ivStickerMsg, @NonNull ImageView ivSuperMessage,
      @NonNull ImageView ivTopMsgDisable, @NonNull TextView memberName,
      @NonNull ImageView memberPhoto, @NonNull RelativeLayout rlMemberPhoto,
      @NonNull LinearLayout rlTimeUnread, @NonNull TextView tvMessage, @NonNull TextView tvMsgDateTime,
      @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivMatched = ivMatched;
    this.ivPhotoMessage = ivPhotoMessage;
    this.ivReply = ivReply;
    this.ivStickerMsg = ivStickerMsg;
    this.ivSuperMessage = ivSuperMessage;
    this.ivTopMsgDisable = ivTopMsgDisable;
    this.memberName = memberName;
    this.memberPhoto = memberPhoto;
    this.rlMemberPhoto = rlMemberPhoto;
    this.rlTimeUnread = rlTimeUnread;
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
  public static ItemChatMemberListSuperMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root's layout_ attributes then have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMemberListSuperMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachment, when asked for, happens next through addView, so the
    // returned root is this row.
    View root = inflater.inflate(R.layout.item_chat_member_list_super_msg, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMemberListSuperMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; id records the one in progress so the error path can
    // name it.
    missingId: {
      id = R.id.ivGo;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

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

      id = R.id.ivReply;
      TextView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.ivStickerMsg;
      ImageView ivStickerMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerMsg == null) {
        break missingId;
      }

      id = R.id.ivSuperMessage;
      ImageView ivSuperMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperMessage == null) {
        break missingId;
      }

      // The resource id has an underscore that the field name drops.
      id = R.id.ivTopMsg_Disable;
      ImageView ivTopMsgDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMsgDisable == null) {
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

      id = R.id.rlMemberPhoto;
      RelativeLayout rlMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberPhoto == null) {
        break missingId;
      }

      id = R.id.rlTimeUnread;
      LinearLayout rlTimeUnread = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeUnread == null) {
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

      // Only reached with all fourteen children found; the cast requires the root to be a
      // LinearLayout.
      return new ItemChatMemberListSuperMsgBinding((LinearLayout) rootView, ivGo, ivMatched,
          ivPhotoMessage, ivReply, ivStickerMsg, ivSuperMessage, ivTopMsgDisable, memberName,
          memberPhoto, rlMemberPhoto, rlTimeUnread, tvMessage, tvMsgDateTime, tvUnreadNum);
    }
    // Example: with ivSuperMessage absent, five lookups succeed, the sixth breaks, and the
    // exception text ends with the ivSuperMessage resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
