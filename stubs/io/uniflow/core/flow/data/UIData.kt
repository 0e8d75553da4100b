// Stand-in for uniflow-kt (io.uniflow, not served): the base types of screen states and one-off events.
package io.uniflow.core.flow.data

abstract class UIState

abstract class UIEvent
