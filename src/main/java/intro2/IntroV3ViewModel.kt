/*
 * Replaces loadIntroConfig so that it posts UiEvent.Start at once; the repository and the saved
 * state handle are only passed on to BaseViewModel.
 */
package intro2

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import event.UiEvent
import javax.inject.Inject
import remoteconfig.RemoteConfigRepository

class IntroV3ViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository, handle) {
    /**
     * Only posts Start; no remote config value is read in this override.
     */
    override fun loadIntroConfig() {
        postEvent(UiEvent.Start)
    }
}
