/*
 * Binds the activity_cardrating_dialog layout, a FrameLayout root with four required children: an
 * AppCompatButton, two ImageViews and a LinearLayout. inflate builds the tree detached and hands
 * the root to bind. bind resolves btnClose, ivClose, pop_type_image and popup_bg in that order and
 * constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityCardratingDialogBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, so getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView popTypeImage;

  @NonNull
  public final LinearLayout popupBg;

  /**
   * ivClose and popTypeImage share the ImageView type, so their order must match the constructor
   * call in bind or they would be silently swapped.
   */
  private ActivityCardratingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull ImageView ivClose,
      @NonNull ImageView popTypeImage, @NonNull LinearLayout popupBg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivClose = ivClose;
    this.popTypeImage = popTypeImage;
    this.popupBg = popupBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardratingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardratingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_cardrating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardratingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the return and goes to the exception below.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // If pop_type_image is missing, btnClose and ivClose have already been found but are
      // discarded when the block is left.
      id = R.id.pop_type_image;
      ImageView popTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (popTypeImage == null) {
        break missingId;
      }

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ActivityCardratingDialogBinding((FrameLayout) rootView, btnClose, ivClose,
          popTypeImage, popupBg);
    }
    // id holds the last ID tried, which is the one that failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
