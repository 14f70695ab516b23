/*
 * Binds item_payment_method, a RelativeLayout root holding a LinearLayout container and three
 * TextViews. inflate creates the view tree and passes it to bind, which checks the children by id
 * in a fixed order. It returns a binding only when every child is present, and otherwise throws a
 * NullPointerException naming the first absent id. methodRelativeLayout is the root itself, so it
 * and getRoot refer to the same view.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is the root view, not a separate child, because bind fills it from the root cast.
   */
  @NonNull
  public final RelativeLayout methodRelativeLayout;

  @NonNull
  public final LinearLayout paymentMethodContainer;

  @NonNull
  public final TextView tvPaymentExtraPeriod;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPromoSentence;

  private ItemPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout methodRelativeLayout,
      @NonNull LinearLayout paymentMethodContainer, @NonNull TextView tvPaymentExtraPeriod,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPromoSentence) {
    this.rootView = rootView;
    this.methodRelativeLayout = methodRelativeLayout;
    this.paymentMethodContainer = paymentMethodContainer;
    this.tvPaymentExtraPeriod = tvPaymentExtraPeriod;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPromoSentence = tvPromoSentence;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without attaching the view. Attachment happens only
    // through addView when requested, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is taken from the root cast before any lookup, while id is still unassigned. Every
      // break below follows an assignment to id, which keeps id definitely assigned at the throw.
      RelativeLayout methodRelativeLayout = (RelativeLayout) rootView;

      // The order of checks decides what is reported. For example, if paymentMethodContainer is
      // found but tvPaymentExtraPeriod is missing, the exception names tvPaymentExtraPeriod and
      // tvPaymentMethod is never looked up.
      id = R.id.paymentMethodContainer;
      LinearLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.tvPaymentExtraPeriod;
      TextView tvPaymentExtraPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentExtraPeriod == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPromoSentence;
      TextView tvPromoSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSentence == null) {
        break missingId;
      }

      // rootView and methodRelativeLayout receive the same object, so a change made through either
      // field affects the one root view.
      return new ItemPaymentMethodBinding((RelativeLayout) rootView, methodRelativeLayout,
          paymentMethodContainer, tvPaymentExtraPeriod, tvPaymentMethod, tvPromoSentence);
    }
    // This converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
