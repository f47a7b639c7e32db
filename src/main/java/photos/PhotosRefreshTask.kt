package photos

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scans the storage again for the photos tab; [completion] is unused, the task is started fresh. */
class PhotosRefreshTask(
    private val viewModel: PhotosViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
