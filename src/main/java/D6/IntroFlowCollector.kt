/*
 * Collects ad states. On each emitted value that is a BannerWithAd or a NativeWithAd, it asks the
 * activity's adapter to add a page. Any other value, null included, is ignored.
 */
package D6

import adstate.BannerWithAd
import adstate.NativeWithAd
import com.elnetra.featurefirst.introv3.IntroV3Activity
import kotlinx.coroutines.flow.FlowCollector

/** Takes the third intro's full-screen ad state; kind 1 adds the ad page once the ad is there. */
class IntroFlowCollector(private val activity: IntroV3Activity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is BannerWithAd || value is NativeWithAd) activity.adapter.addItemPage()
    }
}
