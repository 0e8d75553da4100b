/*
 * Binds the views of a CardView-rooted layout: six text views and three linear layouts. Either
 * inflate overload inflates the layout and passes its root to bind. bind checks the nine children
 * in a fixed order. It returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing one. The resulting object exposes the views
 * through final public fields, and the card itself through getRoot.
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

public final class HealthProviderBottomsheetDialogBinding implements ViewBinding {
  /**
   * The root is a CardView, which is why getRoot returns CardView and bind casts its argument to
   * that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView btnChatWithAGroup;

  @NonNull
  public final AppCompatTextView btnChatWithAUser;

  @NonNull
  public final LinearLayout llAllProviders;

  @NonNull
  public final LinearLayout llBuzzProviders;

  @NonNull
  public final LinearLayout llPhysicians;

  @NonNull
  public final AppCompatTextView tvBuzzProviders;

  @NonNull
  public final AppCompatTextView tvBuzzProvidersIcon;

  @NonNull
  public final AppCompatTextView tvDoctor;

  @NonNull
  public final AppCompatTextView tvPatient;

  private HealthProviderBottomsheetDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView btnChatWithAGroup, @NonNull AppCompatTextView btnChatWithAUser,
      @NonNull LinearLayout llAllProviders, @NonNull LinearLayout llBuzzProviders,
      @NonNull LinearLayout llPhysicians, @NonNull AppCompatTextView tvBuzzProviders,
      @NonNull AppCompatTextView tvBuzzProvidersIcon, @NonNull AppCompatTextView tvDoctor,
      @NonNull AppCompatTextView tvPatient) {
    this.rootView = rootView;
    this.btnChatWithAGroup = btnChatWithAGroup;
    this.btnChatWithAUser = btnChatWithAUser;
    this.llAllProviders = llAllProviders;
    this.llBuzzProviders = llBuzzProviders;
    this.llPhysicians = llPhysicians;
    this.tvBuzzProviders = tvBuzzProviders;
    this.tvBuzzProvidersIcon = tvBuzzProvidersIcon;
    this.tvDoctor = tvDoctor;
    this.tvPatient = tvPatient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthProviderBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card root gets no layout parameters from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthProviderBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is always false here, so the inflater
    // returns the card root that bind expects.
    View root = inflater.inflate(R.layout.health_provider_bottomsheet_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthProviderBottomsheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block before the return, leaving id equal to that view's
    // id; for example, if llPhysicians is missing, the five views before it were found and the
    // exception names R.id.llPhysicians.
    missingId: {
      id = R.id.btnChatWithAGroup;
      AppCompatTextView btnChatWithAGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithAGroup == null) {
        break missingId;
      }

      id = R.id.btnChatWithAUser;
      AppCompatTextView btnChatWithAUser = ViewBindings.findChildViewById(rootView, id);
      if (btnChatWithAUser == null) {
        break missingId;
      }

      id = R.id.llAllProviders;
      LinearLayout llAllProviders = ViewBindings.findChildViewById(rootView, id);
      if (llAllProviders == null) {
        break missingId;
      }

      id = R.id.llBuzzProviders;
      LinearLayout llBuzzProviders = ViewBindings.findChildViewById(rootView, id);
      if (llBuzzProviders == null) {
        break missingId;
      }

      id = R.id.llPhysicians;
      LinearLayout llPhysicians = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicians == null) {
        break missingId;
      }

      id = R.id.tvBuzzProviders;
      AppCompatTextView tvBuzzProviders = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzzProviders == null) {
        break missingId;
      }

      id = R.id.tvBuzzProvidersIcon;
      AppCompatTextView tvBuzzProvidersIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzzProvidersIcon == null) {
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

      // Reached only with all nine views found; a root that is not a CardView makes this cast
      // throw ClassCastException.
      return new HealthProviderBottomsheetDialogBinding((CardView) rootView, btnChatWithAGroup,
          btnChatWithAUser, llAllProviders, llBuzzProviders, llPhysicians, tvBuzzProviders,
          tvBuzzProvidersIcon, tvDoctor, tvPatient);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
