/*
 * Adds extension calls on AnalyticsSession that pass the session, activity and placement to the
 * matching AnalyticsEvents logger, for action events, banner display and banner loads.
 */
package tracking

import android.app.Activity
import app.analytics.AnalyticsEvents
import session.AnalyticsSession

fun AnalyticsSession.interactive(activity: Activity, placement: String) = AnalyticsEvents.logActionEvent(this, activity, placement)

fun AnalyticsSession.visible(activity: Activity, placement: String) = AnalyticsEvents.logBannerEvent(this, activity, placement)

fun AnalyticsSession.loadBanner(activity: Activity, placement: String) = AnalyticsEvents.logBannerLoad(this, activity, placement)
