/*
 * Marker interfaces with no members; implementing one adds only its type.
 */
package D6

// Entry points that the DI graph's components implement.

interface BridgeFeature

interface BridgeBindings

interface BridgeAccess

interface BridgeState

interface BridgeEntry
