/*
 * Ties a fragment's adapter reference to the life of its view, so no adapter is held after its
 * view is destroyed.
 */
package app.dispatch

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds a fragment's list adapter for the life of its view, and lets go of it when the view is destroyed. */
class AdapterHolderProperty<T : Any>(private val fragment: Fragment) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    /**
     * Reading before the first set, or after the view is destroyed, throws with the property's
     * name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the view's lifetime")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        // Needs a live view: viewLifecycleOwner throws while the fragment has none, so assign only
        // between onCreateView and onDestroyView.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@AdapterHolderProperty.value = null
            }
        })
    }
}
