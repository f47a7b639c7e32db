/*
 * After the remote-configured number of seconds, for example 3 becoming 3000 ms, jumps the pager
 * to its last page with animation and marks the activity as on its last page.
 */
package app.intro.bridge

import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv2.IntroV2PagerAdapter
import kotlinx.coroutines.delay

suspend fun IntroAutoAdvance(activity: IntroV2Activity) {
    delay(activity.remoteConfig.introConfig.autoNextSeconds * 1000L)
    activity.binding.pager.setCurrentItem(
        (activity.binding.pager.adapter as IntroV2PagerAdapter).items.size - 1,
        true
    )
    activity.setLastPage(true)
}
