/*
 * Checks how preference keys are picked from an index and that values written through the
 * preference object land under those keys in the app_preferences shared preferences.
 */
package preference

import android.content.Context
import app.preference.keys.PreferenceKeyLookup
import com.elnetra.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApp
    private val stored get() = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @Test
    fun keyLookupIgnoresThePropertyAndFallsBackToRemoveAds() {
        // The key depends only on the integer given to PreferenceKeyLookup; the isRated reference
        // does not change it, and -1 falls back to the remove-ads key.
        assertEquals("KEY_USER_OPEN_APP_COUNT", PreferenceKeyLookup(0)(AppPreferences::isRated))
        assertEquals("KEY_COUNT_REQUEST_NOTIFICATION_PERMISSION", PreferenceKeyLookup(14)(AppPreferences::isRated))
        assertEquals("KEY_USER_PAID_TO_REMOVE_ADS", PreferenceKeyLookup(-1)(AppPreferences::isRated))
    }

    @Test
    fun launchesAndCountersAreStoredUnderTheirKeys() {
        val preferences = app.generatedComponent().storeProvider.get() as PreferenceKeys
        // The application counted its own start.
        assertEquals(1, stored.getInt("KEY_USER_OPEN_APP_COUNT", 0))
        assertEquals(1, preferences.openAppCount)
        val counter = preferences.counterPreference
        // Writes through the delegate directly, with the second delegated property; both the
        // stored int and the getter then read 4.
        counter.setValue(preferences, AppPreferences.delegatedProperties[1], 4)
        assertEquals(4, stored.getInt("KEY_COUNT_REQUEST_NOTIFICATION_PERMISSION", 0))
        assertEquals(4, preferences.notificationPermissionRequestCount)
        preferences.isRated = true
        assertEquals(true, stored.getBoolean("KEY_RATED_APP", false))
        // Marking the app rated stores true, after which remainingRatePrompts reads 3.
        assertEquals(3, preferences.remainingRatePrompts)
    }
}
