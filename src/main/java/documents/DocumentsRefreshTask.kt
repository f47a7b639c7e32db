package documents

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Scans the storage again for the documents tab; [completion] is unused, the task is started fresh. */
class DocumentsRefreshTask(
    private val viewModel: DocumentsViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
