/*
 * Lets base code refer to the storage action dispatcher by this name.
 */
package base

typealias ItemActionHandler = app.analytics.storage.ActionDispatcher
