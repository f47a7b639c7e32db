/*
 * Supplies the hosting activity's ViewModelStore, default creation extras or default factory,
 * chosen by kind, so view models share the activity's scope; requireActivity throws once the
 * fragment is detached.
 */
package app.intro.bridge

import com.elnetra.featurefirst.introv2.IntroV2AnchoredSecondFragment
import kotlin.jvm.internal.Lambda

class IntroV2AnchoredSecondActivityProvider(val fragment: IntroV2AnchoredSecondFragment,
    val kind: Int) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any = when(kind){
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    else -> fragment.requireActivity().defaultViewModelProviderFactory
  }
}
