/*
 * Binds the views of the activity_user_comment layout to typed, final fields, so callers reach
 * them without repeated id lookups. There are two ways in: call one of the two inflate methods,
 * which build the root and pass it to bind, or pass an already inflated root straight to bind.
 * bind finds all eight child views by id in a fixed order. It builds the object only when every
 * view is found and otherwise throws before any instance exists, so a constructed binding never
 * holds a null view.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

import et.android.library.customview.TextView.AutoResizeTextView;

public final class ActivityUserCommentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns the same CoordinatorLayout
   * that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivCommentIcon;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final ScrollView scrollContentForm;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutoResizeTextView tvTextDesc;

  @NonNull
  public final EditText txtContent;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityUserCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull LinearLayout contentLayout,
      @NonNull ImageView ivCommentIcon, @NonNull TextView myToolbarTitle,
      @NonNull ScrollView scrollContentForm, @NonNull Toolbar toolbar,
      @NonNull AutoResizeTextView tvTextDesc, @NonNull EditText txtContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.ivCommentIcon = ivCommentIcon;
    this.myToolbarTitle = myToolbarTitle;
    this.scrollContentForm = scrollContentForm;
    this.toolbar = toolbar;
    this.tvTextDesc = tvTextDesc;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached: it gets no layout params from a parent and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root, and false keeps
    // the inflater from attaching it. The attach is done by hand below, so attachToParent set to
    // true needs a non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required view fails in the same way as
    // a direct call to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCommentIcon;
      ImageView ivCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentIcon == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.scroll_content_form;
      ScrollView scrollContentForm = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentForm == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTextDesc;
      AutoResizeTextView tvTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTextDesc == null) {
        break missingId;
      }

      id = R.id.txtContent;
      EditText txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root CoordinatorLayout. A root of any other
      // type throws ClassCastException instead of the missing-view error.
      return new ActivityUserCommentBinding((CoordinatorLayout) rootView, btnSubmit, contentLayout,
          ivCommentIcon, myToolbarTitle, scrollContentForm, toolbar, tvTextDesc, txtContent);
    }
    // Reports the last id assigned, which is the view whose lookup failed, e.g.
    // "com.cysaro.android:id/txtContent" when only txtContent is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
