/*
 * Makes AnalyticsEvents here another name for app.analytics.AnalyticsEvents.
 */
package app.ads.ext

typealias AnalyticsEvents = app.analytics.AnalyticsEvents
