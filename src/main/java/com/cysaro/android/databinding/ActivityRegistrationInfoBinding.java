/*
 * Binds the activity_registration_info layout, which has a LinearLayout root, to four typed child
 * views, including the project's MemberInfoRecyclerView. inflate produces the tree and forwards
 * its root to bind. bind resolves the ids in order and builds the binding only when all four
 * exist. The first id that cannot be found is turned into its resource name and thrown in a
 * NullPointerException, so a returned binding always has every field set.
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
import com.cysaro.android.content.activity.member.infoManage.MemberInfoRecyclerView;

public final class ActivityRegistrationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnNext is typed RelativeLayout in this layout, so code that shares the name with other
   * bindings cannot assume a Button type.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final MemberInfoRecyclerView memberInfoRecyclerView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvTitle;

  private ActivityRegistrationInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnNext,
      @NonNull MemberInfoRecyclerView memberInfoRecyclerView,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.memberInfoRecyclerView = memberInfoRecyclerView;
    this.rlProgress = rlProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_registration_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.memberInfoRecyclerView;
      // The lookup result is assigned as MemberInfoRecyclerView, so the layout must declare that
      // class or a subclass under this id, or a ClassCastException follows.
      MemberInfoRecyclerView memberInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRegistrationInfoBinding((LinearLayout) rootView, btnNext,
          memberInfoRecyclerView, rlProgress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
