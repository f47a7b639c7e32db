/*
 * Both aliases name config.RemoteConfigRepository, so they are interchangeable.
 */
package remoteconfig

typealias RemoteConfigRepository = config.RemoteConfigRepository

typealias AdapterDataObserver = config.RemoteConfigRepository
