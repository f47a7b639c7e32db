/*
 * Exposes screen.AnalyticsScreen under the core package as an alias of the same type.
 */
package core

typealias AnalyticsScreen = screen.AnalyticsScreen
