/*
 * Binds the item_chat_message_dating_reply layout, whose RelativeLayout root contains a
 * ConstraintLayout, two Guidelines, two option containers, two option images, a yes/no button row
 * and a progress container. As in the other bindings, inflate funnels into bind, which resolves
 * nine children by id and throws on the first one missing. The root doubles as the ryChatYesno
 * field, so getRoot and ryChatYesno refer to the same view.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemChatMessageDatingReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cyChat;

  /**
   * Guidelines are Views, so they are found like any other child and must exist in the layout even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivDatingReplyOption1;

  @NonNull
  public final ImageView ivDatingReplyOption2;

  @NonNull
  public final LinearLayout llButtonYesNo;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout ryChatYesno;

  @NonNull
  public final LinearLayout viewDatingReplyOption1;

  @NonNull
  public final LinearLayout viewDatingReplyOption2;

  private ItemChatMessageDatingReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cyChat, @NonNull Guideline glLeft, @NonNull Guideline glTop,
      @NonNull ImageView ivDatingReplyOption1, @NonNull ImageView ivDatingReplyOption2,
      @NonNull LinearLayout llButtonYesNo, @NonNull RelativeLayout progressLayout,
      @NonNull RelativeLayout ryChatYesno, @NonNull LinearLayout viewDatingReplyOption1,
      @NonNull LinearLayout viewDatingReplyOption2) {
    this.rootView = rootView;
    this.cyChat = cyChat;
    this.glLeft = glLeft;
    this.glTop = glTop;
    this.ivDatingReplyOption1 = ivDatingReplyOption1;
    this.ivDatingReplyOption2 = ivDatingReplyOption2;
    this.llButtonYesNo = llButtonYesNo;
    this.progressLayout = progressLayout;
    this.ryChatYesno = ryChatYesno;
    this.viewDatingReplyOption1 = viewDatingReplyOption1;
    this.viewDatingReplyOption2 = viewDatingReplyOption2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageDatingReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageDatingReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is this layout's RelativeLayout; the parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_chat_message_dating_reply, parent, false);
    if (attachToParent) {
      // parent must be non-null here or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageDatingReplyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the first absent child for the
    // message below.
    missingId: {
      id = R.id.cy_chat;
      ConstraintLayout cyChat = ViewBindings.findChildViewById(rootView, id);
      if (cyChat == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.ivDatingReplyOption1;
      ImageView ivDatingReplyOption1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingReplyOption1 == null) {
        break missingId;
      }

      id = R.id.ivDatingReplyOption2;
      ImageView ivDatingReplyOption2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatingReplyOption2 == null) {
        break missingId;
      }

      id = R.id.llButtonYesNo;
      LinearLayout llButtonYesNo = ViewBindings.findChildViewById(rootView, id);
      if (llButtonYesNo == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is cast here instead of
      // looked up; id is not updated because this step cannot yield null, only a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout ryChatYesno = (RelativeLayout) rootView;

      id = R.id.viewDatingReplyOption1;
      LinearLayout viewDatingReplyOption1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDatingReplyOption1 == null) {
        break missingId;
      }

      id = R.id.viewDatingReplyOption2;
      LinearLayout viewDatingReplyOption2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDatingReplyOption2 == null) {
        break missingId;
      }

      // The root is cast twice, once as rootView and once as ryChatYesno, giving two fields for
      // one view.
      return new ItemChatMessageDatingReplyBinding((RelativeLayout) rootView, cyChat, glLeft, glTop,
          ivDatingReplyOption1, ivDatingReplyOption2, llButtonYesNo, progressLayout, ryChatYesno,
          viewDatingReplyOption1, viewDatingReplyOption2);
    }
    // Example: if progressLayout is missing, six lookups pass and id holds R.id.progressLayout, so
    // the message names progressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
