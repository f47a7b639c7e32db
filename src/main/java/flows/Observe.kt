/*
 * Does the same collection as LifecycleCollectors.collect but takes the owner as a parameter;
 * cancelling the returned Job stops it.
 */
package flows

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import lifecycle.LifecycleCollectors

fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State, action: (T) -> Unit) =
    LifecycleCollectors.collect(owner, flow, state, action)
