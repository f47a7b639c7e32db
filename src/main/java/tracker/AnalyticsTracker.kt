package tracker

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

    /** Tracks [event] for an action taken on [activity]; no ad is shown for it, as none ever loads. */
    fun track(activity: Context, event: String) = track(event)

    fun trackAdShown(config: adstate.BannerConfig, adInfo: String) = track("ad_shown_${config.placement}_$adInfo")

    /** The state of the ad for [placement]: the ad networks are not served, so it has failed to load. */
    fun adState(placement: String): kotlinx.coroutines.flow.StateFlow<adstate.BannerUiResource> =
        kotlinx.coroutines.flow.MutableStateFlow(adstate.BannerFailed(placement))
}
