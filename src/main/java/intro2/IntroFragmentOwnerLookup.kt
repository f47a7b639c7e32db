/*
 * Function object that returns a view-model helper from the first fragment's host activity, picked
 * by ownerKind.
 */
package intro2

import com.elnetra.featurefirst.introv3.IntroV3FirstFragment

class IntroFragmentOwnerLookup(
    val fragment: IntroV3FirstFragment,
    val ownerKind: Int,
) : () -> Any? {
    /**
     * 0 maps to the store, 1 to the creation extras, and other values to the factory; the call
     * throws if the fragment is detached.
     */
    override fun invoke(): Any? = when (ownerKind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
