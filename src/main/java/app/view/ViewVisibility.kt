/*
 * Re-exports viewext.ViewVisibility under app.view as the same type.
 */
package app.view

typealias ViewVisibility = viewext.ViewVisibility
