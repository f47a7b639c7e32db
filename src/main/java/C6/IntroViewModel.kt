/*
 * Adds nothing of its own; it passes the injected repository and saved-state handle to
 * BaseViewModel.
 */
package C6

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import config.RemoteConfigRepository
import javax.inject.Inject

class IntroViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository, handle)
