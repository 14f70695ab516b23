/*
 * Binds the views of the fragment_chat_member_list layout to typed fields so callers can reach
 * them without their own findViewById calls. Either inflate method inflates the layout and hands
 * the root to bind. bind looks up twelve child views by ID, throws an exception naming the first
 * one it cannot find, and otherwise passes them all to the private constructor. The result holds
 * the RelativeLayout root, returned by getRoot, and one final field per child, none of which
 * change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentChatMemberListBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; it is private, so callers reach it only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id, and is
   * non-null once construction succeeds.
   */
  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnSendMsg;

  @NonNull
  public final RecyclerView chatMemberEmptyRecyclerView;

  /**
   * This field is found under R.id.fragment_recycler_view, a snake-case layout ID, unlike the
   * other IDs here.
   */
  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivBackgoundIcon;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final RelativeLayout rlDatingEmptyView;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Private, so bind is the only way to create an instance; it stores the views unchecked and
   * relies on bind having rejected nulls.
   */
  private FragmentChatMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull AppCompatButton btnSendMsg,
      @NonNull RecyclerView chatMemberEmptyRecyclerView,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull ImageView ivBackgoundIcon,
      @NonNull ImageView ivEmptyLogo, @NonNull RelativeLayout rlDatingEmptyView,
      @NonNull RelativeLayout rlEmptyView, @NonNull SwipeRefreshLayout sl,
      @NonNull TextView tvContent, @NonNull TextView tvEmptyDesc, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnSendMsg = btnSendMsg;
    this.chatMemberEmptyRecyclerView = chatMemberEmptyRecyclerView;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivBackgoundIcon = ivBackgoundIcon;
    this.ivEmptyLogo = ivEmptyLogo;
    this.rlDatingEmptyView = rlDatingEmptyView;
    this.rlEmptyView = rlEmptyView;
    this.sl = sl;
    this.tvContent = tvContent;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no parent LayoutParams and is not attached; the caller
   * must add getRoot to a container.
   */
  @NonNull
  public static FragmentChatMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach so that it returns the layout root rather than parent,
   * while parent still supplies LayoutParams. addView is then called separately, which requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentChatMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before the null check, so a break leaves id naming the first
   * missing view. For example, if tvContent is absent, the nine earlier lookups pass, id becomes
   * R.id.tvContent, and the message ends in a name of the form package:id/tvContent.
   */
  @NonNull
  public static FragmentChatMemberListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnSendMsg;
      AppCompatButton btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.chatMemberEmptyRecyclerView;
      RecyclerView chatMemberEmptyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMemberEmptyRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBackgoundIcon;
      ImageView ivBackgoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgoundIcon == null) {
        break missingId;
      }

      id = R.id.ivEmptyLogo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.rlDatingEmptyView;
      RelativeLayout rlDatingEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlDatingEmptyView == null) {
        break missingId;
      }

      id = R.id.rlEmptyView;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other type throws
      // ClassCastException after every lookup has passed.
      return new FragmentChatMemberListBinding((RelativeLayout) rootView, btnAction, btnSendMsg,
          chatMemberEmptyRecyclerView, fragmentRecyclerView, ivBackgoundIcon, ivEmptyLogo,
          rlDatingEmptyView, rlEmptyView, sl, tvContent, tvEmptyDesc, tvEmptyTitle);
    }
    // This is reached only through a break, and getResourceName turns the integer ID into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
