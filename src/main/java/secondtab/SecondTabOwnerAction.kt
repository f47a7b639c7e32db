/*
 * Supplies the parent fragment as the view model store owner, so the children of one parent share
 * view models.
 */
package secondtab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The store owner of the second tab's shared view models: the parent fragment. */
class SecondTabOwnerAction(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * requireParentFragment throws when the fragment has no parent.
     */
    override fun invoke(): ViewModelStoreOwner = fragment.requireParentFragment()
}
