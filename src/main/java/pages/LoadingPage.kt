/*
 * loading starts false; setLoading writes the state flow, and setting the value it already holds
 * emits nothing.
 */
package pages

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A screen that shows when it is loading. */
open class LoadingPage : Fragment() {
    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }
}
