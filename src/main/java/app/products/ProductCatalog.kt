/*
 * Keeps the subscription product ids as plain strings, weekly first and yearly last.
 */
package app.products

object ProductCatalog {
    /** The subscription product ids the store lists. */
    val defaultProducts = listOf(
        "filesrecovery.subscriptions.weekly",
        "filesrecovery.subscriptions.monthly",
        "filesrecovery.subscriptions.yearly",
    )
}
