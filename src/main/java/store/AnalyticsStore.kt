/*
 * Accumulates event names in an in-memory list guarded by the list's own lock.
 */
package store

/** Keeps the analytics events on the device, in the order they were logged. */
open class AnalyticsStore {
    private val logged = mutableListOf<String>()

    /**
     * Returns a copy, so callers can iterate over it while new events are recorded.
     */
    val events: List<String>
        get() = synchronized(logged) { logged.toList() }

    fun record(event: String) {
        synchronized(logged) { logged.add(event) }
    }
}
