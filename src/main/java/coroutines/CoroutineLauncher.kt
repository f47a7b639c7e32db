package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx's `launch` in the form the dispatchers call it, with the defaults mask of its default arguments. */
object CoroutineLauncher {
    /** Bit 1 of [defaults] means the context is left out; then [context] is not read. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(if (defaults and 1 != 0) EmptyCoroutineContext else context!!, block = block)
}
