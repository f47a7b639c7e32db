/*
 * The binding is cached in the delegate after the factory's first run, so later reads return that
 * binding whatever activity they come from.
 */
package viewbinding

import android.app.Activity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Binds the activity's views on the first read and keeps that binding. */
class ActivityBindingDelegate<T : ViewBinding>(private val factory: (Activity) -> T) :
    ReadOnlyProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: factory(thisRef).also { binding = it }
}
