/*
 * Forwards the name unchanged to tracker.track, making one call per event.
 */
package events

import tracker.AnalyticsTracker

fun logEvent(tracker: AnalyticsTracker, name: String) = tracker.track(name)
