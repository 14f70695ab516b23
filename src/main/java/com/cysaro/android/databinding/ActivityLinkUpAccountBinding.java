/*
 * Gives typed access to the views of the link-up account layout. The inflate overloads inflate the
 * layout resource and pass the tree to bind, which finds each required child by id in a fixed
 * order and either builds the object or throws on the first one missing. The constructor is
 * private and only bind calls it, after every null check, so each public field of an instance
 * points to a view inside the tree that getRoot returns.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityLinkUpAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is reached through getRoot, whose return type
   * narrows the interface's View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final FrameLayout layoutLinkupApple;

  @NonNull
  public final LinearLayout layoutLinkupApple2;

  @NonNull
  public final FrameLayout layoutLinkupFacebook;

  @NonNull
  public final LinearLayout layoutLinkupFacebook2;

  @NonNull
  public final FrameLayout layoutLinkupGoogle;

  @NonNull
  public final LinearLayout layoutLinkupGoogle2;

  @NonNull
  public final FrameLayout layoutLinkupLine;

  @NonNull
  public final LinearLayout layoutLinkupLine2;

  @NonNull
  public final LinearLayout layoutLinkupMethod;

  @NonNull
  public final RelativeLayout popupBg;

  @NonNull
  public final RelativeLayout popupBg2;

  @NonNull
  public final TextView popupContent;

  @NonNull
  public final TextView popupHeader;

  /**
   * Stores the resolved views without checking them; the null checks happen in bind, its only
   * caller.
   */
  private ActivityLinkUpAccountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull FrameLayout layoutLinkupApple,
      @NonNull LinearLayout layoutLinkupApple2, @NonNull FrameLayout layoutLinkupFacebook,
      @NonNull LinearLayout layoutLinkupFacebook2, @NonNull FrameLayout layoutLinkupGoogle,
      @NonNull LinearLayout layoutLinkupGoogle2, @NonNull FrameLayout layoutLinkupLine,
      @NonNull LinearLayout layoutLinkupLine2, @NonNull LinearLayout layoutLinkupMethod,
      @NonNull RelativeLayout popupBg, @NonNull RelativeLayout popupBg2,
      @NonNull TextView popupContent, @NonNull TextView popupHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutLinkupApple = layoutLinkupApple;
    this.layoutLinkupApple2 = layoutLinkupApple2;
    this.layoutLinkupFacebook = layoutLinkupFacebook;
    this.layoutLinkupFacebook2 = layoutLinkupFacebook2;
    this.layoutLinkupGoogle = layoutLinkupGoogle;
    this.layoutLinkupGoogle2 = layoutLinkupGoogle2;
    this.layoutLinkupLine = layoutLinkupLine;
    this.layoutLinkupLine2 = layoutLinkupLine2;
    this.layoutLinkupMethod = layoutLinkupMethod;
    this.popupBg = popupBg;
    this.popupBg2 = popupBg2;
    this.popupContent = popupContent;
    this.popupHeader = popupHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityLinkUpAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkUpAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument means the inflater never attaches the view. A non-null parent only
    // supplies layout parameters, and attachment happens in the next step. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_link_up_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLinkUpAccountBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error message below.
    int id;
    // Any failed lookup leaves the labeled block with a single break. Reaching the return at its
    // end means all fourteen lookups succeeded.
    missingId: {
      // The id is assigned before each lookup so that, at a break, it still names the view that
      // was not found. The lookup order decides which view is reported when several are absent.
      id = R.id.btnClose;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type, so a view of another class under this id causes a
      // ClassCastException instead of reaching this null check.
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layout_linkup_apple;
      FrameLayout layoutLinkupApple = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupApple == null) {
        break missingId;
      }

      id = R.id.layout_linkup_apple_2;
      LinearLayout layoutLinkupApple2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupApple2 == null) {
        break missingId;
      }

      id = R.id.layout_linkup_facebook;
      FrameLayout layoutLinkupFacebook = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupFacebook == null) {
        break missingId;
      }

      id = R.id.layout_linkup_facebook_2;
      LinearLayout layoutLinkupFacebook2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupFacebook2 == null) {
        break missingId;
      }

      id = R.id.layout_linkup_google;
      FrameLayout layoutLinkupGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupGoogle == null) {
        break missingId;
      }

      id = R.id.layout_linkup_google_2;
      LinearLayout layoutLinkupGoogle2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupGoogle2 == null) {
        break missingId;
      }

      id = R.id.layout_linkup_line;
      FrameLayout layoutLinkupLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupLine == null) {
        break missingId;
      }

      id = R.id.layout_linkup_line_2;
      LinearLayout layoutLinkupLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupLine2 == null) {
        break missingId;
      }

      id = R.id.layout_linkup_method;
      LinearLayout layoutLinkupMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutLinkupMethod == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      RelativeLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      id = R.id.popup_bg_2;
      RelativeLayout popupBg2 = ViewBindings.findChildViewById(rootView, id);
      if (popupBg2 == null) {
        break missingId;
      }

      id = R.id.popup_content;
      TextView popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.popup_header;
      TextView popupHeader = ViewBindings.findChildViewById(rootView, id);
      if (popupHeader == null) {
        break missingId;
      }

      // The inflated root must be a FrameLayout; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new ActivityLinkUpAccountBinding((FrameLayout) rootView, btnClose, layoutLinkupApple,
          layoutLinkupApple2, layoutLinkupFacebook, layoutLinkupFacebook2, layoutLinkupGoogle,
          layoutLinkupGoogle2, layoutLinkupLine, layoutLinkupLine2, layoutLinkupMethod, popupBg,
          popupBg2, popupContent, popupHeader);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry. For
    // example, if only the header lookup failed, the message ends in id/popup_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
