/*
 * Re-exports tracker.AnalyticsTracker under app.tracking as the same type.
 */
package app.tracking

typealias AnalyticsTracker = tracker.AnalyticsTracker
