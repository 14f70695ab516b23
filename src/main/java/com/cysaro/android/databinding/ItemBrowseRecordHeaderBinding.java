/*
 * Wraps the item_browse_record_header layout, a LinearLayout root with an ImageView, two TextViews
 * and an included divider, and exposes each as a field. bind finds the three plain children by id,
 * then finds the divider's view and wraps it in its own ItemDividerBinding. Callers therefore
 * reach the divider through vDivider rather than a raw View. Any missing child stops the lookup
 * and raises a NullPointerException naming its id.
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

public final class ItemBrowseRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding rather than a View, built from the view with id vDivider inside this
   * layout.
   */
  @NonNull
  public final ItemDividerBinding vDivider;

  private ItemBrowseRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeaderIcon, @NonNull TextView tvDesc, @NonNull TextView tvTitle,
      @NonNull ItemDividerBinding vDivider) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_browse_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseRecordHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivHeaderIcon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the binding created next.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }
      // Runs only after the null check above, so ItemDividerBinding.bind receives a view that was
      // found.
      ItemDividerBinding binding_vDivider = ItemDividerBinding.bind(vDivider);

      // The cast assumes a LinearLayout root, matching the type getRoot() returns.
      return new ItemBrowseRecordHeaderBinding((LinearLayout) rootView, ivHeaderIcon, tvDesc,
          tvTitle, binding_vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
