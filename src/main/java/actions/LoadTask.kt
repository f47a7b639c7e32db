/*
 * A suspend function of a coroutine scope whose whole body is the main view model's load(), run in
 * the caller's coroutine.
 */
package actions

import kotlinx.coroutines.CoroutineScope
import mainstate.MainViewModel
import kotlin.coroutines.Continuation

/** The main view model's load, run on a coroutine (see tasks.TaskLauncher). */
class LoadTask(
    private val viewModel: MainViewModel,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.load()
}
