/*
 * Runs one fragment action picked by kind: 0 and 1 return the required parent fragment, 2 starts
 * the back-ad flow, and any other kind sends DeleteSelectedEvent(false).
 */
package app.featuremain.restored

import analytics.albumdetail.DeleteSelectedEvent

class ParentFragmentAction<T>(private val fragment: RestoredPagerFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (kind) {
            0 -> return fragment.requireParentFragment() as T
            1 -> return fragment.requireParentFragment() as T
            2 -> {
                fragment.goBackInRestoredFiles()
                return Unit as T
            }
            else -> {
                fragment.sendEvent(DeleteSelectedEvent(false))
                return Unit as T
            }
        }
    }
}
