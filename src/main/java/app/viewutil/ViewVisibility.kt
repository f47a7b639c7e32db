/*
 * Re-exports viewext.ViewVisibility under app.viewutil as the same type.
 */
package app.viewutil

typealias ViewVisibility = viewext.ViewVisibility
