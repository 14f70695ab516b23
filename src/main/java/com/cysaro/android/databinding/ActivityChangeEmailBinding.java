/*
 * Builds a typed holder for the views of the activity_change_email layout. inflate creates the
 * view tree and hands its root to bind. bind resolves nine required child views by id: two
 * EditText fields, their RelativeLayout wrappers, three TextViews, the toolbar and its title.
 * These are passed with the root to the private constructor, and callers reach the children
 * through the public final fields. A missing child stops bind at the first failed lookup with an
 * exception naming that id, so a returned holder never carries a null view.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout tilConfirmEmail;

  @NonNull
  public final RelativeLayout tilEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfirmEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvResendEmail;

  @NonNull
  public final EditText txtConfirmEmail;

  @NonNull
  public final EditText txtEmail;

  private ActivityChangeEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout tilConfirmEmail,
      @NonNull RelativeLayout tilEmail, @NonNull Toolbar toolbar, @NonNull TextView tvConfirmEmail,
      @NonNull TextView tvEmail, @NonNull TextView tvResendEmail,
      @NonNull EditText txtConfirmEmail, @NonNull EditText txtEmail) {
    this.rootView = rootView;
    this.myToolbarTitle = myToolbarTitle;
    this.tilConfirmEmail = tilConfirmEmail;
    this.tilEmail = tilEmail;
    this.toolbar = toolbar;
    this.tvConfirmEmail = tvConfirmEmail;
    this.tvEmail = tvEmail;
    this.tvResendEmail = tvResendEmail;
    this.txtConfirmEmail = txtConfirmEmail;
    this.txtEmail = txtEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller is responsible for placing getRoot() into
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call rather than by the inflater, so the flag
    // passed to inflate stays false. A true flag with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order, and the first null result jumps past the return to the
    // exception. For instance, if both tvEmail and txtEmail are missing, only tvEmail is reported,
    // because it is checked earlier.
    missingId: {
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tilConfirmEmail;
      RelativeLayout tilConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      RelativeLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirmEmail;
      TextView tvConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvResendEmail;
      TextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      id = R.id.txtConfirmEmail;
      EditText txtConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmEmail == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. Any other view type passes the lookups but throws a
      // ClassCastException at this cast.
      return new ActivityChangeEmailBinding((RelativeLayout) rootView, myToolbarTitle,
          tilConfirmEmail, tilEmail, toolbar, tvConfirmEmail, tvEmail, tvResendEmail,
          txtConfirmEmail, txtEmail);
    }
    // The id recorded by the last attempted lookup is turned into its resource name for the
    // message. A missing tvResendEmail therefore yields a message ending in that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
