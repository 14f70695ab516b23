/*
 * Gives typed access to the views of the fragment_blog_detail_view layout, whose root, unlike the
 * other holders here, is a LinearLayout. inflate creates the tree and passes its root to bind.
 * bind resolves nine children: four ImageViews, two TextViews and three containers of different
 * layout classes. All are stored through the private constructor, so an instance exists only when
 * the whole set was found and the root has the expected type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentBlogDetailViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBlogPhoto;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvBlogDesc;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final RelativeLayout viewBlogImage;

  /**
   * A ConstraintLayout child; the lookup's generic return is inferred as this type, so a view of
   * another class under this id would throw ClassCastException at assignment.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final LinearLayout viewLike;

  private FragmentBlogDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBlogPhoto, @NonNull ImageView ivClose, @NonNull ImageView ivLike,
      @NonNull ImageView ivLock, @NonNull TextView tvBlogDesc, @NonNull TextView tvLikeCount,
      @NonNull RelativeLayout viewBlogImage, @NonNull ConstraintLayout viewContent,
      @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.ivBlogPhoto = ivBlogPhoto;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivLock = ivLock;
    this.tvBlogDesc = tvBlogDesc;
    this.tvLikeCount = tvLikeCount;
    this.viewBlogImage = viewBlogImage;
    this.viewContent = viewContent;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached and its layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the LinearLayout root that bind
    // casts; attachment then goes through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_blog_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a miss the break leaves it naming the first absent
    // child. If the four ImageViews resolve but tvBlogDesc does not, the message names tvBlogDesc
    // and the remaining four lookups are skipped.
    missingId: {
      id = R.id.ivBlogPhoto;
      ImageView ivBlogPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBlogPhoto == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tvBlogDesc;
      TextView tvBlogDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlogDesc == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.viewBlogImage;
      RelativeLayout viewBlogImage = ViewBindings.findChildViewById(rootView, id);
      if (viewBlogImage == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLike;
      LinearLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a RelativeLayout or other root throws
      // ClassCastException here even when all nine children exist.
      return new FragmentBlogDetailViewBinding((LinearLayout) rootView, ivBlogPhoto, ivClose,
          ivLike, ivLock, tvBlogDesc, tvLikeCount, viewBlogImage, viewContent, viewLike);
    }
    // Converts the missing id to its package:type/entry resource name for the message; the
    // exception type is NullPointerException, not a resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
