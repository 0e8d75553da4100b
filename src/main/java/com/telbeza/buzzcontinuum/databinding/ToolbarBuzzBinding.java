/*
 * Binds the views of the toolbar_buzz layout, whose root is a Toolbar, to typed fields: a header
 * image and two text views. The inflate overloads build the layout and pass its root to bind. bind
 * checks each child by id and throws, naming the first absent id, or else builds the binding. The
 * toolbar field and getRoot return the same Toolbar.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class ToolbarBuzzBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView imgToolbarHeader;

  /**
   * The same object as rootView. bind casts the root into it rather than searching.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView txtToolbarSubTitle;

  @NonNull
  public final AppCompatTextView txtToolbarTitle;

  private ToolbarBuzzBinding(@NonNull Toolbar rootView,
      @NonNull AppCompatImageView imgToolbarHeader, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView txtToolbarSubTitle, @NonNull AppCompatTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgToolbarHeader = imgToolbarHeader;
    this.toolbar = toolbar;
    this.txtToolbarSubTitle = txtToolbarSubTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBuzzBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBuzzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only shapes layout params, and a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.toolbar_buzz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ToolbarBuzzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_toolbarHeader;
      AppCompatImageView imgToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarHeader == null) {
        break missingId;
      }

      // A root that is not a Toolbar fails here with ClassCastException, not the missing-view
      // message.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.txt_toolbarSubTitle;
      AppCompatTextView txtToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbarTitle;
      AppCompatTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBuzzBinding((Toolbar) rootView, imgToolbarHeader, toolbar,
          txtToolbarSubTitle, txtToolbarTitle);
    }
    // For example, if only txt_toolbarTitle is absent, id still holds that value. The message then
    // names it in package:id/txt_toolbarTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
