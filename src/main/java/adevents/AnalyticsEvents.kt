/*
 * Makes AnalyticsEvents here another name for app.analytics.AnalyticsEvents.
 */
package adevents

typealias AnalyticsEvents = app.analytics.AnalyticsEvents
