/*
 * Binds the activity_sms_basic layout, whose RelativeLayout root must contain two FrameLayouts
 * with ids content and progress_layout. Either inflate overload builds the tree and passes it to
 * bind, which looks both up before constructing the binding, so neither field is ever null.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivitySmsBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout progressLayout;

  private ActivitySmsBasicBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.content = content;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds root to parent afterwards, so the binding always wraps
    // the layout root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_sms_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsBasicBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // content is checked before progress_layout, so when both are absent the error names
      // content.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when both children are present.
      return new ActivitySmsBasicBinding((RelativeLayout) rootView, content, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
