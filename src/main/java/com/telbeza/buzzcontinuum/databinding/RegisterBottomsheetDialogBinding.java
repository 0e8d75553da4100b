/*
 * Binds the register_bottomsheet_dialog layout, rooted at a CardView, to its two LinearLayout and
 * four AppCompatTextView children. Control flows from inflate to bind to the private constructor.
 * bind walks the ids in a fixed order and aborts at the first one not found, so every constructed
 * binding holds all six views. The failure is a NullPointerException carrying that id's resource
 * name.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class RegisterBottomsheetDialogBinding implements ViewBinding {
  /**
   * CardView root of the sheet content, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnChatWithAGroup;

  @NonNull
  public final AppCompatTextView btnChatWithAUser;

  @NonNull
  public final LinearLayout llCareProvider;

  @NonNull
  public final LinearLayout llPatient;

  @NonNull
  public final AppCompatTextView tvDoctor;

  @NonNull
  public final AppCompatTextView tvPatient;

  /**
   * Private; only bind calls it, after confirming each child is non-null.
   */
  private RegisterBottomsheetDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnChatWithAGroup, @NonNull AppCompatTextView btnChatWithAUser,
      @NonNull LinearLayout llCareProvider, @NonNull LinearLayout llPatient,
      @NonNull AppCompatTextView tvDoctor, @NonNull AppCompatTextView tvPatient) {
    this.rootView = rootView;
    this.btnChatWithAGroup = btnChatWithAGroup;
    this.btnChatWithAUser = btnChatWithAUser;
    this.llCareProvider = llCareProvider;
    this.llPatient = llPatient;
    this.tvDoctor = tvDoctor;
    this.tvPatient = tvPatient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static RegisterBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the CardView root rather than the parent.
    View root = inflater.inflate(R.layout.register_bottomsheet_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBottomsheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks record the failing id for the error message after it.
    missingId: {
      id = R.id.btnChatWithAGroup;
      // Null here means no descendant of the root has this id, which ends the lookup sequence.
      AppCompatTextView btnChatWithAGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithAGroup == null) {
        break missingId;
      }

      id = R.id.btnChatWithAUser;
      AppCompatTextView btnChatWithAUser = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithAUser == null) {
        break missingId;
      }

      id = R.id.llCareProvider;
      LinearLayout llCareProvider = ViewBindings.findChildViewById(rootView, id);
      if (llCareProvider == null) {
        break missingId;
      }

      id = R.id.llPatient;
      LinearLayout llPatient = ViewBindings.findChildViewById(rootView, id);
      if (llPatient == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      AppCompatTextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tvPatient;
      AppCompatTextView tvPatient = ViewBindings.findChildViewById(rootView, id);
      if (tvPatient == null) {
        break missingId;
      }

      // The cast is unchecked until now: a root that is not a CardView throws ClassCastException
      // even though all children were found.
      return new RegisterBottomsheetDialogBinding((CardView) rootView, btnChatWithAGroup,
          btnChatWithAUser, llCareProvider, llPatient, tvDoctor, tvPatient);
    }
    // Resolves the failing id to a name like package:id/tvPatient; only the first absent view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
