/*
 * Adds nothing itself; the lazy repository is resolved at construction and passed, with the
 * handle, to BaseViewModel.
 */
package F6

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject

class OnboardingViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle)
