/*
 * Wraps the buzz_tooltip layout, a RelativeLayout root with a close image and a text view. inflate
 * creates the tree and passes it to bind, which resolves the two children by id and throws on the
 * first absent one. The root is exposed twice, as getRoot() and as lytRoot, both pointing at the
 * same object.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class BuzzTooltipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgToolTipClose;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final AppCompatTextView txtToolTipText;

  private BuzzTooltipBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgToolTipClose, @NonNull RelativeLayout lytRoot,
      @NonNull AppCompatTextView txtToolTipText) {
    this.rootView = rootView;
    this.imgToolTipClose = imgToolTipClose;
    this.lytRoot = lytRoot;
    this.txtToolTipText = txtToolTipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; if attachToParent is true, the root is added explicitly, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.buzz_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzTooltipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.imgToolTipClose;
      AppCompatImageView imgToolTipClose = ViewBindings.findChildViewById(rootView, id);
      if (imgToolTipClose == null) {
        break missingId;
      }

      // The root itself carries this id, and findChildViewById only searches beneath the root, so
      // it is taken by casting rather than by lookup. A non-RelativeLayout root throws
      // ClassCastException here, before txtToolTipText is checked.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.txtToolTipText;
      AppCompatTextView txtToolTipText = ViewBindings.findChildViewById(rootView, id);
      if (txtToolTipText == null) {
        break missingId;
      }

      // rootView and lytRoot are the same instance, so changes made through either field affect
      // one view.
      return new BuzzTooltipBinding((RelativeLayout) rootView, imgToolTipClose, lytRoot,
          txtToolTipText);
    }
    // Only imgToolTipClose or txtToolTipText can be reported, since lytRoot needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
