package app.recovery.event

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject

class RecoveryViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle)
