/*
 * Holds typed references to the root RelativeLayout of the item_voice_msg layout, to nineteen
 * views found beneath it, and to ryplayAudio, which is the root itself. Callers use the returned
 * fields directly and do not look views up again. Both inflate overloads build the view tree and
 * end in bind, and bind can also be given a root that was inflated elsewhere. bind resolves every
 * required view once and passes them all to the private constructor, so an instance exists only
 * when each view was found with the expected type. If any view is absent, construction stops with
 * a NullPointerException that names the missing ID.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemVoiceMsgBinding implements ViewBinding {
  /**
   * This is the same object as ryplayAudio, because bind passes the root view in both places, and
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLinearLayout;

  @NonNull
  public final RelativeLayout cvVoice;

  @NonNull
  public final FrameLayout fyseekbarDownloading;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final ImageView imgDownloading;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivVoiceReadTick;

  @NonNull
  public final RelativeLayout paddedLinearLayout;

  @NonNull
  public final RelativeLayout rlActionClick;

  @NonNull
  public final RelativeLayout rlActionRemove;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlSeekBar;

  /**
   * This field is not looked up by ID. bind casts the root itself into it, so it and getRoot refer
   * to one view.
   */
  @NonNull
  public final RelativeLayout ryplayAudio;

  @NonNull
  public final ImageView seekBarDownloadingBar1;

  @NonNull
  public final ImageView seekBarDownloadingBar2;

  @NonNull
  public final ImageView seekBarDownloadingBg;

  @NonNull
  public final SeekBar seekBarLum;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtTime;

  private ItemVoiceMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLinearLayout, @NonNull RelativeLayout cvVoice,
      @NonNull FrameLayout fyseekbarDownloading, @NonNull ImageView imgDownload,
      @NonNull ImageView imgDownloading, @NonNull ImageView imgPause, @NonNull ImageView imgPlay,
      @NonNull ImageView ivVoiceReadTick, @NonNull RelativeLayout paddedLinearLayout,
      @NonNull RelativeLayout rlActionClick, @NonNull RelativeLayout rlActionRemove,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlSeekBar,
      @NonNull RelativeLayout ryplayAudio, @NonNull ImageView seekBarDownloadingBar1,
      @NonNull ImageView seekBarDownloadingBar2, @NonNull ImageView seekBarDownloadingBg,
      @NonNull SeekBar seekBarLum, @NonNull TextView txtDuration, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.containerLinearLayout = containerLinearLayout;
    this.cvVoice = cvVoice;
    this.fyseekbarDownloading = fyseekbarDownloading;
    this.imgDownload = imgDownload;
    this.imgDownloading = imgDownloading;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.ivVoiceReadTick = ivVoiceReadTick;
    this.paddedLinearLayout = paddedLinearLayout;
    this.rlActionClick = rlActionClick;
    this.rlActionRemove = rlActionRemove;
    this.rlIcon = rlIcon;
    this.rlSeekBar = rlSeekBar;
    this.ryplayAudio = ryplayAudio;
    this.seekBarDownloadingBar1 = seekBarDownloadingBar1;
    this.seekBarDownloadingBar2 = seekBarDownloadingBar2;
    this.seekBarDownloadingBg = seekBarDownloadingBg;
    this.seekBarLum = seekBarLum;
    this.txtDuration = txtDuration;
    this.txtTime = txtTime;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have no container to resolve against and
   * the result is left detached. The caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static ItemVoiceMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the inflated root rather than the parent. Attaching is done separately in the next
    // step.
    View root = inflater.inflate(R.layout.item_voice_msg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left by break,
    // the code after the block reports exactly that view. Lookups run in the order written and
    // stop at the first missing one.
    missingId: {
      id = R.id.containerLinearLayout;
      // The generic lookup returns the view typed as the receiving variable. A view with the right
      // ID but a different class fails here with a ClassCastException and never reaches the
      // constructor.
      RelativeLayout containerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLinearLayout == null) {
        break missingId;
      }

      id = R.id.cv_voice;
      RelativeLayout cvVoice = ViewBindings.findChildViewById(rootView, id);
      if (cvVoice == null) {
        break missingId;
      }

      id = R.id.fyseekbar_downloading;
      FrameLayout fyseekbarDownloading = ViewBindings.findChildViewById(rootView, id);
      if (fyseekbarDownloading == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgDownloading;
      ImageView imgDownloading = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloading == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ivVoiceReadTick;
      ImageView ivVoiceReadTick = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceReadTick == null) {
        break missingId;
      }

      id = R.id.paddedLinearLayout;
      RelativeLayout paddedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddedLinearLayout == null) {
        break missingId;
      }

      id = R.id.rlActionClick;
      RelativeLayout rlActionClick = ViewBindings.findChildViewById(rootView, id);
      if (rlActionClick == null) {
        break missingId;
      }

      id = R.id.rlActionRemove;
      RelativeLayout rlActionRemove = ViewBindings.findChildViewById(rootView, id);
      if (rlActionRemove == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rlSeekBar;
      RelativeLayout rlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSeekBar == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a RelativeLayout throws a
      // ClassCastException here. This step leaves id unchanged, since it cannot break.
      RelativeLayout ryplayAudio = (RelativeLayout) rootView;

      id = R.id.seekBar_downloading_bar_1;
      ImageView seekBarDownloadingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDownloadingBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar_downloading_bar_2;
      ImageView seekBarDownloadingBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDownloadingBar2 == null) {
        break missingId;
      }

      id = R.id.seekBar_downloading_bg;
      ImageView seekBarDownloadingBg = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDownloadingBg == null) {
        break missingId;
      }

      id = R.id.seekBar_lum;
      SeekBar seekBarLum = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLum == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // This is reached only when all nineteen lookups returned a view. The root is cast again for
      // the rootView field.
      return new ItemVoiceMsgBinding((RelativeLayout) rootView, containerLinearLayout, cvVoice,
          fyseekbarDownloading, imgDownload, imgDownloading, imgPause, imgPlay, ivVoiceReadTick,
          paddedLinearLayout, rlActionClick, rlActionRemove, rlIcon, rlSeekBar, ryplayAudio,
          seekBarDownloadingBar1, seekBarDownloadingBar2, seekBarDownloadingBg, seekBarLum,
          txtDuration, txtTime);
    }
    // This runs only after a break. For example, if cv_voice is absent, id still holds
    // R.id.cv_voice, getResourceName turns it into its full package:id/cv_voice name, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
