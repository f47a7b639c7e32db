/*
 * Lets this package refer to the screen enum as AnalyticsScreen.
 */
package tracking

typealias AnalyticsScreen = screen.AnalyticsScreen
