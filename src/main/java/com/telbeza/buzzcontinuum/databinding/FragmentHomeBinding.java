/*
 * Holds typed references to the thirteen views of the home layout beneath a root LinearLayout: one
 * text view, six image views and six linear layouts. Each inflate overload inflates the home
 * layout and passes its root to bind. bind looks the views up in declaration order and builds the
 * instance only when every lookup succeeds. If one is absent, bind throws a NullPointerException
 * naming the first missing id, and views after it are not looked up. Callers keep the instance and
 * reach the views through its final public fields and getRoot.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A text view, distinct from lytBrowserDocuments, which is the LinearLayout found under the id
   * lyt_browser_documents.
   */
  @NonNull
  public final AppCompatTextView browserDocuments;

  @NonNull
  public final AppCompatImageView imgBuzzContinuumLogo;

  @NonNull
  public final AppCompatImageView imgBuzzContinuumName;

  @NonNull
  public final AppCompatImageView imgSkyscapeLogo;

  @NonNull
  public final AppCompatImageView ivBuzz;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivLogin;

  /**
   * Found under the id ll_network; it is the only layout field here with the ll prefix, while the
   * other five layouts use lyt.
   */
  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout lytBrowserDocuments;

  @NonNull
  public final LinearLayout lytBuzzVideo;

  @NonNull
  public final LinearLayout lytCommunity;

  @NonNull
  public final LinearLayout lytExploreNearby;

  @NonNull
  public final LinearLayout lytHealthProvider;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView browserDocuments, @NonNull AppCompatImageView imgBuzzContinuumLogo,
      @NonNull AppCompatImageView imgBuzzContinuumName,
      @NonNull AppCompatImageView imgSkyscapeLogo, @NonNull AppCompatImageView ivBuzz,
      @NonNull AppCompatImageView ivHelp, @NonNull AppCompatImageView ivLogin,
      @NonNull LinearLayout llNetwork, @NonNull LinearLayout lytBrowserDocuments,
      @NonNull LinearLayout lytBuzzVideo, @NonNull LinearLayout lytCommunity,
      @NonNull LinearLayout lytExploreNearby, @NonNull LinearLayout lytHealthProvider) {
    this.rootView = rootView;
    this.browserDocuments = browserDocuments;
    this.imgBuzzContinuumLogo = imgBuzzContinuumLogo;
    this.imgBuzzContinuumName = imgBuzzContinuumName;
    this.imgSkyscapeLogo = imgSkyscapeLogo;
    this.ivBuzz = ivBuzz;
    this.ivHelp = ivHelp;
    this.ivLogin = ivLogin;
    this.llNetwork = llNetwork;
    this.lytBrowserDocuments = lytBrowserDocuments;
    this.lytBuzzVideo = lytBuzzVideo;
    this.lytCommunity = lytCommunity;
    this.lytExploreNearby = lytExploreNearby;
    this.lytHealthProvider = lytHealthProvider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from its argument, not a copy or a newly
    // inflated view.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflate time, so the inflater returns the home layout's root
    // rather than the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it; the root is
    // added only after a successful inflate, and before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Leaving this block reaches the exception with id set to the failed lookup; for instance, if
    // ll_network is missing, the seven lookups before it succeeded and id equals R.id.ll_network.
    missingId: {
      id = R.id.browser_documents;
      AppCompatTextView browserDocuments = ViewBindings.findChildViewById(rootView, id);
      if (browserDocuments == null) {
        break missingId;
      }

      id = R.id.img_buzz_continuum_logo;
      AppCompatImageView imgBuzzContinuumLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBuzzContinuumLogo == null) {
        break missingId;
      }

      id = R.id.img_buzz_continuum_name;
      AppCompatImageView imgBuzzContinuumName = ViewBindings.findChildViewById(rootView, id);
      if (imgBuzzContinuumName == null) {
        break missingId;
      }

      id = R.id.img_skyscapeLogo;
      AppCompatImageView imgSkyscapeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSkyscapeLogo == null) {
        break missingId;
      }

      id = R.id.iv_buzz;
      AppCompatImageView ivBuzz = ViewBindings.findChildViewById(rootView, id);
      if (ivBuzz == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_login;
      AppCompatImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.lyt_browser_documents;
      LinearLayout lytBrowserDocuments = ViewBindings.findChildViewById(rootView, id);
      if (lytBrowserDocuments == null) {
        break missingId;
      }

      id = R.id.lyt_buzz_video;
      LinearLayout lytBuzzVideo = ViewBindings.findChildViewById(rootView, id);
      if (lytBuzzVideo == null) {
        break missingId;
      }

      id = R.id.lyt_community;
      LinearLayout lytCommunity = ViewBindings.findChildViewById(rootView, id);
      if (lytCommunity == null) {
        break missingId;
      }

      id = R.id.lyt_explore_nearby;
      LinearLayout lytExploreNearby = ViewBindings.findChildViewById(rootView, id);
      if (lytExploreNearby == null) {
        break missingId;
      }

      id = R.id.lyt_health_provider;
      LinearLayout lytHealthProvider = ViewBindings.findChildViewById(rootView, id);
      if (lytHealthProvider == null) {
        break missingId;
      }

      // Runs only when all thirteen views are non-null; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, browserDocuments, imgBuzzContinuumLogo,
          imgBuzzContinuumName, imgSkyscapeLogo, ivBuzz, ivHelp, ivLogin, llNetwork,
          lytBrowserDocuments, lytBuzzVideo, lytCommunity, lytExploreNearby, lytHealthProvider);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/ll_network, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
