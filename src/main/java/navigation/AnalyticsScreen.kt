/*
 * Lets navigation code name screen.AnalyticsScreen without importing that package.
 */
package navigation

typealias AnalyticsScreen = screen.AnalyticsScreen
