/*
 * Holds typed references to the views of the activity_payment_coins layout, so callers can reach
 * them without looking each one up. An instance comes from one of the inflate overloads, which
 * inflate the layout and pass the root to bind, or from calling bind directly on a view tree that
 * is already inflated. bind looks up eleven required child views by id in a fixed order. It builds
 * the object only when every one is found, and otherwise throws naming the first missing id. All
 * fields are final, so the references stay those found at bind time.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.customView.WrapContentHeightViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityPaymentCoinsBinding implements ViewBinding {
    /**
     * Top-level view of the layout, exposed only through getRoot; bind casts it to RelativeLayout,
     * so the layout's root must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnClose;

    @NonNull
    public final AppCompatButton btnGetCoupon;

    @NonNull
    public final RelativeLayout dialogContainer;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final RecyclerView paymentPlanRecyclerView;

    @NonNull
    public final ProgressBar planProgressBar;

    @NonNull
    public final LinearLayout popupBg;

    @NonNull
    public final TextView tvPaymentSubTitle;

    @NonNull
    public final TextView tvPaymentTerms;

    @NonNull
    public final TextView tvRestore;

    @NonNull
    public final WrapContentHeightViewPager viewPager;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling it.
     */
    private ActivityPaymentCoinsBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnClose,
            @NonNull AppCompatButton btnGetCoupon, @NonNull RelativeLayout dialogContainer,
            @NonNull ScrollingPagerIndicator indicator, @NonNull RecyclerView paymentPlanRecyclerView,
            @NonNull ProgressBar planProgressBar, @NonNull LinearLayout popupBg,
            @NonNull TextView tvPaymentSubTitle, @NonNull TextView tvPaymentTerms, @NonNull TextView tvRestore,
            @NonNull WrapContentHeightViewPager viewPager) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnGetCoupon = btnGetCoupon;
        this.dialogContainer = dialogContainer;
        this.indicator = indicator;
        this.paymentPlanRecyclerView = paymentPlanRecyclerView;
        this.planProgressBar = planProgressBar;
        this.popupBg = popupBg;
        this.tvPaymentSubTitle = tvPaymentSubTitle;
        this.tvPaymentTerms = tvPaymentTerms;
        this.tvRestore = tvRestore;
        this.viewPager = viewPager;
    }

    /**
     * Fulfils the ViewBinding contract by returning the same view that bind received as its root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so LayoutInflater has no container against which to
     * resolve the root's layout parameters.
     */
    @NonNull
    public static ActivityPaymentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false; the parent, if given, is used only to build the
     * root's layout params, and the root is added afterwards by addView. When attachToParent is
     * true, parent must be non-null, since addView is called on it directly and a null parent
     * throws NullPointerException.
     */
    @NonNull
    public static ActivityPaymentCoinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is stored before its search so that, when the block is left early, the code after it
     * can turn that id into a readable resource name.
     */
    @NonNull
    public static ActivityPaymentCoinsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnClose;
            AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnGetCoupon;
            AppCompatButton btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCoupon == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.indicator;
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.payment_plan_recycler_view;
            RecyclerView paymentPlanRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentPlanRecyclerView == null) {
                break missingId;
            }

            id = R.id.planProgressBar;
            ProgressBar planProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (planProgressBar == null) {
                break missingId;
            }

            id = R.id.popup_bg;
            LinearLayout popupBg = ViewBindings.findChildViewById(rootView, id);
            if (popupBg == null) {
                break missingId;
            }

            id = R.id.tvPaymentSubTitle;
            TextView tvPaymentSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentSubTitle == null) {
                break missingId;
            }

            id = R.id.tvPaymentTerms;
            TextView tvPaymentTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTerms == null) {
                break missingId;
            }

            id = R.id.tvRestore;
            TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.viewPager;
            WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityPaymentCoinsBinding((RelativeLayout) rootView, btnClose, btnGetCoupon,
                    dialogContainer, indicator, paymentPlanRecyclerView, planProgressBar, popupBg,
                    tvPaymentSubTitle, tvPaymentTerms, tvRestore, viewPager);
        }
        // Example: if tvRestore and viewPager are both missing, the block stops at tvRestore, so
        // the message names only tvRestore's resource name and viewPager is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
