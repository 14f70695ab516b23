/*
 * Binds the grid_item_photo card layout, exposing its container, like views, image views, overlay
 * layouts and count text as typed fields. inflate builds the tree from the layout resource,
 * optionally attaches it, and always finishes in bind. bind looks up fourteen required children in
 * a fixed order inside a labelled block. The first absent child stops binding with a
 * NullPointerException naming its resource, so a returned instance has every field set.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

import et.android.library.customview.SquareRelativeLayout.SquareRelativeLayout;

public final class GridItemPhotoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The layout must declare this exact class under this ID, or the typed assignment in bind fails.
   */
  @NonNull
  public final SquareRelativeLayout containerView;

  @NonNull
  public final FrameLayout containerViewLike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoMainIcon;

  @NonNull
  public final ImageView ivPhotoPrivateIcon;

  @NonNull
  public final RelativeLayout rlLockPhoto;

  @NonNull
  public final RelativeLayout rlMainPhoto;

  @NonNull
  public final RelativeLayout rlUnApprovePhoto;

  @NonNull
  public final RelativeLayout rlUploadPhoto;

  @NonNull
  public final RelativeLayout rlWaitingForApprove;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final LinearLayout viewLike;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private GridItemPhotoBinding(@NonNull CardView rootView,
      @NonNull SquareRelativeLayout containerView, @NonNull FrameLayout containerViewLike,
      @NonNull ImageView ivLike, @NonNull ImageView ivLoading, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPhotoMainIcon, @NonNull ImageView ivPhotoPrivateIcon,
      @NonNull RelativeLayout rlLockPhoto, @NonNull RelativeLayout rlMainPhoto,
      @NonNull RelativeLayout rlUnApprovePhoto, @NonNull RelativeLayout rlUploadPhoto,
      @NonNull RelativeLayout rlWaitingForApprove, @NonNull TextView tvLikeCount,
      @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.containerViewLike = containerViewLike;
    this.ivLike = ivLike;
    this.ivLoading = ivLoading;
    this.ivPhoto = ivPhoto;
    this.ivPhotoMainIcon = ivPhotoMainIcon;
    this.ivPhotoPrivateIcon = ivPhotoPrivateIcon;
    this.rlLockPhoto = rlLockPhoto;
    this.rlMainPhoto = rlMainPhoto;
    this.rlUnApprovePhoto = rlUnApprovePhoto;
    this.rlUploadPhoto = rlUploadPhoto;
    this.rlWaitingForApprove = rlWaitingForApprove;
    this.tvLikeCount = tvLikeCount;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up the parent's layout
    // params while bind still receives the root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.grid_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemPhotoBinding bind(@NonNull View rootView) {
    // After a failed lookup, this still holds the missing child's ID for the error message.
    int id;
    // Each check breaks here on null, so later lookups are skipped. For example, with
    // containerView through ivPhoto present and ivPhotoMainIcon absent, five lookups succeed, the
    // sixth breaks with id set to R.id.ivPhotoMainIcon, and the message names that resource.
    missingId: {
      id = R.id.containerView;
      // findChildViewById searches the root's children, not the root itself, and the result is
      // cast on assignment, so a view of another class under this ID throws ClassCastException.
      SquareRelativeLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.containerViewLike;
      FrameLayout containerViewLike = ViewBindings.findChildViewById(rootView, id);
      if (containerViewLike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPhotoMainIcon;
      ImageView ivPhotoMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoMainIcon == null) {
        break missingId;
      }

      id = R.id.ivPhotoPrivateIcon;
      ImageView ivPhotoPrivateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoPrivateIcon == null) {
        break missingId;
      }

      id = R.id.rlLockPhoto;
      RelativeLayout rlLockPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlLockPhoto == null) {
        break missingId;
      }

      id = R.id.rlMainPhoto;
      RelativeLayout rlMainPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPhoto == null) {
        break missingId;
      }

      id = R.id.rlUnApprovePhoto;
      RelativeLayout rlUnApprovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlUnApprovePhoto == null) {
        break missingId;
      }

      id = R.id.rlUploadPhoto;
      RelativeLayout rlUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadPhoto == null) {
        break missingId;
      }

      id = R.id.rlWaitingForApprove;
      RelativeLayout rlWaitingForApprove = ViewBindings.findChildViewById(rootView, id);
      if (rlWaitingForApprove == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.viewLike;
      LinearLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups have returned views; the root must be a CardView
      // for the cast to succeed.
      return new GridItemPhotoBinding((CardView) rootView, containerView, containerViewLike, ivLike,
          ivLoading, ivPhoto, ivPhotoMainIcon, ivPhotoPrivateIcon, rlLockPhoto, rlMainPhoto,
          rlUnApprovePhoto, rlUploadPhoto, rlWaitingForApprove, tvLikeCount, viewLike);
    }
    // Turns the numeric ID into its full resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
