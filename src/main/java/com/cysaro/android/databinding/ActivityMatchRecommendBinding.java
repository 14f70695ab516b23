/*
 * Binds the views of the activity_match_recommend layout to typed final fields, so callers reach
 * each child without repeated lookups. Callers either inflate the layout with one of the inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which finds each
 * required child by id and hands them all to the private constructor. The root must be a
 * RelativeLayout. If any listed child is absent, no binding is returned and the failure names the
 * missing resource.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityMatchRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. activityMatchMember is a separate child found
   * by id, not this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMatchMember;

  @NonNull
  public final RelativeLayout btnChat;

  @NonNull
  public final RelativeLayout btnContinue;

  /**
   * The seven Guideline fields are required like the visible views, so a layout without any one of
   * them makes bind fail even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline glLeftCross;

  @NonNull
  public final Guideline glTopBase;

  @NonNull
  public final Guideline glTopBtnCont;

  @NonNull
  public final Guideline glTopBtnSend;

  @NonNull
  public final Guideline glTopCross;

  @NonNull
  public final Guideline glTopDesc;

  @NonNull
  public final Guideline glTopLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMatch;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoreNum;

  /**
   * Does no checks of its own. It relies on bind having found every view non-null, and it is
   * private so that bind is the only way to get an instance.
   */
  private ActivityMatchRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMatchMember, @NonNull RelativeLayout btnChat,
      @NonNull RelativeLayout btnContinue, @NonNull Guideline glLeftCross,
      @NonNull Guideline glTopBase, @NonNull Guideline glTopBtnCont, @NonNull Guideline glTopBtnSend,
      @NonNull Guideline glTopCross, @NonNull Guideline glTopDesc, @NonNull Guideline glTopLogo,
      @NonNull ImageView ivClose, @NonNull ImageView ivMatch, @NonNull LinearLayout llProgress,
      @NonNull ConstraintLayout mainContent, @NonNull ScrollView scrollView,
      @NonNull TextView tvDesc, @NonNull TextView tvMoreNum) {
    this.rootView = rootView;
    this.activityMatchMember = activityMatchMember;
    this.btnChat = btnChat;
    this.btnContinue = btnContinue;
    this.glLeftCross = glLeftCross;
    this.glTopBase = glTopBase;
    this.glTopBtnCont = glTopBtnCont;
    this.glTopBtnSend = glTopBtnSend;
    this.glTopCross = glTopCross;
    this.glTopDesc = glTopDesc;
    this.glTopLogo = glTopLogo;
    this.ivClose = ivClose;
    this.ivMatch = ivMatch;
    this.llProgress = llProgress;
    this.mainContent = mainContent;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvMoreNum = tvMoreNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received. All public fields point into this one hierarchy,
    // so pass this view to setContentView or add it to a container.
    return rootView;
  }

  @NonNull
  public static ActivityMatchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated standalone. This suits an activity
    // that sets the result as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because LayoutInflater would otherwise return the parent
    // instead of the layout's own root. The parent is still passed so the root's layout params are
    // built for it.
    View root = inflater.inflate(R.layout.activity_match_recommend, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A true attachToParent with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    // bind runs on the layout root, never on the parent, so the cast to RelativeLayout in bind
    // holds for this layout.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw, with id still
    // holding the failed lookup. Lookups run in field order, so if several views are missing only
    // the first in this order is reported.
    missingId: {
      id = R.id.activity_match_member;
      RelativeLayout activityMatchMember = ViewBindings.findChildViewById(rootView, id);
      if (activityMatchMember == null) {
        break missingId;
      }

      id = R.id.btnChat;
      RelativeLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      RelativeLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.glLeft_Cross;
      Guideline glLeftCross = ViewBindings.findChildViewById(rootView, id);
      if (glLeftCross == null) {
        break missingId;
      }

      id = R.id.glTop_Base;
      Guideline glTopBase = ViewBindings.findChildViewById(rootView, id);
      if (glTopBase == null) {
        break missingId;
      }

      id = R.id.glTop_btn_cont;
      Guideline glTopBtnCont = ViewBindings.findChildViewById(rootView, id);
      if (glTopBtnCont == null) {
        break missingId;
      }

      id = R.id.glTop_btn_send;
      Guideline glTopBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (glTopBtnSend == null) {
        break missingId;
      }

      id = R.id.glTop_Cross;
      Guideline glTopCross = ViewBindings.findChildViewById(rootView, id);
      if (glTopCross == null) {
        break missingId;
      }

      id = R.id.glTop_desc;
      Guideline glTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (glTopDesc == null) {
        break missingId;
      }

      id = R.id.glTop_Logo;
      Guideline glTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (glTopLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMatch;
      ImageView ivMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMoreNum;
      TextView tvMoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreNum == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed. A root that is not a
      // RelativeLayout throws ClassCastException here, not the missing-view error.
      return new ActivityMatchRecommendBinding((RelativeLayout) rootView, activityMatchMember,
          btnChat, btnContinue, glLeftCross, glTopBase, glTopBtnCont, glTopBtnSend, glTopCross,
          glTopDesc, glTopLogo, ivClose, ivMatch, llProgress, mainContent, scrollView, tvDesc,
          tvMoreNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it. A layout that lacks a
    // required view fails at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
