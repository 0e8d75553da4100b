/*
 * Holds typed references to the views of the activity_places layout: the filter field, its clear
 * icon, the filter row, the map container, the places list and the toolbar. Callers get an
 * instance from inflate, which inflates the layout and hands the root to bind, or from bind on a
 * root that is already inflated. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find. A constructed instance therefore has every field set, and the toolbar
 * carries its own ToolbarBuzzBinding.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class ActivityPlacesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtFilterQuery;

  @NonNull
  public final AppCompatImageView imgRemoveFilter;

  @NonNull
  public final LinearLayout lytFilter;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RecyclerView rcvPlaces;

  @NonNull
  public final ToolbarBuzzBinding toolbarBuzz;

  /**
   * Private, so an instance can only come from bind, and only after every view has been found.
   */
  private ActivityPlacesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtFilterQuery, @NonNull AppCompatImageView imgRemoveFilter,
      @NonNull LinearLayout lytFilter, @NonNull FragmentContainerView map,
      @NonNull RecyclerView rcvPlaces, @NonNull ToolbarBuzzBinding toolbarBuzz) {
    this.rootView = rootView;
    this.edtFilterQuery = edtFilterQuery;
    this.imgRemoveFilter = imgRemoveFilter;
    this.lytFilter = lytFilter;
    this.map = map;
    this.rcvPlaces = rcvPlaces;
    this.toolbarBuzz = toolbarBuzz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must place getRoot()
    // into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only informs the root's layout params
    // and attaching happens explicitly below. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.edt_filterQuery;
      AppCompatEditText edtFilterQuery = ViewBindings.findChildViewById(rootView, id);
      if (edtFilterQuery == null) {
        break missingId;
      }

      id = R.id.img_removeFilter;
      AppCompatImageView imgRemoveFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveFilter == null) {
        break missingId;
      }

      id = R.id.lyt_filter;
      LinearLayout lytFilter = ViewBindings.findChildViewById(rootView, id);
      if (lytFilter == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rcv_places;
      RecyclerView rcvPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlaces == null) {
        break missingId;
      }

      id = R.id.toolbar_buzz;
      // Looked up as a plain View because ToolbarBuzzBinding.bind takes that view itself and
      // resolves its children into a nested binding.
      View toolbarBuzz = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuzz == null) {
        break missingId;
      }
      ToolbarBuzzBinding binding_toolbarBuzz = ToolbarBuzzBinding.bind(toolbarBuzz);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPlacesBinding((LinearLayout) rootView, edtFilterQuery, imgRemoveFilter,
          lytFilter, map, rcvPlaces, binding_toolbarBuzz);
    }
    // Reached only through a break, so id holds the first id that was not found. For example, if
    // edt_filterQuery resolves but img_removeFilter does not, id is R.id.img_removeFilter and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
