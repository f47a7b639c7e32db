/*
 * Exposes the view extension click throttle under this package.
 */
package clicks

typealias ClickThrottle = viewext.ClickThrottle
