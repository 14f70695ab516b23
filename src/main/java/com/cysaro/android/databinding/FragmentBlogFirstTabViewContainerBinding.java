/*
 * Looks up three children of an inflated RelativeLayout once and keeps them as final typed
 * references. Both inflate overloads end in bind, so every way of building the object runs the
 * same lookups and fails the same way when a child is missing.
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

public final class FragmentBlogFirstTabViewContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectorContentView tablayout;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBlogFirstTabViewContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectorContentView tablayout, @NonNull View viewDivider,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewDivider = viewDivider;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent there is no container to build the root's layout params from, and nothing
   * is attached.
   */
  @NonNull
  public static FragmentBlogFirstTabViewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogFirstTabViewContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs; the parent only supplies layout params here. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_blog_first_tab_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogFirstTabViewContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // child not found; if tablayout is present but viewDivider is missing, the message ends in
    // id/viewDivider.
    missingId: {
      id = R.id.tablayout;
      SelectorContentView tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentBlogFirstTabViewContainerBinding((RelativeLayout) rootView, tablayout,
          viewDivider, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
