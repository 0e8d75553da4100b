package com.telbeza.buzzcontinuum.utils.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * Lets callers read a one-off network state or collect changes through a Flow without touching
 * ConnectivityManager themselves.
 */
interface ConnectivityObserver {

    /**
     * The current connectivity state of the network.
     *
     * Possible states are:
     * - [ConnectionState.Available] if the network is available.
     * - [ConnectionState.Unavailable] if the network is not available.
     *
     */
    val currentConnectionState: ConnectionState

    /**
     * The observed connectivity state of the network.
     *
     * Possible states are:
     * - [ConnectionState.Available] if the network is available.
     * - [ConnectionState.Unavailable] if the network is not available.
     *
     * This property emits a connectivity state every time the network connectivity changes.
     */
    val connectionState: Flow<ConnectionState>
}
