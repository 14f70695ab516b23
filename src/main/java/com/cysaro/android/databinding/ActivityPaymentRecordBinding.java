/*
 * Binds the activity_payment_record layout, whose root is a RelativeLayout, to a toolbar, its
 * title text, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and bind resolves
 * the four views in declaration order. A missing view makes bind throw a NullPointerException with
 * that view's resource name, as the payment plan binding does.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityPaymentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RecyclerView paymentRecordRecyclerView;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPaymentRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView myToolbarTitle, @NonNull RecyclerView paymentRecordRecyclerView,
      @NonNull SwipeRefreshLayout sl, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.myToolbarTitle = myToolbarTitle;
    this.paymentRecordRecyclerView = paymentRecordRecyclerView;
    this.sl = sl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it, so the method returns
    // the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_payment_record, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentRecordBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Checks run in the order toolbar title, recycler view, sl, then toolbar; if both sl and
    // toolbar are missing, only sl's id is reported.
    missingId: {
      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.payment_record_recycler_view;
      RecyclerView paymentRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all four views found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityPaymentRecordBinding((RelativeLayout) rootView, myToolbarTitle,
          paymentRecordRecyclerView, sl, toolbar);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
