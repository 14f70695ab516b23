/*
 * Inflates the activity_about_us layout and gathers fourteen of its descendant views into final
 * public fields, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required id in a fixed order and stops at the
 * first one it cannot find, throwing NullPointerException with that id's name. If every lookup
 * succeeds, it casts the root and calls the private constructor. An instance holds only these
 * references and never changes them.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each view field's type must match the layout element with that id; an element of an unrelated
   * type makes the assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llOfficeTime;

  @NonNull
  public final LinearLayout llSupportEmail;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final LinearLayout rlUpperTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMarketEmail;

  private ActivityAboutUsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clEmail, @NonNull EditText etInput,
      @NonNull LinearLayout llOfficeTime, @NonNull LinearLayout llSupportEmail,
      @NonNull LinearLayout loadingView, @NonNull TextView myToolbarTitle,
      @NonNull RelativeLayout rlInput, @NonNull LinearLayout rlTitle,
      @NonNull LinearLayout rlUpperTitle, @NonNull Toolbar toolbar, @NonNull TextView tvEmail,
      @NonNull TextView tvMarketEmail) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clComment = clComment;
    this.clEmail = clEmail;
    this.etInput = etInput;
    this.llOfficeTime = llOfficeTime;
    this.llSupportEmail = llSupportEmail;
    this.loadingView = loadingView;
    this.myToolbarTitle = myToolbarTitle;
    this.rlInput = rlInput;
    this.rlTitle = rlTitle;
    this.rlUpperTitle = rlUpperTitle;
    this.toolbar = toolbar;
    this.tvEmail = tvEmail;
    this.tvMarketEmail = tvMarketEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root rather than the parent, and that root is what bind casts. The parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The one-argument overload pairs its null
      // parent with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view not found.
    // If btnSubmit is found but cl_comment is not, the message names cl_comment and no later id is
    // tried.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById returns null when no view with the id is found, which sends control to
      // the error path below the block.
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llOfficeTime;
      LinearLayout llOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeTime == null) {
        break missingId;
      }

      id = R.id.llSupportEmail;
      LinearLayout llSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSupportEmail == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The field name differs from the id: myToolbarTitle is found under my_toolbar_title, so
      // search the layout by the snake_case id.
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_upper_title;
      LinearLayout rlUpperTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMarketEmail;
      TextView tvMarketEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketEmail == null) {
        break missingId;
      }

      // Requires the layout's root element to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAboutUsBinding((CoordinatorLayout) rootView, btnSubmit, clComment, clEmail,
          etInput, llOfficeTime, llSupportEmail, loadingView, myToolbarTitle, rlInput, rlTitle,
          rlUpperTitle, toolbar, tvEmail, tvMarketEmail);
    }
    // Reached only through a break. getResourceName gives a name such as
    // com.cysaro.android:id/btnSubmit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
