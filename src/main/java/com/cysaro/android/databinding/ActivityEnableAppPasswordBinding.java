/*
 * Binds the activity_enable_app_password layout to typed fields for its toolbar, titles,
 * code-entry views and a number pad of TextViews. inflate creates the view tree and hands its root
 * to bind. bind looks up 23 views by id in field order and passes them all to the private
 * constructor, or throws naming the first id it could not find. All fields are final and set once,
 * so a built binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityEnableAppPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout codeTvContainer;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final LinearLayout llCodeInput;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final LinearLayout llLine4;

  /**
   * Bound from id my_toolbar_title. Ids with underscores become camel-case names here, so search
   * the layout for the snake-case form.
   */
  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvNumPad0 to tvNumPad9 come from ids tvNumPad_0 to tvNumPad_9. The underscore is dropped, so
   * renaming an id in the layout renames the field.
   */
  @NonNull
  public final TextView tvNumPad0;

  @NonNull
  public final TextView tvNumPad1;

  @NonNull
  public final TextView tvNumPad2;

  @NonNull
  public final TextView tvNumPad3;

  @NonNull
  public final TextView tvNumPad4;

  @NonNull
  public final TextView tvNumPad5;

  @NonNull
  public final TextView tvNumPad6;

  @NonNull
  public final TextView tvNumPad7;

  @NonNull
  public final TextView tvNumPad8;

  @NonNull
  public final TextView tvNumPad9;

  /**
   * tvNumPadBack and tvNumPadTvNumEmpty come from ids tvNumPad_back and tvNumPad_tvNumEmpty, with
   * the letter after each underscore upper-cased.
   */
  @NonNull
  public final TextView tvNumPadBack;

  @NonNull
  public final TextView tvNumPadTvNumEmpty;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Takes the 23 views in the same order as the field declarations and bind's lookups. Only bind
   * calls it, after every lookup has returned non-null.
   */
  private ActivityEnableAppPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout codeTvContainer, @NonNull EditText etCodeInput,
      @NonNull LinearLayout llCodeInput, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3, @NonNull LinearLayout llLine4,
      @NonNull TextView myToolbarTitle, @NonNull Toolbar toolbar, @NonNull TextView tvNumPad0,
      @NonNull TextView tvNumPad1, @NonNull TextView tvNumPad2, @NonNull TextView tvNumPad3,
      @NonNull TextView tvNumPad4, @NonNull TextView tvNumPad5, @NonNull TextView tvNumPad6,
      @NonNull TextView tvNumPad7, @NonNull TextView tvNumPad8, @NonNull TextView tvNumPad9,
      @NonNull TextView tvNumPadBack, @NonNull TextView tvNumPadTvNumEmpty,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.codeTvContainer = codeTvContainer;
    this.etCodeInput = etCodeInput;
    this.llCodeInput = llCodeInput;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.llLine4 = llLine4;
    this.myToolbarTitle = myToolbarTitle;
    this.toolbar = toolbar;
    this.tvNumPad0 = tvNumPad0;
    this.tvNumPad1 = tvNumPad1;
    this.tvNumPad2 = tvNumPad2;
    this.tvNumPad3 = tvNumPad3;
    this.tvNumPad4 = tvNumPad4;
    this.tvNumPad5 = tvNumPad5;
    this.tvNumPad6 = tvNumPad6;
    this.tvNumPad7 = tvNumPad7;
    this.tvNumPad8 = tvNumPad8;
    this.tvNumPad9 = tvNumPad9;
    this.tvNumPadBack = tvNumPadBack;
    this.tvNumPadTvNumEmpty = tvNumPadTvNumEmpty;
    this.tvSubTitle = tvSubTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityEnableAppPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left detached for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnableAppPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent can supply layout params while the root
    // itself is returned. Inflating with attach true would return parent, and bind would then look
    // up ids in the wrong tree. parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_enable_app_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnableAppPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so only that id is reported. For
    // example, if llLine3 and tvSubTitle were both absent, the exception names llLine3 and the
    // later views are never searched.
    missingId: {
      id = R.id.codeTvContainer;
      // findChildViewById is generic, so the returned view is cast to LinearLayout at this
      // assignment. A view of another type under this id throws ClassCastException here instead of
      // taking the missing-id path.
      LinearLayout codeTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeTvContainer == null) {
        break missingId;
      }

      id = R.id.etCodeInput;
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.llCodeInput;
      LinearLayout llCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (llCodeInput == null) {
        break missingId;
      }

      id = R.id.llLine1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.llLine2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.llLine3;
      LinearLayout llLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.llLine4;
      LinearLayout llLine4 = ViewBindings.findChildViewById(rootView, id);
      if (llLine4 == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNumPad_0;
      TextView tvNumPad0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad0 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_1;
      TextView tvNumPad1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad1 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_2;
      TextView tvNumPad2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad2 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_3;
      TextView tvNumPad3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad3 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_4;
      TextView tvNumPad4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad4 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_5;
      TextView tvNumPad5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad5 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_6;
      TextView tvNumPad6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad6 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_7;
      TextView tvNumPad7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad7 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_8;
      TextView tvNumPad8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad8 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_9;
      TextView tvNumPad9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad9 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_back;
      TextView tvNumPadBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPadBack == null) {
        break missingId;
      }

      id = R.id.tvNumPad_tvNumEmpty;
      TextView tvNumPadTvNumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPadTvNumEmpty == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root is one. This is reached only after all
      // 23 lookups succeed.
      return new ActivityEnableAppPasswordBinding((RelativeLayout) rootView, codeTvContainer,
          etCodeInput, llCodeInput, llLine1, llLine2, llLine3, llLine4, myToolbarTitle, toolbar,
          tvNumPad0, tvNumPad1, tvNumPad2, tvNumPad3, tvNumPad4, tvNumPad5, tvNumPad6, tvNumPad7,
          tvNumPad8, tvNumPad9, tvNumPadBack, tvNumPadTvNumEmpty, tvSubTitle, tvTopTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message,
    // for example one ending in id/etCodeInput. It throws Resources.NotFoundException if the id is
    // not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
