/*
 * Makes screen.ScreenUtils reachable under the app.screen package name.
 */
package app.screen

typealias ScreenUtils = screen.ScreenUtils
