package app.recovery.event

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.elnetra.featuremain.data.AlbumFile
import config.RemoteConfigRepository
import dagger.Lazy
import javax.inject.Inject

/** The album flow's shared state: its events (RecoveryEvent) and the album last clicked. */
class RecoveryViewModel @Inject constructor(
    remoteConfigRepository: Lazy<RemoteConfigRepository>,
    handle: SavedStateHandle,
) : BaseViewModel(remoteConfigRepository.get(), handle) {
    /** The album clicked, its position and the y of its row. */
    var currentFile: AlbumFile? = null
    var scanCount = 0
    var selectedCount = 0
}
