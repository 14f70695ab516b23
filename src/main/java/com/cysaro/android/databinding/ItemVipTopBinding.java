/*
 * Binds the item_vip_top layout, whose RelativeLayout root is exposed as rootView and again as
 * icVipTop. The layout holds a ScrollingPagerIndicator, a close ImageView and a
 * WrapContentHeightViewPager. bind casts the root, then looks up the three children by id in that
 * order, throwing a NullPointerException that names the first missing one.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.customView.WrapContentHeightViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemVipTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout icVipTop;

  /**
   * indicator and viewPager are bound separately, and nothing here connects them, so any pairing
   * of the two is left to callers.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  private ItemVipTopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout icVipTop,
      @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivClose,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.icVipTop = icVipTop;
    this.indicator = indicator;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by addView, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTopBinding bind(@NonNull View rootView) {
    // The root view itself is the icVipTop container.
    RelativeLayout icVipTop = (RelativeLayout) rootView;

    // The cast above happens before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException first. icVipTop is never looked up because findChildViewById searches
    // only below the root.
    int id;
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewPager;
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ItemVipTopBinding((RelativeLayout) rootView, icVipTop, indicator, ivClose,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
