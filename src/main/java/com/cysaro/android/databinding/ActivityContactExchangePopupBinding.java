/*
 * Gives typed access to the views of a layout with a photo, name, age, location and occupation
 * texts, a horizontally scrolling contact area with left and right arrows, a progress container
 * and a close button. Either inflate overload inflates the layout and hands the tree to bind. bind
 * looks up all seventeen ids in a fixed order and builds the immutable holder only if every one is
 * found. Unlike the FrameLayout-rooted bindings, this one's root is a ConstraintLayout, which
 * getRoot returns with that type.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityContactExchangePopupBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are assigned once in the constructor and are non-null after bind returns,
   * because bind refuses to construct an instance while any lookup has failed.
   */
  @NonNull
  public final LinearLayout basicDataLayout;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final LinearLayout contactInfoContainer;

  @NonNull
  public final HorizontalScrollView contactMethodScrollContainer;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RelativeLayout layoutContactTitle;

  @NonNull
  public final RelativeLayout layoutContactValue;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutOccupation;

  @NonNull
  public final LinearLayout progressSubmitting;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNameAndAge;

  @NonNull
  public final TextView tvOccupation;

  /**
   * Private, so instances exist only after bind's checks; the parameter order matches the lookup
   * order in bind.
   */
  private ActivityContactExchangePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout basicDataLayout, @NonNull AppCompatButton btnClose,
      @NonNull LinearLayout contactInfoContainer,
      @NonNull HorizontalScrollView contactMethodScrollContainer, @NonNull ImageView imagePhoto,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull RelativeLayout layoutContactTitle, @NonNull RelativeLayout layoutContactValue,
      @NonNull RelativeLayout layoutInfo, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutOccupation, @NonNull LinearLayout progressSubmitting,
      @NonNull TextView tvAge, @NonNull TextView tvLocation, @NonNull TextView tvNameAndAge,
      @NonNull TextView tvOccupation) {
    this.rootView = rootView;
    this.basicDataLayout = basicDataLayout;
    this.btnClose = btnClose;
    this.contactInfoContainer = contactInfoContainer;
    this.contactMethodScrollContainer = contactMethodScrollContainer;
    this.imagePhoto = imagePhoto;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.layoutContactTitle = layoutContactTitle;
    this.layoutContactValue = layoutContactValue;
    this.layoutInfo = layoutInfo;
    this.layoutLocation = layoutLocation;
    this.layoutOccupation = layoutOccupation;
    this.progressSubmitting = progressSubmitting;
    this.tvAge = tvAge;
    this.tvLocation = tvLocation;
    this.tvNameAndAge = tvNameAndAge;
    this.tvOccupation = tvOccupation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactExchangePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactExchangePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout-param type here; attaching is done below with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_exchange_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same binding is returned whether or not the root was attached.
    return bind(root);
  }

  /**
   * rootView must be this layout's top ConstraintLayout; any other root type fails at the final
   * cast, and only after all seventeen lookups succeed.
   */
  @NonNull
  public static ActivityContactExchangePopupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Every break jumps past the return to the throw, with id holding the id that just failed.
    missingId: {
      // Several ids differ in spelling from their fields (basicData_layout, image_Photo,
      // layout_ContactTitle, layout_Info, progress_submitting); the layout must keep exactly these
      // id names or bind throws.
      id = R.id.basicData_layout;
      LinearLayout basicDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicDataLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.contactInfoContainer;
      LinearLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      // Found by id like the others, so the scroll container must be present even when it has no
      // contact entries to show.
      id = R.id.contactMethodScrollContainer;
      HorizontalScrollView contactMethodScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactMethodScrollContainer == null) {
        break missingId;
      }

      id = R.id.image_Photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.layout_ContactTitle;
      RelativeLayout layoutContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactTitle == null) {
        break missingId;
      }

      id = R.id.layout_ContactValue;
      RelativeLayout layoutContactValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactValue == null) {
        break missingId;
      }

      id = R.id.layout_Info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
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

      id = R.id.progress_submitting;
      LinearLayout progressSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmitting == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNameAndAge;
      TextView tvNameAndAge = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndAge == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; if several were missing, only the first
      // in lookup order was reported.
      return new ActivityContactExchangePopupBinding((ConstraintLayout) rootView, basicDataLayout,
          btnClose, contactInfoContainer, contactMethodScrollContainer, imagePhoto, ivArrowLeft,
          ivArrowRight, layoutContactTitle, layoutContactValue, layoutInfo, layoutLocation,
          layoutOccupation, progressSubmitting, tvAge, tvLocation, tvNameAndAge, tvOccupation);
    }
    // getResourceName converts the id to its package:type/entry name, so a missing tvOccupation
    // gives a message ending in id/tvOccupation.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
