// Stand-in for uniflow-kt's LiveData bindings (io.uniflow.android.livedata, not served).
package io.uniflow.android.livedata

import androidx.lifecycle.LifecycleOwner
import io.uniflow.android.AndroidDataFlow
import io.uniflow.core.flow.data.UIEvent
import io.uniflow.core.flow.data.UIState

/** Calls handleStates with the current state and every later one while owner is active. */
fun LifecycleOwner.onStates(dataFlow: AndroidDataFlow, handleStates: (UIState) -> Unit) {
    dataFlow.states.observe(this) { handleStates(it) }
}

/** Calls handleEvents with each event not handled yet, while owner is active. */
fun LifecycleOwner.onEvents(dataFlow: AndroidDataFlow, handleEvents: (UIEvent) -> Unit) {
    dataFlow.events.observe(this) {
        if (!it.handled) {
            it.handled = true
            handleEvents(it.event)
        }
    }
}
