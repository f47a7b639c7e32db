/*
 * Lets core code name base.BaseViewModel simply BaseViewModel; it is the same class.
 */
package core

typealias BaseViewModel = base.BaseViewModel
