/*
 * Binds the activity_search_member layout: a background image, a toolbar and its title text, all
 * under a RelativeLayout root. The inflate overloads build the tree and pass it to bind, which
 * looks up each child by id and throws, naming the first one missing. The root view is held twice,
 * privately in root for getRoot and publicly as rootView.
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

public final class ActivitySearchMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchMemberBinding(@NonNull RelativeLayout root, @NonNull ImageView bgView,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.bgView = bgView;
    this.myToolbarTitle = myToolbarTitle;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root for bind. The root is
    // then added to parent by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMemberBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to the absent view's id, which the
    // exception message then names.
    missingId: {
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      // The root itself becomes the rootView field and is not searched for, so this step cannot
      // hit the missing-view path. The cast runs before the toolbar lookup, so a root that is not
      // a RelativeLayout fails with ClassCastException even when toolbar is missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySearchMemberBinding((RelativeLayout) rootView, bgView, myToolbarTitle,
          rootView_, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
