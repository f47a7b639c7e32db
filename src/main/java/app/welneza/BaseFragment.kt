/*
 * Gives the screenshot remover's screens one setup order and one back path. onViewCreated wires
 * the window insets and then runs setupViews, setupRecyclerView, observeData and the two tracking
 * hooks in that order, so views are set up before data is observed. The back callback first lets
 * the subclass react through navigateBack, then passes the press on to the normal back handling.
 * The default observeData forwards each removal-complete event to the host's view model and
 * reloads the screenshots in the activity-wide AlbumViewModel.
 */
package app.welneza

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.recovery.AlbumViewModel
import base.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import deletion.DeleteFragment
import kotlinx.coroutines.launch
import collect.collectWithLifecycle
import screen.AnalyticsScreen
import session.AnalyticsSession

/** The screenshot remover's base: back goes through navigateBack before the host goes back. */
abstract class BaseFragment<B : ViewBinding>(@LayoutRes layoutId: Int, val screenId: Int) : DeleteFragment(layoutId) {
    abstract val screenType: AnalyticsScreen
    abstract val binding: B

    /** The host's view model: the events sent to it are the host's navigation. */
    abstract fun getWelneZaViewModel(): BaseViewModel

    /**
     * Calls getWelneZaViewModel on every access instead of caching the result.
     */
    val scanViewModel: BaseViewModel get() = getWelneZaViewModel()

    /**
     * Scoped to this fragment, so each screen keeps its own list state.
     */
    private val listViewModel: AlbumDetailViewModel by viewModels()
    private val screenshotViewModel: AlbumViewModel by activityViewModels()

    open fun setupViews() {}

    open fun setupRecyclerView() {}

    /** Hands the removal-complete screen to the host, and reloads the screenshots left. */
    open fun observeData() {
        // Collected while the fragment is at least CREATED; the event is forwarded right after the
        // reload starts, not after it ends.
        collectWithLifecycle(listViewModel.events, Lifecycle.State.CREATED) { event ->
            screenshotViewModel.viewModelScope.launch { screenshotViewModel.loadScreenshots() }
            getWelneZaViewModel().sendEvent(event)
        }
    }

    open fun trackScreenEvents() {}

    open fun trackAnchoredBottomView() {}

    open fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets

    /**
     * The default does nothing, so back goes straight on to the host's handling.
     */
    open fun navigateBack() {}

    fun analyticsSession(): AnalyticsSession = analyticsTracker

    fun trackingSession(): AnalyticsSession = analyticsSession()

    fun imageLoader(): RequestManager = Glide.with(this)

    /** The dialog shown last over this screen, if any. */
    fun getTopDialog(): DialogFragment? = childFragmentManager.fragments.lastOrNull { it is DialogFragment } as DialogFragment?

    fun showDialog(dialog: DialogFragment) = dialog.show(childFragmentManager, dialog.javaClass.simpleName)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the root's insets listener, replacing any earlier one; subclasses change the insets
        // by overriding onApplyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> onApplyWindowInsets(v, insets) }
        setupViews()
        setupRecyclerView()
        observeData()
        trackScreenEvents()
        trackAnchoredBottomView()
        // Tied to the view's lifecycle, so the callback is removed with the view and is not
        // registered twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
            // Disabled around the dispatch so the press reaches the next callback or the activity
            // instead of looping back into this one.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Enabled again so the next back press reaches navigateBack once more while the screen
            // is still shown.
            isEnabled = true
        }
    }
}
