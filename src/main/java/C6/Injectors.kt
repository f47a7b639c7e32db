/*
 * Marker interfaces with no members; implementing one adds only its type.
 */
package C6

// Entry points that the DI graph's components implement.

interface IntroFeature

interface IntroBindings

interface IntroAccess

interface IntroState
