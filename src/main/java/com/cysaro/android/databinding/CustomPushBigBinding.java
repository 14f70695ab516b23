/*
 * Gives typed access to the views of the custom_push_big layout: two ImageViews and a TextView
 * under a RelativeLayout root. inflate creates the tree and hands it to bind, which resolves the
 * three children by id and stores them through the private constructor. A missing child aborts
 * with NullPointerException instead of producing a partly filled holder.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class CustomPushBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivBigBg;

  @NonNull
  public final TextView tvBigContent;

  private CustomPushBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBig,
      @NonNull ImageView ivBigBg, @NonNull TextView tvBigContent) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivBigBg = ivBigBg;
    this.tvBigContent = tvBigContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPushBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that bind gets the layout root; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_push_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing child breaks out with id still holding its value; if ivBig is present but
    // ivBigBg is not, the message names ivBigBg and tvBigContent is never looked up.
    missingId: {
      id = R.id.ivBig;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.ivBigBg;
      ImageView ivBigBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBg == null) {
        break missingId;
      }

      id = R.id.tvBigContent;
      TextView tvBigContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBigContent == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type raises ClassCastException here.
      return new CustomPushBigBinding((RelativeLayout) rootView, ivBig, ivBigBg, tvBigContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
