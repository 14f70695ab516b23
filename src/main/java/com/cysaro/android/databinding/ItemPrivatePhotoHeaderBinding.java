/*
 * Binds the item_private_photo_header layout: inflate inflates it without attaching and passes the
 * root to bind, which looks up two TextViews, a FrameLayout and a LinearLayout by id and keeps
 * them with the FrameLayout root. The lookups run in a fixed order and stop at the first miss,
 * which turns into an exception naming that id.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemPrivatePhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final FrameLayout viewHeader;

  @NonNull
  public final LinearLayout viewHeader2;

  private ItemPrivatePhotoHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull FrameLayout viewHeader,
      @NonNull LinearLayout viewHeader2) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewHeader = viewHeader;
    this.viewHeader2 = viewHeader2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivatePhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivatePhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root instead of parent, so bind gets the
    // right tree; parent is used only for layout params unless attachToParent adds the root
    // afterwards.
    View root = inflater.inflate(R.layout.item_private_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivatePhotoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      FrameLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.viewHeader2;
      LinearLayout viewHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader2 == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a FrameLayout; any other root type
      // throws ClassCastException after all four children were found.
      return new ItemPrivatePhotoHeaderBinding((FrameLayout) rootView, tvTitle, tvTitle2,
          viewHeader, viewHeader2);
    }
    // Reaching here means a break fired, and id holds the first missing one; the resource name is
    // looked up from the root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
