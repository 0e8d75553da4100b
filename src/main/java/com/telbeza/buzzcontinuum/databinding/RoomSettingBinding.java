/*
 * Binds the views of the room_setting layout to typed fields, so callers can reach them without
 * searching by id. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by id and passes it to the private constructor, or throws once a child
 * is missing. The finished binding holds final references only, and getRoot returns the same root
 * view each time.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class RoomSettingBinding implements ViewBinding {
  /**
   * The top element of the inflated layout. It is kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSettingConnect;

  /**
   * The same object as rootView. bind takes it by casting the root instead of searching by id.
   */
  @NonNull
  public final ConstraintLayout clRoomSettingRoot;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final AppCompatEditText edtYourIdentity;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvYourIdentity;

  private RoomSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSettingConnect, @NonNull ConstraintLayout clRoomSettingRoot,
      @NonNull ConstraintLayout clTopBar, @NonNull AppCompatEditText edtYourIdentity,
      @NonNull AppCompatImageView ivCamera, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvYourIdentity) {
    this.rootView = rootView;
    this.btnSettingConnect = btnSettingConnect;
    this.clRoomSettingRoot = clRoomSettingRoot;
    this.clTopBar = clTopBar;
    this.edtYourIdentity = edtYourIdentity;
    this.ivCamera = ivCamera;
    this.ivClose = ivClose;
    this.tvYourIdentity = tvYourIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if given, still lets it build layout
    // params that suit the parent's type. Attaching is done by hand on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs. If a child is missing, the
    // exception comes after the view is in the hierarchy.
    return bind(root);
  }

  @NonNull
  public static RoomSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnSettingConnect;
      AppCompatButton btnSettingConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingConnect == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view message.
      ConstraintLayout clRoomSettingRoot = (ConstraintLayout) rootView;

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.edtYourIdentity;
      AppCompatEditText edtYourIdentity = ViewBindings.findChildViewById(rootView, id);
      if (edtYourIdentity == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      AppCompatImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvYourIdentity;
      AppCompatTextView tvYourIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvYourIdentity == null) {
        break missingId;
      }

      // Reached only when all six searched children were found.
      return new RoomSettingBinding((ConstraintLayout) rootView, btnSettingConnect,
          clRoomSettingRoot, clTopBar, edtYourIdentity, ivCamera, ivClose, tvYourIdentity);
    }
    // For example, if only clTopBar is absent, id still holds R.id.clTopBar. The message then ends
    // with the resource name in package:id/clTopBar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
