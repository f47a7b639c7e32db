package app.recovery.event

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject

class RecoveryViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {
    /** The detail pager's page as (smooth scroll, position). */
    val currentProgress = PageProgress()

    fun updateProgress(position: Int, smoothScroll: Boolean) {
        currentProgress.state.value = smoothScroll to position
    }

    /** A detail page that cannot be shown is left. */
    fun onRetry() = navigateBack()
}
