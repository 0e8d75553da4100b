// Stand-in for uniflow-kt's AndroidDataFlow (io.uniflow, not served): a ViewModel publishing a
// current state and one-off events through LiveData, changed by actions run in viewModelScope.
package io.uniflow.android

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.uniflow.core.flow.data.UIEvent
import io.uniflow.core.flow.data.UIState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AndroidDataFlow(defaultState: UIState) : ViewModel() {

    private val stateData = MutableLiveData(defaultState)
    private val eventData = MutableLiveData<EventHolder>()

    val states: LiveData<UIState> get() = stateData
    val events: LiveData<EventHolder> get() = eventData

    /** An event is handed to the first observer that sees it, once. */
    class EventHolder(val event: UIEvent) {
        var handled = false
    }

    inner class ActionFlow {
        fun setState(state: UIState) {
            stateData.value = state
        }

        fun sendEvent(event: UIEvent) {
            eventData.value = EventHolder(event)
        }
    }

    /** Runs onAction with the state current when it starts, on the main thread; errors are logged. */
    fun action(onAction: suspend ActionFlow.(UIState) -> Unit): Job = viewModelScope.launch {
        try {
            ActionFlow().onAction(stateData.value!!)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("AndroidDataFlow", "action failed", e)
        }
    }
}
