/*
 * Maps each ad call to one track() call on the given session. The event name depends only on a
 * prefix and the placement, whatever the other arguments are.
 */
package app.analytics

import android.app.Activity
import session.AnalyticsSession

/** The ad placements and actions a screen logs; each is recorded only. */
object AnalyticsEvents {
    /**
     * The three log calls track the placement as is, so all three give the same event for one
     * placement.
     */
    fun logBannerEvent(session: AnalyticsSession, activity: Activity, placement: String) = session.track(placement)

    fun logActionEvent(session: AnalyticsSession, activity: Activity, placement: String) = session.track(placement)

    fun logRecoveryBannerEvent(session: AnalyticsSession, activity: Activity, placement: String) = session.track(placement)

    /**
     * Load calls prefix load_, so placement home gives load_home; every load variant gives that
     * same name.
     */
    fun logBannerLoad(session: AnalyticsSession, activity: Activity, placement: String) = session.track("load_$placement")

    /**
     * reload does not change the event name.
     */
    fun loadBanner(session: AnalyticsSession, activity: Activity, placement: String, reload: Boolean) =
        session.track("load_$placement")

    /**
     * position does not enter the event; both showBanner overloads track show_ plus the placement.
     */
    fun showBanner(session: AnalyticsSession, activity: Activity, placement: String, position: Int) =
        session.track("show_$placement")

    fun loadBanner(session: AnalyticsSession, activity: Activity, placement: String) = session.track("load_$placement")

    fun loadNative(session: AnalyticsSession, activity: Activity, placement: String) = session.track("load_$placement")

    fun loadActionAd(session: AnalyticsSession, activity: Activity, placement: String) = session.track("load_$placement")

    fun showBanner(session: AnalyticsSession, activity: Activity, placement: String) = session.track("show_$placement")
}
