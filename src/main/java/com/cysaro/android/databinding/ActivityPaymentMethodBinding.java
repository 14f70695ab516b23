/*
 * Holds typed references to the eight required views of the activity_payment_method layout. An
 * instance is built by bind, either called directly on an inflated tree or reached through the
 * inflate overloads, which inflate the layout first. bind searches for each view by id in a fixed
 * order. It stops at the first one not found and throws a NullPointerException carrying that id's
 * resource name, so a binding object never holds a null view.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivityPaymentMethodBinding implements ViewBinding {
    /**
     * Top-level view, returned by getRoot; bind requires it to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnClose;

    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final ImageView ivTipsIcon;

    @NonNull
    public final RecyclerView paymentMethodRecyclerView;

    /**
     * popup_bg is bound here as a RelativeLayout, so the view with that id in this layout must be
     * one, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout popupBg;

    @NonNull
    public final TextView tvTipsContent;

    @NonNull
    public final TextView tvTipsTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so every instance passes through bind's null checks; argument order must match the
     * call at the end of bind.
     */
    private ActivityPaymentMethodBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnClose,
            @NonNull RelativeLayout dialogContainer, @NonNull ImageView ivTipsIcon,
            @NonNull RecyclerView paymentMethodRecyclerView, @NonNull RelativeLayout popupBg,
            @NonNull TextView tvTipsContent, @NonNull TextView tvTipsTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.dialogContainer = dialogContainer;
        this.ivTipsIcon = ivTipsIcon;
        this.paymentMethodRecyclerView = paymentMethodRecyclerView;
        this.popupBg = popupBg;
        this.tvTipsContent = tvTipsContent;
        this.tvTipsTitle = tvTipsTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, so the root's layout parameters are not resolved
     * against any container.
     */
    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is never attached during inflation; when attachToParent is true it is added
     * afterwards with addView, which requires a non-null parent or throws NullPointerException.
     */
    @NonNull
    public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order sets which id is reported when several views are missing: btnClose first,
     * tvTitle last.
     */
    @NonNull
    public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnClose;
            AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.ivTipsIcon;
            ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTipsIcon == null) {
                break missingId;
            }

            id = R.id.payment_method_recycler_view;
            RecyclerView paymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodRecyclerView == null) {
                break missingId;
            }

            id = R.id.popup_bg;
            RelativeLayout popupBg = ViewBindings.findChildViewById(rootView, id);
            if (popupBg == null) {
                break missingId;
            }

            id = R.id.tvTipsContent;
            TextView tvTipsContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsContent == null) {
                break missingId;
            }

            id = R.id.tvTipsTitle;
            TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view; casting the root throws
            // ClassCastException if it is not a RelativeLayout.
            return new ActivityPaymentMethodBinding((RelativeLayout) rootView, btnClose, dialogContainer,
                    ivTipsIcon, paymentMethodRecyclerView, popupBg, tvTipsContent, tvTipsTitle, tvTitle);
        }
        // Example: if ivTipsIcon is absent, the block is left right after the third lookup, id
        // still holds ivTipsIcon's id, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
