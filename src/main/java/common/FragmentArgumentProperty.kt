/*
 * Re-exports navigation.FragmentArgumentProperty under common, keeping its type parameter T.
 */
package common

typealias FragmentArgumentProperty<T> = navigation.FragmentArgumentProperty<T>
