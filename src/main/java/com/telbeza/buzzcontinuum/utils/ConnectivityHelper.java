/*
 * Reports whether the device has a connected active network by reading the ConnectivityManager
 * through the BuzzContinuum singleton and comparing its one-shot state with Available.
 */
package com.telbeza.buzzcontinuum.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.telbeza.buzzcontinuum.BuzzContinuum;
import com.telbeza.buzzcontinuum.utils.connectivity.ConnectionState;
import com.telbeza.buzzcontinuum.utils.connectivity.ConnectivityExtensionsKt;

/**
 * One-off check of the device's network state through the app's ConnectivityManager.
 */
public final class ConnectivityHelper {

    private ConnectivityHelper() {
    }

    public static boolean isConnectedToNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BuzzContinuum.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a connectivity service the device counts as offline instead of throwing.
        if (manager == null) {
            return false;
        }
        return ConnectivityExtensionsKt.getCurrentConnectivityState(manager) == ConnectionState.Available.INSTANCE;
    }
}
