/*
 * Binds item_empty_blog: a RelativeLayout root with a button, an ImageView and a TextView, each
 * required. bind searches them in field order and stops at the first absent id, throwing a
 * NullPointerException that carries that id's resource name. Otherwise it builds the binding with
 * all three views plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemEmptyBlogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivBackgoundIcon;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private: bind is its only caller here and has already null-checked each view.
   */
  private ItemEmptyBlogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnAction, @NonNull ImageView ivBackgoundIcon,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivBackgoundIcon = ivBackgoundIcon;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attachToParent set to true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_empty_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBlogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Checked after btnAction, so when both are missing the error reports btnAction, not this
      // id.
      id = R.id.ivBackgoundIcon;
      ImageView ivBackgoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgoundIcon == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ItemEmptyBlogBinding((RelativeLayout) rootView, btnAction, ivBackgoundIcon,
          tvEmpty);
    }
    // getResourceName gives the full name, so the message ends in "id/tvEmpty" when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
