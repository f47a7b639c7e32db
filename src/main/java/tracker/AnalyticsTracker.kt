package tracker

import android.app.Activity
import android.content.Context
import app.ads.UiResource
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

    // Storage, album detail and filter screens

    private val storageMessages = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** The storage screen's messages, put here by [dispatch]. */
    val storageFlow: SharedFlow<Any> = storageMessages

    /** Banner loads; no ad network is served, so nothing is ever sent. */
    val bannerFlow: SharedFlow<Any> = MutableSharedFlow()

    private val actionAds = MutableSharedFlow<UiResource<*>>(extraBufferCapacity = 16)

    /** The action ads asked for; none ever loads, so each comes without data. */
    val actionAdFlow: SharedFlow<UiResource<*>> = actionAds

    val showInterstitialCappingEvent: SharedFlow<Unit> = MutableSharedFlow()
    val showInterstitialLoadedEvent: SharedFlow<Unit> = MutableSharedFlow()

    fun dispatch(message: Any) {
        storageMessages.tryEmit(message)
    }

    /** Logs a back action and asks for its action ad. */
    fun trackBack(activity: Activity, key: String) {
        track(key)
        actionAds.tryEmit(UiResource<Any>(key))
    }

    fun tap(activity: Activity, key: String) = track(key)

    fun trackScreen(name: String) = track("screen_$name")
}
