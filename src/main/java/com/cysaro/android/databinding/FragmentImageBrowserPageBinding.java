/*
 * Gives typed access to the four required views of a FrameLayout-rooted page layout: a PhotoView,
 * an ImageView, a TextView and a RelativeLayout. inflate builds
 * R.layout.fragment_image_browser_page and passes its root to bind. bind looks up imageView,
 * img_lock, tvMoreNum and viewLock in turn. It returns a binding only when all four exist;
 * otherwise it throws, naming the first one absent.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.cysaro.android.R;

public final class FragmentImageBrowserPageBinding implements ViewBinding {
  /**
   * Declared as FrameLayout to match the cast in bind; getRoot returns this exact instance.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView tvMoreNum;

  @NonNull
  public final RelativeLayout viewLock;

  private FragmentImageBrowserPageBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView imageView, @NonNull ImageView imgLock, @NonNull TextView tvMoreNum,
      @NonNull RelativeLayout viewLock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgLock = imgLock;
    this.tvMoreNum = tvMoreNum;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageBrowserPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageBrowserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, because an inflater asked to attach
    // returns the parent instead of the layout root. Adding the view separately keeps bind working
    // on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_image_browser_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageBrowserPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.tvMoreNum;
      TextView tvMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNum == null) {
        break missingId;
      }

      id = R.id.viewLock;
      RelativeLayout viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every argument passed is non-null.
      return new FragmentImageBrowserPageBinding((FrameLayout) rootView, imageView, imgLock,
          tvMoreNum, viewLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
