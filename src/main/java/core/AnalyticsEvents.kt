/*
 * Records the main screen's load by passing main_load to ScreenUtils.logEvent for the given
 * context.
 */
package core

import android.content.Context
import screen.ScreenUtils

/** The main screen's analytics records. */
object AnalyticsEvents {
    fun record(context: Context) = ScreenUtils.logEvent(context, "main_load")
}
