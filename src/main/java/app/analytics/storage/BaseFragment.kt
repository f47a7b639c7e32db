/*
 * Gives storage screens their shared wiring: view models from the activity's factory, and the
 * tracker and adapter factory from the app component. When the view is created, onViewCreated
 * installs the insets listener, then runs list setup, observers and tracking in that order, and
 * onResume asks for the anchored banner on every resume. Subclasses fill the empty hooks.
 * Navigation goes two ways: a UiEvent through the view model, or an analytics record built from a
 * route. The banner and action-ad helpers react only to resources whose placement matches the
 * given key.
 */
package app.analytics.storage

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ads.BannerResource
import app.ads.UiResource
import app.common.AdapterFactory
import app.recovery.appTracker
import base.BaseViewModel
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import event.UiEvent
import screen.AnalyticsScreen
import tracker.AnalyticsTracker
import viewbinding.FragmentViewBindingProperty
import viewmodel.ViewModelComponents

/** Base of the storage screen: its view models come from the activity's DI factory. */
abstract class BaseFragment(@LayoutRes layoutId: Int, val kind: Int) : Fragment(layoutId) {
    /**
     * Null by default, so handleBack and navigate(UiEvent) do nothing until a subclass supplies a
     * view model.
     */
    open val viewModel: BaseViewModel? get() = null
    abstract val analyticsScreen: AnalyticsScreen
    abstract val binding: ViewBinding

    /**
     * Needs an attached fragment and an application that is a BaseApp, or requireContext or the
     * cast throws.
     */
    private val appComponent get() = (requireContext().applicationContext as BaseApp).generatedComponent()
    val analyticsSession: AnalyticsTracker get() = appTracker()
    /**
     * Fetched from the component's provider and cast on every read, not kept.
     */
    val adapterFactory: AdapterFactory get() = appComponent.adapterFactoryProvider.get() as AdapterFactory

    /** Set when the screen has an anchored banner slot that may load. */
    var loadAdsRoutineTab: AnchoredAdsRoutine? = null
    val storageTab: AnalyticsScreen get() = analyticsScreen
    /**
     * Built anew on each read: the internal-storage name comes from resources, and the path takes
     * its default of the device root.
     */
    val instance: StorageScreenInstance
        get() = StorageScreenInstance(StorageScreenState(StorageVolume(getString(R.string.storage_internal))))

    /**
     * View models made by this fragment go through ViewModelComponents, with the default factory
     * passed along.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(requireActivity(), super.defaultViewModelProviderFactory)

    /**
     * The lambda calls requireView, so it throws if it is run while the fragment has no view.
     */
    protected fun <T : ViewBinding> viewBinding(bind: (View) -> T) =
        FragmentViewBindingProperty { fragment -> bind(fragment.requireView()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyWindowInsets)
        // Lists are set up before observers start, so data collected in observeViewModel finds its
        // adapter in place.
        setupRecyclerView()
        observeViewModel()
        trackScreenEvents()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen comes back to the front, not only the first time.
        loadAnchoredBanner()
    }

    open fun setupRecyclerView() {}

    open fun observeViewModel() {}

    open fun handleBack() {
        viewModel?.navigateBack()
    }

    open fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    open fun trackScreenEvents() {}

    open fun loadAnchoredBanner() {}

    /** Runs [block] while the fragment is added to its activity. */
    fun intro(block: () -> Unit) {
        // Skips block once the fragment has been removed, e.g. a callback arriving after the user
        // left.
        if (isAdded) block()
    }

    /** Puts [message] on the storage messages that the screens collect. */
    fun dispatch(message: Any) = analyticsSession.dispatch(message)

    /** Hands [event] to the host through the screen's view model. */
    fun navigate(event: UiEvent) {
        viewModel?.sendEvent(event)
    }

    /** Records a route opened from this screen. */
    fun navigate(route: String, analyticsScreen: AnalyticsScreen, screenEntry: AnalyticsScreenTrigger) {
        // For example, screen STORAGE, entry ALBUM_ENTRY and route detail record
        // navigate_STORAGE_album_entry_detail; only the entry name is lowercased.
        analyticsSession.track("navigate_${analyticsScreen.name}_${screenEntry.name.lowercase()}_$route")
    }

    /** The action ad of [key] was handled: no ad is ever shown, so [onClosed] runs at once. */
    fun handleActionAd(resource: UiResource<*>, key: String, onClosed: (Any?) -> Any?) {
        if (resource.placement == key && resource.data == null) onClosed(0)
    }

    /** Shows the banner of [key] in [container], or hides the slot while there is none. */
    fun bindBannerAd(container: BannerNativeContainerLayout, resource: BannerResource<*>, key: String) {
        // Slots of other placements are left alone; for a matching key, no data hides the slot and
        // any data shows it.
        if (resource.placement == key) container.visibility = if (resource.data == null) View.GONE else View.VISIBLE
    }
}
