/*
 * Binds the three required views of a RelativeLayout-rooted layout to final fields: a
 * RelativeLayout, a SelectorContentView and a ViewPager. Both inflate overloads build
 * R.layout.fragment_dating_listing_view and send the root to bind. bind looks up rySelectorView,
 * tablayout and viewpager in that order, then either builds the binding through the private
 * constructor or throws on the first view missing.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cysaro.android.R;
import et.android.library.customview.SelectorView.SelectorContentView;

public final class FragmentDatingListingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rySelectorView;

  @NonNull
  public final SelectorContentView tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentDatingListingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rySelectorView, @NonNull SelectorContentView tablayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rySelectorView = rySelectorView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatingListingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatingListingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since the root is added by hand with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_dating_listing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatingListingViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id still holding its id, which skips the
    // return. If tablayout is absent, viewpager is never searched and the message names tablayout.
    missingId: {
      id = R.id.ry_selectorView;
      RelativeLayout rySelectorView = ViewBindings.findChildViewById(rootView, id);
      if (rySelectorView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      SelectorContentView tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a RelativeLayout.
      return new FragmentDatingListingViewBinding((RelativeLayout) rootView, rySelectorView,
          tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
