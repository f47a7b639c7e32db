/*
 * Gives restored-files screens a shared setup. On view creation it installs the insets and back
 * handling, then calls the header, pager, action and observer hooks in that order; actions are
 * removed before the view goes. The view model's events are collected from the CREATED state on. A
 * delete-selected event becomes dispatch action 9, with DeleteRequest(false) and this fragment as
 * its target.
 */
package app.featuremain.restored

import ads.ActionAdResource
import ads.BannerAdResource
import analytics.albumdetail.DeleteSelectedEvent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import base.BaseViewModel
import com.elnetra.base.ui.fragment.ScreenType
import deletion.DeleteFragment
import deletion.DeleteRequest
import app.intro.bridge.DispatchAction
import event.UiEvent
import lifecycle.LifecycleCollectors
import session.AnalyticsSession

/** Base of the restored pager: a delete request runs the "action_delete" action ad, then the subclass's action observer goes on. */
abstract class BaseFragment(@LayoutRes layoutId: Int) : DeleteFragment(layoutId) {
    abstract val screen: ScreenType

    abstract fun binding(): ViewBinding

    abstract fun viewModel(): BaseViewModel

    open fun setupHeader() {}

    open fun setupViewPager() {}

    open fun registerActions() {}

    open fun unregisterActions() {}

    open fun goBackInRestoredFiles() {}

    open fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    /** Handles the events the view model sends back to this screen. */
    open fun observeViewModels() {
        // A subclass that overrides this must call super, or delete-selected events go unhandled.
        LifecycleCollectors.collect(this, viewModel().events, Lifecycle.State.CREATED) { handleEvent(it) }
    }

    /** The ads and analytics facade of the app's graph. */
    fun adsController(): AnalyticsSession = analyticsTracker

    fun sendEvent(event: UiEvent) = viewModel().sendEvent(event)

    /** Shows the placement's banner only once it has loaded. */
    fun bindBannerNative(layout: View, state: BannerAdResource, placement: String) {
        // Hidden for any other placement, as well as while this placement's ad hasn't loaded.
        layout.visibility = if (state.loaded && state.placement == placement) View.VISIBLE else View.GONE
    }

    /** Goes on with [next] once the action ad of [placement] has finished. */
    fun observeAction(state: ActionAdResource, placement: String, next: (Any?) -> Unit) {
        // Other placements are ignored and next never runs for them; next receives Unit, not a
        // result.
        if (state.placement == placement) next(Unit)
    }

    private fun handleEvent(event: UiEvent) {
        if (event is DeleteSelectedEvent) {
            // Builds the action with this fragment as its target and runs it at once.
            DispatchAction(9, DeleteRequest(false), this)()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> onApplyWindowInsets(v, insets) }
        // Bound to the view's lifecycle, so the callback is removed with the view and is not added
        // twice when the view is made again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { goBackInRestoredFiles() }
        setupHeader()
        setupViewPager()
        registerActions()
        observeViewModels()
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists.
        unregisterActions()
        super.onDestroyView()
    }
}
