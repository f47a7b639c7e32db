/*
 * Adds nothing to AppPreferences but an empty companion object.
 */
package preference

import android.content.Context

/** The preferences binding of the DI graph (SwitchingProvider id 0). */
class PreferenceKeys(context: Context) : AppPreferences(context) {
    companion object
}
