/*
 * Turns the inflated member-profile layout into one object with a typed, final field for each
 * required view, so callers need no findViewById calls. Creation starts in either inflate
 * overload, which inflates the layout and hands its root to bind; callers that already hold an
 * inflated root call bind directly. bind looks up each required id under the root in a fixed
 * order. It builds the binding only if every lookup succeeds, and otherwise throws with the
 * resource name of the first id it could not find. After construction no field changes, and each
 * one refers to a view that lives in the inflated hierarchy.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cysaro.android.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Can only be created through bind, because the constructor is private; both inflate overloads end
 * in bind, so every instance has passed the full set of null checks.
 */
public final class ActivityMemberProfileBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to RelativeLayout; it is the same object as rootCoordinator
     * and is what getRoot returns.
     */
    private final RelativeLayout rootView;

    /**
     * Only found here; the binding sets no adapter on this ViewPager and does not connect
     * indicator to it, so callers must do that themselves.
     */
    public final ViewPager VPMemberPhoto;

    public final LinearLayout basicDataLayout;

    public final LinearLayout contactInfoContainer;

    public final HorizontalScrollView contactMethodScrollContainer;

    public final TextView dialogBottom;

    /**
     * Comes from the external scrolling pager indicator library, so the layout must declare that
     * exact class or the typed assignment in bind fails.
     */
    public final ScrollingPagerIndicator indicator;

    public final ImageView ivArrowLeft;

    public final ImageView ivArrowRight;

    public final ImageView ivBlogArrow;

    public final ImageView ivChat;

    public final ImageView ivLike;

    public final LinearLayout layoutLocation;

    /**
     * One of eleven lbl fields; each has a row field and a tv field with the same suffix. bind
     * only checks that all three ids exist somewhere under the root, not how they nest.
     */
    public final TextView lblBloodType;

    public final TextView lblBodyType;

    public final TextView lblEducation;

    public final TextView lblHeight;

    public final TextView lblInterest;

    public final TextView lblPersonality;

    public final TextView lblRace;

    public final TextView lblRelationship;

    public final TextView lblReligion;

    public final TextView lblSmoke;

    public final TextView lblStar;

    /**
     * Its type is LinearLayout despite the name, so any cast or listener code should treat it as a
     * container.
     */
    public final LinearLayout myComment;

    public final TextView myToolbarTitle;

    public final LinearLayout profileContentView;

    /**
     * A ProgressBar, unlike rlProfileLoadingView and progressSubmitting, which are layouts; code
     * that toggles loading state has to tell these apart by type.
     */
    public final ProgressBar profileLoadingView;

    public final LinearLayout progressSubmitting;

    /**
     * Declared as FrameLayout; bind assigns it without a cast, so a layout change to another class
     * would fail in bind rather than later.
     */
    public final FrameLayout rlBlog;

    public final RelativeLayout rlProfileLoadingView;

    /**
     * Not looked up by id: bind fills it by casting the root itself, so it always equals getRoot()
     * and the layout root needs no id.
     */
    public final RelativeLayout rootCoordinator;

    /**
     * One of eleven row fields, paired by suffix with an lbl and a tv field; hiding a row has no
     * effect on its paired fields unless they are its children in the layout.
     */
    public final TableRow rowBloodType;

    public final TableRow rowBodyType;

    public final TableRow rowEducation;

    public final TableRow rowHeight;

    public final TableRow rowInterest;

    public final TableRow rowPersonality;

    public final TableRow rowRace;

    public final TableRow rowRelationship;

    public final TableRow rowReligion;

    public final TableRow rowSmoke;

    public final TableRow rowStar;

    /**
     * Typed as the androidx appcompat Toolbar, not the platform one, so the layout must use the
     * appcompat class for bind's typed assignment to succeed.
     */
    public final Toolbar toolbar;

    public final RelativeLayout topContainer;

    /**
     * One of sixteen tv fields; tvAge, tvIntro, tvLocation, tvNameAndAge and tvOccupation have no
     * matching lbl or row field.
     */
    public final TextView tvAge;

    public final TextView tvBloodType;

    public final TextView tvBodyType;

    public final TextView tvEducation;

    public final TextView tvHeight;

    public final TextView tvInterest;

    public final TextView tvIntro;

    public final TextView tvLocation;

    public final TextView tvNameAndAge;

    public final TextView tvOccupation;

    public final TextView tvPersonality;

    public final TextView tvRace;

    public final TextView tvRelationship;

    public final TextView tvReligion;

    public final TextView tvSmoke;

    public final TextView tvStar;

    /**
     * The parameters must stay in the same order as the argument list in bind's constructor call;
     * many share a type, so a swap would still compile but wire the wrong views.
     */
    private ActivityMemberProfileBinding(RelativeLayout rootView, ViewPager VPMemberPhoto,
            LinearLayout basicDataLayout, LinearLayout contactInfoContainer,
            HorizontalScrollView contactMethodScrollContainer, TextView dialogBottom,
            ScrollingPagerIndicator indicator, ImageView ivArrowLeft, ImageView ivArrowRight,
            ImageView ivBlogArrow, ImageView ivChat, ImageView ivLike, LinearLayout layoutLocation,
            TextView lblBloodType, TextView lblBodyType, TextView lblEducation, TextView lblHeight,
            TextView lblInterest, TextView lblPersonality, TextView lblRace,
            TextView lblRelationship, TextView lblReligion, TextView lblSmoke, TextView lblStar,
            LinearLayout myComment, TextView myToolbarTitle, LinearLayout profileContentView,
            ProgressBar profileLoadingView, LinearLayout progressSubmitting, FrameLayout rlBlog,
            RelativeLayout rlProfileLoadingView, RelativeLayout rootCoordinator,
            TableRow rowBloodType, TableRow rowBodyType, TableRow rowEducation, TableRow rowHeight,
            TableRow rowInterest, TableRow rowPersonality, TableRow rowRace,
            TableRow rowRelationship, TableRow rowReligion, TableRow rowSmoke, TableRow rowStar,
            Toolbar toolbar, RelativeLayout topContainer, TextView tvAge, TextView tvBloodType,
            TextView tvBodyType, TextView tvEducation, TextView tvHeight, TextView tvInterest,
            TextView tvIntro, TextView tvLocation, TextView tvNameAndAge, TextView tvOccupation,
            TextView tvPersonality, TextView tvRace, TextView tvRelationship, TextView tvReligion,
            TextView tvSmoke, TextView tvStar) {
        // Only stores references, with no copying and no checks; bind has already rejected nulls,
        // so a new caller of this constructor would have to keep that guarantee itself.
        this.rootView = rootView;
        this.VPMemberPhoto = VPMemberPhoto;
        this.basicDataLayout = basicDataLayout;
        this.contactInfoContainer = contactInfoContainer;
        this.contactMethodScrollContainer = contactMethodScrollContainer;
        this.dialogBottom = dialogBottom;
        this.indicator = indicator;
        this.ivArrowLeft = ivArrowLeft;
        this.ivArrowRight = ivArrowRight;
        this.ivBlogArrow = ivBlogArrow;
        this.ivChat = ivChat;
        this.ivLike = ivLike;
        this.layoutLocation = layoutLocation;
        this.lblBloodType = lblBloodType;
        this.lblBodyType = lblBodyType;
        this.lblEducation = lblEducation;
        this.lblHeight = lblHeight;
        this.lblInterest = lblInterest;
        this.lblPersonality = lblPersonality;
        this.lblRace = lblRace;
        this.lblRelationship = lblRelationship;
        this.lblReligion = lblReligion;
        this.lblSmoke = lblSmoke;
        this.lblStar = lblStar;
        this.myComment = myComment;
        this.myToolbarTitle = myToolbarTitle;
        this.profileContentView = profileContentView;
        this.profileLoadingView = profileLoadingView;
        this.progressSubmitting = progressSubmitting;
        this.rlBlog = rlBlog;
        this.rlProfileLoadingView = rlProfileLoadingView;
        this.rootCoordinator = rootCoordinator;
        this.rowBloodType = rowBloodType;
        this.rowBodyType = rowBodyType;
        this.rowEducation = rowEducation;
        this.rowHeight = rowHeight;
        this.rowInterest = rowInterest;
        this.rowPersonality = rowPersonality;
        this.rowRace = rowRace;
        this.rowRelationship = rowRelationship;
        this.rowReligion = rowReligion;
        this.rowSmoke = rowSmoke;
        this.rowStar = rowStar;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
        this.tvAge = tvAge;
        this.tvBloodType = tvBloodType;
        this.tvBodyType = tvBodyType;
        this.tvEducation = tvEducation;
        this.tvHeight = tvHeight;
        this.tvInterest = tvInterest;
        this.tvIntro = tvIntro;
        this.tvLocation = tvLocation;
        this.tvNameAndAge = tvNameAndAge;
        this.tvOccupation = tvOccupation;
        this.tvPersonality = tvPersonality;
        this.tvRace = tvRace;
        this.tvRelationship = tvRelationship;
        this.tvReligion = tvReligion;
        this.tvSmoke = tvSmoke;
        this.tvStar = tvStar;
    }

    /**
     * Meets the ViewBinding contract by returning the inflated root; because rootCoordinator holds
     * the same object, code may use either one.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater cannot build layout params for the root and ignores
     * the layout_ attributes on the root element.
     */
    @NonNull
    public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a non-null parent the root gets layout params built from that parent, whether or not it
     * is attached.
     */
    @NonNull
    public static ActivityMemberProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_member_profile, parent, false);
        // With attachToParent true and parent null, addView is called on null and throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attach, so if bind throws, the root stays added to parent even though the
        // caller gets no binding.
        return bind(root);
    }

    /**
     * Fails fast: it returns a binding only if every looked-up id is found, and otherwise throws.
     * It also throws ClassCastException if the root or a found view is not of the declared type.
     */
    @NonNull
    public static ActivityMemberProfileBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id that failed, and the
        // code after the block reports it.
        int id;
        // A labelled block used as a single error exit: any break skips the return and lands on
        // the throw. Lookups run in declaration order, so if both iv_chat and tvStar are missing,
        // the message names iv_chat.
        missingId: {
            id = R.id.VPMemberPhoto;
            // findChildViewById returns the generic type the caller asks for; the check against
            // ViewPager happens on this assignment, so a view of another class throws
            // ClassCastException rather than causing a break.
            ViewPager VPMemberPhoto = ViewBindings.findChildViewById(rootView, id);
            if (VPMemberPhoto == null) {
                break missingId;
            }

            // Ids with underscores map to camel-case fields: basicData_layout becomes
            // basicDataLayout, dialog_bottom becomes dialogBottom. Search the layout for the
            // underscore form, not the field name.
            id = R.id.basicData_layout;
            LinearLayout basicDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (basicDataLayout == null) {
                break missingId;
            }

            id = R.id.contactInfoContainer;
            LinearLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoContainer == null) {
                break missingId;
            }

            id = R.id.contactMethodScrollContainer;
            HorizontalScrollView contactMethodScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (contactMethodScrollContainer == null) {
                break missingId;
            }

            id = R.id.dialog_bottom;
            TextView dialogBottom = ViewBindings.findChildViewById(rootView, id);
            if (dialogBottom == null) {
                break missingId;
            }

            id = R.id.indicator;
            // Declared as the library indicator type; if the layout used another class under this
            // id, the assignment would throw ClassCastException, not trigger the missing-view
            // path.
            ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivArrowLeft;
            ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowLeft == null) {
                break missingId;
            }

            id = R.id.ivArrowRight;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.ivBlogArrow;
            ImageView ivBlogArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBlogArrow == null) {
                break missingId;
            }

            // Here the id is iv_chat while the field is ivChat, and iv_like maps to ivLike in the
            // same way.
            id = R.id.iv_chat;
            ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
            if (ivChat == null) {
                break missingId;
            }

            id = R.id.iv_like;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.layoutLocation;
            LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.lblBloodType;
            TextView lblBloodType = ViewBindings.findChildViewById(rootView, id);
            if (lblBloodType == null) {
                break missingId;
            }

            id = R.id.lblBodyType;
            TextView lblBodyType = ViewBindings.findChildViewById(rootView, id);
            if (lblBodyType == null) {
                break missingId;
            }

            id = R.id.lblEducation;
            TextView lblEducation = ViewBindings.findChildViewById(rootView, id);
            if (lblEducation == null) {
                break missingId;
            }

            id = R.id.lblHeight;
            TextView lblHeight = ViewBindings.findChildViewById(rootView, id);
            if (lblHeight == null) {
                break missingId;
            }

            id = R.id.lblInterest;
            TextView lblInterest = ViewBindings.findChildViewById(rootView, id);
            if (lblInterest == null) {
                break missingId;
            }

            id = R.id.lblPersonality;
            TextView lblPersonality = ViewBindings.findChildViewById(rootView, id);
            if (lblPersonality == null) {
                break missingId;
            }

            id = R.id.lblRace;
            TextView lblRace = ViewBindings.findChildViewById(rootView, id);
            if (lblRace == null) {
                break missingId;
            }

            id = R.id.lblRelationship;
            TextView lblRelationship = ViewBindings.findChildViewById(rootView, id);
            if (lblRelationship == null) {
                break missingId;
            }

            id = R.id.lblReligion;
            TextView lblReligion = ViewBindings.findChildViewById(rootView, id);
            if (lblReligion == null) {
                break missingId;
            }

            id = R.id.lblSmoke;
            TextView lblSmoke = ViewBindings.findChildViewById(rootView, id);
            if (lblSmoke == null) {
                break missingId;
            }

            id = R.id.lblStar;
            TextView lblStar = ViewBindings.findChildViewById(rootView, id);
            if (lblStar == null) {
                break missingId;
            }

            id = R.id.myComment;
            LinearLayout myComment = ViewBindings.findChildViewById(rootView, id);
            if (myComment == null) {
                break missingId;
            }

            // The id my_toolbar_title maps to myToolbarTitle; it is looked up on its own, apart
            // from toolbar.
            id = R.id.my_toolbar_title;
            TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (myToolbarTitle == null) {
                break missingId;
            }

            id = R.id.profileContentView;
            LinearLayout profileContentView = ViewBindings.findChildViewById(rootView, id);
            if (profileContentView == null) {
                break missingId;
            }

            id = R.id.profileLoadingView;
            ProgressBar profileLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (profileLoadingView == null) {
                break missingId;
            }

            // progress_submitting maps to progressSubmitting, a LinearLayout, not a ProgressBar.
            id = R.id.progress_submitting;
            LinearLayout progressSubmitting = ViewBindings.findChildViewById(rootView, id);
            if (progressSubmitting == null) {
                break missingId;
            }

            // rl_blog maps to rlBlog, declared as FrameLayout.
            id = R.id.rl_blog;
            FrameLayout rlBlog = ViewBindings.findChildViewById(rootView, id);
            if (rlBlog == null) {
                break missingId;
            }

            id = R.id.rlProfileLoadingView;
            RelativeLayout rlProfileLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (rlProfileLoadingView == null) {
                break missingId;
            }

            // Unchecked cast of the root. If the layout root is not a RelativeLayout, this throws
            // ClassCastException, but only after all earlier lookups have passed, so a missing
            // earlier id is reported first.
            RelativeLayout rootCoordinator = (RelativeLayout) rootView;

            id = R.id.rowBloodType;
            // The eleven row lookups follow; a row missing from the layout stops binding here,
            // even if its lbl and tv views were found above.
            TableRow rowBloodType = ViewBindings.findChildViewById(rootView, id);
            if (rowBloodType == null) {
                break missingId;
            }

            id = R.id.rowBodyType;
            TableRow rowBodyType = ViewBindings.findChildViewById(rootView, id);
            if (rowBodyType == null) {
                break missingId;
            }

            id = R.id.rowEducation;
            TableRow rowEducation = ViewBindings.findChildViewById(rootView, id);
            if (rowEducation == null) {
                break missingId;
            }

            id = R.id.rowHeight;
            TableRow rowHeight = ViewBindings.findChildViewById(rootView, id);
            if (rowHeight == null) {
                break missingId;
            }

            id = R.id.rowInterest;
            TableRow rowInterest = ViewBindings.findChildViewById(rootView, id);
            if (rowInterest == null) {
                break missingId;
            }

            id = R.id.rowPersonality;
            TableRow rowPersonality = ViewBindings.findChildViewById(rootView, id);
            if (rowPersonality == null) {
                break missingId;
            }

            id = R.id.rowRace;
            TableRow rowRace = ViewBindings.findChildViewById(rootView, id);
            if (rowRace == null) {
                break missingId;
            }

            id = R.id.rowRelationship;
            TableRow rowRelationship = ViewBindings.findChildViewById(rootView, id);
            if (rowRelationship == null) {
                break missingId;
            }

            id = R.id.rowReligion;
            TableRow rowReligion = ViewBindings.findChildViewById(rootView, id);
            if (rowReligion == null) {
                break missingId;
            }

            id = R.id.rowSmoke;
            TableRow rowSmoke = ViewBindings.findChildViewById(rootView, id);
            if (rowSmoke == null) {
                break missingId;
            }

            id = R.id.rowStar;
            TableRow rowStar = ViewBindings.findChildViewById(rootView, id);
            if (rowStar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up after my_toolbar_title, so if both are missing the message names
            // my_toolbar_title.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topContainer;
            RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // From here to the end, the tv lookups run in field order, and a missing tvStar is the
            // last possible failure before construction.
            id = R.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tvBloodType;
            TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodType == null) {
                break missingId;
            }

            id = R.id.tvBodyType;
            TextView tvBodyType = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyType == null) {
                break missingId;
            }

            id = R.id.tvEducation;
            TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
            if (tvEducation == null) {
                break missingId;
            }

            id = R.id.tvHeight;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tvInterest;
            TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
            if (tvInterest == null) {
                break missingId;
            }

            id = R.id.tvIntro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvNameAndAge;
            TextView tvNameAndAge = ViewBindings.findChildViewById(rootView, id);
            if (tvNameAndAge == null) {
                break missingId;
            }

            id = R.id.tvOccupation;
            TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
            if (tvOccupation == null) {
                break missingId;
            }

            id = R.id.tvPersonality;
            TextView tvPersonality = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonality == null) {
                break missingId;
            }

            id = R.id.tvRace;
            TextView tvRace = ViewBindings.findChildViewById(rootView, id);
            if (tvRace == null) {
                break missingId;
            }

            id = R.id.tvRelationship;
            TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationship == null) {
                break missingId;
            }

            id = R.id.tvReligion;
            TextView tvReligion = ViewBindings.findChildViewById(rootView, id);
            if (tvReligion == null) {
                break missingId;
            }

            id = R.id.tvSmoke;
            TextView tvSmoke = ViewBindings.findChildViewById(rootView, id);
            if (tvSmoke == null) {
                break missingId;
            }

            id = R.id.tvStar;
            TextView tvStar = ViewBindings.findChildViewById(rootView, id);
            if (tvStar == null) {
                break missingId;
            }

            // Reached only when no break fired, so every argument is non-null; the root is cast
            // again here, which cannot fail because the same cast already succeeded above.
            return new ActivityMemberProfileBinding((RelativeLayout) rootView, VPMemberPhoto,
                    basicDataLayout, contactInfoContainer, contactMethodScrollContainer, dialogBottom,
                    indicator, ivArrowLeft, ivArrowRight, ivBlogArrow, ivChat, ivLike, layoutLocation,
                    lblBloodType, lblBodyType, lblEducation, lblHeight, lblInterest, lblPersonality,
                    lblRace, lblRelationship, lblReligion, lblSmoke, lblStar, myComment, myToolbarTitle,
                    profileContentView, profileLoadingView, progressSubmitting, rlBlog,
                    rlProfileLoadingView, rootCoordinator, rowBloodType, rowBodyType, rowEducation,
                    rowHeight, rowInterest, rowPersonality, rowRace, rowRelationship, rowReligion,
                    rowSmoke, rowStar, toolbar, topContainer, tvAge, tvBloodType, tvBodyType, tvEducation,
                    tvHeight, tvInterest, tvIntro, tvLocation, tvNameAndAge, tvOccupation, tvPersonality,
                    tvRace, tvRelationship, tvReligion, tvSmoke, tvStar);
        }
        // Converts the failing numeric id to its full resource name in the package:type/entry
        // form, so the message shows the id as written in XML rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is thrown as a NullPointerException whose message is the fixed prefix joined
        // with that resource name; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
