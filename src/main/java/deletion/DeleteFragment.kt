/*
 * Gives deleting screens an analyticsTracker property that calls appTracker() on every read rather
 * than storing the result.
 */
package deletion

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.recovery.appTracker
import tracker.AnalyticsTracker

/** A screen that deletes files, and tracks each delete. */
open class DeleteFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {
    val analyticsTracker: AnalyticsTracker get() = appTracker()
}
