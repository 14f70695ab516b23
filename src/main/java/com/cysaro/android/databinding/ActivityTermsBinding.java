/*
 * Binds the views of the activity_terms layout to typed fields, so callers reach them without
 * their own id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up nine descendant views by id in a fixed order. Only when all nine are found does it pass
 * them, with the root, to the private constructor. A missing view stops the lookups and raises a
 * NullPointerException naming it. The object holds no other state, and getRoot returns the root
 * that bind received.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cysaro.android.R;

public final class ActivityTermsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the view it receives to CoordinatorLayout, so
   * the layout's top element has to be one or bind throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View detectArea;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final RelativeLayout termsLayout;

  @NonNull
  public final ScrollView termsScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPrivacyTitle;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view, which is why each field can
   * be marked NonNull.
   */
  private ActivityTermsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View detectArea, @NonNull TextView myToolbarTitle, @NonNull RelativeLayout privacyLayout,
      @NonNull RelativeLayout termsLayout, @NonNull ScrollView termsScrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvPrivacyTitle, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.detectArea = detectArea;
    this.myToolbarTitle = myToolbarTitle;
    this.privacyLayout = privacyLayout;
    this.termsLayout = termsLayout;
    this.termsScrollView = termsScrollView;
    this.toolbar = toolbar;
    this.tvPrivacyTitle = tvPrivacyTitle;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return. id still holds the
    // id that failed, so only the first missing view in this order is reported. For example, if
    // app_bar is found but detect_area is not, id equals R.id.detect_area at the break.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.detect_area;
      View detectArea = ViewBindings.findChildViewById(rootView, id);
      if (detectArea == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      RelativeLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsScrollView;
      ScrollView termsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (termsScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvPrivacyTitle;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      return new ActivityTermsBinding((CoordinatorLayout) rootView, appBar, detectArea,
          myToolbarTitle, privacyLayout, termsLayout, termsScrollView, toolbar, tvPrivacyTitle,
          tvTermsTitle);
    }
    // getResourceName turns the id into a readable name for the message, for example
    // "com.cysaro.android:id/toolbar" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
