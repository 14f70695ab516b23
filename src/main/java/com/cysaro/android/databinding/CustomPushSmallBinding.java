/*
 * Gives typed access to the views of the custom_push_small layout: two TextViews and two
 * ImageViews beneath a RelativeLayout root. inflate produces the tree and passes its root to bind.
 * bind finds each of the four children by id in declaration order and builds an immutable holder
 * through the private constructor. Callers read the public final fields to fill in content, and
 * use getRoot for the whole view.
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

public final class CustomPushSmallBinding implements ViewBinding {
  /**
   * Backing field for getRoot, held as RelativeLayout because of the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivPushImage;

  @NonNull
  public final TextView tvDateTime;

  private CustomPushSmallBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivPushImage, @NonNull TextView tvDateTime) {
    this.rootView = rootView;
    this.content = content;
    this.ivAppIcon = ivAppIcon;
    this.ivPushImage = ivPushImage;
    this.tvDateTime = tvDateTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPushSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means the root's layout_ attributes are not applied until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false is needed so bind receives the inflated root and not the parent;
    // attachment then happens through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_push_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so the break leaves id naming the first child that could not be
    // found. For example, if content and ivAppIcon resolve but ivPushImage does not, the exception
    // names ivPushImage and tvDateTime is skipped.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivPushImage;
      ImageView ivPushImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPushImage == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout; a different root class throws ClassCastException at
      // this cast.
      return new CustomPushSmallBinding((RelativeLayout) rootView, content, ivAppIcon, ivPushImage,
          tvDateTime);
    }
    // Maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
