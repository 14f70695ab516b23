/*
 * Wraps the settings screen's inflated layout so callers reach its header rows, listing views,
 * toolbar and text views through typed final fields instead of repeated ID lookups. Callers either
 * inflate the layout through one of the two inflate overloads, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up every required child by ID in a fixed
 * order and constructs the binding only once all of them are found, so every public field is
 * non-null for the life of the object. The first absent view stops binding with a
 * NullPointerException that names that view's resource.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.setting.SettingsListingView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the view passed to bind, cast to RelativeLayout, and returned by
   * getRoot with that concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmailHeader;

  @NonNull
  public final ImageView ivNotiHeader;

  @NonNull
  public final ImageView ivOtherHeader;

  /**
   * These listing views are of the settings-specific SettingsListingView type; the generic lookup
   * result is cast to it on assignment in bind, so a view with this ID but another class fails
   * with ClassCastException.
   */
  @NonNull
  public final SettingsListingView llEmail;

  @NonNull
  public final SettingsListingView llNoti;

  @NonNull
  public final SettingsListingView llOther;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlEmailHeader;

  @NonNull
  public final RelativeLayout rlNotiHeader;

  @NonNull
  public final RelativeLayout rlOtherHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmailContent1;

  @NonNull
  public final TextView tvEmailContent2;

  @NonNull
  public final TextView tvEmailFooter;

  @NonNull
  public final TextView tvEmailHeader;

  @NonNull
  public final TextView tvNotiContent1;

  @NonNull
  public final TextView tvNotiContent2;

  @NonNull
  public final TextView tvNotiContent3;

  @NonNull
  public final TextView tvNotiContent4;

  @NonNull
  public final TextView tvNotiFooter;

  @NonNull
  public final TextView tvNotiHeader;

  @NonNull
  public final TextView tvOtherContent1;

  @NonNull
  public final TextView tvOtherContent2;

  @NonNull
  public final TextView tvOtherContent3;

  @NonNull
  public final TextView tvOtherContent5;

  @NonNull
  public final TextView tvOtherFooter;

  @NonNull
  public final TextView tvOtherHeader;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * constructor just stores the references and checks nothing further.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmailHeader,
      @NonNull ImageView ivNotiHeader, @NonNull ImageView ivOtherHeader,
      @NonNull SettingsListingView llEmail, @NonNull SettingsListingView llNoti,
      @NonNull SettingsListingView llOther, @NonNull TextView myToolbarTitle,
      @NonNull RelativeLayout rlEmailHeader, @NonNull RelativeLayout rlNotiHeader,
      @NonNull RelativeLayout rlOtherHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmailContent1, @NonNull TextView tvEmailContent2,
      @NonNull TextView tvEmailFooter, @NonNull TextView tvEmailHeader,
      @NonNull TextView tvNotiContent1, @NonNull TextView tvNotiContent2,
      @NonNull TextView tvNotiContent3, @NonNull TextView tvNotiContent4,
      @NonNull TextView tvNotiFooter, @NonNull TextView tvNotiHeader,
      @NonNull TextView tvOtherContent1, @NonNull TextView tvOtherContent2,
      @NonNull TextView tvOtherContent3, @NonNull TextView tvOtherContent5,
      @NonNull TextView tvOtherFooter, @NonNull TextView tvOtherHeader) {
    this.rootView = rootView;
    this.ivEmailHeader = ivEmailHeader;
    this.ivNotiHeader = ivNotiHeader;
    this.ivOtherHeader = ivOtherHeader;
    this.llEmail = llEmail;
    this.llNoti = llNoti;
    this.llOther = llOther;
    this.myToolbarTitle = myToolbarTitle;
    this.rlEmailHeader = rlEmailHeader;
    this.rlNotiHeader = rlNotiHeader;
    this.rlOtherHeader = rlOtherHeader;
    this.toolbar = toolbar;
    this.tvEmailContent1 = tvEmailContent1;
    this.tvEmailContent2 = tvEmailContent2;
    this.tvEmailFooter = tvEmailFooter;
    this.tvEmailHeader = tvEmailHeader;
    this.tvNotiContent1 = tvNotiContent1;
    this.tvNotiContent2 = tvNotiContent2;
    this.tvNotiContent3 = tvNotiContent3;
    this.tvNotiContent4 = tvNotiContent4;
    this.tvNotiFooter = tvNotiFooter;
    this.tvNotiHeader = tvNotiHeader;
    this.tvOtherContent1 = tvOtherContent1;
    this.tvOtherContent2 = tvOtherContent2;
    this.tvOtherContent3 = tvOtherContent3;
    this.tvOtherContent5 = tvOtherContent5;
    this.tvOtherFooter = tvOtherFooter;
    this.tvOtherHeader = tvOtherHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching: the parent is still passed so the inflater
    // can build LayoutParams for the root, and inflate then returns the new root itself rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the inflated layout; a
    // true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labeled block, it still holds the
    // ID of the view that was not found.
    int id;
    // Labeled block used as a single failure exit: each null lookup breaks out, skips the
    // constructor and falls through to the exception below. Lookups run in a fixed order, so only
    // the first missing view is reported; for example, if tvNotiContent_3 is absent, the seventeen
    // earlier lookups succeed, id is left at R.id.tvNotiContent_3, and the message names that
    // resource even if later views are also missing.
    missingId: {
      id = R.id.ivEmailHeader;
      // findChildViewById searches beneath rootView and returns null when no view carries this ID;
      // the generic result is cast to the declared local type on assignment.
      ImageView ivEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailHeader == null) {
        break missingId;
      }

      id = R.id.ivNotiHeader;
      ImageView ivNotiHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivNotiHeader == null) {
        break missingId;
      }

      id = R.id.ivOtherHeader;
      ImageView ivOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherHeader == null) {
        break missingId;
      }

      id = R.id.llEmail;
      SettingsListingView llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llNoti;
      SettingsListingView llNoti = ViewBindings.findChildViewById(rootView, id);
      if (llNoti == null) {
        break missingId;
      }

      id = R.id.llOther;
      SettingsListingView llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      // Resource IDs do not always match field names, as with my_toolbar_title here and the
      // underscore-numbered tv IDs below; search the layout by the ID, not by the field name.
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlEmailHeader;
      RelativeLayout rlEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlEmailHeader == null) {
        break missingId;
      }

      id = R.id.rlNotiHeader;
      RelativeLayout rlNotiHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlNotiHeader == null) {
        break missingId;
      }

      id = R.id.rlOtherHeader;
      RelativeLayout rlOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmailContent_1;
      TextView tvEmailContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailContent1 == null) {
        break missingId;
      }

      id = R.id.tvEmailContent_2;
      TextView tvEmailContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailContent2 == null) {
        break missingId;
      }

      id = R.id.tvEmailFooter;
      TextView tvEmailFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailFooter == null) {
        break missingId;
      }

      id = R.id.tvEmailHeader;
      TextView tvEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHeader == null) {
        break missingId;
      }

      id = R.id.tvNotiContent_1;
      TextView tvNotiContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiContent1 == null) {
        break missingId;
      }

      id = R.id.tvNotiContent_2;
      TextView tvNotiContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiContent2 == null) {
        break missingId;
      }

      id = R.id.tvNotiContent_3;
      TextView tvNotiContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiContent3 == null) {
        break missingId;
      }

      id = R.id.tvNotiContent_4;
      TextView tvNotiContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiContent4 == null) {
        break missingId;
      }

      id = R.id.tvNotiFooter;
      TextView tvNotiFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiFooter == null) {
        break missingId;
      }

      id = R.id.tvNotiHeader;
      TextView tvNotiHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiHeader == null) {
        break missingId;
      }

      id = R.id.tvOtherContent_1;
      TextView tvOtherContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent1 == null) {
        break missingId;
      }

      id = R.id.tvOtherContent_2;
      TextView tvOtherContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent2 == null) {
        break missingId;
      }

      id = R.id.tvOtherContent_3;
      TextView tvOtherContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent3 == null) {
        break missingId;
      }

      id = R.id.tvOtherContent_5;
      TextView tvOtherContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherContent5 == null) {
        break missingId;
      }

      id = R.id.tvOtherFooter;
      TextView tvOtherFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFooter == null) {
        break missingId;
      }

      id = R.id.tvOtherHeader;
      TextView tvOtherHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherHeader == null) {
        break missingId;
      }

      // Reached only after all 27 lookups have found their views. The root is cast to
      // RelativeLayout here, so a root of another type fails with ClassCastException only after
      // every child was already found.
      return new ActivitySettingsBinding((RelativeLayout) rootView, ivEmailHeader, ivNotiHeader,
          ivOtherHeader, llEmail, llNoti, llOther, myToolbarTitle, rlEmailHeader, rlNotiHeader,
          rlOtherHeader, toolbar, tvEmailContent1, tvEmailContent2, tvEmailFooter, tvEmailHeader,
          tvNotiContent1, tvNotiContent2, tvNotiContent3, tvNotiContent4, tvNotiFooter,
          tvNotiHeader, tvOtherContent1, tvOtherContent2, tvOtherContent3, tvOtherContent5,
          tvOtherFooter, tvOtherHeader);
    }
    // Converts the numeric ID left by the failed lookup into its full resource name, in
    // package:type/entry form, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of bind and out of both inflate overloads, so
    // a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
