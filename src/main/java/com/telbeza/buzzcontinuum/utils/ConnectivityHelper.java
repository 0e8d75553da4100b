package com.telbeza.buzzcontinuum.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telbeza.buzzcontinuum.BuzzContinuum;

/**
 * One-off check of the device's network state through the app's ConnectivityManager.
 */
public final class ConnectivityHelper {

    private ConnectivityHelper() {
    }

    public static boolean isConnectedToNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BuzzContinuum.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
