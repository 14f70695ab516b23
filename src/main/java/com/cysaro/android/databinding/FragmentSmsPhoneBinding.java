/*
 * Holds typed references to the views of the SMS phone layout, whose root is a RelativeLayout.
 * Under it are a NestedScrollView, two EditText fields, a toolbar, and RelativeLayouts including
 * the one under the id btnNext. Both inflate overloads end in bind, which looks up the twelve
 * required children in a fixed order. It either returns a filled binding or throws an error naming
 * the first id it could not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentSmsPhoneBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, not a Button class. A layout that uses a different class under this
   * id fails with ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final EditText etCountryCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found under R.id.my_toolbar_title, the snake_case id turned into camelCase.
   */
  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlCountryCode;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RelativeLayout rlUpperSection;

  /**
   * The scroll view is a descendant of the root rather than the root itself, so getRoot returns
   * the RelativeLayout, not this field.
   */
  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNextWithoutCode;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private FragmentSmsPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnNext, @NonNull EditText etCountryCode, @NonNull EditText etPhone,
      @NonNull ImageView ivIcon, @NonNull TextView myToolbarTitle,
      @NonNull RelativeLayout rlCountryCode, @NonNull RelativeLayout rlInput,
      @NonNull RelativeLayout rlUpperSection, @NonNull NestedScrollView svContent,
      @NonNull Toolbar toolbar, @NonNull TextView tvDesc, @NonNull TextView tvNextWithoutCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCountryCode = etCountryCode;
    this.etPhone = etPhone;
    this.ivIcon = ivIcon;
    this.myToolbarTitle = myToolbarTitle;
    this.rlCountryCode = rlCountryCode;
    this.rlInput = rlInput;
    this.rlUpperSection = rlUpperSection;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvNextWithoutCode = tvNextWithoutCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attach set to false keeps the returned view
    // the layout root. The add below attaches it when asked. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_sms_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the listed order, so when several views are missing, only the earliest is
    // reported, starting with btnNext.
    missingId: {
      id = R.id.btnNext;
      RelativeLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etCountryCode;
      EditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (etCountryCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlCountryCode;
      RelativeLayout rlCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCountryCode == null) {
        break missingId;
      }

      id = R.id.rlInput;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rlUpperSection;
      RelativeLayout rlUpperSection = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperSection == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNextWithoutCode;
      TextView tvNextWithoutCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNextWithoutCode == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout. It runs only after all twelve
      // children have been found.
      return new FragmentSmsPhoneBinding((RelativeLayout) rootView, btnNext, etCountryCode, etPhone,
          ivIcon, myToolbarTitle, rlCountryCode, rlInput, rlUpperSection, svContent, toolbar,
          tvDesc, tvNextWithoutCode);
    }
    // Example: if btnNext through svContent are found but toolbar is not, id still holds
    // R.id.toolbar, so the message names it and tvDesc is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
