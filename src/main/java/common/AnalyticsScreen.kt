/*
 * Makes screen.AnalyticsScreen available in the common package under the same name and type.
 */
package common

typealias AnalyticsScreen = screen.AnalyticsScreen
