/*
 * Binds the item_app_info layout, whose RelativeLayout root holds one image view found under the
 * id ivItem. bind needs only that single child. It casts the root once and stores it twice, as
 * rootView and as clRoot, so both fields and getRoot refer to one object.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object that getRoot returns; bind fills it without any id lookup.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final AppCompatImageView ivItem;

  private ItemAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull AppCompatImageView ivItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately so bind receives
    // the item's own root.
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    // The root view itself is the clRoot layout.
    RelativeLayout clRoot = (RelativeLayout) rootView;

    int id;
    // ivItem is the only id that can be reported here; when it is absent, the block is left and
    // the exception names it.
    missingId: {
      id = R.id.ivItem;
      AppCompatImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      return new ItemAppInfoBinding((RelativeLayout) rootView, clRoot, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
