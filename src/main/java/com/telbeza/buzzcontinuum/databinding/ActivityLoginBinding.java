/*
 * Binds the login screen's ConstraintLayout: bind resolves fourteen child views by ID and stores
 * them as public final fields. They are two edit texts for email and password, two logo images,
 * six LinearLayout groups and four text views. Callers use inflate to build the tree and get a
 * binding, or call bind on a tree inflated elsewhere; getRoot returns the view to attach. Any
 * missing ID ends bind in a NullPointerException naming it, so no binding is returned with a null
 * field.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view of the tree, not a public field and only reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtEmailAddress;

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
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llTopSignUpCLose;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvLoginContent;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Arguments arrive in the order bind finds them; swapping two of the same type, such as the two
   * AppCompatEditText views, would still compile but would put the email field in edtPassword.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtEmailAddress, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatImageView imgBuzzContinuumLogo,
      @NonNull AppCompatImageView imgSkyscapeLogo, @NonNull LinearLayout llBottomSkyscapeLogo,
      @NonNull LinearLayout llCenterContent, @NonNull LinearLayout llEmailAddress,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llTopSignUpCLose, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvLogin, @NonNull AppCompatTextView tvLoginContent,
      @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.edtEmailAddress = edtEmailAddress;
    this.edtPassword = edtPassword;
    this.imgBuzzContinuumLogo = imgBuzzContinuumLogo;
    this.imgSkyscapeLogo = imgSkyscapeLogo;
    this.llBottomSkyscapeLogo = llBottomSkyscapeLogo;
    this.llCenterContent = llCenterContent;
    this.llEmailAddress = llEmailAddress;
    this.llLogin = llLogin;
    this.llPassword = llPassword;
    this.llTopSignUpCLose = llTopSignUpCLose;
    this.tvClose = tvClose;
    this.tvLogin = tvLogin;
    this.tvLoginContent = tvLoginContent;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from its own XML, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: with attachToRoot true, inflate would return the parent, and bind would
    // then search under the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // ID of the current lookup; it still names the failing one when control breaks out of the
    // labeled block.
    int id;
    missingId: {
      // Fourteen lookups follow in a fixed order, each ending the block on null; if the layout
      // lacked both edtPassword and tvSignup, only edtPassword would be reported.
      id = R.id.edtEmailAddress;
      AppCompatEditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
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

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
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

      id = R.id.tvLoginContent;
      AppCompatTextView tvLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContent == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // Runs only when all fourteen were found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, edtEmailAddress, edtPassword,
          imgBuzzContinuumLogo, imgSkyscapeLogo, llBottomSkyscapeLogo, llCenterContent,
          llEmailAddress, llLogin, llPassword, llTopSignUpCLose, tvClose, tvLogin, tvLoginContent,
          tvSignup);
    }
    // Builds the message from the ID's resource name, giving package:id/edtPassword when the
    // password field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
