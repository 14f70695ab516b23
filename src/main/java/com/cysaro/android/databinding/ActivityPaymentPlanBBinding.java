/*
 * Holds typed references to twenty-one required views of the activity_payment_plan_b layout:
 * buttons, terms rows, pager, indicator, plan list and progress bar. A caller either inflates
 * through one of the inflate overloads, which hand the new root to bind, or calls bind on a tree
 * it already has. bind finds each view by id in the order of the fields. It builds the object only
 * if all are present, and otherwise throws NullPointerException naming the first id it failed to
 * find. The private constructor takes the views in the same order bind passes them, and nothing
 * can be reassigned afterwards.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;
import com.cysaro.android.content.customView.WrapContentHeightViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityPaymentPlanBBinding implements ViewBinding {
    /**
     * Top-level view returned by getRoot; bind casts it to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Bound as an ImageView, not a button, so code using it works with an image view carrying the
     * btnGetCoupon id.
     */
    @NonNull
    public final ImageView btnGetCoupon;

    @NonNull
    public final RelativeLayout dialogContainer;

    /**
     * Filled from the view whose id is ic_vip_top; that view must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout icVipTop;

    @NonNull
    public final ScrollingPagerIndicator indicator;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llRecycler;

    @NonNull
    public final RecyclerView paymentPlanRecyclerView;

    @NonNull
    public final ProgressBar planProgressBar;

    @NonNull
    public final LinearLayout popupBg;

    @NonNull
    public final RelativeLayout rlSpace;

    @NonNull
    public final RelativeLayout rlTerms1;

    @NonNull
    public final RelativeLayout rlTerms3;

    @NonNull
    public final TextView tvGotoTerm1;

    @NonNull
    public final TextView tvGotoTerm2;

    @NonNull
    public final TextView tvGotoTerm3;

    @NonNull
    public final TextView tvNoNeed;

    @NonNull
    public final TextView tvPaymentTerms;

    /**
     * Despite its name this is a RelativeLayout, while tvRestore2 is a TextView; bind assigns each
     * lookup to the declared type, so a different view type at that id fails with
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout tvRestore;

    @NonNull
    public final TextView tvRestore2;

    @NonNull
    public final TextView tvTitle;

    /**
     * The pager's own class is WrapContentHeightViewPager, so the view with id viewPager must be
     * that class or a subclass.
     */
    @NonNull
    public final WrapContentHeightViewPager viewPager;

    /**
     * Private so that objects are created only by bind after every lookup succeeded; parameter
     * order must stay in step with the argument list in bind, because several neighbouring
     * parameters share a type and a swap would still compile.
     */
    private ActivityPaymentPlanBBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGetCoupon,
            @NonNull RelativeLayout dialogContainer, @NonNull RelativeLayout icVipTop,
            @NonNull ScrollingPagerIndicator indicator, @NonNull ImageView ivClose,
            @NonNull LinearLayout llRecycler, @NonNull RecyclerView paymentPlanRecyclerView,
            @NonNull ProgressBar planProgressBar, @NonNull LinearLayout popupBg,
            @NonNull RelativeLayout rlSpace, @NonNull RelativeLayout rlTerms1,
            @NonNull RelativeLayout rlTerms3, @NonNull TextView tvGotoTerm1, @NonNull TextView tvGotoTerm2,
            @NonNull TextView tvGotoTerm3, @NonNull TextView tvNoNeed, @NonNull TextView tvPaymentTerms,
            @NonNull RelativeLayout tvRestore, @NonNull TextView tvRestore2, @NonNull TextView tvTitle,
            @NonNull WrapContentHeightViewPager viewPager) {
        this.rootView = rootView;
        this.btnGetCoupon = btnGetCoupon;
        this.dialogContainer = dialogContainer;
        this.icVipTop = icVipTop;
        this.indicator = indicator;
        this.ivClose = ivClose;
        this.llRecycler = llRecycler;
        this.paymentPlanRecyclerView = paymentPlanRecyclerView;
        this.planProgressBar = planProgressBar;
        this.popupBg = popupBg;
        this.rlSpace = rlSpace;
        this.rlTerms1 = rlTerms1;
        this.rlTerms3 = rlTerms3;
        this.tvGotoTerm1 = tvGotoTerm1;
        this.tvGotoTerm2 = tvGotoTerm2;
        this.tvGotoTerm3 = tvGotoTerm3;
        this.tvNoNeed = tvNoNeed;
        this.tvPaymentTerms = tvPaymentTerms;
        this.tvRestore = tvRestore;
        this.tvRestore2 = tvRestore2;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
     * against a container.
     */
    @NonNull
    public static ActivityPaymentPlanBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; with attachToParent true the root is added afterwards by
     * addView, so parent must then be non-null or a NullPointerException results.
     */
    @NonNull
    public static ActivityPaymentPlanBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_plan_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-one lookups run in a fixed order, each stopping the block on a null result, so the
     * object is only ever built with all views present.
     */
    @NonNull
    public static ActivityPaymentPlanBBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btnGetCoupon;
            ImageView btnGetCoupon = ViewBindings.findChildViewById(rootView, id);
            if (btnGetCoupon == null) {
                break missingId;
            }

            id = R.id.dialogContainer;
            RelativeLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            // The id is ic_vip_top while the field and local are named icVipTop; the lookup goes
            // by id, not by name.
            id = R.id.ic_vip_top;
            RelativeLayout icVipTop = ViewBindings.findChildViewById(rootView, id);
            if (icVipTop == null) {
                break missingId;
            }

            id = R.id.indicator;
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llRecycler;
            LinearLayout llRecycler = ViewBindings.findChildViewById(rootView, id);
            if (llRecycler == null) {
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

            id = R.id.rlSpace;
            RelativeLayout rlSpace = ViewBindings.findChildViewById(rootView, id);
            if (rlSpace == null) {
                break missingId;
            }

            id = R.id.rlTerms1;
            RelativeLayout rlTerms1 = ViewBindings.findChildViewById(rootView, id);
            if (rlTerms1 == null) {
                break missingId;
            }

            id = R.id.rlTerms3;
            RelativeLayout rlTerms3 = ViewBindings.findChildViewById(rootView, id);
            if (rlTerms3 == null) {
                break missingId;
            }

            id = R.id.tvGotoTerm1;
            TextView tvGotoTerm1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoTerm1 == null) {
                break missingId;
            }

            id = R.id.tvGotoTerm2;
            TextView tvGotoTerm2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoTerm2 == null) {
                break missingId;
            }

            id = R.id.tvGotoTerm3;
            TextView tvGotoTerm3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoTerm3 == null) {
                break missingId;
            }

            id = R.id.tvNoNeed;
            TextView tvNoNeed = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNeed == null) {
                break missingId;
            }

            id = R.id.tvPaymentTerms;
            TextView tvPaymentTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentTerms == null) {
                break missingId;
            }

            // Looked up as a RelativeLayout, matching the field type, though the next lookup,
            // tvRestore2, expects a TextView.
            id = R.id.tvRestore;
            RelativeLayout tvRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = R.id.tvRestore2;
            TextView tvRestore2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRestore2 == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup; only when this succeeds is every local set and the constructor
            // reachable.
            id = R.id.viewPager;
            WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the root cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityPaymentPlanBBinding((RelativeLayout) rootView, btnGetCoupon, dialogContainer,
                    icVipTop, indicator, ivClose, llRecycler, paymentPlanRecyclerView, planProgressBar,
                    popupBg, rlSpace, rlTerms1, rlTerms3, tvGotoTerm1, tvGotoTerm2, tvGotoTerm3, tvNoNeed,
                    tvPaymentTerms, tvRestore, tvRestore2, tvTitle, viewPager);
        }
        // Example: if rlTerms3 and tvNoNeed are both absent, the block is left at rlTerms3, the
        // twelfth lookup, so only its resource name appears and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
