/*
 * Supplies Hilt entry points by hand. CoreProvider answers the fragment getContext flag with an
 * empty set. CoreContract returns a fragment component builder that ignores the fragment it is
 * given and builds a ScopedComponent from the singleton's appComponent and the singleton itself.
 */
package core

import app.di.ScopedComponent
import app.di.SingletonComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import androidx.fragment.app.Fragment

/** Entry point through which E7.ComponentViewModelFactory reaches the application component to build a retained one. */
interface CoreProvider : FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /** No module binds the flag, so fragments keep Hilt's default getContext behaviour. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}

/** Lets a fragment of an activity build its component (ScopedComponent) from the activity's one. */
interface CoreContract : FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
        // Works only when the implementer is also a SingletonComponent; any other implementer
        // fails this cast.
        val singleton = this as SingletonComponent
        return object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this

            override fun build(): FragmentComponent = ScopedComponent(singleton.appComponent, singleton)
        }
    }
}

interface CoreInjector

interface CoreBuilder
