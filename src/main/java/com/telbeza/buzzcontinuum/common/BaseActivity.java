/*
 * Base activity that installs a custom toolbar as the action bar, exposes the title and subtitle
 * text views inside it, and maps the up button to back navigation. setUpToolbar must run before
 * the title helpers, which otherwise return silently. The activity also opens the nearby places
 * bottom sheet and keeps a reference to it, so that a matching activity result can be passed back.
 * Progress dialogs and connectivity checks are delegated to helper classes.
 */
package com.telbeza.buzzcontinuum.common;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.telbeza.buzzcontinuum.R;
import com.telbeza.buzzcontinuum.places.PlacesNearbyBottomSheet;
import com.telbeza.buzzcontinuum.utils.ConnectivityHelper;
import com.telbeza.buzzcontinuum.utils.UiHelper;

public abstract class BaseActivity extends AppCompatActivity {

    //testMode OFF
    private static final boolean DEBUG = false;
    private final String TAG = getClass().getSimpleName() + ":BaseActivity";

    /**
     * Set to this in onCreate and null before then, so the progress and sheet helpers must be
     * called after onCreate.
     */
    private BaseActivity mActivity;

    protected Toolbar mToolbar;
    protected AppCompatTextView mTxtToolbarTitle;
    protected AppCompatTextView mTxtToolbarSubTitle;

    private PlacesNearbyBottomSheet mPlaceNearByBottomSheet;

    public BaseActivity() {
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    /**
     * Passing null falls back to the view with id toolbar; if neither exists, nothing is set up. A
     * titleColor of -1 disables the home button. Any other value enables it and must be a color
     * resource id, because it is resolved through ContextCompat.getColor to tint the navigation
     * icon.
     */
    public void setUpToolbar(Toolbar toolbar, int titleColor) {
        mToolbar = toolbar;
        if (mToolbar == null) {
            mToolbar = findViewById(R.id.toolbar);
        }

        if (mToolbar == null) {
            return;
        }

        // setSupportActionBar must come before setUpHome, which reads getSupportActionBar.
        setSupportActionBar(mToolbar);
        boolean isEnableHomeIconForToolbar = (-1 != titleColor);
        setUpHome(isEnableHomeIconForToolbar);
        if (isEnableHomeIconForToolbar && mToolbar.getNavigationIcon() != null) {
            mToolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, titleColor), PorterDuff.Mode.SRC_ATOP);
        }

        // Zero padding and insets let the custom title views reach the toolbar's edges.
        mToolbar.setPadding(0, 0, 0, 0);
        mToolbar.setContentInsetsRelative(0, 0);
        mToolbar.setContentInsetsAbsolute(0, 0);

        mTxtToolbarTitle = mToolbar.findViewById(R.id.txt_toolbarTitle);
        mTxtToolbarSubTitle = mToolbar.findViewById(R.id.txt_toolbarSubTitle);
    }

    /**
     * Looks up the title view lazily in case setUpToolbar found none. Returns silently when the
     * toolbar or the view is missing. titleColor is a color resource id.
     */
    public void setToolbarTitle(String txtTitleToolbar, int titleColor) {
        if (mToolbar == null) {
            return;
        }

        if (mTxtToolbarTitle == null) {
            mTxtToolbarTitle = mToolbar.findViewById(R.id.txt_toolbarTitle);
        }

        if (mTxtToolbarTitle == null) {
            return;
        }

        mTxtToolbarTitle.setVisibility(View.VISIBLE);
        mTxtToolbarTitle.setText(txtTitleToolbar);
        mTxtToolbarTitle.setTextColor(ContextCompat.getColor(this, titleColor));
    }

    public AppCompatTextView getToolbarTitle() {
        return mTxtToolbarTitle;
    }

    /**
     * Uses the same lazy lookup as the title. It also makes the subtitle visible, which undoes
     * hideToolbarSubtitle.
     */
    public void setToolbarSubtitle(String txtSubTitleToolbar, int titleColor) {
        if (mToolbar == null)
            return;

        if (mTxtToolbarSubTitle == null) {
            mTxtToolbarSubTitle = mToolbar.findViewById(R.id.txt_toolbarSubTitle);
        }

        if (mTxtToolbarSubTitle == null) {
            return;
        }

        mTxtToolbarSubTitle.setVisibility(View.VISIBLE);
        mTxtToolbarSubTitle.setText(txtSubTitleToolbar);
        mTxtToolbarSubTitle.setTextColor(ContextCompat.getColor(this, titleColor));
    }

    /**
     * Uses GONE so the subtitle gives up its space in the layout.
     */
    public void hideToolbarSubtitle() {
        if (mToolbar == null)
            return;

        if (mTxtToolbarSubTitle == null) {
            mTxtToolbarSubTitle = mToolbar.findViewById(R.id.txt_toolbarSubTitle);
        }

        if (mTxtToolbarSubTitle == null) {
            return;
        }

        mTxtToolbarSubTitle.setVisibility(View.GONE);
    }


    /**
     * The built-in title is turned off so only the custom title view shows. The back drawable is
     * set even when the home button is disabled.
     */
    private void setUpHome(boolean enableHome) {
        //setting up our toolbar
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setHomeButtonEnabled(enableHome);
        getSupportActionBar().setDisplayHomeAsUpEnabled(enableHome);
        getSupportActionBar().setDisplayShowHomeEnabled(enableHome);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Replaces any earlier sheet reference, so only the latest sheet receives forwarded results.
     */
    public void showPlacesNearbyBottomSheet(String category, String latitudeLongitude) {
        mPlaceNearByBottomSheet = PlacesNearbyBottomSheet.Companion.newInstance(getBaseActivity(), category, latitudeLongitude);
        mPlaceNearByBottomSheet.show();
    }

    public void showProgress(boolean shouldMuteUI) {
        UiHelper.showProgress(getBaseActivity(), shouldMuteUI);
    }

    public void showProgressWithMessage(@StringRes int strResAsMessage, boolean shouldMuteUI) {
        UiHelper.showProgressWithMessage(getBaseActivity(), strResAsMessage, shouldMuteUI);
    }

    public void hideProgress() {
        UiHelper.hideProgress();
    }

    /**
     * The up arrow behaves like the system back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the place picker opened from the nearby places sheet
        if (requestCode == 1813) {
            // Results reach the sheet only while it is showing; otherwise they are dropped.
            if (mPlaceNearByBottomSheet != null && mPlaceNearByBottomSheet.isShowing()) {
                mPlaceNearByBottomSheet.onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    public boolean isInternetConnected() {
        return ConnectivityHelper.isConnectedToNetwork();
    }
}
