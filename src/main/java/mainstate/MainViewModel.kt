/*
 * loaded starts false and only ever becomes true; calling load again emits nothing, since a
 * StateFlow skips equal values.
 */
package mainstate

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The main screen's state: whether its load task has run. */
class MainViewModel : ViewModel() {
    private val loadedState = MutableStateFlow(false)
    val loaded: StateFlow<Boolean> = loadedState

    fun load() {
        loadedState.value = true
    }
}
