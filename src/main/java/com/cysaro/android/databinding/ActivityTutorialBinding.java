/*
 * Binds the views of the activity_tutorial layout to fifteen public fields, including two of type
 * OverlayLayout. The no-parent inflate overload delegates to the three-argument one, which
 * inflates the layout and passes the root to bind. bind searches under the root for each view in a
 * fixed order. It stops at the first absent view and throws a NullPointerException that names it.
 * When all are present, it calls the private constructor with the root cast to RelativeLayout. The
 * binding keeps only these references, and getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.activity.tutorial.OverlayLayout;

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, matching the cast bind applies to the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ImageView cysaro1;

  @NonNull
  public final ImageView cysaro2;

  @NonNull
  public final ImageView cysaroArror;

  @NonNull
  public final RelativeLayout rlTutorial1;

  @NonNull
  public final RelativeLayout rlTutorial2;

  /**
   * findChildViewById returns a value typed by the variable it is assigned to. A view with this id
   * that is not an OverlayLayout therefore fails with ClassCastException in bind, rather than
   * being reported as missing.
   */
  @NonNull
  public final OverlayLayout rlTutorialDim1;

  @NonNull
  public final OverlayLayout rlTutorialDim2;

  @NonNull
  public final RelativeLayout ryBottomRating;

  @NonNull
  public final RelativeLayout ryBtnDone;

  @NonNull
  public final RelativeLayout ryBtnRating;

  @NonNull
  public final RelativeLayout ryBubble1;

  @NonNull
  public final RelativeLayout ryBubble2;

  @NonNull
  public final TextView tvTutorial1;

  @NonNull
  public final TextView tvTutorial2;

  /**
   * Called only from bind once all fifteen lookups have succeeded, so none of the fields is ever
   * null.
   */
  private ActivityTutorialBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull ImageView cysaro1, @NonNull ImageView cysaro2, @NonNull ImageView cysaroArror,
      @NonNull RelativeLayout rlTutorial1, @NonNull RelativeLayout rlTutorial2,
      @NonNull OverlayLayout rlTutorialDim1, @NonNull OverlayLayout rlTutorialDim2,
      @NonNull RelativeLayout ryBottomRating, @NonNull RelativeLayout ryBtnDone,
      @NonNull RelativeLayout ryBtnRating, @NonNull RelativeLayout ryBubble1,
      @NonNull RelativeLayout ryBubble2, @NonNull TextView tvTutorial1,
      @NonNull TextView tvTutorial2) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.cysaro1 = cysaro1;
    this.cysaro2 = cysaro2;
    this.cysaroArror = cysaroArror;
    this.rlTutorial1 = rlTutorial1;
    this.rlTutorial2 = rlTutorial2;
    this.rlTutorialDim1 = rlTutorialDim1;
    this.rlTutorialDim2 = rlTutorialDim2;
    this.ryBottomRating = ryBottomRating;
    this.ryBtnDone = ryBtnDone;
    this.ryBtnRating = ryBtnRating;
    this.ryBubble1 = ryBubble1;
    this.ryBubble2 = ryBubble2;
    this.tvTutorial1 = tvTutorial1;
    this.tvTutorial2 = tvTutorial2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually lets parent supply layout params without the
    // inflater attaching it. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block before the return, and id keeps that view's id
    // for the message built after it. Lookups run top to bottom, so if ll_top and cysaro_1 exist
    // but cysaro_2 does not, id is R.id.cysaro_2 and the remaining twelve views are never
    // searched.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.cysaro_1;
      ImageView cysaro1 = ViewBindings.findChildViewById(rootView, id);
      if (cysaro1 == null) {
        break missingId;
      }

      id = R.id.cysaro_2;
      ImageView cysaro2 = ViewBindings.findChildViewById(rootView, id);
      if (cysaro2 == null) {
        break missingId;
      }

      id = R.id.cysaro_arror;
      ImageView cysaroArror = ViewBindings.findChildViewById(rootView, id);
      if (cysaroArror == null) {
        break missingId;
      }

      id = R.id.rlTutorial_1;
      RelativeLayout rlTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial1 == null) {
        break missingId;
      }

      id = R.id.rlTutorial_2;
      RelativeLayout rlTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial2 == null) {
        break missingId;
      }

      id = R.id.rlTutorialDim_1;
      OverlayLayout rlTutorialDim1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialDim1 == null) {
        break missingId;
      }

      id = R.id.rlTutorialDim_2;
      OverlayLayout rlTutorialDim2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorialDim2 == null) {
        break missingId;
      }

      id = R.id.ry_bottomRating;
      RelativeLayout ryBottomRating = ViewBindings.findChildViewById(rootView, id);
      if (ryBottomRating == null) {
        break missingId;
      }

      id = R.id.ry_btn_done;
      RelativeLayout ryBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (ryBtnDone == null) {
        break missingId;
      }

      id = R.id.ry_btn_rating;
      RelativeLayout ryBtnRating = ViewBindings.findChildViewById(rootView, id);
      if (ryBtnRating == null) {
        break missingId;
      }

      id = R.id.ryBubble_1;
      RelativeLayout ryBubble1 = ViewBindings.findChildViewById(rootView, id);
      if (ryBubble1 == null) {
        break missingId;
      }

      id = R.id.ryBubble_2;
      RelativeLayout ryBubble2 = ViewBindings.findChildViewById(rootView, id);
      if (ryBubble2 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_1;
      TextView tvTutorial1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial1 == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_2;
      TextView tvTutorial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial2 == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((RelativeLayout) rootView, llTop, cysaro1, cysaro2,
          cysaroArror, rlTutorial1, rlTutorial2, rlTutorialDim1, rlTutorialDim2, ryBottomRating,
          ryBtnDone, ryBtnRating, ryBubble1, ryBubble2, tvTutorial1, tvTutorial2);
    }
    // getResourceName maps the numeric id back to its package-qualified resource name, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
