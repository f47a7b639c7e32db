/*
 * Makes base.BaseViewModel available under the viewmodel package through a type alias.
 */
package viewmodel

typealias BaseViewModel = base.BaseViewModel
