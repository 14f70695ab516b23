/*
 * Inflates the activity_android_campaign_give_score layout, whose root is a LinearLayout, and
 * binds sixteen descendant views to final public fields. Both inflate overloads build the tree and
 * route it through bind. bind tries each id in turn and exits to a shared error path at the first
 * view it cannot find. There, the id left in the local variable is turned into a resource name for
 * the NullPointerException message. Success requires every view and a LinearLayout root.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityAndroidCampaignGiveScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnGoGooglePlay;

  /**
   * Typed as plain View, so any element type with the dividerStep3 id passes the lookup without a
   * cast failure; only the other fields constrain the element type.
   */
  @NonNull
  public final View dividerStep3;

  @NonNull
  public final ImageView ivGiveStar;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final LinearLayout step3Layout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the id tv24HrApproval_CM; the field name drops the underscore and the next field
   * does the same with tv24HrApproval_Code.
   */
  @NonNull
  public final TextView tv24HrApprovalCM;

  @NonNull
  public final TextView tv24HrApprovalCode;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvGiveStar;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvTutorial;

  /**
   * An EditText, so text typed by the user is read from this field's view, not from a copy.
   */
  @NonNull
  public final EditText txtGooglePlayID;

  /**
   * Private; bind is the only caller and passes the root already cast to LinearLayout.
   */
  private ActivityAndroidCampaignGiveScoreBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull AppCompatButton btnCopy,
      @NonNull AppCompatButton btnGoGooglePlay, @NonNull View dividerStep3,
      @NonNull ImageView ivGiveStar, @NonNull ImageView ivTutorial,
      @NonNull TextView myToolbarTitle, @NonNull LinearLayout step3Layout,
      @NonNull Toolbar toolbar, @NonNull TextView tv24HrApprovalCM,
      @NonNull TextView tv24HrApprovalCode, @NonNull TextView tvContactUs,
      @NonNull TextView tvGiveStar, @NonNull TextView tvPromoCode, @NonNull TextView tvTutorial,
      @NonNull EditText txtGooglePlayID) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btnCopy = btnCopy;
    this.btnGoGooglePlay = btnGoGooglePlay;
    this.dividerStep3 = dividerStep3;
    this.ivGiveStar = ivGiveStar;
    this.ivTutorial = ivTutorial;
    this.myToolbarTitle = myToolbarTitle;
    this.step3Layout = step3Layout;
    this.toolbar = toolbar;
    this.tv24HrApprovalCM = tv24HrApprovalCM;
    this.tv24HrApprovalCode = tv24HrApprovalCode;
    this.tvContactUs = tvContactUs;
    this.tvGiveStar = tvGiveStar;
    this.tvPromoCode = tvPromoCode;
    this.tvTutorial = tvTutorial;
    this.txtGooglePlayID = txtGooglePlayID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAndroidCampaignGiveScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroidCampaignGiveScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here, since attaching happens on
    // the next lines under the caller's control.
    View root = inflater.inflate(R.layout.activity_android_campaign_give_score, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here before any view
      // is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAndroidCampaignGiveScoreBinding bind(@NonNull View rootView) {
    // Stays at the last id tried. For example, if btnComplete, btnCopy and btnGoGooglePlay are
    // found but dividerStep3 is not, the message names dividerStep3.
    int id;
    missingId: {
      id = R.id.btnComplete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      AppCompatButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnGoGooglePlay;
      AppCompatButton btnGoGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoGooglePlay == null) {
        break missingId;
      }

      id = R.id.dividerStep3;
      // Only a missing view triggers the break; an element of any type satisfies this View-typed
      // lookup.
      View dividerStep3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep3 == null) {
        break missingId;
      }

      id = R.id.ivGiveStar;
      ImageView ivGiveStar = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveStar == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.step3Layout;
      LinearLayout step3Layout = ViewBindings.findChildViewById(rootView, id);
      if (step3Layout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv24HrApproval_CM;
      TextView tv24HrApprovalCM = ViewBindings.findChildViewById(rootView, id);
      if (tv24HrApprovalCM == null) {
        break missingId;
      }

      id = R.id.tv24HrApproval_Code;
      TextView tv24HrApprovalCode = ViewBindings.findChildViewById(rootView, id);
      if (tv24HrApprovalCode == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvGiveStar;
      TextView tvGiveStar = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveStar == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.txtGooglePlayID;
      EditText txtGooglePlayID = ViewBindings.findChildViewById(rootView, id);
      if (txtGooglePlayID == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout, even though all
      // sixteen lookups succeeded.
      return new ActivityAndroidCampaignGiveScoreBinding((LinearLayout) rootView, btnComplete,
          btnCopy, btnGoGooglePlay, dividerStep3, ivGiveStar, ivTutorial, myToolbarTitle,
          step3Layout, toolbar, tv24HrApprovalCM, tv24HrApprovalCode, tvContactUs, tvGiveStar,
          tvPromoCode, tvTutorial, txtGooglePlayID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, giving a message that identifies the
    // view by name rather than by its int id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
