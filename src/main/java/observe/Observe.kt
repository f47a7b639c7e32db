/*
 * Gives lifecycle owners two ways to collect through LifecycleCollectors: observeFlow handles
 * every value, observeCollect handles only the latest, and both return the Job.
 */
package observe

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.LifecycleCollectors

fun <T> LifecycleOwner.observeFlow(flow: Flow<T>, state: Lifecycle.State, action: (T) -> Unit) =
    LifecycleCollectors.collect(this, flow, state, action)

/** Like [observeFlow], but a new value cancels the handling of the previous one. */
fun <T> LifecycleOwner.observeCollect(flow: Flow<T>, state: Lifecycle.State, action: (T) -> Unit) =
    LifecycleCollectors.collectLatest(this, flow, state) { action(it) }
