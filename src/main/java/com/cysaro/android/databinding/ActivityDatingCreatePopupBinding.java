/*
 * Holds typed references to the views of the activity_dating_create_popup layout, so callers can
 * reach them without their own id lookups. Both inflate overloads end in bind. bind searches the
 * root's subtree for each required view by id, in a fixed order, and hands the results to the
 * private constructor. The first view not found stops the search with a NullPointerException that
 * names it. The root must be a RelativeLayout, and it also serves as mainContent; every field is
 * final and set once.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

/**
 * The constructor is private, so instances come only from bind, which checks every looked-up view
 * for null first; a binding therefore never carries a null view field.
 */
public final class ActivityDatingCreatePopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RelativeLayout btnJoinEvent;

  @NonNull
  public final TextView createdatinghint1;

  @NonNull
  public final TextView createdatinghint2;

  @NonNull
  public final TextView createdatingtitle;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLocationExpand;

  @NonNull
  public final ImageView ivTimeExpand;

  @NonNull
  public final RelativeLayout layoutPopupHeader;

  /**
   * Not searched for in bind: it is the root cast to RelativeLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlLocationContainer;

  @NonNull
  public final RelativeLayout rlTimeContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final CheckBox scPrivateDating;

  @NonNull
  public final CheckBox scSystemInvite;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSelectedLocation;

  @NonNull
  public final TextView tvSelectedTime;

  /**
   * Only stores the references it is given and does no checks of its own; the null checks happen
   * in bind before this is called.
   */
  private ActivityDatingCreatePopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnConfirm,
      @NonNull RelativeLayout btnJoinEvent, @NonNull TextView createdatinghint1,
      @NonNull TextView createdatinghint2, @NonNull TextView createdatingtitle,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLocationExpand, @NonNull ImageView ivTimeExpand,
      @NonNull RelativeLayout layoutPopupHeader, @NonNull RelativeLayout mainContent,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout rlLocationContainer,
      @NonNull RelativeLayout rlTimeContainer, @NonNull RelativeLayout rlTitle,
      @NonNull CheckBox scPrivateDating, @NonNull CheckBox scSystemInvite,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvSelectedLocation,
      @NonNull TextView tvSelectedTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnJoinEvent = btnJoinEvent;
    this.createdatinghint1 = createdatinghint1;
    this.createdatinghint2 = createdatinghint2;
    this.createdatingtitle = createdatingtitle;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.ivClose = ivClose;
    this.ivLocationExpand = ivLocationExpand;
    this.ivTimeExpand = ivTimeExpand;
    this.layoutPopupHeader = layoutPopupHeader;
    this.mainContent = mainContent;
    this.myToolbarTitle = myToolbarTitle;
    this.rlLocationContainer = rlLocationContainer;
    this.rlTimeContainer = rlTimeContainer;
    this.rlTitle = rlTitle;
    this.scPrivateDating = scPrivateDating;
    this.scSystemInvite = scSystemInvite;
    this.scrollView = scrollView;
    this.tvSelectedLocation = tvSelectedLocation;
    this.tvSelectedTime = tvSelectedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is returned
   * unattached; the caller must place getRoot() into a window or view group itself.
   */
  @NonNull
  public static ActivityDatingCreatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingCreatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false even when the caller asks to attach. The parent is still
    // passed so that the root's layout params are built for that container. Attaching by hand
    // below means inflate returns the layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_dating_create_popup, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException, so callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDatingCreatePopupBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block; id then holds the one that was not found.
    int id;
    missingId: {
      // id is assigned before every lookup so that at a break it names the view that failed. For
      // example, if btnClose and btnConfirm are found but btnJoinEvent is not, id stays
      // R.id.btnJoinEvent, the message ends in id/btnJoinEvent, and the remaining views are not
      // searched.
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnJoinEvent;
      RelativeLayout btnJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinEvent == null) {
        break missingId;
      }

      // The resource id keeps its underscore (createdatinghint_1) while the field name drops it.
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

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // mainContent is taken from the root by a cast instead of a lookup. If every earlier view
      // was found but the root is not a RelativeLayout, this line throws ClassCastException
      // instead of the missing-view exception.
      RelativeLayout mainContent = (RelativeLayout) rootView;

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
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

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scPrivateDating;
      CheckBox scPrivateDating = ViewBindings.findChildViewById(rootView, id);
      if (scPrivateDating == null) {
        break missingId;
      }

      id = R.id.scSystemInvite;
      CheckBox scSystemInvite = ViewBindings.findChildViewById(rootView, id);
      if (scSystemInvite == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Reached only when all twenty lookups succeeded; the root is cast again for the rootView
      // field, so rootView and mainContent end up as one object.
      return new ActivityDatingCreatePopupBinding((RelativeLayout) rootView, btnClose, btnConfirm,
          btnJoinEvent, createdatinghint1, createdatinghint2, createdatingtitle, fragmentRecyclerView,
          ivClose, ivLocationExpand, ivTimeExpand, layoutPopupHeader, mainContent, myToolbarTitle,
          rlLocationContainer, rlTimeContainer, rlTitle, scPrivateDating, scSystemInvite,
          scrollView, tvSelectedLocation, tvSelectedTime);
    }
    // Reached only through a break. getResources().getResourceName turns the failing id into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
