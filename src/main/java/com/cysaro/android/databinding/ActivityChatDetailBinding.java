/*
 * Gives typed, final access to the views of the activity_chat_detail layout. A caller either calls
 * one of the inflate overloads or calls bind directly on a root that is already inflated. The
 * inflate overloads always inflate unattached, optionally add the result to a parent, and then
 * hand it to bind. bind looks up every required child id in a fixed order and builds the binding
 * only when all of them are found; otherwise it throws a NullPointerException naming the first
 * absent id. The resulting object only stores view references, which are read through its public
 * fields and getRoot.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;
import com.cysaro.android.content.customView.ImFlexboxLayout;

/**
 * Every field is final and assigned once in the private constructor, so a binding always points at
 * the views of the single hierarchy it was built from; re-inflating the layout needs a new binding
 * from inflate or bind.
 */
public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is always a CoordinatorLayout because bind casts the
   * root to that type before constructing.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field keeps the capital first letter of its id AddMsgBar, unlike the other fields, which
   * turn snake_case ids such as app_bar into camelCase names such as appBar.
   */
  @NonNull
  public final LinearLayoutCompat AddMsgBar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RelativeLayout bgInviteBtn;

  @NonNull
  public final AppCompatButton btnShowTutorial;

  @NonNull
  public final LinearLayout chatMsgMain;

  @NonNull
  public final MaterialCardView cvbtnInvite;

  @NonNull
  public final MaterialCardView cyInviteMain;

  @NonNull
  public final EditText etChatInput;

  @NonNull
  public final FrameLayout flTextDatingEvent;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as the app's own ImFlexboxLayout, so the il_layout view must be that class or a
   * subclass, or bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ImFlexboxLayout ilLayout;

  @NonNull
  public final ImageView imgInviteIcon;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivChatBtn;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivInviteBG;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivSuperMessage;

  @NonNull
  public final RelativeLayout layoutSticker;

  @NonNull
  public final LinearLayout layoutStickerCategoryLine;

  @NonNull
  public final LinearLayout llDevi;

  @NonNull
  public final LinearLayout llMicSend;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final RelativeLayout msgdateLayout;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final ImageView profilePicImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RelativeLayout rlBtnShowTutorial;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlInputBox;

  @NonNull
  public final RelativeLayout rlRecording;

  @NonNull
  public final RelativeLayout rlTutorial;

  @NonNull
  public final RelativeLayout ryInviteMain;

  @NonNull
  public final RelativeLayout ryTextParent;

  @NonNull
  public final RelativeLayout ryVoicemask;

  @NonNull
  public final RecyclerView scrollviewStickerCategory;

  @NonNull
  public final RecyclerView scrollviewStickerContent;

  @NonNull
  public final RelativeLayout tipsLayout;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the layout's toolbar
   * element must be the appcompat class for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnInvite;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvEventSub;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvNotSuitable;

  @NonNull
  public final TextView tvRemoveMsg;

  @NonNull
  public final TextView tvReportMsg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView txtRecordCancel;

  private ActivityChatDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat AddMsgBar, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout bgInviteBtn, @NonNull AppCompatButton btnShowTutorial,
      @NonNull LinearLayout chatMsgMain, @NonNull MaterialCardView cvbtnInvite,
      @NonNull MaterialCardView cyInviteMain, @NonNull EditText etChatInput,
      @NonNull FrameLayout flTextDatingEvent, @NonNull FrameLayout fragmentContainer,
      @NonNull ImFlexboxLayout ilLayout, @NonNull ImageView imgInviteIcon,
      @NonNull ImageView ivCameraBtn, @NonNull ImageView ivChatBtn, @NonNull ImageView ivHeart,
      @NonNull ImageView ivInviteBG, @NonNull ImageView ivKeyboard, @NonNull ImageView ivMic,
      @NonNull ImageView ivSticker, @NonNull ImageView ivSuperMessage,
      @NonNull RelativeLayout layoutSticker, @NonNull LinearLayout layoutStickerCategoryLine,
      @NonNull LinearLayout llDevi, @NonNull LinearLayout llMicSend, @NonNull LinearLayout llOption,
      @NonNull RelativeLayout msgdateLayout, @NonNull TextView myToolbarTitle,
      @NonNull ImageView profilePicImage, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull RelativeLayout rlBtnShowTutorial,
      @NonNull RelativeLayout rlInput, @NonNull RelativeLayout rlInputBox,
      @NonNull RelativeLayout rlRecording, @NonNull RelativeLayout rlTutorial,
      @NonNull RelativeLayout ryInviteMain, @NonNull RelativeLayout ryTextParent,
      @NonNull RelativeLayout ryVoicemask, @NonNull RecyclerView scrollviewStickerCategory,
      @NonNull RecyclerView scrollviewStickerContent, @NonNull RelativeLayout tipsLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvBtnInvite, @NonNull TextView tvCountDown,
      @NonNull TextView tvEventSub, @NonNull TextView tvInvite, @NonNull TextView tvNotSuitable,
      @NonNull TextView tvRemoveMsg, @NonNull TextView tvReportMsg, @NonNull TextView tvTips,
      @NonNull TextView txtRecordCancel) {
    // Plain reference assignments; no view is created, looked up or changed here.
    this.rootView = rootView;
    this.AddMsgBar = AddMsgBar;
    this.appBar = appBar;
    this.bgInviteBtn = bgInviteBtn;
    this.btnShowTutorial = btnShowTutorial;
    this.chatMsgMain = chatMsgMain;
    this.cvbtnInvite = cvbtnInvite;
    this.cyInviteMain = cyInviteMain;
    this.etChatInput = etChatInput;
    this.flTextDatingEvent = flTextDatingEvent;
    this.fragmentContainer = fragmentContainer;
    this.ilLayout = ilLayout;
    this.imgInviteIcon = imgInviteIcon;
    this.ivCameraBtn = ivCameraBtn;
    this.ivChatBtn = ivChatBtn;
    this.ivHeart = ivHeart;
    this.ivInviteBG = ivInviteBG;
    this.ivKeyboard = ivKeyboard;
    this.ivMic = ivMic;
    this.ivSticker = ivSticker;
    this.ivSuperMessage = ivSuperMessage;
    this.layoutSticker = layoutSticker;
    this.layoutStickerCategoryLine = layoutStickerCategoryLine;
    this.llDevi = llDevi;
    this.llMicSend = llMicSend;
    this.llOption = llOption;
    this.msgdateLayout = msgdateLayout;
    this.myToolbarTitle = myToolbarTitle;
    this.profilePicImage = profilePicImage;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rlBtnShowTutorial = rlBtnShowTutorial;
    this.rlInput = rlInput;
    this.rlInputBox = rlInputBox;
    this.rlRecording = rlRecording;
    this.rlTutorial = rlTutorial;
    this.ryInviteMain = ryInviteMain;
    this.ryTextParent = ryTextParent;
    this.ryVoicemask = ryVoicemask;
    this.scrollviewStickerCategory = scrollviewStickerCategory;
    this.scrollviewStickerContent = scrollviewStickerContent;
    this.tipsLayout = tipsLayout;
    this.toolbar = toolbar;
    this.tvBtnInvite = tvBtnInvite;
    this.tvCountDown = tvCountDown;
    this.tvEventSub = tvEventSub;
    this.tvInvite = tvInvite;
    this.tvNotSuitable = tvNotSuitable;
    this.tvRemoveMsg = tvRemoveMsg;
    this.tvReportMsg = tvReportMsg;
    this.tvTips = tvTips;
    this.txtRecordCancel = txtRecordCancel;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and nothing is
   * attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent; a non-null parent is still passed so that the root receives layout params generated
    // by that parent.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so in both cases the returned binding wraps the same
    // root view that was just inflated.
    return bind(root);
  }

  /**
   * Works on any inflated view. Lookups search below rootView. If every lookup succeeds but
   * rootView itself is not a CoordinatorLayout, the cast in the final constructor call throws a
   * ClassCastException.
   */
  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, so the throw
    // is reached only after a failed lookup, and id then holds that lookup's resource id.
    missingId: {
      // id is reassigned before each lookup, so it always names the view currently sought.
      // Example: if both ivMic and tvTips are absent, the ivMic check runs first and breaks, so
      // only ivMic is reported and tvTips is never looked up.
      id = R.id.AddMsgBar;
      // findChildViewById returns a generic View subtype, so it is cast to the declared
      // LinearLayoutCompat at this assignment. A view of another class under this id throws a
      // ClassCastException here, while an absent id yields null and the break below.
      LinearLayoutCompat AddMsgBar = ViewBindings.findChildViewById(rootView, id);
      if (AddMsgBar == null) {
        break missingId;
      }

      // The resource id app_bar maps to the field appBar; ids and field names differ in form, so
      // search the layout by the R.id name, not by the field name.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bgInviteBtn;
      RelativeLayout bgInviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (bgInviteBtn == null) {
        break missingId;
      }

      id = R.id.btnShowTutorial;
      AppCompatButton btnShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTutorial == null) {
        break missingId;
      }

      id = R.id.chatMsgMain;
      LinearLayout chatMsgMain = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgMain == null) {
        break missingId;
      }

      id = R.id.cvbtnInvite;
      MaterialCardView cvbtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (cvbtnInvite == null) {
        break missingId;
      }

      id = R.id.cy_invite_main;
      MaterialCardView cyInviteMain = ViewBindings.findChildViewById(rootView, id);
      if (cyInviteMain == null) {
        break missingId;
      }

      id = R.id.etChatInput;
      EditText etChatInput = ViewBindings.findChildViewById(rootView, id);
      if (etChatInput == null) {
        break missingId;
      }

      id = R.id.fl_text_dating_event;
      FrameLayout flTextDatingEvent = ViewBindings.findChildViewById(rootView, id);
      if (flTextDatingEvent == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.il_layout;
      ImFlexboxLayout ilLayout = ViewBindings.findChildViewById(rootView, id);
      if (ilLayout == null) {
        break missingId;
      }

      id = R.id.imgInviteIcon;
      ImageView imgInviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteIcon == null) {
        break missingId;
      }

      id = R.id.ivCameraBtn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.ivChatBtn;
      ImageView ivChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivChatBtn == null) {
        break missingId;
      }

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.ivInviteBG;
      ImageView ivInviteBG = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteBG == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ivSuperMessage;
      ImageView ivSuperMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperMessage == null) {
        break missingId;
      }

      id = R.id.layout_sticker;
      RelativeLayout layoutSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker == null) {
        break missingId;
      }

      id = R.id.layout_sticker_category_line;
      LinearLayout layoutStickerCategoryLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerCategoryLine == null) {
        break missingId;
      }

      id = R.id.ll_devi;
      LinearLayout llDevi = ViewBindings.findChildViewById(rootView, id);
      if (llDevi == null) {
        break missingId;
      }

      id = R.id.ll_mic_send;
      LinearLayout llMicSend = ViewBindings.findChildViewById(rootView, id);
      if (llMicSend == null) {
        break missingId;
      }

      id = R.id.llOption;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = R.id.msgdate_layout;
      RelativeLayout msgdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgdateLayout == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.profilePicImage;
      ImageView profilePicImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rlBtnShowTutorial;
      RelativeLayout rlBtnShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnShowTutorial == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlInputBox;
      RelativeLayout rlInputBox = ViewBindings.findChildViewById(rootView, id);
      if (rlInputBox == null) {
        break missingId;
      }

      id = R.id.rlRecording;
      RelativeLayout rlRecording = ViewBindings.findChildViewById(rootView, id);
      if (rlRecording == null) {
        break missingId;
      }

      id = R.id.rl_tutorial;
      RelativeLayout rlTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial == null) {
        break missingId;
      }

      id = R.id.ryInviteMain;
      RelativeLayout ryInviteMain = ViewBindings.findChildViewById(rootView, id);
      if (ryInviteMain == null) {
        break missingId;
      }

      id = R.id.ry_text_parent;
      RelativeLayout ryTextParent = ViewBindings.findChildViewById(rootView, id);
      if (ryTextParent == null) {
        break missingId;
      }

      id = R.id.ry_voicemask;
      RelativeLayout ryVoicemask = ViewBindings.findChildViewById(rootView, id);
      if (ryVoicemask == null) {
        break missingId;
      }

      // Both sticker RecyclerViews are only looked up; bind sets no adapter or layout manager on
      // them, so the caller must supply those before any items appear.
      id = R.id.scrollview_sticker_category;
      RecyclerView scrollviewStickerCategory = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStickerCategory == null) {
        break missingId;
      }

      id = R.id.scrollview_sticker_content;
      RecyclerView scrollviewStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewStickerContent == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBtnInvite;
      TextView tvBtnInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnInvite == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The id tvEvent_Sub drops its underscore to become the field tvEventSub; renaming the id in
      // the layout also requires changing this R.id reference.
      id = R.id.tvEvent_Sub;
      TextView tvEventSub = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSub == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvNotSuitable;
      TextView tvNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSuitable == null) {
        break missingId;
      }

      id = R.id.tvRemoveMsg;
      TextView tvRemoveMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveMsg == null) {
        break missingId;
      }

      id = R.id.tvReportMsg;
      TextView tvReportMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMsg == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // This is the last lookup: passing this check means every required view was found, so
      // control reaches the return below.
      id = R.id.txt_record_cancel;
      TextView txtRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordCancel == null) {
        break missingId;
      }

      // rootView is not cast until here, so a root of the wrong type fails only after all child
      // lookups succeed. The arguments must follow the constructor's parameter order.
      return new ActivityChatDetailBinding((CoordinatorLayout) rootView, AddMsgBar, appBar,
          bgInviteBtn, btnShowTutorial, chatMsgMain, cvbtnInvite, cyInviteMain, etChatInput,
          flTextDatingEvent, fragmentContainer, ilLayout, imgInviteIcon, ivCameraBtn, ivChatBtn,
          ivHeart, ivInviteBG, ivKeyboard, ivMic, ivSticker, ivSuperMessage, layoutSticker,
          layoutStickerCategoryLine, llDevi, llMicSend, llOption, msgdateLayout, myToolbarTitle,
          profilePicImage, progressBar, progressLayout, rlBtnShowTutorial, rlInput, rlInputBox,
          rlRecording, rlTutorial, ryInviteMain, ryTextParent, ryVoicemask, scrollviewStickerCategory,
          scrollviewStickerContent, tipsLayout, toolbar, tvBtnInvite, tvCountDown, tvEventSub,
          tvInvite, tvNotSuitable, tvRemoveMsg, tvReportMsg, tvTips, txtRecordCancel);
    }
    // Reached only via a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, so a missing ivMic is reported by a name ending in id/ivMic.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as this exception, never as a null field; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
