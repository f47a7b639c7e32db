package audios

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scans the storage again for the audios tab; [completion] is unused, the task is started fresh. */
class AudiosRefreshTask(
    private val viewModel: AudiosViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
