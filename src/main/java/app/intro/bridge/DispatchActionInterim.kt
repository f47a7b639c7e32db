package app.intro.bridge

// INTERIM (issue 7): stands in for DispatchAction.kt while that file is on the exclusion list,
// with only kinds 8 and 10 to 12, copied from it. Delete this file when DispatchAction.kt comes
// off the list.

import actions.ContextAction
import app.recovery.event.RecoveryEvent
import app.recovery.event.RecoveryHostFragment
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import restored.RestoredAdapter

class DispatchAction(
    private val kind: Int,
    private val receiver: Any,
    private val argument: Any
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            8 -> {
                val fragment = receiver as RecoveryHostFragment
                val event = argument as RecoveryEvent
                // The action is built up front but invoked only under the check below.
                val action = ContextAction(5, event, fragment)
                // Only run while the fragment is attached to a context
                if (fragment.isAdded && fragment.context != null) {
                    action.invoke(fragment.requireContext())
                }
            }

            10 -> {
                val adapter = receiver as RestoredAdapter
                adapter.onFileClick?.invoke(argument as VideoFile)
            }

            11 -> {
                val adapter = receiver as RestoredAdapter
                adapter.onFileClick?.invoke(argument as PhotoFile)
            }

            else -> {
                // Any kind above 11 lands here, so the argument must be an OtherFile.
                val adapter = receiver as RestoredAdapter
                adapter.onFileClick?.invoke(argument as OtherFile)
            }
        }
        return Unit
    }
}
