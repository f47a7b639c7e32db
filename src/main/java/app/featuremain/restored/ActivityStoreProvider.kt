/*
 * Supplies activity-scoped ViewModel pieces on demand: kind 0 returns the host activity's store, 1
 * its default creation extras, and any other kind its default factory.
 */
package app.featuremain.restored

class ActivityStoreProvider<T>(private val fragment: RestoredPagerFragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore as T
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras as T
            else -> return fragment.requireActivity().defaultViewModelProviderFactory as T
        }
    }
}
