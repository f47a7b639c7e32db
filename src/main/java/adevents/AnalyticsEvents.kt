package adevents

import android.app.Activity
import session.AnalyticsSession

/**
 * Ad loading and showing by placement. The ad networks are not served (see ads.AdsServiceImpl), so
 * no ad loads and there is nothing to show.
 */
object AnalyticsEvents {
    fun loadBanner(controller: AnalyticsSession, activity: Activity, placement: String) {}

    fun loadBanner(controller: AnalyticsSession, activity: Activity, placement: String, collapsible: Boolean) {}

    fun loadNative(controller: AnalyticsSession, activity: Activity, placement: String) {}

    fun loadActionAd(controller: AnalyticsSession, activity: Activity, placement: String) {}

    fun showBanner(controller: AnalyticsSession, activity: Activity, placement: String) {}

    fun showBanner(controller: AnalyticsSession, activity: Activity, placement: String, position: Int) {}
}
