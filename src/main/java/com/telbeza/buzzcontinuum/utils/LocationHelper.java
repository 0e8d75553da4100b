package com.telbeza.buzzcontinuum.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device's current location with the platform LocationManager (location permission must
 * already be granted). The newest last known fix is delivered at once; without one, the first fix
 * of any enabled provider, or onLocationFailure after 30 s. When every provider is off it opens the
 * location settings; the owner forwards onActivityResult so the request runs again on return.
 */
public abstract class LocationHelper {
    private static final int REQUEST_LOCATION_SETTINGS = 1814;
    private static final long TIMEOUT_MS = 30000;

    private final Activity mActivity;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stop();
            onLocationUpdate(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    private final Runnable mTimeout = () -> {
        stop();
        onLocationFailure();
    };

    public LocationHelper(Activity activity) {
        mActivity = activity;
        mLocationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public abstract void onLocationUpdate(Location location);

    public abstract void onLocationFailure();

    public void initLocationRequest() {
        stop();
        try {
            List<String> providers = enabledProviders();
            if (providers.isEmpty()) {
                mActivity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS);
                return;
            }
            Location newest = null;
            for (String provider : providers) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            if (newest != null) {
                onLocationUpdate(newest);
                return;
            }
            for (String provider : providers) {
                mLocationManager.requestLocationUpdates(provider, 0, 0, mListener, Looper.getMainLooper());
            }
            mHandler.postDelayed(mTimeout, TIMEOUT_MS);
        } catch (SecurityException | ActivityNotFoundException e) {
            stop();
            onLocationFailure();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_LOCATION_SETTINGS) {
            return;
        }
        // The settings screen gives no result code, so check again whether a provider is on.
        if (enabledProviders().isEmpty()) {
            onLocationFailure();
        } else {
            initLocationRequest();
        }
    }

    /** Enabled providers other than passive, without GPS when only coarse location is granted. */
    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>(mLocationManager.getProviders(true));
        providers.remove(LocationManager.PASSIVE_PROVIDER);
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            providers.remove(LocationManager.GPS_PROVIDER);
        }
        return providers;
    }

    private void stop() {
        mHandler.removeCallbacks(mTimeout);
        mLocationManager.removeUpdates(mListener);
    }
}
