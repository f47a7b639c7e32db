package common

import android.content.Context
import session.AnalyticsSession

/** Logs [event] from the screen of [context]. */
fun AnalyticsSession.trackEvent(context: Context, event: String) = track(event)
