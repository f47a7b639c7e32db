/*
 * Shorthands on a lifecycle owner that pass it, the flow, the state and the action to
 * LifecycleCollectors, with STARTED when no state is given.
 */
package collect

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.LifecycleCollectors

fun <T> LifecycleOwner.collectWithLifecycle(flow: Flow<T>, state: Lifecycle.State = Lifecycle.State.STARTED, action: (T) -> Unit) =
    LifecycleCollectors.collect(this, flow, state, action)

fun <T> LifecycleOwner.collectLatestWithLifecycle(flow: Flow<T>, state: Lifecycle.State = Lifecycle.State.STARTED, action: suspend (T) -> Unit) =
    LifecycleCollectors.collectLatest(this, flow, state, action)
