/*
 * Reads the intro config from the activity's remote config repository and suspends for the
 * configured time. It then smooth-scrolls the pager to the adapter's final item and sets the
 * activity's last-page flag.
 */
package intro2

import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroV3PagerAdapter
import data.RemoteConfigRepositoryImpl
import kotlinx.coroutines.delay

// Waits the configured number of seconds, then jumps to the last intro page.
suspend fun introAutoAdvance(activity: IntroV3Activity) {
    val config = (activity.getBaseConfig() as RemoteConfigRepositoryImpl).getIntroConfig()
    // limitOnThirdOpen counts seconds, so 5 gives a 5000 ms delay; zero or a negative value does
    // not wait.
    delay(config.limitOnThirdOpen * 1000L)
    val viewPager = activity.getBinding().viewPager
    val items = activity.getBinding().viewPager.adapter.let {
        (it as IntroV3PagerAdapter).items
    }
    // With four items this targets index 3.
    viewPager.setCurrentItem(items.size - 1, true)
    activity.setLastPageReached(true)
}
