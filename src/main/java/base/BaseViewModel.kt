/*
 * Events go into an unbounded channel read as a flow, so a send never waits for room and nothing
 * is dropped while no one collects; onEvent only forwards by default.
 */
package base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.RemoteConfigRepository
import event.RemoteConfigKeys
import event.UiEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Base of the app's view models: remote config, saved state and the events its screen handles. */
abstract class BaseViewModel(
    val remoteConfigRepository: RemoteConfigRepository,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val eventChannel = Channel<UiEvent>(Channel.UNLIMITED)

    /** Each event reaches one collector once, in the order sent. */
    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()

    /**
     * Sends from a coroutine in viewModelScope, so an event sent after the view model is cleared
     * never arrives.
     */
    fun sendEvent(event: UiEvent) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    /**
     * Sends at once on the calling thread; with an unlimited buffer trySend fails only if the
     * channel is closed.
     */
    fun postEvent(event: UiEvent) {
        eventChannel.trySend(event)
    }

    open fun onEvent(event: UiEvent) = sendEvent(event)

    open fun onBackPressed() {}

    fun navigateBack() = onBackPressed()

    open fun initialize() {}

    open fun loadIntroConfig() {}

    fun fetch(keys: RemoteConfigKeys) = remoteConfigRepository.fetch(keys)
}
