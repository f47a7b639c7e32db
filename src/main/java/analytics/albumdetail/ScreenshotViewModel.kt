/*
 * Adds to BaseViewModel one flag, read-only outside this class, that says whether delete is
 * enabled. It starts false and changes only through setEmptyState.
 */
package analytics.albumdetail

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ScreenshotViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {
    private val deleteEnabledState = MutableStateFlow(false)

    /** Delete is enabled while some file is selected. */
    val deleteEnabled: StateFlow<Boolean> = deleteEnabledState

    /**
     * Passing true enables delete and false disables it. Setting the same value again emits
     * nothing, because StateFlow drops equal values.
     */
    fun setEmptyState(hasSelection: Boolean) {
        deleteEnabledState.value = hasSelection
    }
}
