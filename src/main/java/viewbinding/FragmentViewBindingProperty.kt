/*
 * Caches a binding together with the view it was made for, and rebuilds it when the fragment's
 * view changes, for example after the view is destroyed and created again.
 */
package viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the fragment's current view on first read, and again once the fragment has a new view. */
class FragmentViewBindingProperty<T : ViewBinding>(private val factory: (Fragment) -> T) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: Any? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws outside the lifetime of the fragment's view.
        val view = thisRef.requireView()
        // Compared by identity, so only the very same view object reuses the binding.
        binding?.takeIf { boundView === view }?.let { return it }
        return factory(thisRef).also {
            binding = it
            boundView = view
        }
    }
}
