/*
 * A function object that returns the fragment it was built with, the same one on every call.
 */
package detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The store owner of a detail screen's view models: the detail fragment itself. */
class DetailOwnerAction(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment
}
