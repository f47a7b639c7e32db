/*
 * Builds a new IapManager on each read of iapManager, from the app component's config provider
 * cast to RemoteConfigRepository. The implementer must be an AppComponent, or the cast throws.
 */
package di

import android.app.Activity
import app.di.AppComponent
import config.RemoteConfigRepository
import preference.AppPreferences

/** What the main host reads off the application component. */
interface MainEntryPoint {
    val iapManager: IapManager
        get() = IapManager((this as AppComponent).configProvider.get() as RemoteConfigRepository)
}

/** Decides when the subscription screen is offered. */
class IapManager(private val config: RemoteConfigRepository) {
    /** Offered to users who have not paid, while remote config has IAP on. */
    fun shouldShowIap(activity: Activity, preferences: AppPreferences): Boolean =
        !preferences.isPremium() && config.iapConfig().isEnabled
}
