/*
 * Binds the two required ImageViews of a RelativeLayout-rooted layout, ivPhoto and
 * ivPhotoPlaceHolder, to final fields. The inflate overloads build
 * R.layout.fragment_pager_yesno_card and pass its root to bind. bind looks up both in order and
 * returns a binding only if each is found; otherwise it throws with the name of the first one
 * missing.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentPagerYesnoCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoPlaceHolder;

  private FragmentPagerYesnoCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoPlaceHolder) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoPlaceHolder = ivPhotoPlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerYesnoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerYesnoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pager_yesno_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerYesnoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoPlaceHolder;
      ImageView ivPhotoPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPlaceHolder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type makes bind
      // throw ClassCastException instead of the missing-view exception.
      return new FragmentPagerYesnoCardBinding((RelativeLayout) rootView, ivPhoto,
          ivPhotoPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
