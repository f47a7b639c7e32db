/*
 * Aliases config.RemoteConfigRepository, so this name refers to the interface itself, not a class.
 */
package data

typealias RemoteConfigRepositoryImpl = config.RemoteConfigRepository
