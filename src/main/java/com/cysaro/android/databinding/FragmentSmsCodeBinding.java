/*
 * Holds typed references to the views of the SMS code layout, whose root is a RelativeLayout: a
 * toolbar and its title, two subtitles, an EditText, text views code1 to code6, four row layouts,
 * a resend counter, and text views for ids tvNumPad_0 to tvNumPad_9 plus an empty entry and a back
 * button. Both inflate overloads end in bind, which searches the root for all thirty required
 * children in a fixed order. It either builds the binding or throws an error naming the first id
 * it could not find. Nothing here sets listeners or changes the views; callers act through the
 * public fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class FragmentSmsCodeBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.btnNumPad_Back; the field name drops the id's underscore and joins the parts
   * in camelCase.
   */
  @NonNull
  public final AppCompatButton btnNumPadBack;

  /**
   * code1 through code6 are six independent fields with no array behind them, and each one must
   * exist in the layout or bind throws.
   */
  @NonNull
  public final TextView code1;

  @NonNull
  public final TextView code2;

  @NonNull
  public final TextView code3;

  @NonNull
  public final TextView code4;

  @NonNull
  public final TextView code5;

  @NonNull
  public final TextView code6;

  @NonNull
  public final LinearLayout codeTvContainer;

  /**
   * The only EditText in this binding; the code views and number pad entries around it are plain
   * TextViews.
   */
  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final LinearLayout llCodeInput;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final LinearLayout llLine4;

  /**
   * Found under R.id.my_toolbar_title, the snake_case id turned into camelCase.
   */
  @NonNull
  public final TextView myToolbarTitle;

  /**
   * Typed as the androidx Toolbar. A layout that puts a different class under R.id.toolbar fails
   * with ClassCastException inside bind, not with the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCounterResend;

  /**
   * tvNumPad0 through tvNumPad9 come from ids tvNumPad_0 through tvNumPad_9, one field per digit.
   */
  @NonNull
  public final TextView tvNumPad0;

  @NonNull
  public final TextView tvNumPad1;

  @NonNull
  public final TextView tvNumPad2;

  @NonNull
  public final TextView tvNumPad3;

  @NonNull
  public final TextView tvNumPad4;

  @NonNull
  public final TextView tvNumPad5;

  @NonNull
  public final TextView tvNumPad6;

  @NonNull
  public final TextView tvNumPad7;

  @NonNull
  public final TextView tvNumPad8;

  @NonNull
  public final TextView tvNumPad9;

  /**
   * Bound from R.id.tvNumPad_tvNumEmpty; joining its parts in camelCase gives this doubled name.
   */
  @NonNull
  public final TextView tvNumPadTvNumEmpty;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitle2;

  /**
   * Private, so instances come only from bind once all thirty lookups have succeeded. Parameters
   * follow the same order as the fields.
   */
  private FragmentSmsCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNumPadBack, @NonNull TextView code1, @NonNull TextView code2,
      @NonNull TextView code3, @NonNull TextView code4, @NonNull TextView code5,
      @NonNull TextView code6, @NonNull LinearLayout codeTvContainer, @NonNull EditText etCodeInput,
      @NonNull LinearLayout llCodeInput, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llLine2, @NonNull LinearLayout llLine3, @NonNull LinearLayout llLine4,
      @NonNull TextView myToolbarTitle, @NonNull Toolbar toolbar, @NonNull TextView tvCounterResend,
      @NonNull TextView tvNumPad0, @NonNull TextView tvNumPad1, @NonNull TextView tvNumPad2,
      @NonNull TextView tvNumPad3, @NonNull TextView tvNumPad4, @NonNull TextView tvNumPad5,
      @NonNull TextView tvNumPad6, @NonNull TextView tvNumPad7, @NonNull TextView tvNumPad8,
      @NonNull TextView tvNumPad9, @NonNull TextView tvNumPadTvNumEmpty,
      @NonNull TextView tvSubTitle, @NonNull TextView tvSubTitle2) {
    this.rootView = rootView;
    this.btnNumPadBack = btnNumPadBack;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.codeTvContainer = codeTvContainer;
    this.etCodeInput = etCodeInput;
    this.llCodeInput = llCodeInput;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.llLine4 = llLine4;
    this.myToolbarTitle = myToolbarTitle;
    this.toolbar = toolbar;
    this.tvCounterResend = tvCounterResend;
    this.tvNumPad0 = tvNumPad0;
    this.tvNumPad1 = tvNumPad1;
    this.tvNumPad2 = tvNumPad2;
    this.tvNumPad3 = tvNumPad3;
    this.tvNumPad4 = tvNumPad4;
    this.tvNumPad5 = tvNumPad5;
    this.tvNumPad6 = tvNumPad6;
    this.tvNumPad7 = tvNumPad7;
    this.tvNumPad8 = tvNumPad8;
    this.tvNumPad9 = tvNumPad9;
    this.tvNumPadTvNumEmpty = tvNumPadTvNumEmpty;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params, while attach set to false makes
    // inflate return the layout root instead of the parent. The explicit add below does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in the listed order, so with several views missing, the error names the earliest
    // one, starting with btnNumPad_Back.
    missingId: {
      id = R.id.btnNumPad_Back;
      AppCompatButton btnNumPadBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNumPadBack == null) {
        break missingId;
      }

      id = R.id.code1;
      TextView code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      TextView code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      TextView code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      TextView code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      TextView code5 = ViewBindings.findChildViewById(rootView, id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      TextView code6 = ViewBindings.findChildViewById(rootView, id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.codeTvContainer;
      LinearLayout codeTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeTvContainer == null) {
        break missingId;
      }

      id = R.id.etCodeInput;
      // Each lookup result is cast to its local's declared type. A view of another class under
      // this id throws ClassCastException instead of taking the break below.
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = R.id.llCodeInput;
      LinearLayout llCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (llCodeInput == null) {
        break missingId;
      }

      id = R.id.llLine1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.llLine2;
      LinearLayout llLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.llLine3;
      LinearLayout llLine3 = ViewBindings.findChildViewById(rootView, id);
      if (llLine3 == null) {
        break missingId;
      }

      id = R.id.llLine4;
      LinearLayout llLine4 = ViewBindings.findChildViewById(rootView, id);
      if (llLine4 == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCounterResend;
      TextView tvCounterResend = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterResend == null) {
        break missingId;
      }

      id = R.id.tvNumPad_0;
      TextView tvNumPad0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad0 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_1;
      TextView tvNumPad1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad1 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_2;
      TextView tvNumPad2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad2 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_3;
      TextView tvNumPad3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad3 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_4;
      TextView tvNumPad4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad4 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_5;
      TextView tvNumPad5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad5 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_6;
      TextView tvNumPad6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad6 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_7;
      TextView tvNumPad7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad7 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_8;
      TextView tvNumPad8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad8 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_9;
      TextView tvNumPad9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPad9 == null) {
        break missingId;
      }

      id = R.id.tvNumPad_tvNumEmpty;
      TextView tvNumPadTvNumEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPadTvNumEmpty == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout. It runs only after every child
      // has been found, so a wrong root type surfaces last.
      return new FragmentSmsCodeBinding((RelativeLayout) rootView, btnNumPadBack, code1, code2,
          code3, code4, code5, code6, codeTvContainer, etCodeInput, llCodeInput, llLine1, llLine2,
          llLine3, llLine4, myToolbarTitle, toolbar, tvCounterResend, tvNumPad0, tvNumPad1,
          tvNumPad2, tvNumPad3, tvNumPad4, tvNumPad5, tvNumPad6, tvNumPad7, tvNumPad8, tvNumPad9,
          tvNumPadTvNumEmpty, tvSubTitle, tvSubTitle2);
    }
    // Example: if everything up to tvNumPad_4 is present and tvNumPad_5 is absent, id still holds
    // R.id.tvNumPad_5, so the message carries that id's full resource name and no later id is
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
