/*
 * Holds typed references to the seven named views of the dialog_buzz_video layout. inflate creates
 * the layout without attaching it, adds it to the parent only if asked, and hands the root to
 * bind. bind looks up each view by id in a fixed order and builds the binding only when all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing id, so a
 * caller gets either a complete binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

/**
 * Binding for dialog_buzz_video: a LinearLayout root with the pass key and name fields, the close
 * icon and the connect row.
 */
public final class DialogBuzzVideoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtVideoPasskey;

  @NonNull
  public final AppCompatEditText edtYourName;

  @NonNull
  public final AppCompatImageView ivBuzzVideoLogo;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llConnect;

  @NonNull
  public final LinearLayout llPassKey;

  @NonNull
  public final LinearLayout llYourName;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so none of these
   * fields is null.
   */
  private DialogBuzzVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtVideoPasskey, @NonNull AppCompatEditText edtYourName,
      @NonNull AppCompatImageView ivBuzzVideoLogo, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llConnect, @NonNull LinearLayout llPassKey,
      @NonNull LinearLayout llYourName) {
    this.rootView = rootView;
    this.edtVideoPasskey = edtVideoPasskey;
    this.edtYourName = edtYourName;
    this.ivBuzzVideoLogo = ivBuzzVideoLogo;
    this.ivClose = ivClose;
    this.llConnect = llConnect;
    this.llPassKey = llPassKey;
    this.llYourName = llYourName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuzzVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no ViewGroup to resolve against, so its
    // layout params are not set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuzzVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself below, so the root handed
    // to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.dialog_buzz_video, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuzzVideoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after it can still read the id that failed.
    int id;
    // After a break, id names the first view in this order that was not found.
    missingId: {
      // Each lookup sets id first; the first null breaks out with id still naming it. For example,
      // if ivClose is absent, the first three lookups succeed and the fourth breaks with id equal
      // to R.id.ivClose.
      id = R.id.edtVideoPasskey;
      AppCompatEditText edtVideoPasskey = ViewBindings.findChildViewById(rootView, id);
      if (edtVideoPasskey == null) {
        break missingId;
      }

      id = R.id.edtYourName;
      AppCompatEditText edtYourName = ViewBindings.findChildViewById(rootView, id);
      if (edtYourName == null) {
        break missingId;
      }

      id = R.id.ivBuzzVideoLogo;
      AppCompatImageView ivBuzzVideoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuzzVideoLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llConnect;
      LinearLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.llPassKey;
      LinearLayout llPassKey = ViewBindings.findChildViewById(rootView, id);
      if (llPassKey == null) {
        break missingId;
      }

      id = R.id.llYourName;
      LinearLayout llYourName = ViewBindings.findChildViewById(rootView, id);
      if (llYourName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogBuzzVideoBinding((LinearLayout) rootView, edtVideoPasskey, edtYourName,
          ivBuzzVideoLogo, ivClose, llConnect, llPassKey, llYourName);
    }
    // getResourceName yields the package:type/name form, e.g.
    // com.telbeza.buzzcontinuum:id/ivClose, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view is reported as a NullPointerException, not as a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
