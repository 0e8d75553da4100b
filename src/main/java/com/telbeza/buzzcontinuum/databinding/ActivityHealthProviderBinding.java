/*
 * Binds the health provider screen: after inflation, bind looks up a name search field, a
 * RecyclerView list, the toolbar and six text views, then hands them all to the private
 * constructor in one step. Fields are final and set once, so a binding reflects only the tree it
 * was built from, and a re-inflated tree needs a new binding. Every lookup is required: the first
 * ID not found stops bind, and its resource name goes into a NullPointerException.
 */
package com.telbeza.buzzcontinuum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telbeza.buzzcontinuum.R;

public final class ActivityHealthProviderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtFirstAndLastname;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAllProvider;

  @NonNull
  public final AppCompatTextView tvBack;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView txtToolbarSubTitle;

  @NonNull
  public final AppCompatTextView txtToolbarTitle;

  /**
   * Called only from bind, and only with views already checked for null, which keeps the NonNull
   * annotations true.
   */
  private ActivityHealthProviderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtFirstAndLastname, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAllProvider,
      @NonNull AppCompatTextView tvBack, @NonNull AppCompatTextView tvClear,
      @NonNull AppCompatTextView tvSearch, @NonNull AppCompatTextView txtToolbarSubTitle,
      @NonNull AppCompatTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.edtFirstAndLastname = edtFirstAndLastname;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvAllProvider = tvAllProvider;
    this.tvBack = tvBack;
    this.tvClear = tvClear;
    this.tvSearch = tvSearch;
    this.txtToolbarSubTitle = txtToolbarSubTitle;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_provider, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthProviderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Checks follow field order; for a layout lacking both tv_clear and tv_search, the message
      // names tv_clear, the first one tried.
      id = R.id.edt_first_and_lastname;
      AppCompatEditText edtFirstAndLastname = ViewBindings.findChildViewById(rootView, id);
      if (edtFirstAndLastname == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_provider;
      AppCompatTextView tvAllProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProvider == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.txt_toolbarSubTitle;
      AppCompatTextView txtToolbarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbarTitle;
      AppCompatTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type throws
      // ClassCastException even when all children were found.
      return new ActivityHealthProviderBinding((LinearLayout) rootView, edtFirstAndLastname, rvList,
          toolbar, tvAllProvider, tvBack, tvClear, tvSearch, txtToolbarSubTitle, txtToolbarTitle);
    }
    // Resolves the failing ID to its full resource name in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
