/*
 * The ad calls available on an analytics session. loadBanner casts the session to AnalyticsTracker
 * and forwards to it, so it throws for any other session type.
 */
package ads

import android.app.Activity
import session.AnalyticsSession
import tracker.AnalyticsTracker

// The ad calls a screen makes through its analytics session (the tracker); a preload fills nothing.

fun AnalyticsSession.loadBanner(activity: Activity, placement: String) =
    (this as AnalyticsTracker).loadBanner(activity, placement)

/**
 * Each preload returns Unit at once and touches neither the session nor the activity.
 */
fun AnalyticsSession.preloadBanner(activity: Activity, placement: String) = Unit

fun AnalyticsSession.preloadNative(activity: Activity, placement: String) = Unit

fun AnalyticsSession.preloadInterstitial(activity: Activity, placement: String) = Unit
