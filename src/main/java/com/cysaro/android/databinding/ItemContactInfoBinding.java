/*
 * Gives typed, final access to the thirteen child views of the item_contact_info layout plus its
 * RelativeLayout root. inflate creates the tree from the layout resource and hands it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind resolves every child by id through
 * ViewBindings.findChildViewById in a fixed sequence. It constructs the binding only once all are
 * found, so every public field of an instance is non-null. The first absent id aborts with a
 * NullPointerException naming that view's resource.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemContactInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contactInfoContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivContactIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivOccupation;

  @NonNull
  public final LinearLayout layoutLocation;

  @NonNull
  public final LinearLayout layoutOccupation;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOccupation;

  /**
   * Only bind calls this, after every lookup has returned a view, so the fields need no null
   * checks.
   */
  private ItemContactInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contactInfoContainer, @NonNull LinearLayout infoContainer,
      @NonNull ImageView ivContactIcon, @NonNull ImageView ivLocation,
      @NonNull ImageView ivOccupation, @NonNull LinearLayout layoutLocation,
      @NonNull LinearLayout layoutOccupation, @NonNull LinearLayout llInfo,
      @NonNull TextView memberName, @NonNull ImageView memberPhoto, @NonNull TextView tvIndex,
      @NonNull TextView tvLocation, @NonNull TextView tvOccupation) {
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.infoContainer = infoContainer;
    this.ivContactIcon = ivContactIcon;
    this.ivLocation = ivLocation;
    this.ivOccupation = ivOccupation;
    this.layoutLocation = layoutLocation;
    this.layoutOccupation = layoutOccupation;
    this.llInfo = llInfo;
    this.memberName = memberName;
    this.memberPhoto = memberPhoto;
    this.tvIndex = tvIndex;
    this.tvLocation = tvLocation;
    this.tvOccupation = tvOccupation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the view is created detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root. With true, LayoutInflater would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_contact_info, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these ids. Calling it on a tree already inflated from
   * item_contact_info reuses that tree without inflating again.
   */
  @NonNull
  public static ItemContactInfoBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the missing view's id for the error below.
    int id;
    missingId: {
      // The order of these steps decides which id is reported when several are missing. With both
      // ivLocation and tvOccupation absent, the block breaks at ivLocation and the error names it.
      id = R.id.contactInfoContainer;
      LinearLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivContactIcon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivOccupation;
      ImageView ivOccupation = ViewBindings.findChildViewById(rootView, id);
      if (ivOccupation == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutOccupation;
      LinearLayout layoutOccupation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccupation == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_photo;
      ImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the child checks, so a wrong root type
      // surfaces as ClassCastException only when every child was found.
      return new ItemContactInfoBinding((RelativeLayout) rootView, contactInfoContainer,
          infoContainer, ivContactIcon, ivLocation, ivOccupation, layoutLocation, layoutOccupation,
          llInfo, memberName, memberPhoto, tvIndex, tvLocation, tvOccupation);
    }
    // Runs only after a break. id still holds the resource that could not be found, which
    // getResourceName turns into its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
