/*
 * Binds the item_dating_other_content layout, whose ConstraintLayout root must contain
 * twenty-three views by id: a join button, five RelativeLayouts, four CardViews, nine ImageViews
 * and four TextViews. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child in one pass and builds the instance through the private constructor, or
 * throws a NullPointerException naming the first id it cannot find. The public final fields then
 * give direct, typed access to those views for as long as the binding is kept.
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

public final class ItemDatingOtherContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only button bound here. It is typed AppCompatButton, so the view under btnJoinEvent must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton btnJoinEvent;

  /**
   * Typed RelativeLayout, like cardViewEventName, while the four photo card fields are CardView.
   * The layout's classes must match these types.
   */
  @NonNull
  public final RelativeLayout cardViewEventIcon;

  @NonNull
  public final RelativeLayout cardViewEventName;

  @NonNull
  public final CardView cardViewPhoto;

  /**
   * Bound from id cardViewPhoto_1. The numbered card, event photo and lock fields all drop the
   * underscore of their ids; for example, ivlockPhoto_2 becomes ivlockPhoto2.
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
  public final ImageView ivlockPhoto1;

  @NonNull
  public final ImageView ivlockPhoto2;

  @NonNull
  public final ImageView ivlockPhoto3;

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
   * Private and called only by bind once all twenty-three children are found, so no field of an
   * instance is null.
   */
  private ItemDatingOtherContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnJoinEvent, @NonNull RelativeLayout cardViewEventIcon,
      @NonNull RelativeLayout cardViewEventName, @NonNull CardView cardViewPhoto,
      @NonNull CardView cardViewPhoto1, @NonNull CardView cardViewPhoto2,
      @NonNull CardView cardViewPhoto3, @NonNull ImageView ivEventIcon,
      @NonNull ImageView ivEventPhoto1, @NonNull ImageView ivEventPhoto2,
      @NonNull ImageView ivEventPhoto3, @NonNull ImageView ivMemberImage,
      @NonNull ImageView ivMemberPhoto, @NonNull ImageView ivlockPhoto1,
      @NonNull ImageView ivlockPhoto2, @NonNull ImageView ivlockPhoto3,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlJoinEvent,
      @NonNull RelativeLayout rlMainContentView, @NonNull TextView tvEventContent,
      @NonNull TextView tvMemberName, @NonNull TextView tvMorePhotoCount,
      @NonNull TextView tvPlace) {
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
    this.ivlockPhoto1 = ivlockPhoto1;
    this.ivlockPhoto2 = ivlockPhoto2;
    this.ivlockPhoto3 = ivlockPhoto3;
    this.rlHeader = rlHeader;
    this.rlJoinEvent = rlJoinEvent;
    this.rlMainContentView = rlMainContentView;
    this.tvEventContent = tvEventContent;
    this.tvMemberName = tvMemberName;
    this.tvMorePhotoCount = tvMorePhotoCount;
    this.tvPlace = tvPlace;
  }

  /**
   * Returns the root typed as ConstraintLayout, the type bind cast it to, so callers can use it
   * without casting again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ItemDatingOtherContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingOtherContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still letting a given parent supply layout
    // params. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dating_other_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingOtherContentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in character-code order; ivMemberPhoto comes before ivlockPhoto_1 because
      // uppercase sorts first. That order alone decides which id is named when several are
      // missing.
      id = R.id.btnJoinEvent;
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

      // cardViewPhoto without a suffix is an id separate from cardViewPhoto_1 to cardViewPhoto_3,
      // and it is required too.
      id = R.id.cardViewPhoto;
      CardView cardViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_1;
      CardView cardViewPhoto_1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto_1 == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_2;
      CardView cardViewPhoto_2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto_2 == null) {
        break missingId;
      }

      id = R.id.cardViewPhoto_3;
      CardView cardViewPhoto_3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoto_3 == null) {
        break missingId;
      }

      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto_1;
      ImageView ivEventPhoto_1 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto_1 == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto_2;
      ImageView ivEventPhoto_2 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto_2 == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto_3;
      ImageView ivEventPhoto_3 = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto_3 == null) {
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

      id = R.id.ivlockPhoto_1;
      ImageView ivlockPhoto_1 = ViewBindings.findChildViewById(rootView, id);
      if (ivlockPhoto_1 == null) {
        break missingId;
      }

      id = R.id.ivlockPhoto_2;
      ImageView ivlockPhoto_2 = ViewBindings.findChildViewById(rootView, id);
      if (ivlockPhoto_2 == null) {
        break missingId;
      }

      id = R.id.ivlockPhoto_3;
      ImageView ivlockPhoto_3 = ViewBindings.findChildViewById(rootView, id);
      if (ivlockPhoto_3 == null) {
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

      // Reached only after all twenty-three lookups, and the root cast requires a
      // ConstraintLayout. Arguments map to fields purely by position, so swapping two same-typed
      // ones, such as the numbered CardViews, would bind the wrong views with no error.
      return new ItemDatingOtherContentBinding((ConstraintLayout) rootView, btnJoinEvent,
          cardViewEventIcon, cardViewEventName, cardViewPhoto, cardViewPhoto_1, cardViewPhoto_2,
          cardViewPhoto_3, ivEventIcon, ivEventPhoto_1, ivEventPhoto_2, ivEventPhoto_3,
          ivMemberImage, ivMemberPhoto, ivlockPhoto_1, ivlockPhoto_2, ivlockPhoto_3, rlHeader,
          rlJoinEvent, rlMainContentView, tvEventContent, tvMemberName, tvMorePhotoCount, tvPlace);
    }
    // Example: the root holds every view except rlJoinEvent and tvPlace. The first seventeen
    // lookups pass, and the eighteenth sets id to R.id.rlJoinEvent and breaks. tvPlace is never
    // checked, so the message names only rlJoinEvent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
