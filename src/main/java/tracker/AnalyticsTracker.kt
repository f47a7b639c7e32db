/*
 * Implements AnalyticsSession and also serves the ad-facing API. Every tracked name is recorded in
 * the store and emitted on events. The ad calls log their placement through showActionAd, which
 * then reports that placement as finished with no ad, on the main thread, so screens waiting on an
 * action ad carry on. Banner state always reads as not loaded or failed, and several flows never
 * receive anything. Other flows carry screen messages: storage dispatches, delete requests and
 * overwrite prompts.
 */
package tracker

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

import app.ads.UiResource

import ads.ActionAdResource
import ads.BannerAdResource
import android.os.Handler
import android.os.Looper
import config.RemoteConfigRepository
import java.io.File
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
    /**
     * Nothing is replayed, so a collector sees only the events emitted after it subscribes. Once
     * 64 events are buffered for a slow collector, a further tryEmit drops its event.
     */
    private val eventFlow = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val events: SharedFlow<String> = eventFlow

    override fun track(event: String) {
        // Recorded first, so the event stays in the store even when the flow drops it.
        store.record(event)
        eventFlow.tryEmit(event)
    }

    /** Logs the user's [action] on the screen of [activity] through [showActionAd]. */
    fun trackAction(activity: Activity, action: String) = showActionAd(activity, action)

    // Screenshot remover. A banner request never fills, so its place is
    // hidden; an interstitial is an action ad.
    private val bannerHidden = MutableStateFlow(false)
    /**
     * Starts false and turns true on the first loadBanner call; nothing in this class sets it
     * back.
     */
    val bannerHiddenFlow: StateFlow<Boolean> = bannerHidden

    /**
     * Only hides the banner slot; no request is made.
     */
    fun loadBanner(activity: Activity, placement: String) {
        bannerHidden.value = true
    }

    fun showInterstitial(activity: Activity, placement: String) = showActionAd(activity, placement)

    /** A request to delete the files selected on the screen showing. */
    val deleteRequestFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * The buffer holds one request, so a second request sent before the first is collected is
     * dropped.
     */
    fun requestDelete() {
        deleteRequestFlow.tryEmit(Unit)
    }

    /**
     * Unlike track(event), this overload goes through showActionAd, which records the event and
     * then reports the placement as finished.
     */
    fun track(activity: Context, event: String) = showActionAd(activity, event)

    /**
     * Example: placement "home" with adInfo "x" records "ad_shown_home_x".
     */
    fun trackAdShown(config: adstate.BannerConfig, adInfo: String) = track("ad_shown_${config.placement}_$adInfo")

    /** The state of the ad for [placement]: it has failed to load. */
    fun adState(placement: String): kotlinx.coroutines.flow.StateFlow<adstate.BannerUiResource> =
        kotlinx.coroutines.flow.MutableStateFlow(adstate.BannerFailed(placement))

    /** True while an ad's navigation covers the screens; ads never show here, so it stays null. */
    val universalNav = MutableStateFlow<Boolean?>(null)
    /**
     * Nothing in this class sets it, so it stays null.
     */
    val goToPage = MutableStateFlow<Boolean?>(null)

    /** A restore target that already exists, for the user to decide on. */
    val overWritePopup = MutableSharedFlow<File>(extraBufferCapacity = 1)

    /** True once a subscription was granted as a reward. */
    val subscriptionReward = MutableStateFlow<Boolean?>(null)


    /** Tracks a back action, then leaves the top screen of [activity] (the activity on its last one). */
    fun back(activity: Activity, action: String) {
        // Tracked before leaving, while the activity is still alive.
        showActionAd(activity, action)
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager
        // Example: with two back stack entries one is popped; with one entry, none, or an activity
        // that is not a FragmentActivity, the activity finishes instead of leaving an empty
        // container.
        if (fragments != null && fragments.backStackEntryCount > 1) fragments.popBackStack() else activity.finish()
    }

    // Storage, album detail and filter screens

    private val storageMessages = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** The storage screen's messages, put here by [dispatch]. */
    val storageFlow: SharedFlow<Any> = storageMessages

    /** Banner loads; nothing is ever sent. */
    val bannerFlow: SharedFlow<Any> = MutableSharedFlow()

    /**
     * Holds 16 requests for a slow collector; with no collector, a request is dropped.
     */
    private val actionAdRequests = MutableSharedFlow<UiResource<*>>(extraBufferCapacity = 16)

    /** The action ads asked for; none ever loads, so each comes without data. */
    val actionAdFlow: SharedFlow<UiResource<*>> = actionAdRequests

    /**
     * No emitter exists for these two flows, so their collectors never receive anything.
     */
    val showInterstitialCappingEvent: SharedFlow<Unit> = MutableSharedFlow()
    val showInterstitialLoadedEvent: SharedFlow<Unit> = MutableSharedFlow()

    fun dispatch(message: Any) {
        // Not replayed, so messages sent before the storage screen starts collecting are lost; up
        // to 64 wait for a slow collector.
        storageMessages.tryEmit(message)
    }

    /** Logs a back action and asks for its action ad. */
    fun trackBack(activity: Activity, key: String) {
        showActionAd(activity, key)
        // The UiResource carries only the key, so collectors see a request with no ad data.
        actionAdRequests.tryEmit(UiResource<Any>(key))
    }

    fun tap(activity: Activity, key: String) = showActionAd(activity, key)

    /**
     * Example: trackScreen("Main") records "screen_Main".
     */
    fun trackScreen(name: String) = track("screen_$name")

    /**
     * Holds up to 8 finished placements for a slow collector.
     */
    private val actionAds = MutableSharedFlow<ActionAdResource>(extraBufferCapacity = 8)

    /** Each action ad placement that finished showing (never with an ad). */
    val actionAdState: SharedFlow<ActionAdResource> = actionAds

    /** The banner never loads. */
    val bannerAdState: StateFlow<BannerAdResource> = MutableStateFlow(BannerAdResource(null, false))

    /** Tracks [placement]; no action ad loads, so it finishes right after the call and its action goes on. */
    fun showActionAd(activity: Context, placement: String) {
        // Recorded at once, on the caller's thread.
        track(placement)
        // Posted to the main looper, so it is emitted after the current main thread work and a
        // caller that just asked has time to start collecting. The false marks that no ad was
        // shown.
        Handler(Looper.getMainLooper()).post { actionAds.tryEmit(ActionAdResource(placement, false)) }
    }

    /** Whether analytics may be collected; the events stay on the device either way. */
    val trackingState = MutableStateFlow(true)
}
