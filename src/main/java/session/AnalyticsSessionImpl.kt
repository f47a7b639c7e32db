/*
 * Lets this package refer to AnalyticsTracker as AnalyticsSessionImpl.
 */
package session

typealias AnalyticsSessionImpl = tracker.AnalyticsTracker
