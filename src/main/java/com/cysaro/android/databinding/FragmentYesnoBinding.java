/*
 * Holds typed references to the fragment_yesno layout so callers can use fields instead of
 * repeated view lookups. inflate builds the view tree from the layout resource and hands its root
 * to bind. bind casts the root and looks up the pager child. The root doubles as
 * bubbleLayoutParent, and a missing pager stops binding with an exception naming the absent ID.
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

import com.cysaro.android.R;
import com.cysaro.android.content.activity.base.NonSwipeableViewPager;

public final class FragmentYesnoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root layout; bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout bubbleLayoutParent;

  @NonNull
  public final NonSwipeableViewPager pager;

  private FragmentYesnoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubbleLayoutParent, @NonNull NonSwipeableViewPager pager) {
    this.rootView = rootView;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYesnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYesnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params suited to it, and
    // attaching is left to the next step. If attachToParent is true and parent is null, the
    // addView call fails.
    View root = inflater.inflate(R.layout.fragment_yesno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYesnoBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    RelativeLayout bubbleLayoutParent = (RelativeLayout) rootView;

    NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
    if (pager != null) {
      return new FragmentYesnoBinding((RelativeLayout) rootView, bubbleLayoutParent, pager);
    }
    String missingId =
      rootView.getResources().getResourceName(R.id.pager);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
