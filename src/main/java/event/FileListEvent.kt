package event

import com.elnetra.featuremain.data.ItemFile

/** The files a load or a restore finished with. */
data class FileListEvent(val files: List<ItemFile>) : UiEvent
