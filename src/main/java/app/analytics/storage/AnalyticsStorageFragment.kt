/*
 * Lists storage volume entries in a RecyclerView and reacts to values emitted by five flows.
 * setupRecyclerView builds the adapter, and onStorageCallback later fills it. observeViewModel
 * sends two flows to StorageCallbackHandler instances and three straight into onStorageCallback,
 * which switches on each value's runtime type. Follow-up actions are dispatched through
 * analyticsSession, which is often cast to AnalyticsTracker. The top inset goes to the toolbar;
 * the side and bottom insets go to the root view.
 */
package app.analytics.storage

import android.net.Uri
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.elnetra.base.customviews.recyclerview.NpaLinearLayoutManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentAnalyticsStorageBinding
import com.elnetra.featuremain.ui.FeatureMainViewModel
import app.analytics.AnalyticsEvents
import app.analytics.AnalyticsScreen
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.dispatch.AdapterHolderProperty
import app.recovery.AlbumViewModel
import app.util.collectFlow
import app.util.collectFlowAtState
import base.ItemActionHandler

class AnalyticsStorageFragment : BaseFragment(R.layout.fragment_analytics_storage, 0) {

    private val analyzeViewModel by viewModels<AlbumViewModel>()
    val storageViewModel = activityStoreViewModel<FeatureMainViewModel>(0)
    /**
     * Whenever the base class reads viewModel it gets storageViewModel's value, not the
     * fragment-scoped analyzeViewModel.
     */
    override val viewModel: BaseViewModel?
        get() = storageViewModel.value

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.Analytics

    /**
     * Assigned only in setupRecyclerView. The AnalyzeStorage branch of onStorageCallback submits
     * lists to it.
     */
    private var analyzeStorageAdapter: AnalyzeStorageAdapter by AdapterHolderProperty(this)
    val storageAdapter get() = analyzeStorageAdapter
    override val binding: FragmentAnalyticsStorageBinding by viewBinding(FragmentAnalyticsStorageBinding::bind)

    override fun observeViewModel() {
        super.observeViewModel()
        // The casts below throw ClassCastException unless analyticsSession is an AnalyticsTracker.
        collectFlow(analyzeViewModel.storageSummary, StorageCallbackHandler(this, 0))
        collectFlowAtState(analyticsSession.actionAdFlow, Lifecycle.State.CREATED, StorageCallbackHandler(this, 1))
        collectFlow(analyzeViewModel.events, ::onStorageCallback)
        collectFlowAtState(
            (analyticsSession as AnalyticsTracker).storageFlow,
            Lifecycle.State.CREATED,
            ::onStorageCallback
        )
        collectFlowAtState(
            (analyticsSession as AnalyticsTracker).bannerFlow,
            Lifecycle.State.CREATED,
            ::onStorageCallback
        )
    }

    /**
     * Reached when onStorageCallback receives BackPressed. Uses the same key that
     * trackScreenEvents logs as an action event.
     */
    override fun handleBack() {
        (analyticsSession as AnalyticsTracker).trackBack(
            requireActivity(),
            "action_back_in_storage"
        )
    }

    override fun setupRecyclerView() {
        analyzeStorageAdapter = AnalyzeStorageAdapter(adapterFactory, requireContext()).apply {
            // Must come before the adapter is attached below, because RecyclerView.Adapter rejects
            // this change once it has observers.
            setHasStableIds(true)
            clickListener = ItemActionHandler(this@AnalyticsStorageFragment, 0)
        }
        // The icon does not call handleBack itself; it dispatches BackPressed, which
        // onStorageCallback turns into handleBack.
        binding.toolbarLayout.ivLeft.setOnSingleClickListener { intro { dispatch(BackPressed) } }
        binding.rvFileInMemory.apply {
            setHasFixedSize(false)
            adapter = analyzeStorageAdapter
            layoutManager = NpaLinearLayoutManager(requireContext())
            addItemDecoration(StorageItemDecoration(requireContext(), R.drawable.memory_item_decoration))
        }
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System bars, IME and display cutout
        val inset = insets.getInsets(655)

        // The root keeps its own top padding below, so the top inset is applied only once. For
        // example, insets (0,63,0,48) give the toolbar top padding 63 and the root bottom padding
        // 48.
        binding.toolbarLayout.setContentPadding(0, inset.top, 0, 0)

        binding.root.apply {
            updatePadding(
                left = inset.left,
                top = paddingTop,
                right = inset.right,
                bottom = inset.bottom
            )
        }
        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * Values that match no branch, and Init, are ignored.
     */
    private fun onStorageCallback(flow: Any) {
        when (flow) {
            is AnalyzeStorage -> {
                analyzeStorageAdapter.submitList(flow.volumes){
                }
            }

            is SelectedVolume -> {
                binding.toolbarLayout.title = flow.volume.volumeName
            }

            is ImagesDeleted, is VideosDeleted -> {
                analyticsSession.dispatch(RefeshLatestStorage(true, false))
            }

            is Init -> {
            }

            is NoAccess -> {
                intro {
                    dispatch(
                        RequestGrantAccess(
                            storageTab,
                            StorageAccess.fromVolumeExternalStorage(instance.vm.selectedVolume)
                        )
                    )
                }
            }

            BackPressed -> intro(::handleBack)

            is ViewAlbumDetail -> {
                val extra = flow.extra.album
                // An AlbumInfo extra opens albumDetail with only the title; any other extra opens
                // saveDetail with title and path. Uri.encode sends "My Pics & More" as
                // My%20Pics%20%26%20More, so the query string stays intact.
                if (flow.extra is AlbumInfo) {
                    navigate(
                        "albumDetail?${Utils.NAME}=${Uri.encode(extra.title)}",
                        analyticsScreen = AnalyticsScreen.Analytics,
                        screenEntry = AnalyticsScreenTrigger.ALBUM_ENTRY
                    )
                } else {
                    navigate(
                        "saveDetail?${Utils.NAME}=${Uri.encode(extra.title)}&${Utils.PATH}=${Uri.encode(extra.path)}",
                        analyticsScreen = AnalyticsScreen.Analytics,
                        screenEntry = AnalyticsScreenTrigger.FILE_ONLY_ENTRY
                    )
                }
            }

            is BannerLoadedEvent -> {
                val events = flow.trigger
                val bannerId = flow.adUnitId

                // A null loadAdsRoutineTab fails the == true test, so nothing loads. For a
                // permitted id that differs from the shown one, the banner loads at once. For the
                // same id, makeSureAdsAttached decides.
                if (loadAdsRoutineTab?.canLoadAnchoredAds(bannerId) == true &&
                    (binding.layoutBannerNative.currentBannerId != bannerId ||
                        binding.layoutBannerNative.makeSureAdsAttached()
                    )
                ) {
                    loadAnchoredBanner()
                }
            }

            else -> {}
        }
    }

    /**
     * Also logs the album-detail back action and the recovery banner keys alongside this screen's
     * own keys.
     */
    override fun trackScreenEvents() {
        AnalyticsEvents.logBannerEvent(
            analyticsSession, requireActivity(),
            "anchored_analyze_storage_bottom"
        )
        AnalyticsEvents.logActionEvent(
            analyticsSession, requireActivity(),
            "action_back_in_storage"
        )
        AnalyticsEvents.logActionEvent(
            analyticsSession, requireActivity(),
            "action_back_in_album_detail"
        )
        AnalyticsEvents.logRecoveryBannerEvent(
            analyticsSession,
            requireActivity(),
            "anchored_recovery_album_detail_bottom"
        )
    }

    /**
     * Only logs a banner load for the bottom-banner key that trackScreenEvents also uses.
     */
    override fun loadAnchoredBanner() {
        AnalyticsEvents.logBannerLoad(
            analyticsSession, requireActivity(),
            "anchored_analyze_storage_bottom"
        )
    }
}
