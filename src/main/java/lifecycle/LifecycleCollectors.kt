/*
 * Ties flow collection to a lifecycle. For a fragment whose view exists, collect and collectLatest
 * use the view's lifecycle. They launch on that lifecycle's scope and restart collection each time
 * the state is reached, stopping it when the lifecycle falls below that state. Each call returns
 * the Job, and cancelling it stops the work. launchOnLifecycle instead runs its block once on the
 * owner's own scope.
 */
package lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** Collects flows while a lifecycle is at least in a state; a fragment with a view uses its view's lifecycle. */
object LifecycleCollectors {
    /**
     * A fragment has no view before onCreateView and after its view is destroyed, so in those
     * cases its own lifecycle is used.
     */
    private fun LifecycleOwner.owner(): LifecycleOwner =
        if (this is Fragment && view != null) viewLifecycleOwner else this

    @JvmStatic
    fun <T> collect(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State, action: (T) -> Unit): Job {
        val lifecycleOwner = owner.owner()
        return lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(state) { flow.collect { action(it) } }
        }
    }

    @JvmStatic
    fun <T> collectLatest(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State, action: suspend (T) -> Unit): Job {
        val lifecycleOwner = owner.owner()
        return lifecycleOwner.lifecycleScope.launch {
            // A new value cancels the action still running for the previous one.
            lifecycleOwner.repeatOnLifecycle(state) { flow.collectLatest(action) }
        }
    }

    /**
     * Starts a coroutine body on the owner's lifecycle scope. [block] is a suspend lambda taking the
     * scope: a Kotlin `suspend CoroutineScope.() -> Unit` or a compiled suspend lambda class.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchOnLifecycle(owner: LifecycleOwner, block: Any): Job =
        owner.lifecycleScope.launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    /** Collects a state flow: its current value first, then each change. */
    @JvmStatic
    fun <T> collectState(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State, action: (T) -> Unit): Job =
        collect(owner, flow, state, action)
}

/** Runs [block] while the lifecycle is at least started. */
fun LifecycleOwner.launchWithLifecycle(block: suspend CoroutineScope.() -> Unit): Job {
    val owner = if (this is Fragment && view != null) viewLifecycleOwner else this
    // Unlike launchOnLifecycle, this cancels the block when the lifecycle drops below STARTED and
    // runs it again from the top when the lifecycle returns.
    return owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}
