/*
 * Lets this package refer to FragmentViewBindingProperty as FragmentViewBindingDelegate.
 */
package viewbinding

typealias FragmentViewBindingDelegate<T> = FragmentViewBindingProperty<T>
