/*
 * Resolves the activity on each call, so it must run while the fragment is attached;
 * requireActivity throws otherwise.
 */
package firsttab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The store owner of the first tab's shared view models: the host activity. */
class FeatureMainViewModelProvider(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = fragment.requireActivity()
}
