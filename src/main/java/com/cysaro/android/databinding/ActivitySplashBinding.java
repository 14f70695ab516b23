/*
 * Binds the splash layout activity_splash, whose ConstraintLayout root holds two guidelines, three
 * images, a form container and a progress bar. Inflate builds the tree and passes it to bind,
 * which checks seven child ids in turn and constructs the binding only when all are found. One
 * field, ivlandBackground, is not looked up at all but is the root itself, so it and getRoot refer
 * to the same object.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLeftLogo;

  @NonNull
  public final Guideline glRightLogo;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTextIcon;

  /**
   * Holds the root view rather than a child, so any change made through this field is made to the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ivlandBackground;

  @NonNull
  public final ConstraintLayout landingForm;

  @NonNull
  public final ProgressBar landingProgress;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLeftLogo,
      @NonNull Guideline glRightLogo, @NonNull ImageView ivBackground, @NonNull ImageView ivIcon,
      @NonNull ImageView ivTextIcon, @NonNull ConstraintLayout ivlandBackground,
      @NonNull ConstraintLayout landingForm, @NonNull ProgressBar landingProgress) {
    this.rootView = rootView;
    this.glLeftLogo = glLeftLogo;
    this.glRightLogo = glRightLogo;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.ivTextIcon = ivTextIcon;
    this.ivlandBackground = ivlandBackground;
    this.landingForm = landingForm;
    this.landingProgress = landingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching happens in the next step so
    // the binding wraps the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.glLeft_logo;
      Guideline glLeftLogo = ViewBindings.findChildViewById(rootView, id);
      if (glLeftLogo == null) {
        break missingId;
      }

      id = R.id.glRight_logo;
      Guideline glRightLogo = ViewBindings.findChildViewById(rootView, id);
      if (glRightLogo == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivTextIcon;
      ImageView ivTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTextIcon == null) {
        break missingId;
      }

      // Bound by casting rootView rather than by id, so id is left unchanged and this step never
      // triggers the missing-view error; a root that is not a ConstraintLayout throws
      // ClassCastException here, before landing_form is even checked.
      ConstraintLayout ivlandBackground = (ConstraintLayout) rootView;

      id = R.id.landing_form;
      ConstraintLayout landingForm = ViewBindings.findChildViewById(rootView, id);
      if (landingForm == null) {
        break missingId;
      }

      id = R.id.landing_progress;
      ProgressBar landingProgress = ViewBindings.findChildViewById(rootView, id);
      if (landingProgress == null) {
        break missingId;
      }

      // This root cast repeats the one above, so by this point it cannot fail.
      return new ActivitySplashBinding((ConstraintLayout) rootView, glLeftLogo, glRightLogo,
          ivBackground, ivIcon, ivTextIcon, ivlandBackground, landingForm, landingProgress);
    }
    // id still holds the last id assigned before the break, for example R.id.landing_progress when
    // only the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
