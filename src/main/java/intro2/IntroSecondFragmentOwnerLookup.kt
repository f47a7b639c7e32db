/*
 * Function object that returns a view-model helper from the second fragment's host activity,
 * picked by ownerKind.
 */
package intro2

import com.elnetra.featurefirst.introv3.IntroV3SecondFragment

class IntroSecondFragmentOwnerLookup(
    val fragment: IntroV3SecondFragment,
    val ownerKind: Int,
) : () -> Any? {
    /**
     * 0 yields the store, 1 the creation extras, and any other value the factory; requireActivity
     * throws when no activity is attached.
     */
    override fun invoke(): Any? = when (ownerKind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
