package videos

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scans the storage again for the videos tab; [completion] is unused, the task is started fresh. */
class VideosRefreshTask(
    private val viewModel: VideosViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
