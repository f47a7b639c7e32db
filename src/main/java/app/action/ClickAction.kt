/*
 * Makes ClickAction here another name for app.intro.bridge.DispatchAction.
 */
package app.action

typealias ClickAction = app.intro.bridge.DispatchAction
