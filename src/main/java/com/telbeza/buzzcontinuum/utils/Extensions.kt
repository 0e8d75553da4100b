package com.telbeza.buzzcontinuum.utils

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val ANALYTICS_TAG = "Analytics"

/**
 * Collects flow while owner is at least STARTED; a newer value cancels the previous collect.
 */
fun <T> collectLatestLifecycleFlow(owner: LifecycleOwner, flow: Flow<T>, collect: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}

/**
 * Records an analytics event. No analytics backend is built in, so events go to the log.
 */
fun logEvent(name: String, params: Bundle) {
    val values = params.keySet().joinToString { "$it=${params.get(it)}" }
    LogHelper.debug(ANALYTICS_TAG, "event $name {$values}")
}

/**
 * Records the signed-in user's email as an analytics user property (logged, see logEvent).
 */
fun setUserProperty() {
    LogHelper.debug(ANALYTICS_TAG, "user property email=${ProfileManager.getUserEmailId() ?: ""}")
}
