/*
 * Stores a fragment property in the fragment's arguments Bundle, so the value survives recreation.
 */
package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment argument stored in its arguments Bundle under the property's name. */
class FragmentArgumentProperty<T> : ReadWriteProperty<Fragment, T> {
    /**
     * Reading before any value is set throws, because requireArguments needs an arguments Bundle
     * to exist.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.requireArguments().get(property.name) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates the Bundle on the first write; later writes add to it, and each value must be
        // Serializable, as Long and Boolean are.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putSerializable(property.name, value as Serializable?)
    }
}
