package analytics.albumdetail

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject

class ScreenshotViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle)
