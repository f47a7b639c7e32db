package tracker

import ads.ActionAdResource
import ads.BannerAdResource
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import config.RemoteConfigRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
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

    private val actionAds = MutableSharedFlow<ActionAdResource>(extraBufferCapacity = 8)

    /** Each action ad placement that finished showing (never with an ad). */
    val actionAdState: SharedFlow<ActionAdResource> = actionAds

    /** The banner never loads. */
    val bannerAdState: StateFlow<BannerAdResource> = MutableStateFlow(BannerAdResource(null, false))

    /** No action ad loads, so the placement finishes right after the call and its action goes on. */
    fun showActionAd(activity: Activity, placement: String) {
        Handler(Looper.getMainLooper()).post { actionAds.tryEmit(ActionAdResource(placement, false)) }
    }
}
