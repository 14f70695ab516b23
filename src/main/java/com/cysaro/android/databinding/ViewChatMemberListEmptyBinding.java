/*
 * Wraps the chat-member empty-state layout, whose RelativeLayout root holds an action button, a
 * background icon, a LinearLayout and a text view, and exposes each one as a final field. Both
 * inflate overloads end in bind, which finds every child by id and either builds the binding or
 * throws, so no binding can exist with a view missing.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ViewChatMemberListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivBackgoundIcon;

  @NonNull
  public final LinearLayout rlDatingEmptyView;

  @NonNull
  public final TextView tvContent;

  private ViewChatMemberListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageView ivBackgoundIcon,
      @NonNull LinearLayout rlDatingEmptyView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBackgoundIcon = ivBackgoundIcon;
    this.rlDatingEmptyView = rlDatingEmptyView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatMemberListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater take layout params from the
    // parent without adding the view; adding happens only below, so a true flag needs a non-null
    // parent or addView fails.
    View root = inflater.inflate(R.layout.view_chat_member_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatMemberListEmptyBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first required view that is missing.
    int id;
    // Lookups run in the fixed order button, icon, layout, text, so if both btnAction and
    // tvContent are absent the message names btnAction.
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.ivBackgoundIcon;
      ImageView ivBackgoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgoundIcon == null) {
        break missingId;
      }

      id = R.id.rlDatingEmptyView;
      LinearLayout rlDatingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlDatingEmptyView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewChatMemberListEmptyBinding((RelativeLayout) rootView, btnAction,
          ivBackgoundIcon, rlDatingEmptyView, tvContent);
    }
    // getResourceName turns the numeric id into its readable package:type/name form so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
