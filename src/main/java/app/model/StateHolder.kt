/*
 * Wraps a MutableStateFlow so collectors get a read-only flow while update sets the value; a value
 * equal to the current one is not emitted again.
 */
package app.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A state a screen collects and a click reads at once. */
class StateHolder<T>(initial: T) {
    private val state = MutableStateFlow(initial)
    val flow: StateFlow<T> = state

    fun currentState(): T = state.value

    fun update(value: T) {
        state.value = value
    }
}
