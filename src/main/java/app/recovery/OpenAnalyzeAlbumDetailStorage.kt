/*
 * A MainUiEvent that carries a file type and an album type for album storage analysis.
 */
package app.recovery

import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.ui.MainUiEvent

data class OpenAnalyzeAlbumDetailStorage(val fileType: FileType, val albumType: AlbumType) :
    MainUiEvent()
