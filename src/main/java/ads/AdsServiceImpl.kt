/*
 * Keeps the application, preferences and remote config it is given, and implements both AdsService
 * and AdManager without declaring members of its own.
 */
package ads

import android.app.Application
import config.RemoteConfigRepository
import preference.PreferenceKeys

/** Stand-in for the ad networks (AppLovin, Vungle), which are not served: no ad ever loads. */
class AdsServiceImpl(
    val application: Application,
    val preferences: PreferenceKeys,
    val remoteConfig: RemoteConfigRepository,
) : AdsService, AdManager {
    companion object
}
