/*
 * Reads the app's language from its configuration and wraps AnalyticsSession.track in named
 * helpers, each turning a placement or action into one tracked event name.
 */
package extensions

import android.app.Activity
import android.content.Context
import session.AnalyticsSession

/** The language of the app's current configuration, e.g. "ar" ("iw" and "he" both stand for Hebrew). */
fun Context.getLanguageCode(): String = resources.configuration.locales[0].language

/**
 * Gives the same value as getLanguageCode: the language of the first, highest-priority locale in
 * the configuration.
 */
fun Context.getLanguage(): String = getLanguageCode()

/** Logs that an anchored ad placement was shown on screen. */
fun AnalyticsSession.logScreenView(activity: Activity, placement: String) = track(placement)

/**
 * Tracks the placement name unchanged, as logScreenView does; for example, placement "banner" is
 * tracked as "banner", and unlogAnchored then tracks "hide_banner".
 */
fun AnalyticsSession.logAnchored(activity: Activity, placement: String) = logScreenView(activity, placement)

/** Logs that an anchored ad placement left the screen. */
fun AnalyticsSession.unlogAnchored(activity: Activity, placement: String) = track("hide_$placement")

/** Logs that the screen offers an action (its event is tracked when the action runs). */
fun AnalyticsSession.tracking(activity: Activity, action: String) = track("offer_$action")

/**
 * Tracks "offer_" plus the action, so "share" becomes "offer_share".
 */
fun AnalyticsSession.logAction(activity: Activity, action: String) = tracking(activity, action)

/** Requests the native ad of a placement; it is only logged. */
fun AnalyticsSession.loadNativeAds(activity: Activity, placement: String) = track("request_$placement")
