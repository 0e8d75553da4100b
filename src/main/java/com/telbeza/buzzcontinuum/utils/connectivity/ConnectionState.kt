package com.telbeza.buzzcontinuum.utils.connectivity

/**
 * Sealed class representing Connection state(Available or Unavailable)
 */

sealed class ConnectionState {
    /**
     * Singletons, so states compare with == or `is`.
     */
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}
