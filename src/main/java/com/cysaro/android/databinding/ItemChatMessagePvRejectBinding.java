/*
 * Holds direct references to the views of the item_chat_message_pv_reject layout so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind can also be called on its own for a tree inflated elsewhere. It resolves fourteen
 * child views by id in a fixed order and passes them, with the root, to the private constructor.
 * Every reference is final and set once, so an instance always mirrors one inflated tree. A layout
 * lacking any looked-up id makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemChatMessagePvRejectBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot. bind casts the supplied view to LinearLayout
   * to fill it, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child. Changes made through this field also affect the view getRoot returns.
   */
  @NonNull
  public final LinearLayout bubbleLayoutParent;

  @NonNull
  public final FrameLayout frameLayoutParentText;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final LinearLayout msgLayoutParent;

  @NonNull
  public final LinearLayout msgLayoutParent2;

  @NonNull
  public final RelativeLayout normalMsgLayout;

  @NonNull
  public final ImageView profilePicImage;

  @NonNull
  public final ImageView profilePicImageSelf;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlRePv;

  @NonNull
  public final RelativeLayout ryMainTextParent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, which passes views that were all found in the same
   * tree and none of them null.
   */
  private ItemChatMessagePvRejectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayoutParent, @NonNull FrameLayout frameLayoutParentText,
      @NonNull LinearLayout llButtons, @NonNull RelativeLayout msgLayout,
      @NonNull LinearLayout msgLayoutParent, @NonNull LinearLayout msgLayoutParent2,
      @NonNull RelativeLayout normalMsgLayout, @NonNull ImageView profilePicImage,
      @NonNull ImageView profilePicImageSelf, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlRePv, @NonNull RelativeLayout ryMainTextParent,
      @NonNull TextView tvDate, @NonNull TextView tvDateTime, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.frameLayoutParentText = frameLayoutParentText;
    this.llButtons = llButtons;
    this.msgLayout = msgLayout;
    this.msgLayoutParent = msgLayoutParent;
    this.msgLayoutParent2 = msgLayoutParent2;
    this.normalMsgLayout = normalMsgLayout;
    this.profilePicImage = profilePicImage;
    this.profilePicImageSelf = profilePicImageSelf;
    this.rlContact = rlContact;
    this.rlRePv = rlRePv;
    this.ryMainTextParent = ryMainTextParent;
    this.tvDate = tvDate;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
  }

  /**
   * Fulfils the ViewBinding contract, with the return type narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it to a parent itself.
   */
  @NonNull
  public static ItemChatMessagePvRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent, then binds it. When attachToParent is true, parent must be
   * non-null because it is used directly for addView.
   */
  @NonNull
  public static ItemChatMessagePvRejectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than parent. A non-null parent still supplies generated layout params for it.
    View root = inflater.inflate(R.layout.item_chat_message_pv_reject, parent, false);
    // Attaching after inflation keeps bind working on the layout root. addView then uses the
    // params generated from parent above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no inflation, so any view whose tree carries these ids can be wrapped. Ids are
   * checked in the order the fields are declared.
   */
  @NonNull
  public static ItemChatMessagePvRejectBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      // The root doubles as this field, since findChildViewById searches only the root's children
      // and their descendants and cannot return the root itself.
      LinearLayout bubbleLayoutParent = (LinearLayout) rootView;

      // Setting id before each lookup is what lets the shared error path name the view that
      // failed. The first missing id wins and later ones are never checked: if both tvDate and
      // tvMessage are absent, the message names only tvDate.
      id = R.id.frame_layout_parent_text;
      FrameLayout frameLayoutParentText = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutParentText == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.msg_layout;
      RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgLayout == null) {
        break missingId;
      }

      id = R.id.msg_layout_parent;
      LinearLayout msgLayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (msgLayoutParent == null) {
        break missingId;
      }

      id = R.id.msg_layout_parent_2;
      LinearLayout msgLayoutParent2 = ViewBindings.findChildViewById(rootView, id);
      if (msgLayoutParent2 == null) {
        break missingId;
      }

      id = R.id.normal_msg_layout;
      RelativeLayout normalMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalMsgLayout == null) {
        break missingId;
      }

      id = R.id.profilePicImage;
      ImageView profilePicImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImage == null) {
        break missingId;
      }

      id = R.id.profilePicImageSelf;
      ImageView profilePicImageSelf = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImageSelf == null) {
        break missingId;
      }

      id = R.id.rlContact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rlRePv;
      RelativeLayout rlRePv = ViewBindings.findChildViewById(rootView, id);
      if (rlRePv == null) {
        break missingId;
      }

      id = R.id.ry_main_text_parent;
      RelativeLayout ryMainTextParent = ViewBindings.findChildViewById(rootView, id);
      if (ryMainTextParent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so no constructor argument is null.
      return new ItemChatMessagePvRejectBinding((LinearLayout) rootView, bubbleLayoutParent,
          frameLayoutParentText, llButtons, msgLayout, msgLayoutParent, msgLayoutParent2,
          normalMsgLayout, profilePicImage, profilePicImageSelf, rlContact, rlRePv,
          ryMainTextParent, tvDate, tvDateTime, tvMessage);
    }
    // Only reached through a break, with id still holding the failed lookup. getResourceName turns
    // it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never receive a
    // partially filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
