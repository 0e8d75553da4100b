/*
 * Holds typed references to the eighteen views of the activity_registration layout, under a
 * ConstraintLayout root: four edit fields, two logo images, eight LinearLayout rows and four text
 * views. inflate creates the view tree and delegates to bind. bind may also be used alone on an
 * existing root. bind searches the root's children by id in declaration order, collects each view
 * into a local, and only then calls the private constructor. If any lookup fails, control leaves
 * the labeled block and a NullPointerException names the missing id. No view is optional, so the
 * layout must contain all eighteen ids for binding to succeed.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Private root reference, returned by getRoot typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtEmailAddress;

  @NonNull
  public final AppCompatEditText edtFirstAndLastName;

  @NonNull
  public final AppCompatEditText edtIam;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatImageView imgBuzzContinuumLogo;

  @NonNull
  public final AppCompatImageView imgSkyscapeLogo;

  @NonNull
  public final LinearLayout llBottomSkyscapeLogo;

  @NonNull
  public final LinearLayout llCenterContent;

  @NonNull
  public final LinearLayout llEmailAddress;

  @NonNull
  public final LinearLayout llFirstAndLastName;

  @NonNull
  public final LinearLayout llIAmA;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout llTopSignUpCLose;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvSignup;

  @NonNull
  public final AppCompatTextView tvSignupContent;

  /**
   * Only bind calls this, and only with eighteen non-null views; the parameter order must match
   * the argument order at the return in bind.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtEmailAddress,
      @NonNull AppCompatEditText edtFirstAndLastName, @NonNull AppCompatEditText edtIam,
      @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatImageView imgBuzzContinuumLogo, @NonNull AppCompatImageView imgSkyscapeLogo,
      @NonNull LinearLayout llBottomSkyscapeLogo, @NonNull LinearLayout llCenterContent,
      @NonNull LinearLayout llEmailAddress, @NonNull LinearLayout llFirstAndLastName,
      @NonNull LinearLayout llIAmA, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout llTopSignUpCLose,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvSignup, @NonNull AppCompatTextView tvSignupContent) {
    this.rootView = rootView;
    this.edtEmailAddress = edtEmailAddress;
    this.edtFirstAndLastName = edtFirstAndLastName;
    this.edtIam = edtIam;
    this.edtPassword = edtPassword;
    this.imgBuzzContinuumLogo = imgBuzzContinuumLogo;
    this.imgSkyscapeLogo = imgSkyscapeLogo;
    this.llBottomSkyscapeLogo = llBottomSkyscapeLogo;
    this.llCenterContent = llCenterContent;
    this.llEmailAddress = llEmailAddress;
    this.llFirstAndLastName = llFirstAndLastName;
    this.llIAmA = llIAmA;
    this.llPassword = llPassword;
    this.llRegister = llRegister;
    this.llTopSignUpCLose = llTopSignUpCLose;
    this.tvClose = tvClose;
    this.tvLogin = tvLogin;
    this.tvSignup = tvSignup;
    this.tvSignupContent = tvSignupContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the caller owns placing getRoot()
    // in the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false so attachment stays under this method's control;
    // parent is used only for layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Several of these ids, such as edtEmailAddress and img_skyscapeLogo, are also used by
      // ActivityProfileBinding. Lookups are scoped to rootView, so the two layouts do not
      // interfere.
      id = R.id.edtEmailAddress;
      AppCompatEditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      // The id variable is overwritten before each lookup, so at any break it holds exactly the id
      // that just failed.
      id = R.id.edtFirstAndLastName;
      AppCompatEditText edtFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstAndLastName == null) {
        break missingId;
      }

      id = R.id.edtIam;
      AppCompatEditText edtIam = ViewBindings.findChildViewById(rootView, id);
      if (edtIam == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      AppCompatEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.img_buzz_continuum_logo;
      AppCompatImageView imgBuzzContinuumLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBuzzContinuumLogo == null) {
        break missingId;
      }

      id = R.id.img_skyscapeLogo;
      AppCompatImageView imgSkyscapeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSkyscapeLogo == null) {
        break missingId;
      }

      id = R.id.llBottomSkyscapeLogo;
      LinearLayout llBottomSkyscapeLogo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSkyscapeLogo == null) {
        break missingId;
      }

      id = R.id.llCenterContent;
      LinearLayout llCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (llCenterContent == null) {
        break missingId;
      }

      id = R.id.llEmailAddress;
      LinearLayout llEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (llEmailAddress == null) {
        break missingId;
      }

      id = R.id.llFirstAndLastName;
      LinearLayout llFirstAndLastName = ViewBindings.findChildViewById(rootView, id);
      if (llFirstAndLastName == null) {
        break missingId;
      }

      id = R.id.llIAmA;
      LinearLayout llIAmA = ViewBindings.findChildViewById(rootView, id);
      if (llIAmA == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      // Checks stop at the first miss. If both llRegister and tvLogin are absent, only llRegister
      // is reported, because it is checked first.
      id = R.id.llRegister;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.llTopSignUpCLose;
      LinearLayout llTopSignUpCLose = ViewBindings.findChildViewById(rootView, id);
      if (llTopSignUpCLose == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvSignupContent;
      AppCompatTextView tvSignupContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSignupContent == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast then requires the root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, edtEmailAddress,
          edtFirstAndLastName, edtIam, edtPassword, imgBuzzContinuumLogo, imgSkyscapeLogo,
          llBottomSkyscapeLogo, llCenterContent, llEmailAddress, llFirstAndLastName, llIAmA,
          llPassword, llRegister, llTopSignUpCLose, tvClose, tvLogin, tvSignup, tvSignupContent);
    }
    // Converts the numeric id into its full resource name, such as
    // "com.telbeza.buzzcontinuum:id/edtIam", so the exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
