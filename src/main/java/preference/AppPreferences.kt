/*
 * Keeps settings and counters in the private "app_preferences" file. Each property is read and
 * written through a PreferenceDelegate, whose key comes either from a PreferenceKeyLookup or from
 * the property's own name. Reads go straight to SharedPreferences, so separate instances see the
 * same values.
 */
package preference

import android.content.Context
import android.content.SharedPreferences
import app.preference.keys.PreferenceKeyLookup
import app.preference.keys.PropertyNameGetter
import kotlin.reflect.KProperty

/** The app's stored settings and counters, keyed by the names in PreferenceKeyLookup. */
open class AppPreferences(context: Context) {
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private val preferences = sharedPreferences

    /**
     * Declared above the delegates that use it, because initializers run top to bottom and a later
     * declaration would still be null here.
     */
    private val propertyName: (KProperty<*>) -> String = { PropertyNameGetter.get(it) as String }

    var openAppCount by PreferenceDelegate(preferences, 0, PreferenceKeyLookup(0))

    /** How many times the notification permission has been asked; the counter coroutines keep it. */
    @JvmField
    val counterPreference = PreferenceDelegate(preferences, 0, PreferenceKeyLookup(14))
    var notificationPermissionRequestCount by counterPreference

    var isRated by PreferenceDelegate(preferences, false, PreferenceKeyLookup(7))
    /**
     * Reads 3 until first written; RateDialog lowers it each time a prompt closes without a
     * rating.
     */
    var remainingRatePrompts by PreferenceDelegate(preferences, 3, propertyName)
    var premium by PreferenceDelegate(preferences, false, PreferenceKeyLookup(15))

    fun isPremium(): Boolean = premium

    companion object {
        /** Index 1 is the property that counterPreference stores. */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            AppPreferences::openAppCount,
            AppPreferences::notificationPermissionRequestCount,
        )
    }

    /** The last choice of the delete confirmation's "don't ask again" box. */
    var isDeleteConfirmSkipped by PreferenceDelegate(preferences, false, propertyName)

    fun deleteConfirmState(): Boolean = isDeleteConfirmSkipped
}
