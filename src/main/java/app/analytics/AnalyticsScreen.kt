/*
 * Makes AnalyticsScreen here another name for screen.AnalyticsScreen.
 */
package app.analytics

typealias AnalyticsScreen = screen.AnalyticsScreen
