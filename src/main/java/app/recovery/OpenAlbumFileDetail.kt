package app.recovery

import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.ui.MainUiEvent

/** Event carrying the file of an album whose detail should open. */
data class OpenAlbumFileDetail(val itemFile: ItemFile) : MainUiEvent()
