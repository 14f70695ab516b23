/*
 * Gives callers typed references to the views of the chat-recommend layout, so no code has to look
 * them up by id again. Both inflate overloads inflate the layout and end in bind, and bind can
 * also be called on a tree that is already inflated. bind finds every required child by id and
 * builds the immutable holder only when all of them are present; the first absent id stops it with
 * an exception that names it. getRoot then returns the top-level FrameLayout, which callers pass
 * to setContentView or add to a parent.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityChatRecommendBinding implements ViewBinding {
  /**
   * Kept private so callers reach it only through getRoot, which returns it typed as FrameLayout;
   * it is the view given to bind itself, not one of its children.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is set once in the constructor and is non-null after bind returns, because
   * bind never builds an instance while any lookup has failed.
   */
  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clTarget;

  /**
   * The six Guideline fields are checked like any other view, so a layout without one of them
   * makes bind throw even though guidelines are never drawn.
   */
  @NonNull
  public final Guideline dividerBigBottom;

  @NonNull
  public final Guideline dividerBigTop;

  @NonNull
  public final Guideline dividerCurveBottom;

  @NonNull
  public final Guideline dividerInput;

  @NonNull
  public final Guideline dividerOtherMiddle;

  @NonNull
  public final Guideline dividerSmallBottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCurve;

  @NonNull
  public final ImageView ivMatched1;

  @NonNull
  public final ImageView ivSelfIcon;

  @NonNull
  public final ImageView ivSmallMatched1;

  @NonNull
  public final ImageView ivSmallMatched2;

  @NonNull
  public final ImageView ivSmallMatched3;

  @NonNull
  public final ImageView ivSmallMatched4;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final LinearLayout popupBg;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoreNum;

  /**
   * Private, so every instance goes through bind's checks; the arguments come in the same order in
   * which bind looks them up.
   */
  private ActivityChatRecommendBinding(@NonNull FrameLayout rootView, @NonNull Button btnChat,
      @NonNull Button btnContinue, @NonNull ConstraintLayout clOther,
      @NonNull ConstraintLayout clTarget, @NonNull Guideline dividerBigBottom,
      @NonNull Guideline dividerBigTop, @NonNull Guideline dividerCurveBottom,
      @NonNull Guideline dividerInput, @NonNull Guideline dividerOtherMiddle,
      @NonNull Guideline dividerSmallBottom, @NonNull ImageView ivClose,
      @NonNull ImageView ivCurve, @NonNull ImageView ivMatched1, @NonNull ImageView ivSelfIcon,
      @NonNull ImageView ivSmallMatched1, @NonNull ImageView ivSmallMatched2,
      @NonNull ImageView ivSmallMatched3, @NonNull ImageView ivSmallMatched4,
      @NonNull LinearLayout llProgress, @NonNull ConstraintLayout mainContent,
      @NonNull LinearLayout popupBg, @NonNull ScrollView scrollView, @NonNull TextView tvDesc,
      @NonNull TextView tvMoreNum) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnContinue = btnContinue;
    this.clOther = clOther;
    this.clTarget = clTarget;
    this.dividerBigBottom = dividerBigBottom;
    this.dividerBigTop = dividerBigTop;
    this.dividerCurveBottom = dividerCurveBottom;
    this.dividerInput = dividerInput;
    this.dividerOtherMiddle = dividerOtherMiddle;
    this.dividerSmallBottom = dividerSmallBottom;
    this.ivClose = ivClose;
    this.ivCurve = ivCurve;
    this.ivMatched1 = ivMatched1;
    this.ivSelfIcon = ivSelfIcon;
    this.ivSmallMatched1 = ivSmallMatched1;
    this.ivSmallMatched2 = ivSmallMatched2;
    this.ivSmallMatched3 = ivSmallMatched3;
    this.ivSmallMatched4 = ivSmallMatched4;
    this.llProgress = llProgress;
    this.mainContent = mainContent;
    this.popupBg = popupBg;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvMoreNum = tvMoreNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params from, so the root
    // element's layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater make layout params that suit the parent's
    // type while leaving the attaching to the next step; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_chat_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound the same way whether or not it was attached, so the caller gets an
    // equivalent binding in both cases.
    return bind(root);
  }

  /**
   * rootView must be this layout's top FrameLayout; a different root type fails at the cast in the
   * return, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityChatRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a jump: each break skips the return and lands on the throw, and id
    // still holds the last id tried.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported; for example, with btnChat and tvDesc both absent, the message names
      // btnChat.
      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.clOther;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.clTarget;
      ConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      id = R.id.divider_big_bottom;
      Guideline dividerBigBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBigBottom == null) {
        break missingId;
      }

      id = R.id.divider_big_top;
      Guideline dividerBigTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerBigTop == null) {
        break missingId;
      }

      id = R.id.divider_curve_bottom;
      Guideline dividerCurveBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerCurveBottom == null) {
        break missingId;
      }

      id = R.id.divider_input;
      Guideline dividerInput = ViewBindings.findChildViewById(rootView, id);
      if (dividerInput == null) {
        break missingId;
      }

      id = R.id.divider_other_middle;
      Guideline dividerOtherMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerOtherMiddle == null) {
        break missingId;
      }

      id = R.id.divider_small_bottom;
      Guideline dividerSmallBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerSmallBottom == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCurve;
      ImageView ivCurve = ViewBindings.findChildViewById(rootView, id);
      if (ivCurve == null) {
        break missingId;
      }

      // Resource ids such as ivMatched_1 and the ivSmallMatched_ ones keep their underscore while
      // the matching fields drop it; renaming in the layout must keep the id spelling used here.
      id = R.id.ivMatched_1;
      ImageView ivMatched1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMatched1 == null) {
        break missingId;
      }

      id = R.id.ivSelfIcon;
      ImageView ivSelfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfIcon == null) {
        break missingId;
      }

      id = R.id.ivSmallMatched_1;
      ImageView ivSmallMatched1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMatched1 == null) {
        break missingId;
      }

      id = R.id.ivSmallMatched_2;
      ImageView ivSmallMatched2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMatched2 == null) {
        break missingId;
      }

      id = R.id.ivSmallMatched_3;
      ImageView ivSmallMatched3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMatched3 == null) {
        break missingId;
      }

      id = R.id.ivSmallMatched_4;
      ImageView ivSmallMatched4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMatched4 == null) {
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

      id = R.id.popup_bg;
      LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
      if (popupBg == null) {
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

      // Reached only when all 24 lookups returned a view.
      return new ActivityChatRecommendBinding((FrameLayout) rootView, btnChat, btnContinue, clOther,
          clTarget, dividerBigBottom, dividerBigTop, dividerCurveBottom, dividerInput,
          dividerOtherMiddle, dividerSmallBottom, ivClose, ivCurve, ivMatched1, ivSelfIcon,
          ivSmallMatched1, ivSmallMatched2, ivSmallMatched3, ivSmallMatched4, llProgress,
          mainContent, popupBg, scrollView, tvDesc, tvMoreNum);
    }
    // getResourceName turns the integer id into its package:type/entry name, so a missing
    // ivSmallMatched_3 gives a message ending in id/ivSmallMatched_3.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException, so only callers catching that type
    // (or a supertype) will intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
