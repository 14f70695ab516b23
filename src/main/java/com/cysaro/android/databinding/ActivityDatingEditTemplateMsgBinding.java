/*
 * Holds typed references to the views of the activity_dating_edit_template_msg layout, so callers
 * can reach them without looking up ids themselves. Callers get an instance from one of the
 * inflate methods, which build the view tree and pass its root to bind, or from bind directly when
 * the tree already exists. bind looks up eighteen child views by id. The private constructor runs
 * only once all of them are found, so every public field is set from a found view. getRoot returns
 * the root layout that was bound.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ActivityDatingEditTemplateMsgBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as RelativeLayout. bind casts
   * the passed view to that type, so a root of any other class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to one view that bind found inside the root by its id. The
   * fields are final and are set once by the constructor.
   */
  @NonNull
  public final RelativeLayout btnSave;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final TextView fateTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMsgExpand;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final RelativeLayout rlMsgContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSelectedMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final ScrollView viewContent;

  @NonNull
  public final RelativeLayout viewFullScreen;

  @NonNull
  public final RelativeLayout viewPopup;

  /**
   * Only bind calls this constructor, and only after each lookup returned a view, so no argument
   * arrives null through that path.
   */
  private ActivityDatingEditTemplateMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSave, @NonNull MaterialCardView cardview,
      @NonNull ConstraintLayout clView, @NonNull TextView fateTitle, @NonNull ImageView ivClose,
      @NonNull ImageView ivMsgExpand, @NonNull RelativeLayout mainContent,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout rlMsgContainer,
      @NonNull RelativeLayout rlTitle, @NonNull Toolbar toolbar, @NonNull TextView tvDesc,
      @NonNull TextView tvSelectedMsg, @NonNull TextView tvTitle,
      @NonNull RecyclerView typeRecyclerView, @NonNull ScrollView viewContent,
      @NonNull RelativeLayout viewFullScreen, @NonNull RelativeLayout viewPopup) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardview = cardview;
    this.clView = clView;
    this.fateTitle = fateTitle;
    this.ivClose = ivClose;
    this.ivMsgExpand = ivMsgExpand;
    this.mainContent = mainContent;
    this.myToolbarTitle = myToolbarTitle;
    this.rlMsgContainer = rlMsgContainer;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvSelectedMsg = tvSelectedMsg;
    this.tvTitle = tvTitle;
    this.typeRecyclerView = typeRecyclerView;
    this.viewContent = viewContent;
    this.viewFullScreen = viewFullScreen;
    this.viewPopup = viewPopup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingEditTemplateMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingEditTemplateMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build fitting layout params for the root, and
    // attaching is left to the next step. So with attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dating_edit_template_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDatingEditTemplateMsgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view that was not found. Lookups run in this fixed order and stop at the
    // first miss.
    missingId: {
      id = R.id.btnSave;
      RelativeLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.fate_title;
      TextView fateTitle = ViewBindings.findChildViewById(rootView, id);
      if (fateTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMsgExpand;
      ImageView ivMsgExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgExpand == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.rlMsgContainer;
      RelativeLayout rlMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgContainer == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSelectedMsg;
      TextView tvSelectedMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type_recycler_view;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewContent;
      ScrollView viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewFullScreen;
      RelativeLayout viewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScreen == null) {
        break missingId;
      }

      id = R.id.viewPopup;
      RelativeLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast here, after the
      // searches.
      return new ActivityDatingEditTemplateMsgBinding((RelativeLayout) rootView, btnSave, cardview,
          clView, fateTitle, ivClose, ivMsgExpand, mainContent, myToolbarTitle, rlMsgContainer,
          rlTitle, toolbar, tvDesc, tvSelectedMsg, tvTitle, typeRecyclerView, viewContent,
          viewFullScreen, viewPopup);
    }
    // getResourceName turns the failing id into its full resource name of the form
    // package:id/entry, so a missing ivMsgExpand yields a message ending in id/ivMsgExpand. The
    // views already found are dropped, and the caller gets a NullPointerException instead of a
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
