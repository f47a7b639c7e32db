/*
 * Receiver form of LifecycleCollectors.collect; it returns the Job, which stops collecting when
 * cancelled.
 */
package flowext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.LifecycleCollectors

fun <T> LifecycleOwner.observe(flow: Flow<T>, state: Lifecycle.State, action: (T) -> Unit) =
    LifecycleCollectors.collect(this, flow, state, action)
