/*
 * Binds the layout_item_search_member_text layout, a LinearLayout root with a background
 * LinearLayout, a bottom-margin RelativeLayout and title and value TextViews, to typed final
 * fields. It follows the same shape as the slider variant but without the Slider. The inflate
 * overloads both delegate to bind, which resolves the four children by id in order and constructs
 * the binding only when none is missing. Any gap ends in a NullPointerException naming the first
 * absent id.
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

import com.cysaro.android.R;

public final class LayoutItemSearchMemberTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlBackground;

  @NonNull
  public final RelativeLayout rlBottomMargin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private LayoutItemSearchMemberTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlBackground, @NonNull RelativeLayout rlBottomMargin,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.rlBackground = rlBackground;
    this.rlBottomMargin = rlBottomMargin;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchMemberTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchMemberTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while leaving the add to
    // the explicit addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_search_member_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchMemberTextBinding bind(@NonNull View rootView) {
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

      // The root is cast to LinearLayout, so the inflated layout's top element must be one; the
      // result carries the four children found above.
      return new LayoutItemSearchMemberTextBinding((LinearLayout) rootView, rlBackground,
          rlBottomMargin, tvTitle, tvValue);
    }
    // With tvTitle missing, id still holds R.id.tvTitle, the message reports that name, and
    // tvValue is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
