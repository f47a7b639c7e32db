package app.mediaviewer

import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.ui.MainUiEvent

/** Opens the media viewer on [itemFile]. */
data class OpenMediaViewer(val itemFile: ItemFile) : MainUiEvent()
