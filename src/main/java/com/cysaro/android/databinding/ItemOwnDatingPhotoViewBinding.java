/*
 * Binds the item_own_dating_photo_view layout, a MaterialCardView root holding three ImageViews
 * and a TextView. inflate creates the view tree and hands it to bind, which looks up each child by
 * id in a fixed order. A binding is built only when all four children are found. The first absent
 * child ends the lookup with a NullPointerException that names its id, so callers get either a
 * fully populated binding or an exception.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemOwnDatingPhotoViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icChecking;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView ivEventPhoto;

  @NonNull
  public final TextView tvMorePhotoCount;

  private ItemOwnDatingPhotoViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView icChecking, @NonNull ImageView icError, @NonNull ImageView ivEventPhoto,
      @NonNull TextView tvMorePhotoCount) {
    this.rootView = rootView;
    this.icChecking = icChecking;
    this.icError = icError;
    this.ivEventPhoto = ivEventPhoto;
    this.tvMorePhotoCount = tvMorePhotoCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOwnDatingPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOwnDatingPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The explicit addView below
    // attaches the view when attachToParent is set, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_own_dating_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOwnDatingPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so at the throw it holds the failed one. For example, if
    // ic_checking is found but ic_error is not, the break leaves id at R.id.ic_error and the later
    // checks never run.
    missingId: {
      id = R.id.ic_checking;
      ImageView icChecking = ViewBindings.findChildViewById(rootView, id);
      if (icChecking == null) {
        break missingId;
      }

      id = R.id.ic_error;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.ivEventPhoto;
      ImageView ivEventPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivEventPhoto == null) {
        break missingId;
      }

      id = R.id.tvMorePhotoCount;
      TextView tvMorePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhotoCount == null) {
        break missingId;
      }

      // All four children were found by this point. The root cast requires the layout's top
      // element to be a MaterialCardView, or it throws ClassCastException.
      return new ItemOwnDatingPhotoViewBinding((MaterialCardView) rootView, icChecking, icError,
          ivEventPhoto, tvMorePhotoCount);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the layout
    // id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
