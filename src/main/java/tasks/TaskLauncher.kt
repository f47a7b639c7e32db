/*
 * Returns the Job from viewModelScope.launch, so a caller can cancel or join the task before the
 * view model ends.
 */
package tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs a view model's task on its scope, so the task ends with the view model. */
object TaskLauncher {
    fun launch(viewModel: ViewModel, task: suspend CoroutineScope.() -> Unit) = viewModel.viewModelScope.launch(block = task)
}
