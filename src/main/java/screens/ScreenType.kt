/*
 * Lets this package refer to the screen enum as ScreenType.
 */
package screens

typealias ScreenType = screen.AnalyticsScreen
