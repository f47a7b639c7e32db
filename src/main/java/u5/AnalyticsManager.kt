/*
 * Gives the tracker two more names in this package: AnalyticsManager and ScreenAnalytics.
 */
package u5

typealias AnalyticsManager = tracker.AnalyticsTracker

typealias ScreenAnalytics = tracker.AnalyticsTracker
