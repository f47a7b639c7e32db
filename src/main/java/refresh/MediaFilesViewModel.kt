/*
 * Declares a stateless tab view model and a refresh task that is a suspend function object; its
 * invoke returns at once and keeps neither constructor argument.
 */
package refresh

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The view model of a media tab (photos, videos, audios, documents). */
class MediaFilesViewModel : ViewModel()

/**
 * A tab's pull to refresh; the tabs list nothing, so there is nothing to scan again. [completion] is
 * unused, the task is started fresh.
 */
class RefreshTask(viewModel: MediaFilesViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
