/*
 * Marker interfaces with no members; implementing one adds only its type.
 */
package Q6

// Entry points that the DI graph's components implement.

interface RecoveryFeature

interface RecoveryBindings
