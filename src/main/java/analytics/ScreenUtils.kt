/*
 * Makes ScreenUtils here another name for screen.ScreenUtils.
 */
package analytics

typealias ScreenUtils = screen.ScreenUtils
