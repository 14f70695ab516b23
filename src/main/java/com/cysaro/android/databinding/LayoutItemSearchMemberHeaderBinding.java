/*
 * Binds the layout_item_search_member_header layout, which has a LinearLayout root with an
 * ImageView, ivVIP, and a TextView, tvTitle, beneath it. inflate creates the tree and passes the
 * root to bind. bind builds the binding only when both views exist, and otherwise throws a
 * NullPointerException naming the missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class LayoutItemSearchMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVIP;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemSearchMemberHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVIP, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVIP = ivVIP;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the header detached, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_search_member_header, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchMemberHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivVIP is checked first. If it is missing, tvTitle is never looked up and the message names
    // ivVIP.
    missingId: {
      id = R.id.ivVIP;
      ImageView ivVIP = ViewBindings.findChildViewById(rootView, id);
      if (ivVIP == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class fails here with a
      // ClassCastException even after both lookups succeed.
      return new LayoutItemSearchMemberHeaderBinding((LinearLayout) rootView, ivVIP, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
