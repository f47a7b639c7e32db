package deletion

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.elnetra.base.BaseApp
import tracker.AnalyticsTracker

/** A screen that deletes files, and tracks each delete. */
open class DeleteFragment(@LayoutRes layoutId: Int = 0) : Fragment(layoutId) {
    val analyticsTracker: AnalyticsTracker
        get() = (requireActivity().application as BaseApp).generatedComponent().sessionProvider.get() as AnalyticsTracker
}
