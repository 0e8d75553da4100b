/*
 * Holds typed references to the eleven views of the activity_profile layout, under a
 * ConstraintLayout root: an email field, two logo images, five LinearLayout rows and three text
 * views. inflate builds the view tree and passes its root to bind. bind may also be called
 * directly on a root that was inflated elsewhere. bind resolves the views one by one and either
 * returns a fully populated instance or throws naming the first missing id. Every field is final,
 * so a binding always reflects the tree it was built from.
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

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtEmailAddress;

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
  public final LinearLayout llLogOut;

  @NonNull
  public final LinearLayout llTopSignUpCLose;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvLoginContent;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtEmailAddress,
      @NonNull AppCompatImageView imgBuzzContinuumLogo, @NonNull AppCompatImageView imgSkyscapeLogo,
      @NonNull LinearLayout llBottomSkyscapeLogo, @NonNull LinearLayout llCenterContent,
      @NonNull LinearLayout llEmailAddress, @NonNull LinearLayout llLogOut,
      @NonNull LinearLayout llTopSignUpCLose, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvLoginContent, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.edtEmailAddress = edtEmailAddress;
    this.imgBuzzContinuumLogo = imgBuzzContinuumLogo;
    this.imgSkyscapeLogo = imgSkyscapeLogo;
    this.llBottomSkyscapeLogo = llBottomSkyscapeLogo;
    this.llCenterContent = llCenterContent;
    this.llEmailAddress = llEmailAddress;
    this.llLogOut = llLogOut;
    this.llTopSignUpCLose = llTopSignUpCLose;
    this.tvClose = tvClose;
    this.tvLoginContent = tvLoginContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root still has to be added to a hierarchy
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; parent only supplies layout params, and
    // the explicit addView attaches when asked. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Every view is required and checked in this order, which fixes which id is reported when
      // several are absent.
      id = R.id.edtEmailAddress;
      AppCompatEditText edtEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailAddress == null) {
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

      id = R.id.llLogOut;
      LinearLayout llLogOut = ViewBindings.findChildViewById(rootView, id);
      if (llLogOut == null) {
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

      id = R.id.tvLoginContent;
      AppCompatTextView tvLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginContent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException, even though
      // every child was found.
      return new ActivityProfileBinding((ConstraintLayout) rootView, edtEmailAddress,
          imgBuzzContinuumLogo, imgSkyscapeLogo, llBottomSkyscapeLogo, llCenterContent,
          llEmailAddress, llLogOut, llTopSignUpCLose, tvClose, tvLoginContent, tvUserName);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvClose yields a
    // message ending in "com.telbeza.buzzcontinuum:id/tvClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
