/*
 * Holds a mutable, untyped list of callbacks and nothing else.
 */
package insets

/** One observer of an [InsetsTracker], with the callbacks it registered. */
class InsetsObserver {
    val callbacks: MutableList<Any> = ArrayList()
}
