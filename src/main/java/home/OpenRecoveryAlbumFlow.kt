package home

import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.ui.MainUiEvent

/** Opens the album flow for a file type. */
data class OpenRecoveryAlbumFlow(
    val fileType: FileType,
    val includeSubfolders: Boolean,
    val keepOriginalNames: Boolean,
) : MainUiEvent()
