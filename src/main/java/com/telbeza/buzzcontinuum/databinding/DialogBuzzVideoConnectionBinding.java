/*
 * Holds typed references to the six named views of the dialog_buzz_video_connection layout.
 * inflate creates the layout unattached, adds it to the parent if asked, and passes the root to
 * bind. bind finds each view by id in a fixed order and builds the binding only when all of them
 * exist. If one is missing, it throws a NullPointerException carrying that view's resource name,
 * so no half-filled binding is ever returned.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

/**
 * Binding for dialog_buzz_video_connection: a LinearLayout root with the caller's name, the
 * message and the connect and settings buttons.
 */
public final class DialogBuzzVideoConnectionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConnect;

  @NonNull
  public final AppCompatButton btnSettings;

  @NonNull
  public final AppCompatImageView ivBuzzLogo;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Reached only from bind after all six lookups succeed, so every public field holds a view.
   */
  private DialogBuzzVideoConnectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConnect, @NonNull AppCompatButton btnSettings,
      @NonNull AppCompatImageView ivBuzzLogo, @NonNull AppCompatImageView ivVideo,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnSettings = btnSettings;
    this.ivBuzzLogo = ivBuzzLogo;
    this.ivVideo = ivVideo;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuzzVideoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are dropped, since no ViewGroup
    // builds its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuzzVideoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the view, so the returned root is the
    // layout's own LinearLayout, which bind then casts.
    View root = inflater.inflate(R.layout.dialog_buzz_video_connection, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuzzVideoConnectionBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so the failure path below can read the last id tried.
    int id;
    // After a break, id names the first view in this order that was not found.
    missingId: {
      // Lookups run in this order. A layout without tvMessage passes the first four checks and
      // breaks at the fifth, with id holding R.id.tvMessage.
      id = R.id.btnConnect;
      AppCompatButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      AppCompatButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.ivBuzzLogo;
      AppCompatImageView ivBuzzLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBuzzLogo == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new DialogBuzzVideoConnectionBinding((LinearLayout) rootView, btnConnect, btnSettings,
          ivBuzzLogo, ivVideo, tvMessage, tvName);
    }
    // Resolves the failing id to its package:type/name string, e.g.
    // com.telbeza.buzzcontinuum:id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message carries that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
