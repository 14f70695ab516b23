/*
 * Wraps one inflated item_dating_other_content_half layout and holds typed references to twenty of
 * its child views plus the ConstraintLayout root. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or hand an existing view to bind directly. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Because the constructor is private and only bind calls it, a binding is
 * built only when every field is non-null, and none of the final references can be reassigned
 * afterwards.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemDatingOtherContentHalfBinding implements ViewBinding {
  /**
   * The inflated root, reached through getRoot; it is typed ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnJoinEvent;

  @NonNull
  public final RelativeLayout cardViewEventIcon;

  @NonNull
  public final RelativeLayout cardViewEventName;

  @NonNull
  public final CardView cardViewPhoto;

  /**
   * Filled from the id cardViewPhoto_1; the field name drops the underscore, and the same holds
   * for the other numbered photo fields.
   */
  @NonNull
  public final CardView cardViewPhoto1;

  @NonNull
  public final CardView cardViewPhoto2;

  @NonNull
  public final CardView cardViewPhoto3;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final ImageView ivEventPhoto1;

  @NonNull
  public final ImageView ivEventPhoto2;

  @NonNull
  public final ImageView ivEventPhoto3;

  @NonNull
  public final ImageView ivMemberImage;

  @NonNull
  public final ImageView ivMemberPhoto;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlJoinEvent;

  @NonNull
  public final RelativeLayout rlMainContentView;

  @NonNull
  public final TextView tvEventContent;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMorePhotoCount;

  @NonNull
  public final TextView tvPlace;

  /**
   * Stores its arguments without checking them; bind has already rejected any null before calling
   * it.
   */
  private ItemDatingOtherContentHalfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoinEvent, @NonNull RelativeLayout cardViewEventIcon,
      @NonNull RelativeLayout cardViewEventName, @NonNull CardView cardViewPhoto,
      @NonNull CardView cardViewPhoto1, @NonNull CardView cardViewPhoto2,
      @NonNull CardView cardViewPhoto3, @NonNull ImageView ivEventIcon,
      @NonNull ImageView ivEventPhoto1, @NonNull ImageView ivEventPhoto2,
      @NonNull ImageView ivEventPhoto3, @NonNull ImageView ivMemberImage,
      @NonNull ImageView ivMemberPhoto, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlJoinEvent, @NonNull RelativeLayout rlMainContentView,
      @NonNull TextView tvEventContent, @NonNull TextView tvMemberName,
      @NonNull TextView tvMorePhotoCount, @NonNull TextView tvPlace) {
    this.rootView = rootView;
    this.btnJoinEvent = btnJoinEvent;
    this.cardViewEventIcon = cardViewEventIcon;
    this.cardViewEventName = cardViewEventName;
    this.cardViewPhoto = cardViewPhoto;
    this.cardViewPhoto1 = cardViewPhoto1;
    this.cardViewPhoto2 = cardViewPhoto2;
    this.cardViewPhoto3 = cardViewPhoto3;
    this.ivEventIcon = ivEventIcon;
    this.ivEventPhoto1 = ivEventPhoto1;
    this.ivEventPhoto2 = ivEventPhoto2;
    this.ivEventPhoto3 = ivEventPhoto3;
    this.ivMemberImage = ivMemberImage;
    this.ivMemberPhoto = ivMemberPhoto;
    this.rlHeader = rlHeader;
    this.rlJoinEvent = rlJoinEvent;
    this.rlMainContentView = rlMainContentView;
    this.tvEventContent = tvEventContent;
    this.tvMemberName = tvMemberName;
    this.tvMorePhotoCount = tvMorePhotoCount;
    this.tvPlace = tvPlace;
  }

  /**
   * Returns the same object passed to bind on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams; use the
   * three-argument form when the view will be placed in a known ViewGroup.
   */
  @NonNull
  public static ItemDatingOtherContentHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingOtherContentHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams matching
    // parent's type while still returning the inflated root itself, which bind needs; when
    // attaching, inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_dating_other_content_half, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required id below it; findChildViewById
   * searches the children of rootView and their subtrees, not rootView itself, and finds nothing
   * if rootView is not a ViewGroup.
   */
  @NonNull
  public static ItemDatingOtherContentHalfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both btnJoinEvent and tvPlace were absent,
      // only btnJoinEvent would be named, because the first break ends the search.
      id = R.id.btnJoinEvent;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this id
      // but of another type throws ClassCastException instead of yielding null.
      AppCompatButton btnJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinEvent == null) {
        break missingId;
      }

      id = R.id.cardViewEventIcon;
      RelativeLayout cardViewEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEventIcon == null) {
        break missingId;
      }

      id = R.id.cardViewEventName;
      RelativeLayout cardViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEventName == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto;
      CardView cardViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_1;
      CardView cardViewPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto1 == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_2;
      CardView cardViewPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto2 == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_3;
      CardView cardViewPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto_1;
      ImageView ivEventPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto_2;
      ImageView ivEventPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto_3;
      ImageView ivEventPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto3 == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      ImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.ivMemberPhoto;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlJoinEvent;
      RelativeLayout rlJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinEvent == null) {
        break missingId;
      }

      id = R.id.rlMainContentView;
      RelativeLayout rlMainContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlMainContentView == null) {
        break missingId;
      }

      id = R.id.tvEventContent;
      TextView tvEventContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEventContent == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvMorePhotoCount;
      TextView tvMorePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhotoCount == null) {
        break missingId;
      }

      id = R.id.tvPlace;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast to ConstraintLayout comes last, so
      // a root of another type fails only after every child was found.
      return new ItemDatingOtherContentHalfBinding((ConstraintLayout) rootView, btnJoinEvent,
          cardViewEventIcon, cardViewEventName, cardViewPhoto, cardViewPhoto1, cardViewPhoto2,
          cardViewPhoto3, ivEventIcon, ivEventPhoto1, ivEventPhoto2, ivEventPhoto3, ivMemberImage,
          ivMemberPhoto, rlHeader, rlJoinEvent, rlMainContentView, tvEventContent, tvMemberName,
          tvMorePhotoCount, tvPlace);
    }
    // getResourceName gives the full resource name, so a missing tvPlace yields a message ending
    // in ":id/tvPlace".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
