/*
 * Registers an IntentSender launcher with an activity result registry and sends the result code to
 * one of two callbacks. register must run before launcher is used; until then launcher is null.
 */
package result

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds a launcher for system requests (an IntentSender, such as a delete or write request): once
 * [register]ed, an accepted request runs onAccepted and a refused one onRefused.
 */
class ActivityResultHelper {
    var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
        private set

    fun register(owner: LifecycleOwner, registry: ActivityResultRegistry, onAccepted: () -> Unit, onRefused: () -> Unit) {
        // Each registration takes a unique key from a process-wide counter, so several helpers on
        // one registry never collide. Only RESULT_OK counts as accepted; every other code counts
        // as refused.
        launcher = registry.register(
            "ActivityResultHelper#" + nextKey.getAndIncrement(),
            owner,
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result -> if (result.resultCode == Activity.RESULT_OK) onAccepted() else onRefused() }
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
