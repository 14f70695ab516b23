/*
 * Binds the item_yesno_grid layout, whose root is a ConstraintLayout, to typed fields for that
 * root and for nine views below it. Both inflate overloads end in bind. bind checks each view in
 * turn and either builds the binding or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemYesnoGridBinding implements ViewBinding {
  /**
   * Holds the same object as cyMain, since both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not searched by ID. bind casts the root into it, so it is the root view itself.
   */
  @NonNull
  public final ConstraintLayout cyMain;

  @NonNull
  public final ImageView itemMemberPhoto;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivNewMatchedLabel;

  @NonNull
  public final LinearLayout llnamenage;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind once every view is found. Four ImageView parameters sit side by side, so
   * a swap among them would still compile.
   */
  private ItemYesnoGridBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cyMain,
      @NonNull ImageView itemMemberPhoto, @NonNull ImageView ivBg1, @NonNull ImageView ivBg2,
      @NonNull ImageView ivBgBottom, @NonNull ImageView ivNewMatchedLabel,
      @NonNull LinearLayout llnamenage, @NonNull TextView tvAge, @NonNull TextView tvDot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cyMain = cyMain;
    this.itemMemberPhoto = itemMemberPhoto;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBgBottom = ivBgBottom;
    this.ivNewMatchedLabel = ivNewMatchedLabel;
    this.llnamenage = llnamenage;
    this.tvAge = tvAge;
    this.tvDot = tvDot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYesnoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYesnoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if requested, is the addView call
    // that follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yesno_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYesnoGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here before any lookup. Because this step cannot break, every break path has id set by a
      // lookup.
      ConstraintLayout cyMain = (ConstraintLayout) rootView;

      id = R.id.item_member_photo;
      ImageView itemMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberPhoto == null) {
        break missingId;
      }

      id = R.id.ivBg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivBg_Bottom;
      ImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.ivNewMatchedLabel;
      ImageView ivNewMatchedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMatchedLabel == null) {
        break missingId;
      }

      id = R.id.llnamenage;
      LinearLayout llnamenage = ViewBindings.findChildViewById(rootView, id);
      if (llnamenage == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvDot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root is passed twice, once as rootView and once as cyMain.
      return new ItemYesnoGridBinding((ConstraintLayout) rootView, cyMain, itemMemberPhoto,
          ivBg1, ivBg2, ivBgBottom, ivNewMatchedLabel, llnamenage, tvAge, tvDot, tvName);
    }
    // For example, if tvDot is missing, the block is left with id equal to R.id.tvDot, so the
    // message reports tvDot and tvName is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
