/*
 * Runs as a suspend function that takes a coroutine scope, so the splash activity can launch it
 * directly as a coroutine body.
 */
package splashflow

import adstate.BannerWithAd
import adstate.NativeWithAd
import ads.AdItem
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/** Waits for the splash ad until it has loaded or its time is up, then the splash goes on. */
class AdItemLoader(
    private val activity: SplashActivity,
    private val adItem: AdItem,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On timeout, withTimeoutOrNull returns null and the wait simply ends; the next screen
        // opens either way.
        withTimeoutOrNull(adItem.timeoutMillis) {
            // first returns at the first banner or native ad state and skips any others, such as a
            // failure.
            activity.analyticsTracker.adState(adItem.placement).first { it is BannerWithAd || it is NativeWithAd }
        }
        activity.openNextScreen()
    }
}
