/*
 * Binds the share-comment screen's layout to typed fields: a name card with its EditText, a
 * content container, two material card buttons with their labels, an email row, the toolbar and
 * several header, title and description texts. Both inflate overloads end in bind, which resolves
 * each child by ID in a fixed order inside a labeled block and constructs the binding only when
 * all are found. parentLayout differs from the other fields: it is not looked up but is the root
 * view itself, so it can never be reported missing and always refers to the same object as
 * getRoot.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.cysaro.android.R;

public final class ActivityShareCommentBinding implements ViewBinding {
  /**
   * Same object as parentLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MaterialCardView mcvButton1;

  @NonNull
  public final MaterialCardView mcvButton2;

  @NonNull
  public final TextView myToolbarTitle;

  /**
   * Alias of the root, filled without a lookup; code using parentLayout and code using getRoot act
   * on one view.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButton1;

  @NonNull
  public final TextView tvButton2;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvHeader1;

  @NonNull
  public final TextView tvHeader2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so every instance passes through bind's lookups first; parentLayout is passed
   * separately even though it equals rootView.
   */
  private ActivityShareCommentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvName,
      @NonNull EditText etName, @NonNull LinearLayout llContent,
      @NonNull MaterialCardView mcvButton1, @NonNull MaterialCardView mcvButton2,
      @NonNull TextView myToolbarTitle, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rlEmail, @NonNull Toolbar toolbar, @NonNull TextView tvButton1,
      @NonNull TextView tvButton2, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle, @NonNull TextView tvHeader1,
      @NonNull TextView tvHeader2, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.cvName = cvName;
    this.etName = etName;
    this.llContent = llContent;
    this.mcvButton1 = mcvButton1;
    this.mcvButton2 = mcvButton2;
    this.myToolbarTitle = myToolbarTitle;
    this.parentLayout = parentLayout;
    this.rlEmail = rlEmail;
    this.toolbar = toolbar;
    this.tvButton1 = tvButton1;
    this.tvButton2 = tvButton2;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvHeader1 = tvHeader1;
    this.tvHeader2 = tvHeader2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take LayoutParams from it; attach false makes
    // inflate return the new root, which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_share_comment, parent, false);
    // Manual attach; a true flag with a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareCommentBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.cvName;
      CardView cvName = ViewBindings.findChildViewById(rootView, id);
      if (cvName == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mcvButton1;
      MaterialCardView mcvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (mcvButton1 == null) {
        break missingId;
      }

      id = R.id.mcvButton2;
      MaterialCardView mcvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (mcvButton2 == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      // Taken directly as the root rather than looked up, so no ID check happens for it; the cast
      // throws ClassCastException if the root is not a RelativeLayout, after the six earlier
      // lookups have already succeeded.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.rlEmail;
      RelativeLayout rlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvButton1;
      TextView tvButton1 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton1 == null) {
        break missingId;
      }

      id = R.id.tvButton2;
      TextView tvButton2 = ViewBindings.findChildViewById(rootView, id);
      if (tvButton2 == null) {
        break missingId;
      }

      id = R.id.tvDesc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvHeader1;
      TextView tvHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader1 == null) {
        break missingId;
      }

      id = R.id.tvHeader2;
      TextView tvHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed; the root is cast again for the rootView
      // argument, giving the same object as parentLayout.
      return new ActivityShareCommentBinding((RelativeLayout) rootView, cvName, etName, llContent,
          mcvButton1, mcvButton2, myToolbarTitle, parentLayout, rlEmail, toolbar, tvButton1,
          tvButton2, tvDesc1, tvDesc2, tvEmail, tvEmailTitle, tvHeader1, tvHeader2, tvTitle1,
          tvTitle2, tvTitle3);
    }
    // Example: if only tvDesc2 is missing, the eleven earlier lookups succeed, id is R.id.tvDesc2,
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
