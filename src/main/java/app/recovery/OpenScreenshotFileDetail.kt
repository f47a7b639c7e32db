/*
 * A MainUiEvent that carries the screenshot file whose detail should open.
 */
package app.recovery

import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.ui.MainUiEvent

data class OpenScreenshotFileDetail(val itemFile: ItemFile) : MainUiEvent()
