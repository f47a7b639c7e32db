/*
 * A (Context) -> Unit callback whose behavior is picked by kind; kind 5 is the only branch, so any
 * other kind does nothing when invoked.
 */
package actions

import android.content.Context
import app.recovery.event.OpenAlbumFiles
import app.recovery.event.OpenPhotoVideoDetail
import app.recovery.event.RecoveryEvent
import app.recovery.event.RecoveryHostFragment

/** An action run with a context; kind 5 carries out a RecoveryEvent in its RecoveryHostFragment. */
class ContextAction(private val kind: Int, private val event: Any, private val target: Any) : (Context) -> Unit {
    override fun invoke(context: Context) {
        when (kind) {
            5 -> {
                val host = target as RecoveryHostFragment
                // Only the two event types below are handled, so any other event does nothing; the
                // casts throw if event or target has another type.
                when (val recoveryEvent = event as RecoveryEvent) {
                    is OpenAlbumFiles -> host.showFiles(recoveryEvent.album)
                    is OpenPhotoVideoDetail -> host.openDetail(recoveryEvent.itemFile)
                }
            }
        }
    }
}
