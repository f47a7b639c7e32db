/*
 * Lets this package refer to the tracker class as AnalyticsTracker.
 */
package tracking

typealias AnalyticsTracker = tracker.AnalyticsTracker
