/*
 * Binds the popup_buzz_info layout, rooted at a LinearLayout, to typed references for two
 * AppCompatImageView and three AppCompatTextView children. inflate builds the layout and hands the
 * root to bind. bind finds each child by id in turn and throws a NullPointerException naming the
 * first one it cannot find. Only when all of them are present does it call the private
 * constructor.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class PopupBuzzInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgMainIcon;

  @NonNull
  public final AppCompatImageView ivPointer;

  @NonNull
  public final AppCompatTextView txtInfo;

  @NonNull
  public final AppCompatTextView txtSubTitle;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Private so that bind, after its null checks, is the only way to obtain an instance.
   */
  private PopupBuzzInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgMainIcon, @NonNull AppCompatImageView ivPointer,
      @NonNull AppCompatTextView txtInfo, @NonNull AppCompatTextView txtSubTitle,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.imgMainIcon = imgMainIcon;
    this.ivPointer = ivPointer;
    this.txtInfo = txtInfo;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the caller to add the root to a window or view
   * later.
   */
  @NonNull
  public static PopupBuzzInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBuzzInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the popup root itself; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.popup_buzz_info, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBuzzInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed; falling out of the block means something
    // was missing.
    missingId: {
      id = R.id.imgMainIcon;
      AppCompatImageView imgMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMainIcon == null) {
        break missingId;
      }

      id = R.id.iv_pointer;
      AppCompatImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      AppCompatTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      AppCompatTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child was found.
      return new PopupBuzzInfoBinding((LinearLayout) rootView, imgMainIcon, ivPointer, txtInfo,
          txtSubTitle, txtTitle);
    }
    // getResourceName gives a readable id such as package:id/txtTitle for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
