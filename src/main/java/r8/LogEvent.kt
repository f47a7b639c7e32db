/*
 * Passes the name unchanged to AnalyticsManager.track.
 */
package r8

import u5.AnalyticsManager

fun AnalyticsManager.logEvent(name: String) = track(name)
