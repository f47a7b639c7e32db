/*
 * Provides KProperty.name as a property reference object whose get returns the receiver's name.
 */
package app.preference.keys

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

object PropertyNameGetter : PropertyReference1Impl(KProperty::class, "name", "getName()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        // Any receiver other than a KProperty makes this cast throw ClassCastException.
        return (receiver as KProperty<*>).name
    }
}
