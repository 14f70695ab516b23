/*
 * Binds five required views of a RelativeLayout-rooted layout: a ProgressBar, a RecyclerView, two
 * TextViews and a LinearLayout. inflate builds R.layout.fragment_search_member and passes its root
 * to bind. bind looks up progressBar, recyclerView, tvApply, tvTitle and upload_progress in that
 * order. The binding is built only if all five exist. Otherwise the first missing id is reported
 * in a NullPointerException, and none of the later ones are searched.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentSearchMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout uploadProgress;

  /**
   * Private and called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSearchMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvApply, @NonNull TextView tvTitle,
      @NonNull LinearLayout uploadProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvApply = tvApply;
    this.tvTitle = tvTitle;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that the returned view is the layout root. With
    // attachToParent set to true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if progressBar and recyclerView are found but tvApply is not, id equals
    // R.id.tvApply at the break and the exception names tvApply.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload_progress;
      LinearLayout uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise a ClassCastException
      // escapes.
      return new FragmentSearchMemberBinding((RelativeLayout) rootView, progressBar, recyclerView,
          tvApply, tvTitle, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
