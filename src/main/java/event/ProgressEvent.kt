package event

import com.elnetra.featuremain.data.ItemFile

/** Restore progress in percent (0 to 100); restoringFile is the file just handled, null in the closing steps. */
data class ProgressEvent(val percent: Double, val restoringFile: ItemFile?) : UiEvent
