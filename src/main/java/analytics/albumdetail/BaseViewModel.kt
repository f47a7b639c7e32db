/*
 * Lets this package name base.BaseViewModel as BaseViewModel without an import.
 */
package analytics.albumdetail

typealias BaseViewModel = base.BaseViewModel
