/*
 * Holds the views of the item_faq_report layout. inflate builds the tree and calls bind, which
 * finds the comment button by id and builds the binding around the root. linUserComment is not
 * looked up; it is the root itself, so it and getRoot return the same LinearLayout object.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemFaqReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUserComment;

  @NonNull
  public final LinearLayout linUserComment;

  private ItemFaqReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUserComment, @NonNull LinearLayout linUserComment) {
    this.rootView = rootView;
    this.btnUserComment = btnUserComment;
    this.linUserComment = linUserComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root keeps layout params from parent; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_faq_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqReportBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnUserComment;
      AppCompatButton btnUserComment = ViewBindings.findChildViewById(rootView, id);
      if (btnUserComment == null) {
        break missingId;
      }

      // The root is used as linUserComment, so no lookup or null check is made for it; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout linUserComment = (LinearLayout) rootView;

      return new ItemFaqReportBinding((LinearLayout) rootView, btnUserComment, linUserComment);
    }
    // Only the button lookup can break out, so the message can only name btnUserComment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
