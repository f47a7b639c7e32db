/*
 * A base fragment that inflates the given layout, gets its view model factory from
 * ViewModelComponents for the host activity, and reads the image loader from the application's
 * component. onViewCreated fixes the hook order: the insets listener, setupView, updateUi,
 * observeData, then the two tracking hooks. Each hook is empty unless a subclass overrides it.
 * Navigation and back both go through mViewModel.
 */
package analytics.albumdetail

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.recovery.appTracker
import com.elnetra.base.BaseApp
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import event.UiEvent
import image.ImageLoader
import screen.AnalyticsScreen
import session.AnalyticsSession
import viewmodel.ViewModelComponents

/** Base of the album detail screen: view models come from the activity's DI factory. */
abstract class BaseFragment<B : ViewBinding>(@LayoutRes layoutId: Int, val kind: Int) : Fragment(layoutId) {
    /**
     * Subclasses supply these three; navigate and ScreenNavController read mViewModel.
     */
    abstract val binding: B
    abstract val mViewModel: BaseViewModel
    abstract val screen: AnalyticsScreen

    /**
     * Read fresh on each access. The application context must be a BaseApp or the cast throws, and
     * requireContext throws before the fragment is attached.
     */
    private val appComponent get() = (requireContext().applicationContext as BaseApp).generatedComponent()
    val analyticsTracker: AnalyticsSession get() = appTracker()
    /**
     * Calls the provider on every read and casts its result to ImageLoader.
     */
    val imageLoader: ImageLoader get() = appComponent.imageLoaderProvider.get() as ImageLoader
    val navController = ScreenNavController(this)

    /**
     * Read each time a view model is made; it needs an attached activity and hands the default
     * factory to ViewModelComponents.factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets go to onApplyWindowInsets, which by default returns them unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
        setupView()
        updateUi()
        observeData()
        trackAnchoredViews()
        trackRecoveryBanner()
    }

    open fun setupView() {}

    open fun updateUi() {}

    open fun observeData() {}

    open fun handleBack() {}

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    open fun trackAnchoredViews() {}

    open fun trackRecoveryBanner() {}

    fun trackingSession(): AnalyticsSession = analyticsTracker

    /** Hands [event] to the host through the screen's view model. */
    fun navigate(event: UiEvent) = mViewModel.sendEvent(event)

    /** Asks for the interstitial; the request is only recorded. */
    fun loadInterstitial(isFirstLoad: Boolean) =
        analyticsTracker.track(if (isFirstLoad) "load_interstitial_first" else "load_interstitial")

    /** Clears the banner slot for a new banner; none ever loads. */
    fun reloadBannerNative(container: BannerNativeContainerLayout) {
        container.currentBannerId = null
        container.removeAllViews()
    }
}

/** Leaves the screen: logs the back action, then asks the host to go back. */
class ScreenNavController(private val fragment: BaseFragment<*>) {
    fun navigateUp() {
        fragment.handleBack()
        fragment.mViewModel.navigateBack()
    }
}
