/*
 * Shows the filtered album as a grid with full-width header rows, and drives filtering, selection
 * and deletion. Items flow from the activity-scoped AlbumViewModel into the fragment-scoped
 * AlbumDetailViewModel, which applies the time, size and sort settings and emits the list the
 * adapter displays. The filter, size and sort dialogs write their choice into AlbumDetailViewModel
 * and call refreshItems. Selection changes are pushed to the shared FeatureMainViewModel's primary
 * toggle. A delete request from the analytics session removes the currently selected non-header
 * items.
 */
package app.welneza

import ads.loadBanner
import ads.preloadBanner
import ads.preloadInterstitial
import ads.preloadNative
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.analytics.storage.ActionDispatcher
import app.intro.bridge.DispatchAction
import autoclear.AutoClearedValue
import click.ClickGuard
import collect.collectLatestWithLifecycle
import collect.collectWithLifecycle
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.databinding.FragmentWelneZaBinding
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.recovery.albumdetail.RecoveryFileAlbumDetailAdapter
import deletion.DeleteRequest
import display.getScreenWidth
import extensions.gone
import extensions.setOnDebouncedClickListener
import extensions.visible
import app.filter.DateRangePickerDialog
import filter.TimeFilter
import app.recovery.AlbumViewModel
import screens.ScreenType
import session.AnalyticsSessionImpl
import viewbinding.FragmentViewBindingDelegate
import kotlin.math.roundToInt

class WelneZaFragment :
    BaseFragment<FragmentWelneZaBinding>(R.layout.fragment_screenshot_remover, 11) {
    override val screenType: ScreenType = ScreenType.WelneZa

    // Its getter would clash with getWelneZaViewModel() on the JVM.
    @get:JvmName("welneZaViewModelProperty")
    private val welneZaViewModel: FeatureMainViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its filter and sort state lives only as long as the fragment.
     * The other two view models are shared across the activity.
     */
    val albumViewModel: AlbumDetailViewModel by viewModels()
    private val fileViewModel: AlbumViewModel by activityViewModels()

    override val binding: FragmentWelneZaBinding by FragmentViewBindingDelegate { fragment ->
        FragmentWelneZaBinding.bind(fragment.requireView())
    }
    var recoveryAlbumDetailAdapter: RecoveryFileAlbumDetailAdapter by AutoClearedValue<RecoveryFileAlbumDetailAdapter>(this)

    /**
     * Set from fourthToggleFlow; while true, item taps are ignored.
     */
    private var paused = false
    var lastClickTime: Long = 0

    override fun setupViews() = with(binding) {
        layoutFilterSortItem.visible()
        toolbarLayout.ivRight.gone()
        // The right icon is hidden, so the text label gets its own 16dp end margin.
        toolbarLayout.tvRight.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = requireContext().resources.getDimension(R.dimen._16dp).roundToInt()
        }
        tvSortItem.text = getString(R.string.all_sort_by_date)
        toolbarLayout.title = getString(R.string.main_screenshot_remover)
        toolbarLayout.tvRight.text = getString(R.string.detail_delete)
    }

    override fun setupRecyclerView() = with(binding) {

        toolbarLayout.ivLeft.setOnDebouncedClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        ClickGuard.of(toolbarLayout.tvRight).onClick {
            // Checking the top dialog keeps a second ChooseSelectType from being stacked while one
            // is already added.
            val top = getTopDialog()
            if (top is ChooseSelectType && top.isAdded) return@onClick
            showDialog(ChooseSelectType.create())
        }

        val column = resources.getInteger(R.integer.photo_grid_columns)

        val spacing = resources.getDimensionPixelSize(R.dimen._16dp)

        recoveryAlbumDetailAdapter = RecoveryFileAlbumDetailAdapter(imageLoader()).apply {
            setHasStableIds(true)
            // Splits the screen width into columns with spacing on both outer edges and between
            // columns. For example, width 1080 px, 3 columns and 48 px spacing give (1080 − 192) /
            // 3 = 296 px.
            itemWidth =
                (requireActivity().getScreenWidth() - (column + 1) * spacing) / column

            // The tapped file is stored as temporary in the view model before the action is
            // dispatched.
            onItemClick = { file, position ->
                if (!paused) {
                    albumViewModel.setTemporaryFile(file)
                    ActionDispatcher(this@WelneZaFragment, 4)(file, position)
                }
            }

            // Long clicks and selection toggles both recount the selection, keeping the shared
            // toggle in step.
            onItemLongClick = { updateSelectionState() }

            onItemSelected = { _, _ ->
                updateSelectionState()
            }
        }

        rvFile.setHasFixedSize(true)
        rvFile.adapter = recoveryAlbumDetailAdapter
        rvFile.layoutManager = NpaGridLayoutManager(requireContext(), column).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Headers span the whole row. A position outside the current list gives null
                    // and falls back to a single span.
                    val item = recoveryAlbumDetailAdapter.currentList.getOrNull(position)
                    return if (item is AlbumHeader) column else 1
                }
            }
        }
        rvFile.itemAnimator = DefaultItemAnimator()

        tvSelectAll.setOnClickListener {
            // The view's own selected flag is the source of truth for select-all; it is flipped
            // before the adapter is told.
            val isSelectAll = it.isSelected.not()
            it.isSelected = isSelectAll
            recoveryAlbumDetailAdapter.setAllSelected(isSelectAll)
            updateSelectionState()
        }

        tvFilterItem.setOnDebouncedClickListener {
            ChooseFilter.create().apply {
                setFilterTime(albumViewModel.timeFilter)
                onClick = {
                    if (it == TimeFilter.Custom) DateRangePickerDialog().apply {
                        onRangeSelected = { start, end ->
                            albumViewModel.startTime = start
                            albumViewModel.endTime = end
                            albumViewModel.refreshItems()
                            dismiss()
                        }
                    }.show(this@WelneZaFragment.childFragmentManager, null)
                    if (it != albumViewModel.timeFilter) {
                        albumViewModel.timeFilter = it
                        albumViewModel.refreshItems()
                    }
                }
                show(this@WelneZaFragment.childFragmentManager)
            }
        }
        tvFilterSize.setOnDebouncedClickListener {
            ChooseSizeFilter.create().apply {
                setSizeFilter(albumViewModel.itemFilter)
                onClick = {
                    if (it != albumViewModel.itemFilter) {
                        albumViewModel.itemFilter = it
                        albumViewModel.refreshItems()
                    }
                }
                show(this@WelneZaFragment.childFragmentManager)
            }
        }
        tvSortItem.setOnDebouncedClickListener {
            ChooseSort.create().apply {
                setSortType(albumViewModel.sortType)
                onClick = {
                    if (it != albumViewModel.sortType) {
                        albumViewModel.sortType = it
                        albumViewModel.refreshItems()
                    }
                }
                show(this@WelneZaFragment.childFragmentManager)
            }
        }
    }

    override fun getWelneZaViewModel(): FeatureMainViewModel =
        welneZaViewModel

    override fun observeData() {
        super.observeData()

        // A true value triggers a refresh with the current filters; false is ignored.
        collectWithLifecycle(welneZaViewModel.firstToggleFlow, Lifecycle.State.CREATED) {
            if (it) {
                albumViewModel.refreshItems()
            }
        }

        collectWithLifecycle(fileViewModel.items, Lifecycle.State.CREATED) {
            // Each new source list is passed on, and AlbumDetailViewModel re-emits a filtered
            // version through albumViewModel.items.
            albumViewModel.setItems(it)
        }

        // collectLatest cancels a still-running previous block when a new reload request arrives.
        collectLatestWithLifecycle(welneZaViewModel.reloadRequests, Lifecycle.State.CREATED) {
            fileViewModel.loadScreenshots()
        }

        collectWithLifecycle(albumViewModel.items, Lifecycle.State.CREATED) {
            recoveryAlbumDetailAdapter.submitList(it)
            // Select-all is recomputed from the same list the adapter just received.
            updateSelectAll(it)
        }

        collectWithLifecycle(albumViewModel.firstCountFlow, Lifecycle.State.CREATED) {
            if (it == 0) {
                binding.llEmptyFile.visible()
            } else {
                binding.llEmptyFile.gone()
            }
        }

        // Collected only while STARTED, unlike the other flows here, which run from CREATED.
        collectLatestWithLifecycle(fileViewModel.fourthToggleFlow, Lifecycle.State.STARTED) {
            paused = !it
        }

        collectLatestWithLifecycle(
            (analyticsSession() as AnalyticsSessionImpl).bannerHiddenFlow,
            Lifecycle.State.CREATED
        ) {
            if (it) {
                // The banner is only ever hidden here; this collector never shows it again.
                binding.layoutBannerNative.gone()
            }
        }

        collectLatestWithLifecycle(
            (analyticsSession() as AnalyticsSessionImpl).deleteRequestFlow,
            Lifecycle.State.CREATED
        ) {
            // The selection is read from the adapter before the delete action is dispatched.
            // Header rows are excluded, even when they are marked selected.
            val selectedFiles = recoveryAlbumDetailAdapter.currentList.filter {
                it !is AlbumHeader && it.isSelected
            }
            DispatchAction(9, DeleteRequest(false), this@WelneZaFragment)()
            albumViewModel.removeSelectedFiles(selectedFiles)
        }
    }

    override fun trackScreenEvents() {
        // Only preloads ads by placement name; the bottom banner itself is loaded in
        // trackAnchoredBottomView.
        analyticsSession().preloadBanner(requireActivity(), "anchored_screenshot_bottom")
        analyticsSession().preloadNative(requireActivity(), "anchored_view_detail_screenshot_inline")
        analyticsSession().preloadNative(requireActivity(), "anchored_view_detail_bottom")
        analyticsSession().preloadNative(requireActivity(), "anchored_screenshot_complete")
        analyticsSession().preloadInterstitial(requireActivity(), "action_back_in_screenshot_remover")
        analyticsSession().preloadInterstitial(requireActivity(), "action_back_in_screenshot_remover_complete")
        analyticsSession().preloadInterstitial(requireActivity(), "action_delete")
    }

    override fun trackAnchoredBottomView() {
        analyticsSession().loadBanner(requireActivity(), "anchored_screenshot_bottom")
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 655 is a bit mask of WindowInsetsCompat.Type values
        val bars = insets.getInsets(655)
        // The top inset pads the toolbar's content, and the other sides pad the root. Returning
        // CONSUMED stops child views from also receiving the insets.
        binding.toolbarLayout.setContentPadding(0, bars.top, 0, 0)
        binding.root.updatePadding(
            left = bars.left,
            right = bars.right,
            bottom = bars.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Back navigation goes through the interstitial call instead of being handled here directly.
     */
    override fun navigateBack() {
        (analyticsSession() as AnalyticsSessionImpl).showInterstitial(
            requireActivity(),
            "action_back_in_screenshot_remover"
        )
    }

    fun updateSelectionState() {
        // Header rows are skipped, so only real files count toward the selection.
        val selectedCount = recoveryAlbumDetailAdapter.currentList
            .filter { it !is AlbumHeader }
            .count { it.isSelected }
        // The toggle is false with no selection and true with one or more selected files.
        if (selectedCount == 0) {
            getWelneZaViewModel().setPrimaryToggle(false)
            return
        }
        getWelneZaViewModel().setPrimaryToggle(true)
    }

    fun updateSelectAll(list: List<ItemFile>) {
        binding.run {
            // An empty list always clears select-all instead of counting as all selected.
            if (list.isEmpty()) {
                tvSelectAll.isSelected = false
                return
            }
            // This holds only when no item, header rows included, is unselected.
            val isAllSelected = list.firstOrNull { !it.isSelected } == null
            tvSelectAll.isSelected = isAllSelected
        }
    }

}
