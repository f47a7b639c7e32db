package intro2

import androidx.lifecycle.SavedStateHandle as Q_2
import base.BaseViewModel
import event.UiEvent
import javax.inject.Inject
import remoteconfig.RemoteConfigRepository

class p_2 @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: Q_2,
) : BaseViewModel(remoteConfigRepository, handle) {
    /**
     * Only posts Start; no remote config value is read in this override.
     */
    override fun loadIntroConfig() {
        postEvent(UiEvent.Start)
    }
}
