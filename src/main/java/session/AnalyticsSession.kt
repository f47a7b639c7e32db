/*
 * Declares the single call that logs an event by name; AnalyticsTracker implements it.
 */
package session

/** What the screens log through (AppComponent's sessionProvider). */
interface AnalyticsSession {
    fun track(event: String)
}
