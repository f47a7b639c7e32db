/*
 * Makes viewbinding.FragmentViewBindingProperty available in this package through a generic type
 * alias.
 */
package w5

typealias FragmentViewBindingProperty<T> = viewbinding.FragmentViewBindingProperty<T>
