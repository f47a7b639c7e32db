/*
 * Exposes a countdown's state to Java as plain fields, and hands itself to the callback when told
 * the count has reached zero.
 */
package app.dispatch

/**
 * Counts outstanding operations down to zero; [DispatchRunnable] kind 0 is one completion. The callback
 * runs once, when the count reaches zero; completions past zero record an error instead.
 */
class PendingCountTracker(
    @JvmField var pendingCount: Int,
    private val callback: (PendingCountTracker) -> Unit,
) {
    @JvmField val lock = Any()
    @JvmField var stopped = false
    @JvmField var pendingError: Exception? = null

    fun onCountReachedZero() {
        callback(this)
    }
}
