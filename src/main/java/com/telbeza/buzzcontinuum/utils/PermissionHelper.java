/*
 * Turns runtime-permission checks and dialog outcomes into one RESULT per request code, delivered
 * through permissionsResult. A location check looks for either grant first, then the rationale
 * flag, and shows the system dialog only when both fail. Grant arrays from the dialog are reduced
 * to a single yes or no, with location needing just one grant.
 */
package com.telbeza.buzzcontinuum.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;

/**
 * Runtime permissions asked through the given activity. The outcome reaches permissionsResult at
 * once (ALREADY_GRANTED, ALREADY_DENIED) or, after the system dialog, once the owner forwards
 * onRequestPermissionsResult to onRequestPermissionResult (JUST_GRANTED, JUST_DENIED).
 * Location counts as granted with either fine or coarse access.
 */
public abstract class PermissionHelper {

    public enum RESULT {ALREADY_GRANTED, JUST_GRANTED, JUST_DENIED, ALREADY_DENIED}

    /**
     * Asking for both lets the user grant only approximate location, and hasLocationPermission
     * accepts either one.
     */
    private static final String[] LOCATION_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] FILE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private final Activity mActivity;

    public PermissionHelper(Activity activity) {
        mActivity = activity;
    }

    public abstract void permissionsResult(int requestCode, RESULT result);

    /**
     * ALREADY_DENIED when the user refused before and the system suggests explaining why;
     * otherwise asks.
     */
    public void checkLocationPermission(int requestCode) {
        if (hasLocationPermission()) {
            permissionsResult(requestCode, RESULT.ALREADY_GRANTED);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // No dialog is shown here, so the caller decides whether to explain first and then
            // call requestLocationPermission itself.
            permissionsResult(requestCode, RESULT.ALREADY_DENIED);
        } else {
            requestLocationPermission(requestCode);
        }
    }

    public void requestLocationPermission(int requestCode) {
        ActivityCompat.requestPermissions(mActivity, LOCATION_PERMISSIONS, requestCode);
    }

    public void requestFilePermission(int requestCode) {
        ActivityCompat.requestPermissions(mActivity, FILE_PERMISSIONS, requestCode);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean anyGranted = false;
        // An empty grant array, as for an interrupted dialog, starts allGranted at false and
        // leaves anyGranted false, so the result is JUST_DENIED.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            anyGranted |= result == PackageManager.PERMISSION_GRANTED;
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // With fine location in the request, one grant is enough: fine denied and coarse granted
        // gives [-1, 0], so anyGranted is true and the result is JUST_GRANTED. Any other request,
        // such as the file pair, needs every entry granted.
        boolean granted = Arrays.asList(permissions).contains(Manifest.permission.ACCESS_FINE_LOCATION) ? anyGranted : allGranted;
        permissionsResult(requestCode, granted ? RESULT.JUST_GRANTED : RESULT.JUST_DENIED);
    }

    private boolean hasLocationPermission() {
        // Returns on the first granted entry, so coarse access alone is enough.
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
