/*
 * Supplies the hosting activity's ViewModelStore, default creation extras or default factory,
 * chosen by kind, so view models share the activity's scope; requireActivity throws once detached.
 */
package app.intro.bridge

import com.elnetra.featurefirst.introv2.IntroV2ItemFragment
import kotlin.jvm.internal.Lambda

class IntroV2ItemActivityProvider(val fragment: IntroV2ItemFragment,
    val kind: Int) : Lambda<Any>(0), () -> Any {
  override fun invoke(): Any = when(kind){
    0 -> fragment.requireActivity().viewModelStore
    1 -> fragment.requireActivity().defaultViewModelCreationExtras
    else -> fragment.requireActivity().defaultViewModelProviderFactory
  }
}
