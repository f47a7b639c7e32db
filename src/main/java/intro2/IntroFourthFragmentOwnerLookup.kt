/*
 * Function object that returns a view-model helper from the fragment's host activity, picked by
 * ownerKind.
 */
package intro2

import com.elnetra.featurefirst.introv3.IntroV3FourthFragment

class IntroFourthFragmentOwnerLookup(
    val fragment: IntroV3FourthFragment,
    val ownerKind: Int,
) : () -> Any? {
    /**
     * 0 gives the store, 1 the creation extras, and any other value the factory; requireActivity
     * throws when the fragment is detached.
     */
    override fun invoke(): Any? = when (ownerKind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
