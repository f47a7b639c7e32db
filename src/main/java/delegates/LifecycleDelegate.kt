/*
 * Ties a SharedPreferences listener to a lifecycle: bind registers it right away and, in
 * onDestroy, unregisters it before calling onDestroyed.
 */
package delegates

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import preference.AppPreferences

/** Tells [onChanged] of each stored setting that changes while [owner] lives, then [onDestroyed]. */
class LifecycleDelegate {
    fun bind(
        owner: LifecycleOwner,
        preferences: AppPreferences,
        onChanged: (AppPreferences, String?) -> Unit,
        onDestroyed: () -> Unit,
    ) {
        // The listener is kept in a local so the very same instance can be unregistered later. A
        // null key is passed on to onChanged as is.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> onChanged(preferences, key) }
        preferences.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                preferences.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
                onDestroyed()
            }
        })
    }
}
