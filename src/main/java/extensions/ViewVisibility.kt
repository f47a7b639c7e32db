/*
 * Lets code in extensions use viewext.ViewVisibility under this package's name.
 */
package extensions

typealias ViewVisibility = viewext.ViewVisibility
