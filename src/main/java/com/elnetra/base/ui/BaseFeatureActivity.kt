/*
 * Feature hosts keep a graph component made from the app component and one held by a retained view
 * model, so the same feature part returns after a configuration change. Screens go into
 * containerId through transactions placed on the back stack, and on a restored start the fragment
 * manager's saved screens are kept instead of showing the first one again.
 */
package com.elnetra.base.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di.AppComponent
import app.di.SingletonComponent
import base.BaseViewModel
import com.elnetra.base.BaseApp
import core.BaseFragment
import core.RetainedComponentHolder
import dagger.hilt.internal.GeneratedComponentManager
import event.UiEvent
import collect.collectWithLifecycle
import navigation.NavigationType
import preference.AppPreferences
import tracker.AnalyticsTracker
import viewmodel.ViewModelComponents

/**
 * Host of a feature's screens: builds its part of the DI graph, shows the first screen, routes the
 * view model's events to [handleEvent] and hands back presses to the screen on top: to its own
 * callback, also one added before this one at start; a flow with screens of its own pops one first.
 */
abstract class BaseFeatureActivity<E : UiEvent, VM : BaseViewModel, B : ViewBinding>(@LayoutRes layoutId: Int) :
    AppCompatActivity(layoutId), GeneratedComponentManager<SingletonComponent> {
    abstract val binding: B
    abstract val containerId: Int
    abstract val viewModel: VM

    /**
     * Read through the application on every access; any application class other than BaseApp makes
     * the cast throw.
     */
    val appComponent: AppComponent get() = (application as BaseApp).generatedComponent()
    val appPrefs: AppPreferences get() = appComponent.storeProvider.get() as AppPreferences
    val analytics: AnalyticsTracker get() = appComponent.sessionProvider.get() as AnalyticsTracker
    val appStateManager = lazy { AppStateManager }

    private val component by lazy {
        val retained = ViewModelProvider(this, E7.ComponentViewModelFactory(this, 1))[RetainedComponentHolder::class.java]
        SingletonComponent(appComponent, retained.component)
    }

    override fun generatedComponent(): SingletonComponent = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(this, super.defaultViewModelProviderFactory)

    abstract fun showFirstScreen()

    /** Every event passes here first; the host's override routes it. */
    open fun handleEvent(event: E) {
        // Logged under the event class's simple name, so an event class OpenSettings becomes
        // event_OpenSettings; an override that skips super drops this logging.
        analytics.track("event_" + event.javaClass.simpleName)
    }

    abstract fun navigateBack()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to E is unchecked, so an event of another type passes here and fails only where
        // an override uses it as E.
        @Suppress("UNCHECKED_CAST")
        collectWithLifecycle(viewModel.events, Lifecycle.State.CREATED) { handleEvent(it as E) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val top = supportFragmentManager.findFragmentById(containerId)
                val flow = top?.childFragmentManager
                if (top is BaseFragment) top.handleBackPressed()
                else if (flow != null && flow.backStackEntryCount > 0) flow.popBackStack()
                else {
                    // Turned off for the nested call so the dispatcher skips this callback and
                    // reaches the next enabled one or its fallback; turned back on so later
                    // presses come here again.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
        if (savedInstanceState == null) showFirstScreen()
    }

    /**
     * Replace removes the current screen; back reverses the transaction and brings that screen
     * back.
     */
    fun replaceFragment(fragment: Fragment, type: NavigationType = NavigationType.MAIN) = show(fragment, type) { replace(containerId, fragment) }

    fun addFragment(fragment: Fragment, type: NavigationType = NavigationType.MAIN) = show(fragment, type) { add(containerId, fragment) }

    private fun show(fragment: Fragment, type: NavigationType, put: FragmentTransaction.() -> Unit) {
        // Each screen is tagged with its class name; commit is asynchronous and throws
        // IllegalStateException when called after the activity's state is saved.
        supportFragmentManager.beginTransaction().setTransition(type.transition).apply(put)
            .addToBackStack(fragment.javaClass.name).commit()
    }
}

/** What the app is showing at the moment. */
object AppStateManager {
    var isSplashActive = true
}
