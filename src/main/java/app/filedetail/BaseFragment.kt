/*
 * Gives file-detail screens a shared setup. View models come from the activity's factory. On view
 * creation it installs back handling and sends a screen-view record, then calls the UI, listener,
 * observer and analytics hooks in that order. Analytics registration is undone in onDestroyView,
 * and dialogs open on the child fragment manager.
 */
package app.filedetail

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import deletion.DeleteFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseViewModel
import screen.AnalyticsScreen
import session.AnalyticsSession
import viewmodel.ViewModelComponents

/** Base of the recovery file detail; [screenKind] is the kind of screen the host shows it as. */
abstract class BaseFragment(@LayoutRes layoutId: Int, val screenKind: Int) : DeleteFragment(layoutId) {
    abstract val analyticsScreen: AnalyticsScreen
    abstract val binding: ViewBinding
    abstract val mediaViewModel: BaseViewModel

    /**
     * View models go through ViewModelComponents, with the default factory passed along.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(requireActivity(), super.defaultViewModelProviderFactory)

    fun analytics(): AnalyticsSession = analyticsTracker

    /** The activity's registry, for registrations made before the fragment starts. */
    fun dispatchKey(): ActivityResultRegistry = requireActivity().activityResultRegistry

    /**
     * Shown with no tag, so FragmentManager can't look it up by tag later.
     */
    fun showMessage(dialog: () -> DialogFragment) = dialog().show(childFragmentManager, null)

    open fun updateUi() {}

    open fun setupListeners() {}

    open fun observeViewModels() {}

    open fun handleBack() {}

    open fun registerAnalytics() {}

    open fun unregisterAnalytics() {}

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::onApplyWindowInsets)
        // Tied to the view's lifecycle, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBack() }
        // Sent each time the view is created; e.g. a screen named DETAIL records screen_DETAIL.
        analytics().track("screen_" + analyticsScreen.name)
        updateUi()
        setupListeners()
        observeViewModels()
        registerAnalytics()
    }

    override fun onDestroyView() {
        // Before super, while the view still exists.
        unregisterAnalytics()
        super.onDestroyView()
    }
}
