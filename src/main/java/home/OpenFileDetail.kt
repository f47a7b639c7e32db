package home

import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.ui.MainUiEvent

/** Opens a file's detail on top of the current screen. */
data class OpenFileDetail(val itemFile: ItemFile) : MainUiEvent()
