/*
 * Wraps item_empty_dating, a layout whose RelativeLayout root is the only view referenced, so bind
 * needs no id lookups and just checks for null and casts.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysaro.android.R;

public final class ItemEmptyDatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemEmptyDatingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_dating, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent set to true needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyDatingBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time; without this check the cast would accept null and the
    // binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEmptyDatingBinding((RelativeLayout) rootView);
  }
}
