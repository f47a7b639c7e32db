/*
 * Re-exports the fragment and activity binding delegates from viewbinding under names ending in
 * ViewBindingProperty.
 */
package delegate

typealias FragmentViewBindingProperty<T> = viewbinding.FragmentViewBindingProperty<T>

typealias ActivityViewBindingProperty<T> = viewbinding.ActivityBindingDelegate<T>
