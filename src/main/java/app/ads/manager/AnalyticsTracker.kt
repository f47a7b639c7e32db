/*
 * Makes AnalyticsTracker here another name for tracker.AnalyticsTracker.
 */
package app.ads.manager

typealias AnalyticsTracker = tracker.AnalyticsTracker
