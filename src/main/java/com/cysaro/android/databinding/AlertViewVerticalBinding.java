/*
 * Gives typed access to the views of the alert_view_vertical layout. It has the same view set as
 * the alert_view holder plus one more RelativeLayout, mainContent. inflate creates the tree and
 * bind resolves the seven required children beneath the root. The private constructor stores them,
 * so callers only obtain an instance through inflate or bind, and never with a missing view.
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

public final class AlertViewVerticalBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; callers add this view to a window or container, not the inner
   * children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTextViewLine;

  @NonNull
  public final LinearLayout llTextViews;

  @NonNull
  public final RelativeLayout llTitleView;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView tvTitle;

  private AlertViewVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTextViewLine, @NonNull LinearLayout llTextViews,
      @NonNull RelativeLayout llTitleView, @NonNull RelativeLayout mainContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.llContent = llContent;
    this.llTextViewLine = llTextViewLine;
    this.llTextViews = llTextViews;
    this.llTitleView = llTitleView;
    this.mainContent = mainContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the resulting root has no parent and default layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind requires; attaching is then done by hand. A null parent combined with attachToParent
    // true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.alert_view_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first absent child. id always holds the id
    // of the lookup that failed, e.g. R.id.mainContent if the first five were found, and that is
    // the only id reported.
    missingId: {
      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTextViewLine;
      LinearLayout llTextViewLine = ViewBindings.findChildViewById(rootView, id);
      if (llTextViewLine == null) {
        break missingId;
      }

      id = R.id.llTextViews;
      LinearLayout llTextViews = ViewBindings.findChildViewById(rootView, id);
      if (llTextViews == null) {
        break missingId;
      }

      id = R.id.llTitleView;
      RelativeLayout llTitleView = ViewBindings.findChildViewById(rootView, id);
      if (llTitleView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a layout whose root has another type
      // throws ClassCastException after all lookups pass.
      return new AlertViewVerticalBinding((RelativeLayout) rootView, llButtons, llContent,
          llTextViewLine, llTextViews, llTitleView, mainContent, tvTitle);
    }
    // getResourceName gives the readable package:type/entry name for the failing id used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
