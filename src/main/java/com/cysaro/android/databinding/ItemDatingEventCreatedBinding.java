/*
 * Binds the item_dating_event_created layout. Its RelativeLayout root holds three photo cards,
 * each wrapped in its own ItemOwnDatingPhotoViewBinding, plus a MaterialCardView and image, text
 * and layout views. Callers get a binding from inflate, which inflates and then calls bind, or
 * from bind on a view already inflated. bind checks every required id in a fixed order and either
 * builds the instance through the private constructor or throws on the first absent id. A
 * constructed binding therefore has all fifteen child fields set.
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

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemDatingEventCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding that bind builds from the child with id cardViewPhoto_1, not that
   * view itself. The field name drops the id's underscore, as do the other two photo fields.
   */
  @NonNull
  public final ItemOwnDatingPhotoViewBinding cardViewPhoto1;

  @NonNull
  public final ItemOwnDatingPhotoViewBinding cardViewPhoto2;

  @NonNull
  public final ItemOwnDatingPhotoViewBinding cardViewPhoto3;

  @NonNull
  public final MaterialCardView cvDatingDetail;

  @NonNull
  public final LinearLayout eventDesc;

  @NonNull
  public final ImageView ivDatingicon;

  @NonNull
  public final ImageView ivMemberImage;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * Named after id ry_tme_place as it stands. This and the other RelativeLayout fields must be
   * RelativeLayout instances in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout ryTmePlace;

  @NonNull
  public final RelativeLayout rydatingDetail;

  @NonNull
  public final TextView tvDatingLocation;

  @NonNull
  public final TextView tvDatingTime;

  @NonNull
  public final TextView txMemberWord;

  @NonNull
  public final RelativeLayout txtLocation;

  @NonNull
  public final RelativeLayout txtTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private ItemDatingEventCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemOwnDatingPhotoViewBinding cardViewPhoto1,
      @NonNull ItemOwnDatingPhotoViewBinding cardViewPhoto2,
      @NonNull ItemOwnDatingPhotoViewBinding cardViewPhoto3,
      @NonNull MaterialCardView cvDatingDetail, @NonNull LinearLayout eventDesc,
      @NonNull ImageView ivDatingicon, @NonNull ImageView ivMemberImage,
      @NonNull LinearLayout llPhoto, @NonNull RelativeLayout ryTmePlace,
      @NonNull RelativeLayout rydatingDetail, @NonNull TextView tvDatingLocation,
      @NonNull TextView tvDatingTime, @NonNull TextView txMemberWord,
      @NonNull RelativeLayout txtLocation, @NonNull RelativeLayout txtTime) {
    this.rootView = rootView;
    this.cardViewPhoto1 = cardViewPhoto1;
    this.cardViewPhoto2 = cardViewPhoto2;
    this.cardViewPhoto3 = cardViewPhoto3;
    this.cvDatingDetail = cvDatingDetail;
    this.eventDesc = eventDesc;
    this.ivDatingicon = ivDatingicon;
    this.ivMemberImage = ivMemberImage;
    this.llPhoto = llPhoto;
    this.ryTmePlace = ryTmePlace;
    this.rydatingDetail = rydatingDetail;
    this.tvDatingLocation = tvDatingLocation;
    this.tvDatingTime = tvDatingTime;
    this.txMemberWord = txMemberWord;
    this.txtLocation = txtLocation;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingEventCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingEventCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only provides layout params. The explicit
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dating_event_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingEventCreatedBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each photo card is fetched as a plain View, because it is only handed to
      // ItemOwnDatingPhotoViewBinding.bind. The three cards go through the same steps in turn.
      id = R.id.cardViewPhoto_1;
      View cardViewPhoto_1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto_1 == null) {
        break missingId;
      }
      // This call runs before the remaining ids are checked and sits outside the missingId path.
      // Any exception it throws propagates as is, without the message built below.
      ItemOwnDatingPhotoViewBinding binding_cardViewPhoto_1 = ItemOwnDatingPhotoViewBinding.bind(cardViewPhoto_1);

      id = R.id.cardViewPhoto_2;
      View cardViewPhoto_2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto_2 == null) {
        break missingId;
      }
      ItemOwnDatingPhotoViewBinding binding_cardViewPhoto_2 = ItemOwnDatingPhotoViewBinding.bind(cardViewPhoto_2);

      id = R.id.cardViewPhoto_3;
      View cardViewPhoto_3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto_3 == null) {
        break missingId;
      }
      ItemOwnDatingPhotoViewBinding binding_cardViewPhoto_3 = ItemOwnDatingPhotoViewBinding.bind(cardViewPhoto_3);

      // From here each lookup is assigned straight to its declared type. A view of the wrong class
      // under a found id fails with ClassCastException, not with the missing-id error.
      id = R.id.cv_dating_detail;
      MaterialCardView cvDatingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvDatingDetail == null) {
        break missingId;
      }

      id = R.id.event_desc;
      LinearLayout eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
        break missingId;
      }

      id = R.id.ivDatingicon;
      ImageView ivDatingicon = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingicon == null) {
        break missingId;
      }

      id = R.id.ivMemberImage;
      ImageView ivMemberImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberImage == null) {
        break missingId;
      }

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ry_tme_place;
      RelativeLayout ryTmePlace = ViewBindings.findChildViewById(rootView, id);
      if (ryTmePlace == null) {
        break missingId;
      }

      id = R.id.rydating_detail;
      RelativeLayout rydatingDetail = ViewBindings.findChildViewById(rootView, id);
      if (rydatingDetail == null) {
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

      id = R.id.txMemberWord;
      TextView txMemberWord = ViewBindings.findChildViewById(rootView, id);
      if (txMemberWord == null) {
        break missingId;
      }

      id = R.id.txtLocation;
      RelativeLayout txtLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txtTime;
      RelativeLayout txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast still requires rootView to
      // be a RelativeLayout.
      return new ItemDatingEventCreatedBinding((RelativeLayout) rootView, binding_cardViewPhoto_1,
          binding_cardViewPhoto_2, binding_cardViewPhoto_3, cvDatingDetail, eventDesc, ivDatingicon,
          ivMemberImage, llPhoto, ryTmePlace, rydatingDetail, tvDatingLocation, tvDatingTime,
          txMemberWord, txtLocation, txtTime);
    }
    // If both tvDatingTime and txtTime are absent, the search stops at tvDatingTime, which is
    // checked first. Only that id is reported, as a name in package:id/tvDatingTime form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
