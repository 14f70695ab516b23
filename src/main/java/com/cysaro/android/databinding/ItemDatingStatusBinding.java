/*
 * Wraps an inflated item_dating_status layout whose root is a RelativeLayout, with references to
 * four views found by id and to the root itself. inflate creates the view and defers to bind,
 * which either returns a fully filled binding or throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemDatingStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnEdit;

  @NonNull
  public final TextView btntxtEdit;

  /**
   * The same object as rootView: bind assigns the root here without a lookup, so a change to this
   * view also changes what getRoot returns.
   */
  @NonNull
  public final RelativeLayout eventStatus;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView txtEventStatus;

  private ItemDatingStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnEdit, @NonNull TextView btntxtEdit,
      @NonNull RelativeLayout eventStatus, @NonNull ImageView imgStatus,
      @NonNull TextView txtEventStatus) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btntxtEdit = btntxtEdit;
    this.eventStatus = eventStatus;
    this.imgStatus = imgStatus;
    this.txtEventStatus = txtEventStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root matching LayoutParams; attaching, if
    // requested, is done by the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dating_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnEdit;
      RelativeLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btntxtEdit;
      TextView btntxtEdit = ViewBindings.findChildViewById(rootView, id);
      if (btntxtEdit == null) {
        break missingId;
      }

      // eventStatus is the root itself, cast rather than searched, so this step can never break
      // out; id is left unchanged because the next lookup reassigns it before any break.
      RelativeLayout eventStatus = (RelativeLayout) rootView;

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.txt_event_status;
      TextView txtEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtEventStatus == null) {
        break missingId;
      }

      return new ItemDatingStatusBinding((RelativeLayout) rootView, btnEdit, btntxtEdit,
          eventStatus, imgStatus, txtEventStatus);
    }
    // The message carries the full resource name of the missing view, for example one ending in
    // "id/txt_event_status" when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
