/*
 * Injected view model whose initialize step fetches remote config for RemoteConfigKeys.Defaults,
 * handing its repository and saved-state handle to the base class.
 */
package app.intro.bridge

import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject
import viewmodel.BaseViewModel
import remoteconfig.RemoteConfigRepository
import event.RemoteConfigKeys

class RemoteConfigViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) : BaseViewModel(remoteConfigRepository, handle) {


    override fun initialize() {
        fetch(RemoteConfigKeys.Defaults)
    }

}
