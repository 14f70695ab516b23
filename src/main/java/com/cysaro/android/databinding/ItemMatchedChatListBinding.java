/*
 * Binds the item_matched_chat_list layout, whose root is a LinearLayout, to typed fields for an
 * unread icon, a name text, a photo image and the photo's RelativeLayout container. inflate builds
 * the tree and calls bind. bind looks up the four children in a fixed order and stops at the first
 * one that is absent, so later views are not searched once one fails.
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

public final class ItemMatchedChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnreadIcon;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final RelativeLayout rlPhoto;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first.
   */
  private ItemMatchedChatListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnreadIcon, @NonNull TextView memberName, @NonNull ImageView memberPhoto,
      @NonNull RelativeLayout rlPhoto) {
    this.rootView = rootView;
    this.ivUnreadIcon = ivUnreadIcon;
    this.memberName = memberName;
    this.memberPhoto = memberPhoto;
    this.rlPhoto = rlPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchedChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchedChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false is passed to the inflater, so the root is measured against the parent's
    // layout parameters without joining it. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_matched_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchedChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivUnreadIcon;
      ImageView ivUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIcon == null) {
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

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the type getRoot returns.
      return new ItemMatchedChatListBinding((LinearLayout) rootView, ivUnreadIcon, memberName,
          memberPhoto, rlPhoto);
    }
    // For example, a missing member_photo leaves id at R.id.member_photo, and that entry is then
    // named in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
