/*
 * Binds the views of the layout_item_search_member_range layout to typed final fields: a
 * LinearLayout root holding a background LinearLayout, a bottom-margin RelativeLayout, a Slider
 * and two TextViews. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order. It builds the binding only after all five are found, so every public field is
 * non-null once an instance exists. A missing child stops the lookup at the first gap and surfaces
 * as a NullPointerException naming that id.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.cysaro.android.R;

public final class LayoutItemSearchMemberRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlBackground;

  @NonNull
  public final RelativeLayout rlBottomMargin;

  @NonNull
  public final Slider slValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutItemSearchMemberRangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlBackground, @NonNull RelativeLayout rlBottomMargin,
      @NonNull Slider slValue, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.rlBottomMargin = rlBottomMargin;
    this.slValue = slValue;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchMemberRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchMemberRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching
    // happens in the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_search_member_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchMemberRangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rlBackground;
      LinearLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.rlBottomMargin;
      RelativeLayout rlBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMargin == null) {
        break missingId;
      }

      id = R.id.slValue;
      Slider slValue = ViewBindings.findChildViewById(rootView, id);
      if (slValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it runs only after every child
      // was found.
      return new LayoutItemSearchMemberRangeBinding((LinearLayout) rootView, rlBackground,
          rlBottomMargin, slValue, tvTitle, tvValue);
    }
    // Reached only through a break, so id names the first missing view: if slValue is absent, the
    // message names slValue and tvTitle and tvValue are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
