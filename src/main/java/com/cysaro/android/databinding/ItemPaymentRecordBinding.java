/*
 * Keeps typed references to the views of the item_payment_record layout, whose root is a
 * MaterialCardView. inflate builds the layout, optionally adds it to a parent and calls bind. bind
 * finds five required descendants by id and stores them with the root in a new instance, or throws
 * naming the first one not found.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ItemPaymentRecordBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot can return the card without a cast; bind fails with
   * ClassCastException if the root is another class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvPaymentItem;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPlatformAmount;

  @NonNull
  public final TextView tvSettledDate;

  private ItemPaymentRecordBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivVipIcon,
      @NonNull TextView tvPaymentItem, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPlatformAmount, @NonNull TextView tvSettledDate) {
    this.rootView = rootView;
    this.ivVipIcon = ivVipIcon;
    this.tvPaymentItem = tvPaymentItem;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPlatformAmount = tvPlatformAmount;
    this.tvSettledDate = tvSettledDate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent feeds layout params to the inflater; the root is added to it separately and only when
   * attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static ItemPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentRecordBinding bind(@NonNull View rootView) {
    // Set before each of the five lookups. With ivVipIcon and tvPaymentItem present but
    // tvPaymentMethod absent, the break leaves id at R.id.tvPaymentMethod and the last two are
    // never searched.
    int id;
    missingId: {
      id = R.id.ivVipIcon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.tvPaymentItem;
      TextView tvPaymentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentItem == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPlatformAmount;
      TextView tvPlatformAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformAmount == null) {
        break missingId;
      }

      id = R.id.tvSettledDate;
      TextView tvSettledDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettledDate == null) {
        break missingId;
      }

      return new ItemPaymentRecordBinding((MaterialCardView) rootView, ivVipIcon, tvPaymentItem,
          tvPaymentMethod, tvPlatformAmount, tvSettledDate);
    }
    // The exception message is the fixed prefix followed by the qualified resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
