/*
 * Re-exports the navigation argument delegate under this package.
 */
package com.elnetra.base.ui.fragment

typealias FragmentArgumentProperty<T> = navigation.FragmentArgumentProperty<T>
