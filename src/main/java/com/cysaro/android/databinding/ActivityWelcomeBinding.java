/*
 * Binds the six child views of the activity_welcome layout to final fields under a
 * CoordinatorLayout root: an app bar, a toolbar and its title, a title and description text, and a
 * button. Callers either go through inflate, which delegates to bind, or call bind on a root they
 * inflated themselves. bind returns only once all six lookups succeed; otherwise it throws, naming
 * the first id it could not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cysaro.android.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot. It is the same view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnWelcomeButton;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvWelcomeDesc;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup has found its
   * view.
   */
  private ActivityWelcomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnWelcomeButton, @NonNull TextView myToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull TextView tvWelcomeDesc, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnWelcomeButton = btnWelcomeButton;
    this.myToolbarTitle = myToolbarTitle;
    this.toolbar = toolbar;
    this.tvWelcomeDesc = tvWelcomeDesc;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, and never adds the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done by hand just below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnWelcomeButton;
      AppCompatButton btnWelcomeButton = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeButton == null) {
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

      id = R.id.tvWelcomeDesc;
      TextView tvWelcomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDesc == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWelcomeBinding((CoordinatorLayout) rootView, appBar, btnWelcomeButton,
          myToolbarTitle, toolbar, tvWelcomeDesc, tvWelcomeTitle);
    }
    // id still holds the value set just before the failed lookup. If a layout lacks both toolbar
    // and tvWelcomeTitle, the message names "com.cysaro.android:id/toolbar", because toolbar comes
    // earlier in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
