/*
 * Two more names for the same view click throttle type.
 */
package click

typealias ClickDebouncer = viewext.ClickThrottle

typealias ClickGuard = viewext.ClickThrottle
