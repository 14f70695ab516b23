/*
 * Binds the activity_yes_no layout under a RelativeLayout root. Its views include a
 * SwipeFlingAdapterView, a RecyclerView, four Guidelines, three RelativeLayout parents around the
 * left, right and chat images, a container with an empty logo, text and a search button, and a
 * tutorial button. inflate creates a detached root, may attach it to a parent, and passes it to
 * bind. bind looks up twenty-three child views in a fixed order and returns a binding only when
 * every one is found. A single absent id makes the whole bind fail, so adding or removing views
 * here must match the layout.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

import et.android.library.customview.tindercard.SwipeFlingAdapterView;

public final class ActivityYesNoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Unlike yesnoParent, this is the view passed to bind, not a
   * view found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnChatParent;

  @NonNull
  public final RelativeLayout btnLeftParent;

  @NonNull
  public final RelativeLayout btnRightParent;

  @NonNull
  public final AppCompatButton btnSearchAgain;

  @NonNull
  public final Button btnShowTutorial;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final RelativeLayout emptyViewContainer;

  @NonNull
  public final ConstraintLayout flYesNo;

  @NonNull
  public final RecyclerView fragmentRecyclerView;

  @NonNull
  public final SwipeFlingAdapterView frame;

  /**
   * All four Guidelines are required fields. Removing any of them from the layout makes bind
   * throw, even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final LinearLayout gridviewLayout;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView likedMe;

  @NonNull
  public final LinearLayout llButtonYesNo;

  @NonNull
  public final ImageView right;

  @NonNull
  public final SwipeRefreshLayout sl;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Found by id below the root, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout yesnoParent;

  /**
   * Private. Only bind calls it, after all twenty-three lookups succeed, so no field is ever null.
   */
  private ActivityYesNoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnChatParent, @NonNull RelativeLayout btnLeftParent,
      @NonNull RelativeLayout btnRightParent, @NonNull AppCompatButton btnSearchAgain,
      @NonNull Button btnShowTutorial, @NonNull ImageView chat,
      @NonNull RelativeLayout emptyViewContainer, @NonNull ConstraintLayout flYesNo,
      @NonNull RecyclerView fragmentRecyclerView, @NonNull SwipeFlingAdapterView frame,
      @NonNull Guideline glBottom, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull Guideline glTop, @NonNull LinearLayout gridviewLayout,
      @NonNull ImageView ivEmptyLogo, @NonNull ImageView left, @NonNull TextView likedMe,
      @NonNull LinearLayout llButtonYesNo, @NonNull ImageView right,
      @NonNull SwipeRefreshLayout sl, @NonNull TextView tvEmpty,
      @NonNull RelativeLayout yesnoParent) {
    this.rootView = rootView;
    this.btnChatParent = btnChatParent;
    this.btnLeftParent = btnLeftParent;
    this.btnRightParent = btnRightParent;
    this.btnSearchAgain = btnSearchAgain;
    this.btnShowTutorial = btnShowTutorial;
    this.chat = chat;
    this.emptyViewContainer = emptyViewContainer;
    this.flYesNo = flYesNo;
    this.fragmentRecyclerView = fragmentRecyclerView;
    this.frame = frame;
    this.glBottom = glBottom;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.glTop = glTop;
    this.gridviewLayout = gridviewLayout;
    this.ivEmptyLogo = ivEmptyLogo;
    this.left = left;
    this.likedMe = likedMe;
    this.llButtonYesNo = llButtonYesNo;
    this.right = right;
    this.sl = sl;
    this.tvEmpty = tvEmpty;
    this.yesnoParent = yesnoParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attachment is done separately by addView.
    // Setting attachToParent to true therefore requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so they fail the same way a direct bind call does when
    // the layout lacks a view.
    return bind(root);
  }

  @NonNull
  public static ActivityYesNoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing. For example, if
      // both sl and chat are absent, chat is named, because it is checked sixth and the break
      // happens there.
      id = R.id.btnChat_parent;
      RelativeLayout btnChatParent = ViewBindings.findChildViewById(rootView, id);
      if (btnChatParent == null) {
        break missingId;
      }

      id = R.id.btnLeft_parent;
      RelativeLayout btnLeftParent = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftParent == null) {
        break missingId;
      }

      id = R.id.btnRight_parent;
      RelativeLayout btnRightParent = ViewBindings.findChildViewById(rootView, id);
      if (btnRightParent == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      AppCompatButton btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.btnShowTutorial;
      Button btnShowTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTutorial == null) {
        break missingId;
      }

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.emptyViewContainer;
      RelativeLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.flYesNo;
      ConstraintLayout flYesNo = ViewBindings.findChildViewById(rootView, id);
      if (flYesNo == null) {
        break missingId;
      }

      id = R.id.fragment_recycler_view;
      RecyclerView fragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.frame;
      // findChildViewById returns a generic type that is cast on assignment. If a view with this
      // id is not a SwipeFlingAdapterView, that cast throws ClassCastException rather than
      // breaking out of the block.
      SwipeFlingAdapterView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.glBottom;
      Guideline glBottom = ViewBindings.findChildViewById(rootView, id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.gridview_layout;
      LinearLayout gridviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridviewLayout == null) {
        break missingId;
      }

      id = R.id.ivEmptyLogo;
      ImageView ivEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.likedMe;
      TextView likedMe = ViewBindings.findChildViewById(rootView, id);
      if (likedMe == null) {
        break missingId;
      }

      id = R.id.llButtonYesNo;
      LinearLayout llButtonYesNo = ViewBindings.findChildViewById(rootView, id);
      if (llButtonYesNo == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sl;
      SwipeRefreshLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.yesno_parent;
      RelativeLayout yesnoParent = ViewBindings.findChildViewById(rootView, id);
      if (yesnoParent == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a root of another type throws ClassCastException
      // here, after every lookup has already passed.
      return new ActivityYesNoBinding((RelativeLayout) rootView, btnChatParent, btnLeftParent,
          btnRightParent, btnSearchAgain, btnShowTutorial, chat, emptyViewContainer, flYesNo,
          fragmentRecyclerView, frame, glBottom, glLeft, glRight, glTop, gridviewLayout, ivEmptyLogo,
          left, likedMe, llButtonYesNo, right, sl, tvEmpty, yesnoParent);
    }
    // Names the first view whose lookup failed, e.g. "com.cysaro.android:id/sl" when only the
    // SwipeRefreshLayout is absent, since id holds the last value assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same whichever of the twenty-three lookups failed. Only the
    // resource name in the message tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
