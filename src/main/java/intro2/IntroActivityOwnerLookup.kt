/*
 * Function object that returns one of the activity's view-model helpers, picked by ownerKind.
 */
package intro2

import com.elnetra.featurefirst.introv3.IntroV3Activity

class IntroActivityOwnerLookup(
    val activity: IntroV3Activity,
    val ownerKind: Int,
) : () -> Any? {
    /**
     * ownerKind 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any? = when (ownerKind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
