/*
 * Re-exports screen.ScreenUtils under app.tracking as the same type.
 */
package app.tracking

typealias ScreenUtils = screen.ScreenUtils
