/*
 * Binds the activity_status_account layout, exposing a toolbar with its title, two subtitles, an
 * icon, a stop button, a delete control with its container and a loading view as non-null fields.
 * The inflate overloads create the tree and pass it to bind, which finds all nine children by id
 * and then calls the private constructor; a missing child aborts with a NullPointerException
 * naming its id. The root must be a RelativeLayout, both for the cast in bind and for getRoot's
 * return type.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityStatusAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite the btn prefix, so only TextView and View methods apply to it
   * without a cast.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final AppCompatButton btnStop;

  @NonNull
  public final ImageView ivStopHand;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Found by R.id.toolbar, while the title uses R.id.my_toolbar_title, the same id the sign-up
   * layout uses; that is harmless because each bind searches only the tree it is given.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle1;

  private ActivityStatusAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDelete, @NonNull AppCompatButton btnStop, @NonNull ImageView ivStopHand,
      @NonNull LinearLayout loadingView, @NonNull TextView myToolbarTitle,
      @NonNull RelativeLayout rlDelete, @NonNull Toolbar toolbar, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitle1) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnStop = btnStop;
    this.ivStopHand = ivStopHand;
    this.loadingView = loadingView;
    this.myToolbarTitle = myToolbarTitle;
    this.rlDelete = rlDelete;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle1 = tvSubTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachment, if requested, happens below so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_status_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Checks run in field order, so with both btnDelete and tvSubTitle1 absent the message names
      // btnDelete and the later lookups never run.
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnStop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.iv_stop_hand;
      ImageView ivStopHand = ViewBindings.findChildViewById(rootView, id);
      if (ivStopHand == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed; a root that is not a RelativeLayout still
      // fails at this cast.
      return new ActivityStatusAccountBinding((RelativeLayout) rootView, btnDelete, btnStop,
          ivStopHand, loadingView, myToolbarTitle, rlDelete, toolbar, tvSubTitle, tvSubTitle1);
    }
    // id is the one being looked up when the block broke, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
