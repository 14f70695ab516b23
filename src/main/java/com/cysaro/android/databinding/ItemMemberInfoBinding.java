/*
 * Exposes the item_member_info layout through typed fields: the ConstraintLayout root, a
 * LinearLayout section and a TextView for an expiry date. bind takes the root as llVIP and then
 * looks up the two children. So only those two ids can appear in its missing-view exception.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemMemberInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView; bind assigns it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout llVIP;

  @NonNull
  public final LinearLayout llVIPSection;

  @NonNull
  public final TextView tvVipExpireDate;

  private ItemMemberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llVIP, @NonNull LinearLayout llVIPSection,
      @NonNull TextView tvVipExpireDate) {
    this.rootView = rootView;
    this.llVIP = llVIP;
    this.llVIPSection = llVIPSection;
    this.tvVipExpireDate = tvVipExpireDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before id is given a value, but every break below follows an assignment to
      // id, so the exception line always has an id to report. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout llVIP = (ConstraintLayout) rootView;

      id = R.id.llVIPSection;
      LinearLayout llVIPSection = ViewBindings.findChildViewById(rootView, id);
      if (llVIPSection == null) {
        break missingId;
      }

      id = R.id.tvVipExpireDate;
      TextView tvVipExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireDate == null) {
        break missingId;
      }

      return new ItemMemberInfoBinding((ConstraintLayout) rootView, llVIP, llVIPSection,
          tvVipExpireDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
