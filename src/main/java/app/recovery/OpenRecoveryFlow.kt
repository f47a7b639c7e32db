/*
 * A MainUiEvent that carries the file type to recover, plus three flags, each false by default,
 * that say where the flow was reopened from.
 */
package app.recovery

import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.ui.MainUiEvent

data class OpenRecoveryFlow(
    val fileType: FileType,
    val isReopenFromPermissionSetting: Boolean = false,
    val isReopenFromPermissionSettingScanAllFile: Boolean = false,
    val isFromRestoredScreen: Boolean = false,
) : MainUiEvent()
