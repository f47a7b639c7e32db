/*
 * Lets code in observers refer to lifecycle.LifecycleCollectors by the same name.
 */
package observers

typealias LifecycleCollectors = lifecycle.LifecycleCollectors
