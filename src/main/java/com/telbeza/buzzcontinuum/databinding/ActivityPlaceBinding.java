/*
 * Binds the place screen, whose root LinearLayout contains an included toolbar layout. bind finds
 * the included view by ID and wraps it in its own ToolbarBuzzBinding, which this class exposes as
 * a single field instead of the toolbar's inner views. A missing include makes bind throw a
 * NullPointerException naming the ID.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class ActivityPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBuzzBinding toolbarBuzz;

  private ActivityPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBuzzBinding toolbarBuzz) {
    this.rootView = rootView;
    this.toolbarBuzz = toolbarBuzz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_buzz;
      // Typed as a plain View because it is the root of the included layout, whose inner views are
      // bound by the nested call below.
      View toolbarBuzz = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBuzz == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out of this method uncaught, and no
      // ActivityPlaceBinding is created.
      ToolbarBuzzBinding binding_toolbarBuzz = ToolbarBuzzBinding.bind(toolbarBuzz);

      return new ActivityPlaceBinding((LinearLayout) rootView, binding_toolbarBuzz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
