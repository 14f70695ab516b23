/*
 * Holds the views of the item_faq_question layout. inflate builds the tree and calls bind, which
 * finds the inner question layout, the question text and the divider by id below the root. It
 * stores them, with the root cast to LinearLayout, in final fields read through the fields and
 * getRoot.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ItemFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final View vDivider;

  private ItemFaqQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout questionLayout, @NonNull TextView tvQuestion, @NonNull View vDivider) {
    this.rootView = rootView;
    this.questionLayout = questionLayout;
    this.tvQuestion = tvQuestion;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true the root is added by addView,
    // so a null parent then fails there.
    View root = inflater.inflate(R.layout.item_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in field order, and id is updated before each lookup, so a failed lookup leaves
      // the right id for the message below.
      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemFaqQuestionBinding((LinearLayout) rootView, questionLayout, tvQuestion,
          vDivider);
    }
    // For example, if question_layout and tvQuestion are both absent, the block breaks at the
    // first check and only question_layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
