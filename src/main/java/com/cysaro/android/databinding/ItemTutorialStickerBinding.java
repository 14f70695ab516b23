/*
 * Binds the item_tutorial_sticker layout, whose ConstraintLayout root is exposed twice, as
 * rootView and as cLIcon. Beside it are a sticker image and an error row made of an ImageView and
 * a LinearLayout. bind casts the root first, then resolves the three children by id, throwing on
 * the first one missing.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemTutorialStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cLIcon;

  @NonNull
  public final ImageView ivErrorSticker;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final LinearLayout llErrorSticker;

  private ItemTutorialStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cLIcon, @NonNull ImageView ivErrorSticker,
      @NonNull ImageView ivSticker, @NonNull LinearLayout llErrorSticker) {
    this.rootView = rootView;
    this.cLIcon = cLIcon;
    this.ivErrorSticker = ivErrorSticker;
    this.ivSticker = ivSticker;
    this.llErrorSticker = llErrorSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorialStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorialStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the root is added to parent
    // by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_tutorial_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorialStickerBinding bind(@NonNull View rootView) {
    // The root view itself is the cLIcon container.
    ConstraintLayout cLIcon = (ConstraintLayout) rootView;

    int id;
    // findChildViewById searches the root's descendants, not the root itself, which is why cLIcon
    // comes from the cast above rather than from a lookup.
    missingId: {
      id = R.id.ivErrorSticker;
      ImageView ivErrorSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSticker == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.llErrorSticker;
      LinearLayout llErrorSticker = ViewBindings.findChildViewById(rootView, id);
      if (llErrorSticker == null) {
        break missingId;
      }

      // rootView and cLIcon receive the same object, so changes made through either field land on
      // the same view.
      return new ItemTutorialStickerBinding((ConstraintLayout) rootView, cLIcon, ivErrorSticker,
          ivSticker, llErrorSticker);
    }
    // id still holds the last value assigned before the break; for example, it is llErrorSticker's
    // id when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
