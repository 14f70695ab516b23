/*
 * Holds typed references to the views of the activity_dating_detail_dialog layout, whose root must
 * be a RelativeLayout. Both inflate overloads pass the inflated root to bind. bind looks up
 * twenty-four views by id beneath that root, in declaration order, and takes one more,
 * rlEventDetail, as the root itself. If a lookup returns null, bind throws a NullPointerException
 * naming that id, and no binding is built. Once constructed, a binding does not change: every
 * field is final and non-null.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

/**
 * Only bind creates instances, because the constructor is private; callers get views through the
 * public fields and the root through getRoot.
 */
public final class ActivityDatingDetailDialogBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and passed in by bind as the same object it stores in
   * rlEventDetail.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnEventIcon;

  /**
   * One of three numbered sets (cardViewPhoto, ivEventPhoto, ivlockPhoto with suffixes 1 to 3).
   * Each set is looked up separately in bind, and all nine views must exist for binding to
   * succeed.
   */
  @NonNull
  public final CardView cardViewPhoto1;

  @NonNull
  public final CardView cardViewPhoto2;

  @NonNull
  public final CardView cardViewPhoto3;

  @NonNull
  public final LinearLayout eventDesc;

  @NonNull
  public final FrameLayout flEventIcon;

  @NonNull
  public final ImageView ivClose;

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
  public final ImageView ivlockPhoto1;

  @NonNull
  public final ImageView ivlockPhoto2;

  @NonNull
  public final ImageView ivlockPhoto3;

  @NonNull
  public final LinearLayout llEventInfo;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final MaterialCardView mcMain;

  @NonNull
  public final LinearLayout popupBg;

  /**
   * Not found by id: bind fills it by casting the root, so it and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlEventDetail;

  @NonNull
  public final RelativeLayout ryTitle;

  @NonNull
  public final TextView tvDatingLocation;

  @NonNull
  public final TextView tvDatingTime;

  @NonNull
  public final TextView tvMorePhotoCount;

  @NonNull
  public final TextView txMemberWord;

  /**
   * Assigns the arguments in order with no validation; bind has already rejected any null view
   * before calling this.
   */
  private ActivityDatingDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnEventIcon, @NonNull CardView cardViewPhoto1,
      @NonNull CardView cardViewPhoto2, @NonNull CardView cardViewPhoto3,
      @NonNull LinearLayout eventDesc, @NonNull FrameLayout flEventIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivEventIcon, @NonNull ImageView ivEventPhoto1,
      @NonNull ImageView ivEventPhoto2, @NonNull ImageView ivEventPhoto3,
      @NonNull ImageView ivMemberImage, @NonNull ImageView ivlockPhoto1,
      @NonNull ImageView ivlockPhoto2, @NonNull ImageView ivlockPhoto3,
      @NonNull LinearLayout llEventInfo, @NonNull LinearLayout llPhoto,
      @NonNull MaterialCardView mcMain, @NonNull LinearLayout popupBg,
      @NonNull RelativeLayout rlEventDetail, @NonNull RelativeLayout ryTitle,
      @NonNull TextView tvDatingLocation, @NonNull TextView tvDatingTime,
      @NonNull TextView tvMorePhotoCount, @NonNull TextView txMemberWord) {
    this.rootView = rootView;
    this.btnEventIcon = btnEventIcon;
    this.cardViewPhoto1 = cardViewPhoto1;
    this.cardViewPhoto2 = cardViewPhoto2;
    this.cardViewPhoto3 = cardViewPhoto3;
    this.eventDesc = eventDesc;
    this.flEventIcon = flEventIcon;
    this.ivClose = ivClose;
    this.ivEventIcon = ivEventIcon;
    this.ivEventPhoto1 = ivEventPhoto1;
    this.ivEventPhoto2 = ivEventPhoto2;
    this.ivEventPhoto3 = ivEventPhoto3;
    this.ivMemberImage = ivMemberImage;
    this.ivlockPhoto1 = ivlockPhoto1;
    this.ivlockPhoto2 = ivlockPhoto2;
    this.ivlockPhoto3 = ivlockPhoto3;
    this.llEventInfo = llEventInfo;
    this.llPhoto = llPhoto;
    this.mcMain = mcMain;
    this.popupBg = popupBg;
    this.rlEventDetail = rlEventDetail;
    this.ryTitle = ryTitle;
    this.tvDatingLocation = tvDatingLocation;
    this.tvDatingTime = tvDatingTime;
    this.tvMorePhotoCount = tvMorePhotoCount;
    this.txMemberWord = txMemberWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true. The parent is used only to build
    // the root's layout params, so inflate returns the layout root rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.activity_dating_detail_dialog, parent, false);
    // Adding the view by hand requires a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws for a missing view, the root stays attached to parent, because addView
    // has already run.
    return bind(root);
  }

  @NonNull
  public static ActivityDatingDetailDialogBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block; id then holds the one that was not found.
    int id;
    // Lookups run top to bottom and stop at the first null, so only the earliest missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btnEventIcon;
      RelativeLayout btnEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnEventIcon == null) {
        break missingId;
      }

      // Resource ids with an underscore and number (cardViewPhoto_1) map to fields without the
      // underscore (cardViewPhoto1); the error message uses the resource name, so it shows the
      // underscore form.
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

      id = R.id.event_desc;
      LinearLayout eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
        break missingId;
      }

      id = R.id.flEventIcon;
      FrameLayout flEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (flEventIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.ivlockPhoto_1;
      ImageView ivlockPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (ivlockPhoto1 == null) {
        break missingId;
      }

      id = R.id.ivlockPhoto_2;
      ImageView ivlockPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (ivlockPhoto2 == null) {
        break missingId;
      }

      id = R.id.ivlockPhoto_3;
      ImageView ivlockPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (ivlockPhoto3 == null) {
        break missingId;
      }

      id = R.id.ll_event_info;
      LinearLayout llEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEventInfo == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.mc_main;
      MaterialCardView mcMain = ViewBindings.findChildViewById(rootView, id);
      if (mcMain == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      // Filled by casting the root rather than by lookup. If the nineteen earlier views were found
      // but the root is not a RelativeLayout, a ClassCastException is thrown here before the
      // remaining ids are checked.
      RelativeLayout rlEventDetail = (RelativeLayout) rootView;

      id = R.id.ryTitle;
      RelativeLayout ryTitle = ViewBindings.findChildViewById(rootView, id);
      if (ryTitle == null) {
        break missingId;
      }

      id = R.id.tvDatingLocation;
      TextView tvDatingLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDatingLocation == null) {
        break missingId;
      }

      id = R.id.tvDatingTime;
      TextView tvDatingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatingTime == null) {
        break missingId;
      }

      id = R.id.tvMorePhotoCount;
      TextView tvMorePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhotoCount == null) {
        break missingId;
      }

      id = R.id.txMemberWord;
      TextView txMemberWord = ViewBindings.findChildViewById(rootView, id);
      if (txMemberWord == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null views. The root is cast a
      // second time for the rootView parameter, so rootView and rlEventDetail hold one object.
      return new ActivityDatingDetailDialogBinding((RelativeLayout) rootView, btnEventIcon,
          cardViewPhoto1, cardViewPhoto2, cardViewPhoto3, eventDesc, flEventIcon, ivClose,
          ivEventIcon, ivEventPhoto1, ivEventPhoto2, ivEventPhoto3, ivMemberImage, ivlockPhoto1,
          ivlockPhoto2, ivlockPhoto3, llEventInfo, llPhoto, mcMain, popupBg, rlEventDetail, ryTitle,
          tvDatingLocation, tvDatingTime, tvMorePhotoCount, txMemberWord);
    }
    // Reached only by a break from the labeled block, so id holds the first id that was not found.
    // For example, a missing popup_bg gives a message ending in id/popup_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
