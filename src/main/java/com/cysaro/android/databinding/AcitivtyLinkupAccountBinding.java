/*
 * Binds the account-linking layout: inflate creates its views from the layout resource, and bind
 * looks up each required child by id in a fixed order. bind returns a holder with one final field
 * per view. If any lookup fails, it throws NullPointerException naming the first missing id, so a
 * holder never has null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class AcitivtyLinkupAccountBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. It is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching id.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView icLinkApple;

  @NonNull
  public final ImageView icLinkFacebook;

  @NonNull
  public final ImageView icLinkGoogle;

  @NonNull
  public final ImageView icLinkLine;

  @NonNull
  public final ImageView imgLinkIcon;

  @NonNull
  public final LinearLayout layoutLinkupMethod;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final RelativeLayout popupBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout ryLinkApple;

  @NonNull
  public final RelativeLayout ryLinkFacebook;

  @NonNull
  public final RelativeLayout ryLinkGoogle;

  @NonNull
  public final RelativeLayout ryLinkLine;

  @NonNull
  public final TextView txLinkAccount;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private AcitivtyLinkupAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull MaterialCardView cardview, @NonNull ConstraintLayout clView,
      @NonNull ImageView icLinkApple, @NonNull ImageView icLinkFacebook,
      @NonNull ImageView icLinkGoogle, @NonNull ImageView icLinkLine, @NonNull ImageView imgLinkIcon,
      @NonNull LinearLayout layoutLinkupMethod, @NonNull RelativeLayout mainContent,
      @NonNull RelativeLayout popupBg, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout ryLinkApple, @NonNull RelativeLayout ryLinkFacebook,
      @NonNull RelativeLayout ryLinkGoogle, @NonNull RelativeLayout ryLinkLine,
      @NonNull TextView txLinkAccount) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardview = cardview;
    this.clView = clView;
    this.icLinkApple = icLinkApple;
    this.icLinkFacebook = icLinkFacebook;
    this.icLinkGoogle = icLinkGoogle;
    this.icLinkLine = icLinkLine;
    this.imgLinkIcon = imgLinkIcon;
    this.layoutLinkupMethod = layoutLinkupMethod;
    this.mainContent = mainContent;
    this.popupBg = popupBg;
    this.rlTitle = rlTitle;
    this.ryLinkApple = ryLinkApple;
    this.ryLinkFacebook = ryLinkFacebook;
    this.ryLinkGoogle = ryLinkGoogle;
    this.ryLinkLine = ryLinkLine;
    this.txLinkAccount = txLinkAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflated root gets no parent and so receives no layout params from one.
   */
  @NonNull
  public static AcitivtyLinkupAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, and addView is called separately. That way bind
   * receives the new root rather than the parent. parent must be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static AcitivtyLinkupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acitivty_linkup_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyLinkupAccountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a failed lookup it names the view that was missing.
    int id;
    // Every break jumps past the return to the throw below. With several views missing, the first
    // in lookup order is reported.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.ic_link_apple;
      ImageView icLinkApple = ViewBindings.findChildViewById(rootView, id);
      if (icLinkApple == null) {
        break missingId;
      }

      id = R.id.ic_link_facebook;
      ImageView icLinkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (icLinkFacebook == null) {
        break missingId;
      }

      id = R.id.ic_link_google;
      ImageView icLinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (icLinkGoogle == null) {
        break missingId;
      }

      id = R.id.ic_link_line;
      ImageView icLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (icLinkLine == null) {
        break missingId;
      }

      id = R.id.imgLinkIcon;
      ImageView imgLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkIcon == null) {
        break missingId;
      }

      id = R.id.layout_linkup_method;
      LinearLayout layoutLinkupMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupMethod == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      RelativeLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.ry_link_apple;
      RelativeLayout ryLinkApple = ViewBindings.findChildViewById(rootView, id);
      if (ryLinkApple == null) {
        break missingId;
      }

      id = R.id.ry_link_facebook;
      RelativeLayout ryLinkFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ryLinkFacebook == null) {
        break missingId;
      }

      id = R.id.ry_link_google;
      RelativeLayout ryLinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ryLinkGoogle == null) {
        break missingId;
      }

      id = R.id.ry_link_line;
      RelativeLayout ryLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (ryLinkLine == null) {
        break missingId;
      }

      id = R.id.txLinkAccount;
      TextView txLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (txLinkAccount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new AcitivtyLinkupAccountBinding((RelativeLayout) rootView, btnClose, cardview,
          clView, icLinkApple, icLinkFacebook, icLinkGoogle, icLinkLine, imgLinkIcon,
          layoutLinkupMethod, mainContent, popupBg, rlTitle, ryLinkApple, ryLinkFacebook,
          ryLinkGoogle, ryLinkLine, txLinkAccount);
    }
    // Converts the numeric id to its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
