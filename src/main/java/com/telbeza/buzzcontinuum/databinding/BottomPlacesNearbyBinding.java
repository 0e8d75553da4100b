/*
 * Wraps the bottom_places_nearby layout, a CardView root holding one RecyclerView. inflate creates
 * the tree and calls bind. bind either returns an instance holding both views or throws naming the
 * missing id.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class BottomPlacesNearbyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView rcvPlaceCategories;

  private BottomPlacesNearbyBinding(@NonNull CardView rootView,
      @NonNull RecyclerView rcvPlaceCategories) {
    this.rootView = rootView;
    this.rcvPlaceCategories = rcvPlaceCategories;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPlacesNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPlacesNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_places_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPlacesNearbyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // The only required child. If it is absent, the break below reports rcv_placeCategories.
      id = R.id.rcv_placeCategories;
      RecyclerView rcvPlaceCategories = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlaceCategories == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new BottomPlacesNearbyBinding((CardView) rootView, rcvPlaceCategories);
    }
    // Reached only through the break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
