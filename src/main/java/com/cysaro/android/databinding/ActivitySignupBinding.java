/*
 * Wraps the sign-up screen's layout so callers get each of its views as a typed, non-null field
 * instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.activity_signup and hands it to bind, which finds every child by id and only then calls
 * the private constructor, so an instance never exists with a view missing. The root must be a
 * RelativeLayout, because bind casts it and getRoot returns it with that type. Fields are final
 * and set once, so a binding stays tied to the one tree it was built from; each inflate call makes
 * a new tree and a new binding.
 */
package com.cysaro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysaro.android.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; every other field is a view somewhere
   * under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LandingRelativeLayout;

  @NonNull
  public final EditText birthday;

  @NonNull
  public final AppCompatButton btnAppleLogin;

  @NonNull
  public final Button btnBirthday;

  @NonNull
  public final AppCompatButton btnFbLogin;

  @NonNull
  public final AppCompatButton btnLineLogin;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText location;

  /**
   * Found by R.id.my_toolbar; the field names of underscored ids such as my_toolbar_title,
   * rl_radioSex, sign_up_button and tv_agree are those ids with underscores dropped and the next
   * letter capitalised.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView myToolbarTitle;

  @NonNull
  public final EditText name;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioGroup radioSex;

  @NonNull
  public final RelativeLayout rlRadioSex;

  @NonNull
  public final LinearLayout rowLocation;

  @NonNull
  public final LinearLayout rowName;

  /**
   * Typed as RelativeLayout despite its name, so only layout and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final RelativeLayout signUpButton;

  @NonNull
  public final ScrollView signupForm;

  @NonNull
  public final ProgressBar signupProgress;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvPlaceTitle;

  @NonNull
  public final TextView tvRadioSex;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final TextView tvTermsButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what lets each argument and
   * field be marked non-null; it does nothing but store the references.
   */
  private ActivitySignupBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LandingRelativeLayout, @NonNull EditText birthday,
      @NonNull AppCompatButton btnAppleLogin, @NonNull Button btnBirthday,
      @NonNull AppCompatButton btnFbLogin, @NonNull AppCompatButton btnLineLogin,
      @NonNull Button btnLocation, @NonNull EditText email, @NonNull EditText location,
      @NonNull Toolbar myToolbar, @NonNull TextView myToolbarTitle, @NonNull EditText name,
      @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale,
      @NonNull RadioGroup radioSex, @NonNull RelativeLayout rlRadioSex,
      @NonNull LinearLayout rowLocation, @NonNull LinearLayout rowName,
      @NonNull RelativeLayout signUpButton, @NonNull ScrollView signupForm,
      @NonNull ProgressBar signupProgress, @NonNull TextView tvAgree,
      @NonNull TextView tvBirthday, @NonNull TextView tvEmailTitle, @NonNull TextView tvPlaceTitle,
      @NonNull TextView tvRadioSex, @NonNull TextView tvSexTitle, @NonNull TextView tvTermsButton,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.LandingRelativeLayout = LandingRelativeLayout;
    this.birthday = birthday;
    this.btnAppleLogin = btnAppleLogin;
    this.btnBirthday = btnBirthday;
    this.btnFbLogin = btnFbLogin;
    this.btnLineLogin = btnLineLogin;
    this.btnLocation = btnLocation;
    this.email = email;
    this.location = location;
    this.myToolbar = myToolbar;
    this.myToolbarTitle = myToolbarTitle;
    this.name = name;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioSex = radioSex;
    this.rlRadioSex = rlRadioSex;
    this.rowLocation = rowLocation;
    this.rowName = rowName;
    this.signUpButton = signUpButton;
    this.signupForm = signupForm;
    this.signupProgress = signupProgress;
    this.tvAgree = tvAgree;
    this.tvBirthday = tvBirthday;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPlaceTitle = tvPlaceTitle;
    this.tvRadioSex = tvRadioSex;
    this.tvSexTitle = tvSexTitle;
    this.tvTermsButton = tvTermsButton;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the object bind received, already cast, so repeated calls yield the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a free-standing tree with no parent, so the root is attached nowhere and gets no layout
   * params from a container.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the inflater then uses parent only to
    // build the root's layout params and returns the layout root itself, whereas passing true
    // would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException; the one-argument inflate never reaches this line since it passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding a view for each of the 29 ids below
   * it, so a tree inflated elsewhere can be bound as well.
   */
  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is ever
      // reported: with both email and name absent, email (checked eighth) is named and name
      // (twelfth) is never tried.
      id = R.id.LandingRelativeLayout;
      LinearLayout LandingRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (LandingRelativeLayout == null) {
        break missingId;
      }

      id = R.id.birthday;
      EditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.btnAppleLogin;
      AppCompatButton btnAppleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnAppleLogin == null) {
        break missingId;
      }

      id = R.id.btnBirthday;
      Button btnBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnBirthday == null) {
        break missingId;
      }

      id = R.id.btnFbLogin;
      AppCompatButton btnFbLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFbLogin == null) {
        break missingId;
      }

      id = R.id.btnLineLogin;
      AppCompatButton btnLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLineLogin == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.location;
      EditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.my_toolbar_title;
      TextView myToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (myToolbarTitle == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      // The RadioGroup and its two RadioButtons are bound as independent fields; nothing here
      // links the buttons to the group, so that relationship comes only from the layout.
      id = R.id.radioSex;
      RadioGroup radioSex = ViewBindings.findChildViewById(rootView, id);
      if (radioSex == null) {
        break missingId;
      }

      id = R.id.rl_radioSex;
      RelativeLayout rlRadioSex = ViewBindings.findChildViewById(rootView, id);
      if (rlRadioSex == null) {
        break missingId;
      }

      id = R.id.rowLocation;
      LinearLayout rowLocation = ViewBindings.findChildViewById(rootView, id);
      if (rowLocation == null) {
        break missingId;
      }

      id = R.id.rowName;
      LinearLayout rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      RelativeLayout signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.signup_form;
      ScrollView signupForm = ViewBindings.findChildViewById(rootView, id);
      if (signupForm == null) {
        break missingId;
      }

      id = R.id.signup_progress;
      ProgressBar signupProgress = ViewBindings.findChildViewById(rootView, id);
      if (signupProgress == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvPlaceTitle;
      TextView tvPlaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_radioSex;
      TextView tvRadioSex = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioSex == null) {
        break missingId;
      }

      id = R.id.tv_sexTitle;
      TextView tvSexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tvTermsButton;
      TextView tvTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a tree with all 29 ids but a
      // different root type fails here with ClassCastException rather than with the missing-view
      // error.
      return new ActivitySignupBinding((RelativeLayout) rootView, LandingRelativeLayout, birthday,
          btnAppleLogin, btnBirthday, btnFbLogin, btnLineLogin, btnLocation, email, location,
          myToolbar, myToolbarTitle, name, radioFemale, radioMale, radioSex, rlRadioSex,
          rowLocation, rowName, signUpButton, signupForm, signupProgress, tvAgree, tvBirthday,
          tvEmailTitle, tvPlaceTitle, tvRadioSex, tvSexTitle, tvTermsButton, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing sign_up_button gives a message ending in
    // id/sign_up_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to match the non-null contract of every field, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
