/*
 * Binds the views of the fragment_contact_exchange layout, rooted at a RelativeLayout, to typed
 * fields. Inflation goes through bind, which finds nine child views by ID in a fixed order. It
 * throws a NullPointerException naming the first missing view, and otherwise passes all of them to
 * the private constructor. The binding then holds fixed references: the children as public final
 * fields and the root through getRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentContactExchangeBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSearchAgain;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivTipsIcon;

  /**
   * Looked up under R.id.progress_submitting; like fragmentRecyclerView, its layout ID is in snake
   * case.
   */
  @NonNull
  public final LinearLayout progressSubmitting;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final RelativeLayout tipsContainer;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private FragmentContactExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSearchAgain, @NonNull RecyclerView fragmentRecyclerView,
      @NonNull ImageView ivTipsIcon, @NonNull LinearLayout progressSubmitting,
      @NonNull SwipeRefreshLayout sl, @NonNull RelativeLayout tipsContainer,
      @NonNull TextView tvEmptyDesc, @NonNull TextView tvTipsContent,
      @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.btnSearchAgain = btnSearchAgain;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivTipsIcon = ivTipsIcon;
    this.progressSubmitting = progressSubmitting;
    this.sl = sl;
    this.tipsContainer = tipsContainer;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvTipsContent = tvTipsContent;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is inflated without parent LayoutParams and left detached.
   */
  @NonNull
  public static FragmentContactExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches here. addView is called separately so that inflate still passes
   * the layout root to bind, and a null parent with attachToParent true fails inside addView.
   */
  @NonNull
  public static FragmentContactExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the labeled block is left on the first null with id already
   * holding that lookup's ID. For instance, if viewEmpty is missing, all eight earlier lookups
   * pass and the message names the resource of viewEmpty.
   */
  @NonNull
  public static FragmentContactExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSearchAgain;
      AppCompatButton btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.progress_submitting;
      LinearLayout progressSubmitting = ViewBindings.findChildViewById(rootView, id);
      if (progressSubmitting == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tipsContainer;
      RelativeLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      id = R.id.tvEmptyDesc;
      TextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvTipsContent;
      TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, matching the return type of getRoot.
      return new FragmentContactExchangeBinding((RelativeLayout) rootView, btnSearchAgain,
          fragmentRecyclerView, ivTipsIcon, progressSubmitting, sl, tipsContainer, tvEmptyDesc,
          tvTipsContent, viewEmpty);
    }
    // Turns the failed ID into a resource name so the exception names the view, for example ending
    // in id/viewEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
