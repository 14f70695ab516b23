/*
 * Binds the item_profile_dating_self_content layout, a RelativeLayout root holding 25 required
 * child views of seven widget types, to typed final fields. inflate inflates the layout detached
 * and hands the root to bind; bind resolves each child by id in a fixed order and builds the
 * holder only if all of them exist, otherwise it throws for the first id that was not found.
 * Callers then reach the views through the public fields and getRoot.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemProfileDatingSelfContentBinding implements ViewBinding {
  /**
   * The item root; it is only exposed through getRoot, whose return type is narrowed to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from bind's lookup; the reference cannot
   * be replaced, though the view it points to stays freely mutable.
   */
  @NonNull
  public final AppCompatButton btnJoinEvent;

  /**
   * Three MaterialCardView fields from the Material Components library, filled from ids
   * cardViewPhoto_1 to cardViewPhoto_3; the underscore in the id is dropped in the field name, so
   * a text search for cardViewPhoto1 will not find the layout id.
   */
  @NonNull
  public final MaterialCardView cardViewPhoto1;

  @NonNull
  public final MaterialCardView cardViewPhoto2;

  @NonNull
  public final MaterialCardView cardViewPhoto3;

  @NonNull
  public final LinearLayout eventDesc;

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

  /**
   * Field names keep the lowercase l of ids ivlockPhoto_1 to ivlockPhoto_3, which is why they sort
   * after ivMemberImage in the field and lookup order.
   */
  @NonNull
  public final ImageView ivlockPhoto1;

  @NonNull
  public final ImageView ivlockPhoto2;

  @NonNull
  public final ImageView ivlockPhoto3;

  @NonNull
  public final LinearLayout llPhoto;

  /**
   * Resolved from R.id.progressBar, an id also used by item_progress_bar; the lookup is scoped to
   * this item's root, so the two never mix.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlJoinEvent;

  /**
   * ryDatingDetail and ryTmePlace come from ids ry_dating_detail and ry_tme_place; the names are
   * kept exactly as the ids spell them.
   */
  @NonNull
  public final RelativeLayout ryDatingDetail;

  @NonNull
  public final RelativeLayout ryTmePlace;

  @NonNull
  public final TextView tvDatingLocation;

  @NonNull
  public final TextView tvDatingTime;

  @NonNull
  public final TextView tvMorePhotoCount;

  @NonNull
  public final TextView txMemberWord;

  /**
   * txtLocation and txtTime are typed RelativeLayout, not TextView, despite the txt prefix,
   * because bind looks them up as RelativeLayout; no TextView API is available on these fields.
   */
  @NonNull
  public final RelativeLayout txtLocation;

  @NonNull
  public final RelativeLayout txtTime;

  /**
   * uploadProgress comes from id upload_progress and is a LinearLayout, separate from the
   * progressBar field.
   */
  @NonNull
  public final LinearLayout uploadProgress;

  private ItemProfileDatingSelfContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnJoinEvent, @NonNull MaterialCardView cardViewPhoto1,
      @NonNull MaterialCardView cardViewPhoto2, @NonNull MaterialCardView cardViewPhoto3,
      @NonNull LinearLayout eventDesc, @NonNull ImageView ivEventIcon,
      @NonNull ImageView ivEventPhoto1, @NonNull ImageView ivEventPhoto2,
      @NonNull ImageView ivEventPhoto3, @NonNull ImageView ivMemberImage,
      @NonNull ImageView ivlockPhoto1, @NonNull ImageView ivlockPhoto2,
      @NonNull ImageView ivlockPhoto3, @NonNull LinearLayout llPhoto,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlJoinEvent,
      @NonNull RelativeLayout ryDatingDetail, @NonNull RelativeLayout ryTmePlace,
      @NonNull TextView tvDatingLocation, @NonNull TextView tvDatingTime,
      @NonNull TextView tvMorePhotoCount, @NonNull TextView txMemberWord,
      @NonNull RelativeLayout txtLocation, @NonNull RelativeLayout txtTime,
      @NonNull LinearLayout uploadProgress) {
    // Only bind calls this private constructor, after all 25 lookups returned non-null views, so
    // every field is set and non-null.
    this.rootView = rootView;
    this.btnJoinEvent = btnJoinEvent;
    this.cardViewPhoto1 = cardViewPhoto1;
    this.cardViewPhoto2 = cardViewPhoto2;
    this.cardViewPhoto3 = cardViewPhoto3;
    this.eventDesc = eventDesc;
    this.ivEventIcon = ivEventIcon;
    this.ivEventPhoto1 = ivEventPhoto1;
    this.ivEventPhoto2 = ivEventPhoto2;
    this.ivEventPhoto3 = ivEventPhoto3;
    this.ivMemberImage = ivMemberImage;
    this.ivlockPhoto1 = ivlockPhoto1;
    this.ivlockPhoto2 = ivlockPhoto2;
    this.ivlockPhoto3 = ivlockPhoto3;
    this.llPhoto = llPhoto;
    this.progressBar = progressBar;
    this.rlJoinEvent = rlJoinEvent;
    this.ryDatingDetail = ryDatingDetail;
    this.ryTmePlace = ryTmePlace;
    this.tvDatingLocation = tvDatingLocation;
    this.tvDatingTime = tvDatingTime;
    this.tvMorePhotoCount = tvMorePhotoCount;
    this.txMemberWord = txMemberWord;
    this.txtLocation = txtLocation;
    this.txtTime = txtTime;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDatingSelfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDatingSelfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the item root, not parent; parent,
    // when given, only provides layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_dating_self_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDatingSelfContentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and can
    // name the missing view.
    int id;
    missingId: {
      // Lookups run in field order; ViewBindings.findChildViewById searches below rootView and
      // yields null when nothing matches, and each null leaves the block at once, so later ids are
      // never checked.
      id = R.id.btnJoinEvent;
      AppCompatButton btnJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinEvent == null) {
        break missingId;
      }

      // With the underscore ids, a miss is reported under the layout id, so a missing
      // cardViewPhoto_2 produces a message ending in id/cardViewPhoto_2, not the field name.
      id = R.id.cardViewPhoto_1;
      MaterialCardView cardViewPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto1 == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_2;
      MaterialCardView cardViewPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto2 == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_3;
      MaterialCardView cardViewPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto3 == null) {
        break missingId;
      }

      id = R.id.event_desc;
      LinearLayout eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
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

      id = R.id.llPhoto;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlJoinEvent;
      RelativeLayout rlJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinEvent == null) {
        break missingId;
      }

      id = R.id.ry_dating_detail;
      RelativeLayout ryDatingDetail = ViewBindings.findChildViewById(rootView, id);
      if (ryDatingDetail == null) {
        break missingId;
      }

      id = R.id.ry_tme_place;
      RelativeLayout ryTmePlace = ViewBindings.findChildViewById(rootView, id);
      if (ryTmePlace == null) {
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

      id = R.id.upload_progress;
      LinearLayout uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout; if a different root type was passed, all 25 lookups
      // still run before this throws ClassCastException.
      return new ItemProfileDatingSelfContentBinding((RelativeLayout) rootView, btnJoinEvent,
          cardViewPhoto1, cardViewPhoto2, cardViewPhoto3, eventDesc, ivEventIcon, ivEventPhoto1,
          ivEventPhoto2, ivEventPhoto3, ivMemberImage, ivlockPhoto1, ivlockPhoto2, ivlockPhoto3,
          llPhoto, progressBar, rlJoinEvent, ryDatingDetail, ryTmePlace, tvDatingLocation,
          tvDatingTime, tvMorePhotoCount, txMemberWord, txtLocation, txtTime, uploadProgress);
    }
    // Example: if every view up to llPhoto exists but progressBar does not, id equals
    // R.id.progressBar here and the exception names that id, with none of the later views checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
