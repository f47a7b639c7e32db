/*
 * Fixes the setup order of the file detail screens. Once the view exists, onViewCreated installs
 * the insets listener and the back callback and tracks a screen event. It then calls bindContent,
 * setupViews, observeViewModels, loadAds and logScreenViews in that order, and each of these does
 * nothing unless a subclass overrides it.
 */
package filedetail

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultRegistry
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.addCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import deletion.DeleteFragment
import screen.AnalyticsScreen
import session.AnalyticsSession
import viewmodel.ViewModelComponents

/** Base of the restored and screenshot file detail. */
abstract class BaseFragment<VM : ViewModel>(@LayoutRes layoutId: Int) : DeleteFragment(layoutId) {
    abstract val screenValue: AnalyticsScreen
    abstract val binding: ViewBinding
    abstract val vm: VM

    val baseTracking: AnalyticsSession get() = analyticsTracker

    /** The activity's registry, for registrations made before the fragment starts. */
    val resultRegistry: ActivityResultRegistry get() = requireActivity().activityResultRegistry

    /**
     * Needs an attached activity, because requireActivity throws otherwise.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(requireActivity(), super.defaultViewModelProviderFactory)

    open fun bindContent() {}

    open fun setupViews() {}

    open fun observeViewModels() {}

    open fun onBackPressed() {}

    open fun logScreenViews() {}

    open fun loadAds() {}

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
        // The callback is tied to the view's lifecycle and is always enabled, so while the view
        // exists back always lands in onBackPressed; with the empty default, back does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
        // A screen whose name is X is tracked as "screen_X".
        baseTracking.track("screen_" + screenValue.name)
        // These hooks run again each time the view is created, so setupViews and the observers can
        // rely on bindContent having run first.
        bindContent()
        setupViews()
        observeViewModels()
        loadAds()
        logScreenViews()
    }
}
