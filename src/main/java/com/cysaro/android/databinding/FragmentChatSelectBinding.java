/*
 * Binds the views of the fragment_chat_select layout, whose root is a LinearLayout, to typed
 * fields. The inflate methods inflate the layout and call bind. bind looks up five child views by
 * ID, throws an exception naming the first one it cannot find, and hands the views to the private
 * constructor. bubbleLayoutParent is not looked up; it is the root itself.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cysaro.android.R;
import et.android.library.customview.SelectorView.SelectorContentView;

public final class FragmentChatSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind from the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout bubbleLayoutParent;

  @NonNull
  public final ImageView ivTipsIcon;

  @NonNull
  public final ViewPager pager;

  /**
   * Looked up under R.id.ry_selectorView, an ID spelled differently from this field.
   */
  @NonNull
  public final RelativeLayout rySelectorView;

  @NonNull
  public final SelectorContentView selectorView;

  /**
   * Looked up under R.id.tips_layout.
   */
  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tvTipsContent;

  private FragmentChatSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayoutParent, @NonNull ImageView ivTipsIcon,
      @NonNull ViewPager pager, @NonNull RelativeLayout rySelectorView,
      @NonNull SelectorContentView selectorView, @NonNull LinearLayout tipsLayout,
      @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.bubbleLayoutParent = bubbleLayoutParent;
    this.ivTipsIcon = ivTipsIcon;
    this.pager = pager;
    this.rySelectorView = rySelectorView;
    this.selectorView = selectorView;
    this.tipsLayout = tipsLayout;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent when asked, so the binding always
   * wraps the layout root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentChatSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup stores its ID before its null check, so on failure id holds the first missing
   * view. For example, a layout without selectorView passes ivTipsIcon, pager and ry_selectorView,
   * then reports the resource name of selectorView.
   */
  @NonNull
  public static FragmentChatSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout bubbleLayoutParent = (LinearLayout) rootView;

      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ry_selectorView;
      RelativeLayout rySelectorView = ViewBindings.findChildViewById(rootView, id);
      if (rySelectorView == null) {
        break missingId;
      }

      id = R.id.selectorView;
      SelectorContentView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new FragmentChatSelectBinding((LinearLayout) rootView, bubbleLayoutParent, ivTipsIcon,
          pager, rySelectorView, selectorView, tipsLayout, tvTipsContent);
    }
    // Only reachable by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
