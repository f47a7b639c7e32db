/*
 * Lets any lifecycle owner collect a flow through LifecycleCollectors, at STARTED or at a chosen
 * state; the action's result is ignored.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.LifecycleCollectors

fun <T> LifecycleOwner.collectFlow(flow: Flow<T>, action: (T) -> Any?) =
    LifecycleCollectors.collect(this, flow, Lifecycle.State.STARTED) { action(it) }

fun <T> LifecycleOwner.collectFlowAtState(flow: Flow<T>, state: Lifecycle.State, action: (T) -> Any?) =
    LifecycleCollectors.collect(this, flow, state) { action(it) }
