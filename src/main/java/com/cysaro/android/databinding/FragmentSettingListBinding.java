/*
 * Holds typed references to the views of the settings list layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order. It either builds the binding or throws an error naming the first id it could
 * not find. The two divider entries are stored as nested ItemDividerBinding objects rather than
 * raw views, so callers reach their contents through those bindings.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentSettingListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it with its concrete NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the result of ItemDividerBinding.bind on the view found under this id, not the view
   * itself.
   */
  @NonNull
  public final ItemDividerBinding dividerUserBCChat;

  @NonNull
  public final ItemDividerBinding dividerVIPRecords;

  @NonNull
  public final LinearLayout rowLogout;

  @NonNull
  public final LinearLayout rowNotification;

  @NonNull
  public final LinearLayout rowOthers;

  @NonNull
  public final LinearLayout rowReceiveEmail;

  @NonNull
  public final LinearLayout rowUserBCChat;

  @NonNull
  public final LinearLayout rowVIPRecords;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentSettingListBinding(@NonNull NestedScrollView rootView,
      @NonNull ItemDividerBinding dividerUserBCChat, @NonNull ItemDividerBinding dividerVIPRecords,
      @NonNull LinearLayout rowLogout, @NonNull LinearLayout rowNotification,
      @NonNull LinearLayout rowOthers, @NonNull LinearLayout rowReceiveEmail,
      @NonNull LinearLayout rowUserBCChat, @NonNull LinearLayout rowVIPRecords) {
    this.rootView = rootView;
    this.dividerUserBCChat = dividerUserBCChat;
    this.dividerVIPRecords = dividerVIPRecords;
    this.rowLogout = rowLogout;
    this.rowNotification = rowNotification;
    this.rowOthers = rowOthers;
    this.rowReceiveEmail = rowReceiveEmail;
    this.rowUserBCChat = rowUserBCChat;
    this.rowVIPRecords = rowVIPRecords;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it. Inflating with attach
    // set to false keeps the return value as the layout root rather than the parent, and the add
    // below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the listed order, so when several views are missing, only the earliest is
    // reported, starting with dividerUserBCChat.
    missingId: {
      id = R.id.dividerUserBCChat;
      View dividerUserBCChat = ViewBindings.findChildViewById(rootView, id);
      if (dividerUserBCChat == null) {
        break missingId;
      }
      // The divider is wrapped as soon as it is found, before the next id is searched.
      ItemDividerBinding binding_dividerUserBCChat = ItemDividerBinding.bind(dividerUserBCChat);

      id = R.id.dividerVIPRecords;
      View dividerVIPRecords = ViewBindings.findChildViewById(rootView, id);
      if (dividerVIPRecords == null) {
        break missingId;
      }
      ItemDividerBinding binding_dividerVIPRecords = ItemDividerBinding.bind(dividerVIPRecords);

      id = R.id.rowLogout;
      LinearLayout rowLogout = ViewBindings.findChildViewById(rootView, id);
      if (rowLogout == null) {
        break missingId;
      }

      id = R.id.rowNotification;
      LinearLayout rowNotification = ViewBindings.findChildViewById(rootView, id);
      if (rowNotification == null) {
        break missingId;
      }

      id = R.id.rowOthers;
      LinearLayout rowOthers = ViewBindings.findChildViewById(rootView, id);
      if (rowOthers == null) {
        break missingId;
      }

      id = R.id.rowReceiveEmail;
      LinearLayout rowReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowReceiveEmail == null) {
        break missingId;
      }

      id = R.id.rowUserBCChat;
      LinearLayout rowUserBCChat = ViewBindings.findChildViewById(rootView, id);
      if (rowUserBCChat == null) {
        break missingId;
      }

      id = R.id.rowVIPRecords;
      LinearLayout rowVIPRecords = ViewBindings.findChildViewById(rootView, id);
      if (rowVIPRecords == null) {
        break missingId;
      }

      // The cast requires the passed root to be a NestedScrollView. Any other type throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new FragmentSettingListBinding((NestedScrollView) rootView, binding_dividerUserBCChat,
          binding_dividerVIPRecords, rowLogout, rowNotification, rowOthers, rowReceiveEmail,
          rowUserBCChat, rowVIPRecords);
    }
    // Example: if both dividers are found but rowLogout is not, id still holds R.id.rowLogout, so
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
