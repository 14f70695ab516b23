/*
 * Wraps the item_browse_record_hide layout, a LinearLayout root holding an AutoResizeTextView from
 * et.android.library and a LinearLayout, and exposes both as fields. Inflation always goes through
 * bind, which finds the two children beneath the root, tvUnreadNum first and then
 * unread_num_layout. If either is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

import et.android.library.customview.TextView.AutoResizeTextView;

public final class ItemBrowseRecordHideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's AutoResizeTextView, so the view with this id must be that class or a
   * subclass. The generic lookup result is assigned without an explicit check, so any other type
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final AutoResizeTextView tvUnreadNum;

  @NonNull
  public final LinearLayout unreadNumLayout;

  private ItemBrowseRecordHideBinding(@NonNull LinearLayout rootView,
      @NonNull AutoResizeTextView tvUnreadNum, @NonNull LinearLayout unreadNumLayout) {
    this.rootView = rootView;
    this.tvUnreadNum = tvUnreadNum;
    this.unreadNumLayout = unreadNumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRecordHideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRecordHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browse_record_hide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseRecordHideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvUnreadNum;
      AutoResizeTextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      id = R.id.unread_num_layout;
      LinearLayout unreadNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumLayout == null) {
        break missingId;
      }

      return new ItemBrowseRecordHideBinding((LinearLayout) rootView, tvUnreadNum,
          unreadNumLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
