/*
 * Wraps the item_profile_divider_big layout, whose root LinearLayout has no child views bound by
 * id; inflate creates it and bind only validates and casts the root.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysaro.android.R;

public final class ItemProfileDividerBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProfileDividerBigBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDividerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDividerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the divider root itself is returned; attaching, if requested,
    // is done afterwards on a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_divider_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDividerBigBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is caught here and reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout rootView1 = (LinearLayout) rootView;

    return new ItemProfileDividerBigBinding(rootView1);
  }
}
