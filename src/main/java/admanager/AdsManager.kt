/*
 * Makes AdsManager here another name for tracker.AnalyticsTracker.
 */
package admanager

typealias AdsManager = tracker.AnalyticsTracker
