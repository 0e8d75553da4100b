/*
 * Reads connectivity from ConnectivityManager either once, from the active network's connected
 * flag, or as a flow. The flow sends that state first, then follows default-network callbacks
 * until the collector cancels.
 */
package com.telbeza.buzzcontinuum.utils.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Suppress("DEPRECATION")
fun ConnectivityManager.getCurrentConnectivityState(): ConnectionState =
    if (activeNetworkInfo?.isConnected == true) ConnectionState.Available else ConnectionState.Unavailable

/**
 * Emits the current state first, then every change of the default network.
 */
fun ConnectivityManager.observeConnectivityAsFlow(): Flow<ConnectionState> = callbackFlow {
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            trySend(ConnectionState.Available)
        }

        override fun onLost(network: Network) {
            // Another network may already have taken over, so the state is read again instead of
            // sending Unavailable.
            trySend(getCurrentConnectivityState())
        }
    }
    trySend(getCurrentConnectivityState())
    registerDefaultNetworkCallback(callback)
    // Unregistering on close stops callbacks once collection ends.
    awaitClose { unregisterNetworkCallback(callback) }
}
