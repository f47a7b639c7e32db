/*
 * Lets app code refer to adapter.AdapterFactory from app.common.
 */
package app.common

typealias AdapterFactory = adapter.AdapterFactory
