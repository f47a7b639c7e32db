/*
 * Marker interfaces with no members; implementing one adds only its type.
 */
package E6

// Entry points that the DI graph's components implement.

interface Intro2Feature

interface Intro2Bindings

interface Intro2Access

interface Intro2State

interface Intro2Entry
