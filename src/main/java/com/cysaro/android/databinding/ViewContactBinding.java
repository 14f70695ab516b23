/*
 * Binds the contact layout: a LinearLayout root and twelve ImageViews, an icon and an ...Indicator
 * view for each of six names. bind walks the twelve ids in a fixed order and stops at the first
 * one it cannot find, reporting it by resource name. Both inflate overloads pass their inflated
 * root to the same bind, so every public field is non-null once a binding exists. The root doubles
 * as contactInfoContainer, so those two fields name one object.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ViewContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactInfoContainer;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final ImageView facebookIndicator;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final ImageView instagramIndicator;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ImageView lineIndicator;

  @NonNull
  public final ImageView weChat;

  @NonNull
  public final ImageView weChatIndicator;

  @NonNull
  public final ImageView weibo;

  @NonNull
  public final ImageView weiboIndicator;

  @NonNull
  public final ImageView whatsApp;

  @NonNull
  public final ImageView whatsAppIndicator;

  private ViewContactBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactInfoContainer, @NonNull ImageView facebook,
      @NonNull ImageView facebookIndicator, @NonNull ImageView instagram,
      @NonNull ImageView instagramIndicator, @NonNull ImageView line,
      @NonNull ImageView lineIndicator, @NonNull ImageView weChat,
      @NonNull ImageView weChatIndicator, @NonNull ImageView weibo,
      @NonNull ImageView weiboIndicator, @NonNull ImageView whatsApp,
      @NonNull ImageView whatsAppIndicator) {
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.facebook = facebook;
    this.facebookIndicator = facebookIndicator;
    this.instagram = instagram;
    this.instagramIndicator = instagramIndicator;
    this.line = line;
    this.lineIndicator = lineIndicator;
    this.weChat = weChat;
    this.weChatIndicator = weChatIndicator;
    this.weibo = weibo;
    this.weiboIndicator = weiboIndicator;
    this.whatsApp = whatsApp;
    this.whatsAppIndicator = whatsAppIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root carries
    // none until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the view joins it on the next lines and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    missingId: {
      // The container is not looked up by id: the root itself is used, so a root that is not a
      // LinearLayout fails here with ClassCastException before any lookup runs.
      LinearLayout contactInfoContainer = (LinearLayout) rootView;

      // Each lookup sets id first so a break leaves it on the view that failed; e.g. if weibo is
      // absent, id is R.id.weibo, weiboIndicator and the two WhatsApp views are never searched,
      // and the message names weibo.
      id = R.id.facebook;
      ImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.facebookIndicator;
      ImageView facebookIndicator = ViewBindings.findChildViewById(rootView, id);
      if (facebookIndicator == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.instagramIndicator;
      ImageView instagramIndicator = ViewBindings.findChildViewById(rootView, id);
      if (instagramIndicator == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      ImageView lineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lineIndicator == null) {
        break missingId;
      }

      id = R.id.weChat;
      ImageView weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.weChatIndicator;
      ImageView weChatIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weChatIndicator == null) {
        break missingId;
      }

      id = R.id.weibo;
      ImageView weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.weiboIndicator;
      ImageView weiboIndicator = ViewBindings.findChildViewById(rootView, id);
      if (weiboIndicator == null) {
        break missingId;
      }

      id = R.id.whatsApp;
      ImageView whatsApp = ViewBindings.findChildViewById(rootView, id);
      if (whatsApp == null) {
        break missingId;
      }

      id = R.id.whatsAppIndicator;
      ImageView whatsAppIndicator = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIndicator == null) {
        break missingId;
      }

      // Reaching this point means all twelve lookups returned non-null, matching the @NonNull
      // fields; rootView is cast again and passed both as the root and as contactInfoContainer.
      return new ViewContactBinding((LinearLayout) rootView, contactInfoContainer, facebook,
          facebookIndicator, instagram, instagramIndicator, line, lineIndicator, weChat,
          weChatIndicator, weibo, weiboIndicator, whatsApp, whatsAppIndicator);
    }
    // Only reached through a break, so id is always one of the twelve lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
