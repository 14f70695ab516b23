/*
 * Binds the item_profile_dating_self_content_empty layout: inflate inflates it detached and passes
 * the root to bind, which finds an ImageView and a TextView by id and keeps them with the
 * RelativeLayout root. A missing child makes bind throw instead of returning a partly filled
 * holder.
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

public final class ItemProfileDatingSelfContentEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final TextView tvEmptyDesc;

  private ItemProfileDatingSelfContentEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptyLogo, @NonNull TextView tvEmptyDesc) {
    this.rootView = rootView;
    this.ivEmptyLogo = ivEmptyLogo;
    this.tvEmptyDesc = tvEmptyDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDatingSelfContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDatingSelfContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaching during inflation keeps the returned view as this item's root; a true
    // attachToParent then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.item_profile_dating_self_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDatingSelfContentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmptyLogo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; both children were already found when it
      // is checked.
      return new ItemProfileDatingSelfContentEmptyBinding((RelativeLayout) rootView, ivEmptyLogo,
          tvEmptyDesc);
    }
    // If ivEmptyLogo is found but tvEmptyDesc is not, id still equals R.id.tvEmptyDesc and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
