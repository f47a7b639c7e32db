/*
 * Queues back requests in an unlimited channel, so none is lost before a collector arrives, and
 * each request reaches only one collector.
 */
package player

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class PlayerViewModel @Inject constructor() : ViewModel() {
    private val backChannel = Channel<Unit>(Channel.UNLIMITED)

    /** Each request to leave the player's screen, once. */
    val backRequests: Flow<Unit> = backChannel.receiveAsFlow()

    fun navigateBack() {
        backChannel.trySend(Unit)
    }
}
