/*
 * Holds a single key set, Defaults, which is the only value fetch can receive.
 */
package event

/** A set of remote config keys to fetch. */
enum class RemoteConfigKeys {
    Defaults,
}
