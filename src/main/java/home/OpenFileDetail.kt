package home

import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.ui.MainUiEvent

/**
 * Event carrying the file whose restored-file detail should open.
 */
data class OpenFileDetail(val itemFile: ItemFile) : MainUiEvent()
