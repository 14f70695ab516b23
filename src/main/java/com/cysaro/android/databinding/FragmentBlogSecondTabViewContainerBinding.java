/*
 * Finds a SelectorContentView and a ViewPager under a RelativeLayout root and keeps them with the
 * root in final fields. inflate loads the layout resource and hands its root to bind; bind can
 * also be called directly on a view inflated elsewhere, as long as it contains both IDs.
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

public final class FragmentBlogSecondTabViewContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectorContentView tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBlogSecondTabViewContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectorContentView tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogSecondTabViewContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no parent-derived layout params; the caller attaches it
    // later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogSecondTabViewContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_second_tab_view_container, parent, false);
    // The root is added only on request; with attachToParent true, a null parent fails here before
    // any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogSecondTabViewContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order written and stop at the first null, so when both children are
    // missing the message reports tablayout, not viewpager.
    missingId: {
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

      return new FragmentBlogSecondTabViewContainerBinding((RelativeLayout) rootView, tablayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
