/*
 * Shows the files of one album as a photo or video grid, or as a single-column list for other file
 * types. Data moves through a chain of view models: `viewModel.loadAlbumContent` emits `listFile`,
 * which drives the empty state and feeds `filterViewModel`. Its filtered `items`, with header rows
 * dropped, go to `recoveryViewModel`, whose `pageState.data` is submitted to the adapter. The
 * date, size and sort controls only change `filterViewModel` settings and call `refreshItems`, so
 * the same chain re-runs. Ad and interstitial reloads are triggered from the shared activity view
 * model and from tracker events.
 */
package analytics.albumdetail

import albumadapter.ItemFileAdapter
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
import androidx.recyclerview.widget.RecyclerView
import base.ItemActionHandler
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import com.elnetra.base.customviews.recyclerview.NpaLinearLayoutManager
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType
import com.elnetra.featuremain.ui.FeatureMainViewModel
import core.BaseViewModel
import databinding.AlbumDetailBinding
import app.dispatch.AdapterHolderProperty
import featuremain.R
import navigation.AnalyticsScreen
import navigation.FragmentArgumentProperty
import observe.observeCollect
import observe.observeFlow
import app.recovery.AlbumViewModel
import app.filter.FilterDateDialog
import app.filter.FilterSizeDialog
import app.welneza.AlbumDetailViewModel
import app.welneza.ChooseSort
import filter.SizeFilter
import filter.TimeFilter
import screenutil.getScreenWidth
import tracker.AnalyticsTracker
import tracking.interactive
import tracking.loadBanner
import tracking.visible
import viewbinding.FragmentViewBindingProperty
import viewext.click
import viewext.hide
import viewext.show
import kotlin.math.roundToInt

class AlbumDetailFragment :
    BaseFragment<AlbumDetailBinding>(R.layout.fragment_analytic_album_detail, 1) {
    /**
     * Starts false for each fragment instance, so the first `listFile` emission after creation is
     * the only one that calls `loadInterstitial(true)`.
     */
    private var isFirstLoad = false

    override val binding: AlbumDetailBinding by FragmentViewBindingProperty { fragment ->
        AlbumDetailBinding.bind(fragment.requireView())
    }

    private val viewModel: AlbumViewModel by viewModels()

    var fileType: FileType by FragmentArgumentProperty()

    var albumType: AlbumType by FragmentArgumentProperty()

    /**
     * Set in `setupView`; the lifecycle methods and the span lookups read it afterwards.
     */
    private var recoveryAlbumDetailAdapter: ItemFileAdapter by AdapterHolderProperty(this)

    val recoveryViewModel: RecoveryAlbumViewModel by viewModels()

    private val filterViewModel: AlbumDetailViewModel by viewModels()

    /**
     * Lazy, so one dialog instance is built on first tap and reused, keeping its callback bound to
     * this fragment's `filterViewModel`.
     */
    private val filterDateDialog by lazy {
        FilterDateDialog().apply {
            onFilterApplied = { option, start, end ->
                filterViewModel.timeFilter = TimeFilter.entries[option.ordinal]
                filterViewModel.startTime = start
                filterViewModel.endTime = end
                filterViewModel.refreshItems()
                dismiss()
            }
        }
    }

    private val filterSizeDialog by lazy {
        FilterSizeDialog().apply {
            onSizeSelected = {
                filterViewModel.itemFilter = SizeFilter.entries[it.ordinal]
                filterViewModel.refreshItems()
                dismiss()
            }
        }
    }

    /**
     * Scrolls back to the top only when items are inserted at position 0, for example after a
     * re-sort puts new rows first; insertions further down leave the scroll position alone.
     */
    private val adapterObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (positionStart == 0) {
                binding.rvFile.scrollToPosition(0)
            }
        }
    }
    private val sharedViewModel: FeatureMainViewModel by activityViewModels()
    override val mViewModel: BaseViewModel get() = sharedViewModel

    override val screen: AnalyticsScreen get() = AnalyticsScreen.AnalyticsAlbumDetail

    /**
     * Lazy because `fileType` comes from fragment arguments; for example, videos get 2 columns and
     * photos get 3.
     */
    private val spanCount by lazy { if (fileType == VideoType) 2 else 3 }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in `onStop`, so the scroll-to-top behaviour only runs while
        // the fragment is started and the observer is never registered twice.
        recoveryAlbumDetailAdapter.registerAdapterDataObserver(adapterObserver)
    }

    override fun onStop() {
        super.onStop()
        recoveryAlbumDetailAdapter.unregisterAdapterDataObserver(adapterObserver)
    }

    override fun updateUi() {
        // Reloads the album each time the UI is updated; results arrive through
        // `viewModel.listFile` in `observeData`.
        viewModel.loadAlbumContent(fileType, albumType)

        // `fileType` is checked before `albumType`, so photo and video titles win even if
        // `albumType` would match a later branch.
        binding.toolbarLayout.tvTitle.text = when {
            fileType == PhotoType -> getString(R.string.all_photo)
            fileType == VideoType -> getString(R.string.all_video)
            albumType == AlbumType.Apk -> getString(R.string.all_apk)
            albumType == AlbumType.Audio -> getString(R.string.all_audio)
            albumType == AlbumType.Document -> getString(R.string.all_document)
            else -> getString(R.string.all_other)
        }

        binding.layoutFilterSortItem.show()
        binding.toolbarLayout.ivRight.hide()
        binding.toolbarLayout.tvRight.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginEnd = requireContext().resources.getDimension(R.dimen._16dp).roundToInt()
        }
        binding.tvSortItem.text = getString(R.string.all_sort_by_date)

        // Only photos show the size filter and only videos show the duration filter; other types
        // show neither.
        when (fileType) {
            PhotoType -> {
                binding.tvFilterDuration.hide()
                binding.tvFilterSize.show()
            }

            VideoType -> {
                binding.tvFilterDuration.show()
                binding.tvFilterSize.hide()
            }

            else -> {
                binding.tvFilterDuration.hide()
                binding.tvFilterSize.hide()
            }
        }
    }

    override fun observeData() {
        super.observeData()
        observeFlow(sharedViewModel.thirdCount, Lifecycle.State.CREATED) {
            loadInterstitial(false)
        }
        // Each album result updates the empty state, then re-seeds `filterViewModel`, which
        // re-applies the current filter and sort.
        observeCollect(viewModel.listFile, Lifecycle.State.CREATED) { listFile ->
            updateListFile(listFile)
            filterViewModel.setItems(listFile)
            if (!isFirstLoad) {
                isFirstLoad = true
                loadInterstitial(true)
            }
        }
        // An external reload request repeats the same load as `updateUi`, with the same file and
        // album type.
        observeFlow(sharedViewModel.reloadRequests, Lifecycle.State.CREATED) {
            viewModel.loadAlbumContent(fileType, albumType)
        }
        // Header rows are removed before paging, so `recoveryViewModel` only receives file items.
        observeCollect(filterViewModel.items, Lifecycle.State.CREATED) { items ->
            recoveryViewModel.setFiles(items.filterNot { it.isHeader })
        }
        // Every new page state replaces the adapter list and asks for a non-first interstitial.
        observeCollect(recoveryViewModel.pageState, Lifecycle.State.CREATED) { pageState ->
            recoveryAlbumDetailAdapter.submitList(pageState.data)
            loadInterstitial(false)
        }
        // Both tracker events only refresh the banner/native slot; the cast assumes
        // `analyticsTracker` is an `AnalyticsTracker`.
        observeFlow(
            (analyticsTracker as AnalyticsTracker).showInterstitialCappingEvent,
            Lifecycle.State.CREATED
        ) {
            reloadBannerNative(binding.layoutBannerNative)
        }

        observeFlow(
            (analyticsTracker as AnalyticsTracker).showInterstitialLoadedEvent,
            Lifecycle.State.CREATED
        ) {
            reloadBannerNative(binding.layoutBannerNative)
        }
    }

    override fun handleBack() {
        (analyticsTracker as AnalyticsTracker).tap(requireActivity(), "action_back_in_album_detail")
    }

    override fun setupView() {
        binding.toolbarLayout.ivLeft.click {
            navController.navigateUp()
        }

        val spacing = resources.getDimensionPixelSize(R.dimen._16dp)
        val adapter = ItemFileAdapter(imageLoader)
        // Stable IDs let `DefaultItemAnimator` match rows across list updates.
        adapter.setHasStableIds(true)
        adapter.isShowRecoverIcon = false
        // Splits the screen width into `spanCount` columns with `spanCount + 1` gaps. Example:
        // 1080 px wide, 48 px spacing, 3 columns gives (1080 − 4·48) / 3 = 296 px per item.
        adapter.itemWidth = requireActivity().getScreenWidth()
            .minus((spanCount + 1).times(spacing))
            .div(spanCount)
        // shared item action handler, variant 1
        adapter.callback = ItemActionHandler(this, 1)
        recoveryAlbumDetailAdapter = adapter

        binding.rvFile.setHasFixedSize(true)
        binding.rvFile.adapter = recoveryAlbumDetailAdapter
        val layoutManager = when (fileType) {
            PhotoType -> {
                // Header rows fill a whole grid row and files take one cell each; the lookup reads
                // the adapter's current list, so positions must match what was last submitted.
                NpaGridLayoutManager(requireContext(), spanCount).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (recoveryAlbumDetailAdapter.currentList[position].isHeader) {
                                    spanCount
                                } else {
                                    1
                                }
                            }
                        }
                }
            }

            VideoType -> {
                NpaGridLayoutManager(requireContext(), spanCount).apply {
                    spanSizeLookup =
                        object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (recoveryAlbumDetailAdapter.currentList[position].isHeader) {
                                    spanCount
                                } else {
                                    1
                                }
                            }
                        }
                }
            }

            else -> {
                // Non-media types use a plain list with no span lookup.
                NpaLinearLayoutManager(requireContext())
            }
        }
        binding.rvFile.layoutManager = layoutManager
        binding.rvFile.itemAnimator = DefaultItemAnimator()

        binding.tvFilterItem.click {
            filterDateDialog.show(childFragmentManager, null)
        }

        binding.tvFilterDuration.click {

        }

        binding.tvFilterSize.click {
            filterSizeDialog.show(childFragmentManager, null)
        }

        // A new sort dialog is created on each tap, preset to the current sort; choosing an option
        // stores it and re-runs filtering.
        binding.tvSortItem.click {
            ChooseSort.create().apply {
                setSortType(filterViewModel.sortType)
                onClick = {
                    filterViewModel.sortType = it
                    filterViewModel.refreshItems()
                }
            }.show(childFragmentManager)
        }
    }

    /**
     * An empty album hides both the list and the filter/sort bar, and shows the empty view
     * instead.
     */
    private fun updateListFile(listFile: List<*>) {
        if (listFile.isEmpty()) {
            binding.llEmptyFile.show()
            binding.layoutFilterSortItem.hide()
            binding.rvFile.hide()
        } else {
            binding.llEmptyFile.hide()
            binding.layoutFilterSortItem.show()
            binding.rvFile.show()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // type mask: system bars, IME and display cutout
        val navigation = insets.getInsets(655)
        // The top inset pads the toolbar content, while the side and bottom insets pad the root
        // view.
        binding.toolbarLayout.setContentPadding(0, navigation.top, 0, 0)
        binding.root.updatePadding(
            left = navigation.left,
            right = navigation.right,
            bottom = navigation.bottom,
        )
        // Returns the insets as consumed, so child views do not apply them again.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Reports the back action and the two anchored ad slots of this screen to the tracker.
     */
    override fun trackAnchoredViews() {
        analyticsTracker.interactive(requireActivity(), "action_back_in_album_detail")
        analyticsTracker.visible(requireActivity(), "anchored_view_detail_inline")
        analyticsTracker.visible(requireActivity(), "anchored_view_detail_bottom")
    }

    override fun trackRecoveryBanner() {
        analyticsTracker.loadBanner(requireActivity(), "anchored_recovery_album_detail_bottom")
    }

}
