/*
 * Gives typed access to the item_selfprofile_vip layout: a ConstraintLayout root holding a
 * LinearLayout and two TextViews. The inflate overloads build the tree and hand it to bind, which
 * looks up the three ids in order and throws on the first one it cannot find.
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

public final class ItemSelfprofileVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVIPSection;

  @NonNull
  public final TextView tvTitleVIP;

  @NonNull
  public final TextView tvVipExpireDate;

  private ItemSelfprofileVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVIPSection, @NonNull TextView tvTitleVIP,
      @NonNull TextView tvVipExpireDate) {
    this.rootView = rootView;
    this.llVIPSection = llVIPSection;
    this.tvTitleVIP = tvTitleVIP;
    this.tvVipExpireDate = tvVipExpireDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelfprofileVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and the layout_ attributes on its root
    // element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelfprofileVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selfprofile_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelfprofileVipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so the break carries the missing view's id. If tvTitleVIP is
    // absent, llVIPSection has been found and tvVipExpireDate is never searched.
    missingId: {
      id = R.id.llVIPSection;
      LinearLayout llVIPSection = ViewBindings.findChildViewById(rootView, id);
      if (llVIPSection == null) {
        break missingId;
      }

      id = R.id.tvTitleVIP;
      TextView tvTitleVIP = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVIP == null) {
        break missingId;
      }

      id = R.id.tvVipExpireDate;
      TextView tvVipExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireDate == null) {
        break missingId;
      }

      return new ItemSelfprofileVipBinding((ConstraintLayout) rootView, llVIPSection, tvTitleVIP,
          tvVipExpireDate);
    }
    // Only the first absent view is reported; views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
