/*
 * Binds the activity_landing layout, whose root must be a RelativeLayout, to typed references to
 * 21 of its descendant views. Those views are five AppCompatButtons, two ImageViews, a nested
 * RelativeLayout, a ProgressBar, ten LinearLayouts and three TextViews. The inflate overloads
 * inflate the layout and then call bind, which checks the ids in declaration order and throws a
 * NullPointerException naming the first one that is absent. Only when all 21 are found does bind
 * call the private constructor. The binding then holds only final references and configures none
 * of the views.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityLandingBinding implements ViewBinding {
  /**
   * Both rootView and landingForm are RelativeLayouts, but getRoot returns this outer one;
   * landingForm is a separate view found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All five AppCompatButton fields and all five LinearLayout fields ending in Main are required,
   * and bind makes none of them optional. Removing any one of them from the layout makes bind
   * throw.
   */
  @NonNull
  public final AppCompatButton btnLoginWithAppleSub;

  @NonNull
  public final AppCompatButton btnLoginWithFacebookSub;

  @NonNull
  public final AppCompatButton btnLoginWithGoogleSub;

  @NonNull
  public final AppCompatButton btnLoginWithLineSub;

  @NonNull
  public final AppCompatButton btnLoginWithSMSSub;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout landingForm;

  @NonNull
  public final ProgressBar landingProgress;

  @NonNull
  public final LinearLayout layoutLoginMethodMain;

  @NonNull
  public final LinearLayout layoutLoginMethodSub;

  @NonNull
  public final LinearLayout llLoginWithAppleMain;

  @NonNull
  public final LinearLayout llLoginWithFacebookMain;

  @NonNull
  public final LinearLayout llLoginWithGoogleMain;

  @NonNull
  public final LinearLayout llLoginWithLineMain;

  @NonNull
  public final LinearLayout llLoginWithSMSMain;

  @NonNull
  public final LinearLayout loginSet;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final LinearLayout logoSet;

  @NonNull
  public final TextView tvTermsButton;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * With 22 parameters, several of which share a type, the order here must match the call in bind.
   * Swapping two LinearLayout arguments would still compile but would leave fields pointing at the
   * wrong views.
   */
  private ActivityLandingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnLoginWithAppleSub,
      @NonNull AppCompatButton btnLoginWithFacebookSub,
      @NonNull AppCompatButton btnLoginWithGoogleSub,
      @NonNull AppCompatButton btnLoginWithLineSub, @NonNull AppCompatButton btnLoginWithSMSSub,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout landingForm, @NonNull ProgressBar landingProgress,
      @NonNull LinearLayout layoutLoginMethodMain, @NonNull LinearLayout layoutLoginMethodSub,
      @NonNull LinearLayout llLoginWithAppleMain, @NonNull LinearLayout llLoginWithFacebookMain,
      @NonNull LinearLayout llLoginWithGoogleMain, @NonNull LinearLayout llLoginWithLineMain,
      @NonNull LinearLayout llLoginWithSMSMain, @NonNull LinearLayout loginSet,
      @NonNull TextView loginTitle, @NonNull LinearLayout logoSet, @NonNull TextView tvTermsButton,
      @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btnLoginWithAppleSub = btnLoginWithAppleSub;
    this.btnLoginWithFacebookSub = btnLoginWithFacebookSub;
    this.btnLoginWithGoogleSub = btnLoginWithGoogleSub;
    this.btnLoginWithLineSub = btnLoginWithLineSub;
    this.btnLoginWithSMSSub = btnLoginWithSMSSub;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.landingForm = landingForm;
    this.landingProgress = landingProgress;
    this.layoutLoginMethodMain = layoutLoginMethodMain;
    this.layoutLoginMethodSub = layoutLoginMethodSub;
    this.llLoginWithAppleMain = llLoginWithAppleMain;
    this.llLoginWithFacebookMain = llLoginWithFacebookMain;
    this.llLoginWithGoogleMain = llLoginWithGoogleMain;
    this.llLoginWithLineMain = llLoginWithLineMain;
    this.llLoginWithSMSMain = llLoginWithSMSMain;
    this.loginSet = loginSet;
    this.loginTitle = loginTitle;
    this.logoSet = logoSet;
    this.tvTermsButton = tvTermsButton;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-specific layout parameters and is returned
    // unattached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens only through addView below, and that
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, so breaking out leaves id holding the id of the missing
    // view. Only the first miss in this order is reported: if llLoginWithLineMain and tvTermsTitle
    // are both absent, the message ends in ":id/llLoginWithLineMain".
    missingId: {
      id = R.id.btnLoginWithAppleSub;
      // The search result is cast to the local's declared type. If the layout declares a view with
      // this id as a class other than AppCompatButton, or a subclass of it, a ClassCastException
      // is thrown here rather than the missing-id exception.
      AppCompatButton btnLoginWithAppleSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithAppleSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithFacebookSub;
      AppCompatButton btnLoginWithFacebookSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithFacebookSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithGoogleSub;
      AppCompatButton btnLoginWithGoogleSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithGoogleSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithLineSub;
      AppCompatButton btnLoginWithLineSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithLineSub == null) {
        break missingId;
      }

      id = R.id.btnLoginWithSMSSub;
      AppCompatButton btnLoginWithSMSSub = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWithSMSSub == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The ivIcon id is also looked up by the free VIP popup binding. Each bind searches only
      // under its own root view, so using the same id in both layouts does not make them clash.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Ids with underscores map to camelCase fields: landing_form becomes landingForm,
      // layout_login_method_main becomes layoutLoginMethodMain, and login_title becomes
      // loginTitle. Ids already in camelCase, such as loginSet and logoSet, keep their names.
      id = R.id.landing_form;
      RelativeLayout landingForm = ViewBindings.findChildViewById(rootView, id);
      if (landingForm == null) {
        break missingId;
      }

      id = R.id.landing_progress;
      ProgressBar landingProgress = ViewBindings.findChildViewById(rootView, id);
      if (landingProgress == null) {
        break missingId;
      }

      id = R.id.layout_login_method_main;
      LinearLayout layoutLoginMethodMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginMethodMain == null) {
        break missingId;
      }

      id = R.id.layout_login_method_sub;
      LinearLayout layoutLoginMethodSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginMethodSub == null) {
        break missingId;
      }

      id = R.id.llLoginWithAppleMain;
      LinearLayout llLoginWithAppleMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWithAppleMain == null) {
        break missingId;
      }

      id = R.id.llLoginWithFacebookMain;
      LinearLayout llLoginWithFacebookMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWithFacebookMain == null) {
        break missingId;
      }

      id = R.id.llLoginWithGoogleMain;
      LinearLayout llLoginWithGoogleMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWithGoogleMain == null) {
        break missingId;
      }

      id = R.id.llLoginWithLineMain;
      LinearLayout llLoginWithLineMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWithLineMain == null) {
        break missingId;
      }

      id = R.id.llLoginWithSMSMain;
      LinearLayout llLoginWithSMSMain = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWithSMSMain == null) {
        break missingId;
      }

      id = R.id.loginSet;
      LinearLayout loginSet = ViewBindings.findChildViewById(rootView, id);
      if (loginSet == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.logoSet;
      LinearLayout logoSet = ViewBindings.findChildViewById(rootView, id);
      if (logoSet == null) {
        break missingId;
      }

      id = R.id.tvTermsButton;
      TextView tvTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsButton == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and it fails here even after all
      // 21 children were found.
      return new ActivityLandingBinding((RelativeLayout) rootView, btnLoginWithAppleSub,
          btnLoginWithFacebookSub, btnLoginWithGoogleSub, btnLoginWithLineSub, btnLoginWithSMSSub,
          ivBackground, ivIcon, landingForm, landingProgress, layoutLoginMethodMain,
          layoutLoginMethodSub, llLoginWithAppleMain, llLoginWithFacebookMain,
          llLoginWithGoogleMain, llLoginWithLineMain, llLoginWithSMSMain, loginSet, loginTitle,
          logoSet, tvTermsButton, tvTermsTitle);
    }
    // getResourceName returns the package:type/entry form, so the message reads "Missing required
    // view with ID: " followed by a name ending in ":id/" and the id. For example, a missing
    // tvTermsTitle ends in ":id/tvTermsTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
