/*
 * Gives main-screen fragments a common setup. Services arrive in Lazy fields typed as Any, and the
 * getters cast them to their interfaces each time they are used. onViewCreated runs a fixed order:
 * insets listener, a screen_ event, listeners, observers, data, then ad preload and display.
 * Subclasses override only the hooks they need.
 */
package core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import base.BaseViewModel
import config.RemoteConfigRepository
import dagger.Lazy
import preference.AppPreferences
import screen.AnalyticsScreen
import tracker.AnalyticsTracker

/** Base of the main screen: its services are injected into the fields below (see HiltBaseFragment). */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    @JvmField var lazyStore: Lazy<Any>? = null
    @JvmField var lazySession: Lazy<Any>? = null
    @JvmField var lazyRepository: Lazy<Any>? = null
    @JvmField var lazyConfig: Lazy<Any>? = null
    @JvmField var lazyWorker: Lazy<Any>? = null
    @JvmField var lazyHelper: Lazy<Any>? = null
    @JvmField var syncManager: tracker.SyncManager? = null
    @JvmField var adManager: ads.AdManager? = null

    abstract val viewModel: BaseViewModel
    abstract val binding: ViewBinding
    abstract val screen: AnalyticsScreen

    /**
     * Throws NullPointerException if lazyStore was never set, and ClassCastException if it holds
     * something other than AppPreferences. The config and session getters behave the same way.
     */
    fun getAppPreferences(): AppPreferences = lazyStore!!.get() as AppPreferences

    fun preferences(): AppPreferences = getAppPreferences()

    fun config(): RemoteConfigRepository = lazyConfig!!.get() as RemoteConfigRepository

    fun analyticsSession(): AnalyticsTracker = lazySession!!.get() as AnalyticsTracker

    open fun initData() {}

    open fun initObservers() {}

    open fun initListeners() {}

    open fun showAds() {}

    open fun preloadAds() {}

    open fun handleBackPressed() = viewModel.onBackPressed()

    open fun onApplyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyInsets)
        // lazySession must be injected before the view exists. Example: a screen whose name is
        // home logs screen_home.
        analyticsSession().track("screen_" + screen.name)
        initListeners()
        initObservers()
        initData()
        preloadAds()
        showAds()
    }
}
