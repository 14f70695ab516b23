/*
 * Wraps the inflated item_dating_create_event_padding layout and exposes only its RelativeLayout
 * root, with no child fields. Both inflate overloads inflate the layout and end in bind, which
 * builds the instance.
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

public final class ItemDatingCreateEventPaddingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemDatingCreateEventPaddingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingCreateEventPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingCreateEventPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so parent only supplies layout params. addView
    // attaches it instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dating_create_event_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingCreateEventPaddingBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView. A view that is not a RelativeLayout
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDatingCreateEventPaddingBinding((RelativeLayout) rootView);
  }
}
