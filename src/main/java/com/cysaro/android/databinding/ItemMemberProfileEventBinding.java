/*
 * Holds typed references into the item_member_profile_event layout: a LinearLayout root, a member
 * photo, a ConstraintLayout item container and a TextView for a count of more photos. The inflate
 * overloads inflate the layout and pass the result to bind. bind finds the three children in order
 * and either constructs the binding or throws a NullPointerException naming the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemMemberProfileEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberPhoto;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvMorePhotoCount;

  /**
   * Called only from bind, after each child has been found, which keeps the NonNull annotations on
   * the fields true.
   */
  private ItemMemberProfileEventBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberPhoto, @NonNull ConstraintLayout layoutItem,
      @NonNull TextView tvMorePhotoCount) {
    this.rootView = rootView;
    this.ivMemberPhoto = ivMemberPhoto;
    this.layoutItem = layoutItem;
    this.tvMorePhotoCount = tvMorePhotoCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberProfileEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberProfileEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; the optional addView afterwards is the only step that places
    // it in parent.
    View root = inflater.inflate(R.layout.item_member_profile_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberProfileEventBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_member_photo;
      ImageView ivMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberPhoto == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tvMorePhotoCount;
      TextView tvMorePhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePhotoCount == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all three
      // lookups have succeeded.
      return new ItemMemberProfileEventBinding((LinearLayout) rootView, ivMemberPhoto, layoutItem,
          tvMorePhotoCount);
    }
    // With tvMorePhotoCount missing, id is R.id.tvMorePhotoCount here, and the resource name of
    // that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
