/*
 * Maps the activity_registration layout, rooted in a LinearLayout, to 26 typed view fields plus
 * the private root. inflate creates the tree and forwards its root to bind, which looks up every
 * id in turn and builds the binding only if none is missing. The constructor receives only views
 * that were already found and checked, so every public field is non-null for the life of the
 * binding. A missing view stops the lookup at the first absent id, whose resource name goes into
 * the NullPointerException message.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed view to be a LinearLayout because it casts it
   * when constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under this id must be that class or a subclass; a view
   * of another type makes the assignment from the generic findChildViewById fail with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnNext;

  /**
   * The five iv* ImageViews are required like the inputs; removing one from the layout makes bind
   * throw instead of leaving a null field.
   */
  @NonNull
  public final ImageView ivBirthdayNext;

  @NonNull
  public final ImageView ivEmailEdit;

  @NonNull
  public final ImageView ivGenderNext;

  @NonNull
  public final ImageView ivLocationNext;

  @NonNull
  public final ImageView ivNameEdit;

  @NonNull
  public final TextView lblBirthday;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPromoCode;

  @NonNull
  public final TextView lblSex;

  /**
   * Bound from the id rl_progress, while every other field here uses an id spelled exactly like
   * the field name.
   */
  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final LinearLayout rowBirthday;

  @NonNull
  public final LinearLayout rowEmail;

  @NonNull
  public final LinearLayout rowLocation;

  @NonNull
  public final LinearLayout rowName;

  @NonNull
  public final LinearLayout rowPromoCode;

  @NonNull
  public final LinearLayout rowSex;

  /**
   * The tv* fields from tvBirthday to tvSex are EditText views and therefore editable, while
   * tvTitle and the lbl* fields are plain TextView.
   */
  @NonNull
  public final EditText tvBirthday;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final EditText tvLocation;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPromoCode;

  @NonNull
  public final EditText tvSex;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root followed by the 26 views in the same order bind finds them. The order must stay
   * aligned with the call in bind, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private ActivityRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ImageView ivBirthdayNext,
      @NonNull ImageView ivEmailEdit, @NonNull ImageView ivGenderNext,
      @NonNull ImageView ivLocationNext, @NonNull ImageView ivNameEdit,
      @NonNull TextView lblBirthday, @NonNull TextView lblEmail, @NonNull TextView lblLocation,
      @NonNull TextView lblName, @NonNull TextView lblPromoCode, @NonNull TextView lblSex,
      @NonNull RelativeLayout rlProgress, @NonNull LinearLayout rowBirthday,
      @NonNull LinearLayout rowEmail, @NonNull LinearLayout rowLocation, @NonNull LinearLayout rowName,
      @NonNull LinearLayout rowPromoCode, @NonNull LinearLayout rowSex, @NonNull EditText tvBirthday,
      @NonNull EditText tvEmail, @NonNull EditText tvLocation, @NonNull EditText tvName,
      @NonNull EditText tvPromoCode, @NonNull EditText tvSex, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivBirthdayNext = ivBirthdayNext;
    this.ivEmailEdit = ivEmailEdit;
    this.ivGenderNext = ivGenderNext;
    this.ivLocationNext = ivLocationNext;
    this.ivNameEdit = ivNameEdit;
    this.lblBirthday = lblBirthday;
    this.lblEmail = lblEmail;
    this.lblLocation = lblLocation;
    this.lblName = lblName;
    this.lblPromoCode = lblPromoCode;
    this.lblSex = lblSex;
    this.rlProgress = rlProgress;
    this.rowBirthday = rowBirthday;
    this.rowEmail = rowEmail;
    this.rowLocation = rowLocation;
    this.rowName = rowName;
    this.rowPromoCode = rowPromoCode;
    this.rowSex = rowSex;
    this.tvBirthday = tvBirthday;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPromoCode = tvPromoCode;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params by delegating with a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given, so inflate returns the inflated root
    // rather than the parent while the root still receives the parent's layout params. Attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can read the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Lookups run in field order. For a tree lacking both rowEmail and tvName, the break after
      // rowEmail fires first, and only rowEmail's name reaches the exception.
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivBirthdayNext;
      ImageView ivBirthdayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayNext == null) {
        break missingId;
      }

      id = R.id.ivEmailEdit;
      ImageView ivEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailEdit == null) {
        break missingId;
      }

      id = R.id.ivGenderNext;
      ImageView ivGenderNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderNext == null) {
        break missingId;
      }

      id = R.id.ivLocationNext;
      ImageView ivLocationNext = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationNext == null) {
        break missingId;
      }

      id = R.id.ivNameEdit;
      ImageView ivNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivNameEdit == null) {
        break missingId;
      }

      id = R.id.lblBirthday;
      TextView lblBirthday = ViewBindings.findChildViewById(rootView, id);
      if (lblBirthday == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblLocation;
      TextView lblLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblLocation == null) {
        break missingId;
      }

      id = R.id.lblName;
      TextView lblName = ViewBindings.findChildViewById(rootView, id);
      if (lblName == null) {
        break missingId;
      }

      id = R.id.lblPromoCode;
      TextView lblPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (lblPromoCode == null) {
        break missingId;
      }

      id = R.id.lblSex;
      TextView lblSex = ViewBindings.findChildViewById(rootView, id);
      if (lblSex == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rowBirthday;
      LinearLayout rowBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rowBirthday == null) {
        break missingId;
      }

      id = R.id.rowEmail;
      LinearLayout rowEmail = ViewBindings.findChildViewById(rootView, id);
      if (rowEmail == null) {
        break missingId;
      }

      id = R.id.rowLocation;
      LinearLayout rowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = R.id.rowName;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.rowPromoCode;
      LinearLayout rowPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (rowPromoCode == null) {
        break missingId;
      }

      id = R.id.rowSex;
      LinearLayout rowSex = ViewBindings.findChildViewById(rootView, id);
      if (rowSex == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      EditText tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      EditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      EditText tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      EditText tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      EditText tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvSex;
      EditText tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ActivityRegistrationBinding((LinearLayout) rootView, btnNext, ivBirthdayNext,
          ivEmailEdit, ivGenderNext, ivLocationNext, ivNameEdit, lblBirthday, lblEmail, lblLocation,
          lblName, lblPromoCode, lblSex, rlProgress, rowBirthday, rowEmail, rowLocation, rowName,
          rowPromoCode, rowSex, tvBirthday, tvEmail, tvLocation, tvName, tvPromoCode, tvSex,
          tvTitle);
    }
    // Converts the numeric id back to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch is reported as a NullPointerException; callers that catch it get the
    // resource name after the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
