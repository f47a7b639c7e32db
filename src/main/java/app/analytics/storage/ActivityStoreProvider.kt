/*
 * Resolves view-model plumbing against the host activity rather than the fragment: kinds 0 and 3
 * give its store, 1 and 4 its extras, and other kinds its factory.
 */
package app.analytics.storage

import kotlin.jvm.internal.Lambda

class ActivityStoreProvider(private val owner:AnalyticsStorageFragment,private val kind:Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any{
       return when (kind){
           0 -> owner.requireActivity().viewModelStore
           1 -> owner.requireActivity().defaultViewModelCreationExtras
           3 -> owner.requireActivity().viewModelStore
           4 -> owner.requireActivity().defaultViewModelCreationExtras
           else -> owner.requireActivity().defaultViewModelProviderFactory
       }
    }
}
