package app.recovery.event

import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.ItemFile
import event.UiEvent

/** Navigation inside the album flow, carried out by RecoveryHostFragment. */
sealed class RecoveryEvent : UiEvent

/** Open the files of an album. */
data class OpenAlbumFiles(val album: AlbumFile) : RecoveryEvent()

/** Open a file's detail. */
data class OpenPhotoVideoDetail(val itemFile: ItemFile) : RecoveryEvent()
