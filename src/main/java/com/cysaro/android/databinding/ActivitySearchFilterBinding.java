/*
 * Holds typed references to the views of the activity_search_filter layout: an email listing, an
 * age slider, an email header and the age and location labels. The inflate overloads build the
 * view tree and pass it to bind, and callers with a tree already inflated can call bind directly.
 * bind looks up the eight children in a fixed order and builds the object only when all are found.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.cysaro.android.R;
import com.cysaro.android.content.activity.setting.SettingsListingView;

public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingsListingView llEmail;

  @NonNull
  public final Slider rangeSlider;

  @NonNull
  public final RelativeLayout rlEmailHeader;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvEmailHeader;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvLocationValue;

  private ActivitySearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingsListingView llEmail, @NonNull Slider rangeSlider,
      @NonNull RelativeLayout rlEmailHeader, @NonNull TextView tvAgeTitle,
      @NonNull TextView tvAgeValue, @NonNull TextView tvEmailHeader,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvLocationValue) {
    this.rootView = rootView;
    this.llEmail = llEmail;
    this.rangeSlider = rangeSlider;
    this.rlEmailHeader = rlEmailHeader;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAgeValue = tvAgeValue;
    this.tvEmailHeader = tvEmailHeader;
    this.tvLocationTitle = tvLocationTitle;
    this.tvLocationValue = tvLocationValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the layout root itself, which bind needs, rather than
    // the parent. Attaching is then done by hand, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the return, while id still holds
    // the id that failed. For example, if llEmail and range_slider resolve but rlEmailHeader does
    // not, the message below names rlEmailHeader.
    missingId: {
      id = R.id.llEmail;
      SettingsListingView llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.range_slider;
      Slider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.rlEmailHeader;
      RelativeLayout rlEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailHeader == null) {
        break missingId;
      }

      id = R.id.tvAgeTitle;
      TextView tvAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvAgeValue;
      TextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tvEmailHeader;
      TextView tvEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHeader == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvLocationValue;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view error.
      return new ActivitySearchFilterBinding((RelativeLayout) rootView, llEmail, rangeSlider,
          rlEmailHeader, tvAgeTitle, tvAgeValue, tvEmailHeader, tvLocationTitle, tvLocationValue);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
