/*
 * Wraps the item_browse_record layout, a RelativeLayout row holding ImageViews, TextViews,
 * LinearLayouts, a nested RelativeLayout and an AppCompatButton, and exposes them as fields. The
 * inflate overloads inflate that layout and pass its root to bind. bind looks up fourteen children
 * under the root in a fixed order and builds the binding only when every one is found. The content
 * field is not looked up at all: it is the root itself, so content and getRoot() return the same
 * object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemBrowseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnBecomeVIP;

  /**
   * Same reference as rootView. bind assigns the cast root here rather than searching by id,
   * because ViewBindings.findChildViewById skips the view it is given and so could not return the
   * root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView itemBtnChat;

  @NonNull
  public final ImageView itemBtnLike;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivOccupation;

  @NonNull
  public final ImageView ivUnreadIcon;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutOccupation;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberPhoto;

  /**
   * By contrast, rlBrowseRecord is a child found by id beneath the root, so it is always a
   * different view from content.
   */
  @NonNull
  public final RelativeLayout rlBrowseRecord;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOccupation;

  private ItemBrowseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnBecomeVIP, @NonNull RelativeLayout content,
      @NonNull ImageView itemBtnChat, @NonNull ImageView itemBtnLike, @NonNull ImageView ivLocation,
      @NonNull ImageView ivOccupation, @NonNull ImageView ivUnreadIcon,
      @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutOccupation,
      @NonNull LinearLayout llInfo, @NonNull TextView memberName, @NonNull ImageView memberPhoto,
      @NonNull RelativeLayout rlBrowseRecord, @NonNull TextView tvLocation,
      @NonNull TextView tvOccupation) {
    this.rootView = rootView;
    this.btnBecomeVIP = btnBecomeVIP;
    this.content = content;
    this.itemBtnChat = itemBtnChat;
    this.itemBtnLike = itemBtnLike;
    this.ivLocation = ivLocation;
    this.ivOccupation = ivOccupation;
    this.ivUnreadIcon = ivUnreadIcon;
    this.layoutLocation = layoutLocation;
    this.layoutOccupation = layoutOccupation;
    this.llInfo = llInfo;
    this.memberName = memberName;
    this.memberPhoto = memberPhoto;
    this.rlBrowseRecord = rlBrowseRecord;
    this.tvLocation = tvLocation;
    this.tvOccupation = tvOccupation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. Attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_browse_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup stores its id first, so when a check breaks out, the code below names exactly
    // that child. The order here decides which id is reported when several are missing; for
    // example, a row without both member_name and tvLocation reports member_name.
    missingId: {
      id = R.id.btnBecomeVIP;
      AppCompatButton btnBecomeVIP = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeVIP == null) {
        break missingId;
      }

      // The cast happens after only btnBecomeVIP has been checked. A root that is not a
      // RelativeLayout therefore fails with ClassCastException here, ahead of any missing-child
      // error for the later ids.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.item_btn_chat;
      ImageView itemBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnChat == null) {
        break missingId;
      }

      id = R.id.item_btn_like;
      ImageView itemBtnLike = ViewBindings.findChildViewById(rootView, id);
      if (itemBtnLike == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivOccupation;
      ImageView ivOccupation = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupation == null) {
        break missingId;
      }

      id = R.id.ivUnreadIcon;
      ImageView ivUnreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIcon == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutOccupation;
      LinearLayout layoutOccupation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccupation == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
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

      id = R.id.rlBrowseRecord;
      RelativeLayout rlBrowseRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlBrowseRecord == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every argument is non-null. The root
      // cast repeats the earlier one and cannot fail at this point.
      return new ItemBrowseRecordBinding((RelativeLayout) rootView, btnBecomeVIP, content, itemBtnChat,
          itemBtnLike, ivLocation, ivOccupation, ivUnreadIcon, layoutLocation, layoutOccupation,
          llInfo, memberName, memberPhoto, rlBrowseRecord, tvLocation, tvOccupation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; for example, a row without item_btn_like reports
    // that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
