/*
 * Binds the activity_dating_create layout to typed final fields so callers can use its views
 * without their own id lookups. Both inflate overloads create the view tree and pass its root to
 * bind. Callers with an existing root can call bind themselves. bind checks twenty-seven child ids
 * in a fixed order and takes the root itself as mainContent. It builds the binding only when every
 * lookup succeeds and throws with the name of the first missing id otherwise. The object only
 * holds references to views in one tree and never reassigns them, so state such as typed text or
 * checkbox status lives in those views.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

/**
 * Each instance belongs to one inflated tree. Its fields are set once in the private constructor
 * and cannot be replaced afterwards.
 */
public final class ActivityDatingCreateBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is the same object as mainContent, because bind passes the
   * cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView DatingTitle;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnDatingType;

  @NonNull
  public final TextView btnJoinEvent;

  @NonNull
  public final TextView createdatinghint1;

  @NonNull
  public final TextView createdatinghint2;

  @NonNull
  public final TextView createdatingtitle;

  @NonNull
  public final LinearLayout errorMessage;

  @NonNull
  public final LinearLayout errorPhoto;

  @NonNull
  public final EditText etDatingEvent;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivLocationExpand;

  @NonNull
  public final ImageView ivTimeExpand;

  @NonNull
  public final RelativeLayout layoutPopupHeader;

  /**
   * Not found through an id lookup. It is the root view itself, cast in bind, so it refers to the
   * same object as getRoot.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlJoinEvent;

  @NonNull
  public final RelativeLayout rlLocationContainer;

  @NonNull
  public final RelativeLayout rlTimeContainer;

  @NonNull
  public final RelativeLayout rlcheckbox;

  @NonNull
  public final LinearLayout ryEventDesc;

  @NonNull
  public final LinearLayout ryEventPhoto;

  @NonNull
  public final RecyclerView ryMemberPhoto;

  @NonNull
  public final CheckBox scDating;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * Only bind calls this, after every view is confirmed non-null. Many arguments share a type,
   * with several TextViews, RelativeLayouts and LinearLayouts, so the argument order in bind must
   * match this list exactly or views would be silently assigned to the wrong fields.
   */
  private ActivityDatingCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView DatingTitle, @NonNull ImageButton btnClose, @NonNull ImageView btnDatingType,
      @NonNull TextView btnJoinEvent, @NonNull TextView createdatinghint1,
      @NonNull TextView createdatinghint2, @NonNull TextView createdatingtitle,
      @NonNull LinearLayout errorMessage, @NonNull LinearLayout errorPhoto,
      @NonNull EditText etDatingEvent, @NonNull RecyclerView fragmentRecyclerView,
      @NonNull ImageView ivLocationExpand, @NonNull ImageView ivTimeExpand,
      @NonNull RelativeLayout layoutPopupHeader, @NonNull RelativeLayout mainContent,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout rlJoinEvent,
      @NonNull RelativeLayout rlLocationContainer, @NonNull RelativeLayout rlTimeContainer,
      @NonNull RelativeLayout rlcheckbox, @NonNull LinearLayout ryEventDesc,
      @NonNull LinearLayout ryEventPhoto, @NonNull RecyclerView ryMemberPhoto,
      @NonNull CheckBox scDating, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvSelectedLocation, @NonNull TextView tvSelectedTime) {
    this.rootView = rootView;
    this.DatingTitle = DatingTitle;
    this.btnClose = btnClose;
    this.btnDatingType = btnDatingType;
    this.btnJoinEvent = btnJoinEvent;
    this.createdatinghint1 = createdatinghint1;
    this.createdatinghint2 = createdatinghint2;
    this.createdatingtitle = createdatingtitle;
    this.errorMessage = errorMessage;
    this.errorPhoto = errorPhoto;
    this.etDatingEvent = etDatingEvent;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivLocationExpand = ivLocationExpand;
    this.ivTimeExpand = ivTimeExpand;
    this.layoutPopupHeader = layoutPopupHeader;
    this.mainContent = mainContent;
    this.myToolbarTitle = myToolbarTitle;
    this.rlJoinEvent = rlJoinEvent;
    this.rlLocationContainer = rlLocationContainer;
    this.rlTimeContainer = rlTimeContainer;
    this.rlcheckbox = rlcheckbox;
    this.ryEventDesc = ryEventDesc;
    this.ryEventPhoto = ryEventPhoto;
    this.ryMemberPhoto = ryMemberPhoto;
    this.scDating = scDating;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvSelectedLocation = tvSelectedLocation;
    this.tvSelectedTime = tvSelectedTime;
  }

  /**
   * Returns the root passed to bind, which is also the object held in mainContent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when present, is used only to build
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_dating_create, parent, false);
    if (attachToParent) {
      // Attachment is done here by hand. Passing true with a null parent therefore fails at this
      // call.
      parent.addView(root);
    }
    // bind runs after attachment. If a required view is missing, the exception comes after the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDatingCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block early with id set to the id that was not found. Falling
    // out of the block therefore means that id is the missing one.
    missingId: {
      // Lookups run in this order, and the first missing id is the one reported. For example, if
      // both btnClose and toolbar were absent, the error would name btnClose.
      id = R.id.DatingTitle;
      TextView DatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (DatingTitle == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_dating_type;
      ImageView btnDatingType = ViewBindings.findChildViewById(rootView, id);
      if (btnDatingType == null) {
        break missingId;
      }

      id = R.id.btnJoinEvent;
      TextView btnJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinEvent == null) {
        break missingId;
      }

      id = R.id.createdatinghint_1;
      TextView createdatinghint1 = ViewBindings.findChildViewById(rootView, id);
      if (createdatinghint1 == null) {
        break missingId;
      }

      id = R.id.createdatinghint_2;
      TextView createdatinghint2 = ViewBindings.findChildViewById(rootView, id);
      if (createdatinghint2 == null) {
        break missingId;
      }

      id = R.id.createdatingtitle;
      TextView createdatingtitle = ViewBindings.findChildViewById(rootView, id);
      if (createdatingtitle == null) {
        break missingId;
      }

      id = R.id.error_message;
      LinearLayout errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_photo;
      LinearLayout errorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (errorPhoto == null) {
        break missingId;
      }

      id = R.id.etDatingEvent;
      EditText etDatingEvent = ViewBindings.findChildViewById(rootView, id);
      if (etDatingEvent == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivLocationExpand;
      ImageView ivLocationExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationExpand == null) {
        break missingId;
      }

      id = R.id.ivTimeExpand;
      ImageView ivTimeExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeExpand == null) {
        break missingId;
      }

      id = R.id.layoutPopupHeader;
      RelativeLayout layoutPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopupHeader == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up by id. This cast runs after the first
      // fourteen lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException when those views are present, but with the missing-view error when one
      // of them is absent.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlJoinEvent;
      RelativeLayout rlJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlJoinEvent == null) {
        break missingId;
      }

      id = R.id.rlLocationContainer;
      RelativeLayout rlLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationContainer == null) {
        break missingId;
      }

      id = R.id.rlTimeContainer;
      RelativeLayout rlTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeContainer == null) {
        break missingId;
      }

      id = R.id.rlcheckbox;
      RelativeLayout rlcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rlcheckbox == null) {
        break missingId;
      }

      id = R.id.ry_event_desc;
      LinearLayout ryEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (ryEventDesc == null) {
        break missingId;
      }

      id = R.id.ry_event_photo;
      LinearLayout ryEventPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ryEventPhoto == null) {
        break missingId;
      }

      id = R.id.ry_member_photo;
      RecyclerView ryMemberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ryMemberPhoto == null) {
        break missingId;
      }

      id = R.id.scDating;
      CheckBox scDating = ViewBindings.findChildViewById(rootView, id);
      if (scDating == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSelectedLocation;
      TextView tvSelectedLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLocation == null) {
        break missingId;
      }

      id = R.id.tvSelectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      // mainContent is passed twice, once as the private root and once as the public field. Both
      // therefore refer to the same view.
      return new ActivityDatingCreateBinding(mainContent, DatingTitle, btnClose, btnDatingType,
          btnJoinEvent, createdatinghint1, createdatinghint2, createdatingtitle, errorMessage,
          errorPhoto, etDatingEvent, fragmentRecyclerView, ivLocationExpand, ivTimeExpand,
          layoutPopupHeader, mainContent, myToolbarTitle, rlJoinEvent, rlLocationContainer,
          rlTimeContainer, rlcheckbox, ryEventDesc, ryEventPhoto, ryMemberPhoto, scDating,
          scrollView, toolbar, tvSelectedLocation, tvSelectedTime);
    }
    // getResourceName gives a package-qualified name. A missing scDating view, for instance,
    // leaves id as R.id.scDating and produces a message ending in
    // "com.cysaro.android:id/scDating".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised instead of returning a partial binding, so every public
    // field of a returned instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
