/*
 * Collects the intro's ad state and asks the activity's adapter to add the ad page for each banner
 * or native ad state; other states are ignored. A repeated ad state calls addItemPage again.
 */
package app.intro.bridge

import adstate.BannerUiResource
import adstate.BannerWithAd
import adstate.NativeWithAd
import com.elnetra.featurefirst.introv2.IntroV2Activity
import kotlinx.coroutines.flow.FlowCollector

/** Takes the intro's full-screen ad state; kind 0 adds the ad page once the ad is there. */
class IntroCollector(private val activity: IntroV2Activity, private val kind: Int) : FlowCollector<BannerUiResource> {
    override suspend fun emit(value: BannerUiResource) {
        if (value is BannerWithAd || value is NativeWithAd) activity.adapter.addItemPage()
    }
}
