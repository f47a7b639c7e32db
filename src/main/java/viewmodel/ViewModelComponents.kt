/*
 * Builds the view-model factory that an activity and its fragments use. First it fetches a
 * retained holder from the activity's own store. It then combines that holder's component with the
 * application component, and the resulting providers produce a Factories object. Factories.create
 * wraps a fallback factory: classes named in the key map are built through the graph's component
 * factory, and every other class goes to the delegate.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.SingletonComponent
import com.elnetra.base.BaseApp
import core.RetainedComponentHolder
import inject.KeyMap
import shared.SwitchingBuilder

interface ViewModelComponents {
    interface Injector

    /** The fragment component (ScopedComponent) that HiltBaseFragment injects from. */
    interface Builder : dagger.hilt.android.components.FragmentComponent

    /** Sends the view models that the graph builds to E7.ComponentViewModelFactory, and every other one to [delegate]. */
    class Factories(val keys: KeyMap, val componentBuilder: SwitchingBuilder) {
        fun create(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                    if (keys.contains(modelClass.name)) {
                        E7.ComponentViewModelFactory(componentBuilder, 0).create(modelClass, extras)
                    } else {
                        delegate.create(modelClass, extras)
                    }
            }
    }

    companion object {
        /** The default factory of [activity] and its fragments, built on its retained component. */
        @JvmStatic
        fun factory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory {
            // The holder lives in the activity's ViewModelStore, so repeated calls for the same
            // activity get the same cached holder and reuse its retained component.
            val retained = ViewModelProvider(activity, E7.ComponentViewModelFactory(activity, 1))[RetainedComponentHolder::class.java]
            val app = activity.application as BaseApp
            // The application must be a BaseApp, or the cast throws ClassCastException before any
            // factory is built.
            return SingletonComponent(app.generatedComponent(), retained.component).buildProviders().create(delegate)
        }
    }
}
