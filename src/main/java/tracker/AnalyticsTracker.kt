package tracker

import android.app.Activity
import android.content.Context
import config.RemoteConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import preference.PreferenceKeys
import session.AnalyticsSession
import store.AnalyticsStore

/**
 * The ads and analytics facade. Analytics events are recorded in the local store; the ad networks
 * are not served, so no ad ever loads.
 */
class AnalyticsTracker(
    val context: Context,
    val remoteConfig: RemoteConfigRepository,
    val store: AnalyticsStore,
    val preferences: PreferenceKeys,
) : AnalyticsSession {
    private val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val events: SharedFlow<String> = eventFlow

    override fun track(event: String) {
        store.record(event)
        eventFlow.tryEmit(event)
    }

    /** Logs the user's [action] on the screen of [activity]. */
    fun trackAction(activity: Activity, action: String) = track(action)
}
