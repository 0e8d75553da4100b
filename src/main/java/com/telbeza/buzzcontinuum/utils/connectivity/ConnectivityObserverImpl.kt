/*
 * Adapts a ConnectivityManager to ConnectivityObserver; each property get calls the manager anew,
 * so no state is cached here.
 */
package com.telbeza.buzzcontinuum.utils.connectivity

import android.net.ConnectivityManager
import kotlinx.coroutines.flow.Flow

class ConnectivityObserverImpl(
    private val connectivityManager: ConnectivityManager
) : ConnectivityObserver {

    override val currentConnectionState: ConnectionState
        get() = connectivityManager.getCurrentConnectivityState()

    override val connectionState: Flow<ConnectionState>
        get() = connectivityManager.observeConnectivityAsFlow()
}
