/*
 * Binds the activity_image_browser layout, whose root must be a RelativeLayout, to its two
 * required children: an ImageView and the project's ImageBrowserViewPager. Both inflate overloads
 * inflate the layout and then delegate to bind, which throws a NullPointerException naming the
 * first id it cannot find and otherwise returns a binding with both fields set.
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
import com.cysaro.android.framework.imageBrowser.ImageBrowserViewPager;

public final class ActivityImageBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageBrowserViewPager vpImage;

  private ActivityImageBrowserBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageBrowserViewPager vpImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching here gives the root parent-specific layout
    // parameters, and attaching it is left to the optional addView below.
    View root = inflater.inflate(R.layout.activity_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids written with underscores become camelCase fields, so btn_cancel is held as btnCancel
      // and vp_image as vpImage.
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.vp_image;
      // The lookup result is cast to the local's declared type, so the layout must use
      // ImageBrowserViewPager or a subclass here. Any other view class fails with a
      // ClassCastException instead of taking the missing-id path.
      ImageBrowserViewPager vpImage = ViewBindings.findChildViewById(rootView, id);
      if (vpImage == null) {
        break missingId;
      }

      return new ActivityImageBrowserBinding((RelativeLayout) rootView, btnCancel, vpImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
