/*
 * Maps a property to one SharedPreferences entry and recomputes its key on each access. Reads
 * choose the getter from the default's type, and writes choose the setter from the value's type.
 */
package preference

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * One stored value; the key comes from the property through [key] (a PreferenceKeyLookup or a
 * property-name reader).
 */
class PreferenceDelegate<T>(
    private val preferences: SharedPreferences,
    private val default: T,
    private val key: (KProperty<*>) -> String,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val name = key(property)
        // Int, Boolean and Long defaults use their typed getters; any other default, including
        // null, is read as a String.
        return when (default) {
            is Int -> preferences.getInt(name, default)
            is Boolean -> preferences.getBoolean(name, default)
            is Long -> preferences.getLong(name, default)
            else -> preferences.getString(name, default as String?)
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val name = key(property)
        // apply() updates memory at once and writes to disk later; a null value goes to putString,
        // which removes the key.
        preferences.edit().apply {
            when (value) {
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Long -> putLong(name, value)
                else -> putString(name, value as String?)
            }
        }.apply()
    }
}
