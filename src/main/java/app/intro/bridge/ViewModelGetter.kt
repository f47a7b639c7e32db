/*
 * Returns one of the activity's view model pieces by kind: 0 gives the default factory, 1 the view
 * model store, and any other value the default creation extras.
 */
package app.intro.bridge

import com.elnetra.featurefirst.introv2.IntroV2Activity

class ViewModelGetter(
    private val activity: IntroV2Activity,
    private val kind: Int
) : Function0<Any> {
        override fun invoke(): Any {
            return when (kind) {
                0 -> activity.defaultViewModelProviderFactory
                1 -> activity.viewModelStore
                else -> activity.defaultViewModelCreationExtras
            }
        }

}
