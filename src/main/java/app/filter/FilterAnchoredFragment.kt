/*
 * Sets up the base banner page with fixed arguments and exposes its analyticsTracker under the
 * name adListener.
 */
package app.filter

import com.elnetra.featurefirst.base.BannerPageFragment
import session.AnalyticsSession

/** The banner anchored under the exit confirmation; ad shows are reported to [adListener]. */
class FilterAnchoredFragment : BannerPageFragment(10, "anchored_confirm_exit_app") {
    val adListener: AnalyticsSession get() = analyticsTracker
}
