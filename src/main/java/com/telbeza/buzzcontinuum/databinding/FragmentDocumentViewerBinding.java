/*
 * Binds the views of the document viewer layout to typed fields: a root LinearLayout holding five
 * image views, a FrameLayout container and an info text view. Both inflate overloads inflate that
 * layout and pass its root to bind. Callers can also call bind directly on a view already inflated
 * from the same layout. bind looks up the seven children in a fixed order and builds an instance
 * only when every one is found; otherwise it throws, naming the first id that was absent. All
 * fields are final, so an instance keeps referring to the views it was built with.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class FragmentDocumentViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final AppCompatImageView imgSend;

  @NonNull
  public final AppCompatImageView imgSign;

  @NonNull
  public final AppCompatImageView imgTools;

  @NonNull
  public final FrameLayout lytFragment;

  @NonNull
  public final AppCompatTextView tvInfo;

  private FragmentDocumentViewerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull AppCompatImageView imgDownload,
      @NonNull AppCompatImageView imgSend, @NonNull AppCompatImageView imgSign,
      @NonNull AppCompatImageView imgTools, @NonNull FrameLayout lytFragment,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgDownload = imgDownload;
    this.imgSend = imgSend;
    this.imgSign = imgSign;
    this.imgTools = imgTools;
    this.lytFragment = lytFragment;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind cast to LinearLayout; for instances built by inflate this is the
    // freshly inflated layout root, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentDocumentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is always false here; this way the call returns the layout root itself, which is what bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_document_viewer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the exception,
    // with id still holding the view that was not found.
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgDownload;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.imgSend;
      AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.imgSign;
      AppCompatImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.imgTools;
      AppCompatImageView imgTools = ViewBindings.findChildViewById(rootView, id);
      if (imgTools == null) {
        break missingId;
      }

      id = R.id.lyt_fragment;
      FrameLayout lytFragment = ViewBindings.findChildViewById(rootView, id);
      if (lytFragment == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentDocumentViewerBinding((LinearLayout) rootView, imgClose, imgDownload,
          imgSend, imgSign, imgTools, lytFragment, tvInfo);
    }
    // For example, if imgSend is missing, imgClose and imgDownload were already found, id holds
    // R.id.imgSend, and the message ends with that resource's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
