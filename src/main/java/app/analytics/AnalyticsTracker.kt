/*
 * Makes AnalyticsTracker here another name for tracker.AnalyticsTracker.
 */
package app.analytics

typealias AnalyticsTracker = tracker.AnalyticsTracker
