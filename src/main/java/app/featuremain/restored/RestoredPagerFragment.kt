/*
 * Hosts the restored-files pager: a toolbar with back and delete-all icons, tabs over a
 * ViewPager2, an uninstall notice and a bottom banner. Two ViewModels are shared with the parent
 * fragment and one with the activity, so the pages and the host see the same scan, selection and
 * delete state. The base class calls the setup, ad and observe hooks; observeViewModels sends each
 * flow to a RestoredFilesHandler kind, and those handlers change views through binding(). The
 * delete icon starts disabled and only deleteEnabled turns it on, while the page callback is
 * attached only while the fragment is resumed.
 */
package app.featuremain.restored

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.fragment.FragmentArgumentProperty
import com.elnetra.base.ui.fragment.ScreenType
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentRestoredPagerBinding
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainUiEvent
import adevents.AnalyticsEvents
import admanager.AdsManager
import app.recovery.AlbumViewModel
import analytics.albumdetail.BaseViewModel
import analytics.albumdetail.ScreenshotViewModel
import app.dispatch.MultiDispatcher
import observers.LifecycleCollectors
import views.setOnSingleClick
import views.show
import viewbinding.FragmentViewBindingProperty

class RestoredPagerFragment : BaseFragment(R.layout.fragment_restored_pager) {

    /**
     * Backs targetScreen, which picks the first page shown in setupViewPager.
     */
    private val targetScreenProperty = FragmentArgumentProperty<ScreenType>()
    /**
     * Builds the binding from the fragment's view with FragmentBindingInflater, so binding works
     * only while that view exists.
     */
    private val bindingDelegate = FragmentViewBindingProperty(FragmentBindingInflater())

    private var targetScreen: ScreenType by targetScreenProperty
    private val binding: FragmentRestoredPagerBinding by bindingDelegate
    override val screen: ScreenType = ScreenType.RestoredPager
    override fun binding(): FragmentRestoredPagerBinding = binding
    /**
     * Scoped to the parent fragment's store, so it is shared with whatever else that parent hosts;
     * the owner is looked up on first use, and requireParentFragment throws if there is no parent.
     */
    val pagerViewModel: ScreenshotViewModel by run {
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            StoreProviderAction<ViewModelStoreOwner>(ParentFragmentAction<Any>(this, 1), 1)
        )
        ViewModelLazy(
            ScreenshotViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            factoryProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            extrasProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }
    /**
     * Activity-scoped, so it outlives this view; onDestroyView still reports to it.
     */
    val featureViewModel: FeatureMainViewModel by ViewModelLazy(
        FeatureMainViewModel::class,
        storeProducer = ActivityStoreProvider(this, 0),
        extrasProducer = ActivityStoreProvider(this, 1),
        factoryProducer = ActivityStoreProvider(this, 2)
    )
    /**
     * Same parent-fragment scoping as pagerViewModel, with extras taken through
     * OwnerCreationExtras.
     */
    val filesViewModel: AlbumViewModel by run {
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            StoreProviderAction<ViewModelStoreOwner>(ParentFragmentAction<Any>(this, 0), 0)
        )
        ViewModelLazy(
            AlbumViewModel::class,
            storeProducer = { owner.value.viewModelStore },
            factoryProducer = {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            extrasProducer = OwnerCreationExtras(owner)
        )
    }
    /**
     * A single instance, so the unregister in onPause removes exactly what onResume added.
     */
    private val pageCallback = RestoredPageChangeCallback(this)

    override fun setupHeader() {
        // The delete icon stays dimmed and disabled until deleteEnabled emits true through handler
        // kind 4.
        binding.toolbarLayout.ivRight.alpha = 0.5f
        binding.toolbarLayout.ivRight.isEnabled = false
        with(binding.layoutNotUninstall) {
            val text = getString(R.string.restore_msg_un_app)
            val name = getString(R.string.app_name)
            val formatted = String.format(text, name)
            val spannable = SpannableStringBuilder(formatted)
            val ctx = requireContext()

            val start1 = 0
            // The first span covers the whole message with the regular 12 style.
            val end1 = formatted.length

            // span rộng
            spannable.setSpan(TextAppearanceSpan(ctx, R.style.Body12Regular), start1, end1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // Relies on the app name appearing in the formatted text, since indexOf gives -1
            // otherwise; for example "Keep X installed" with name "X" gives start2 5 and end2 6,
            // which then get the bold 16 style.
            val start2 = formatted.indexOf(name, start1)
            val end2 = start2 + name.length
            // span các từ quan trọng
            spannable.setSpan(TextAppearanceSpan(ctx, R.style.Body16Bold), start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            this.text = spannable
        }

        // Clears any loading flag left over in the shared filesViewModel.
        filesViewModel.setLoading(false)
    }

    override fun setupViewPager() {
        // Back goes through goBackInRestoredFiles, and delete-all sends
        // DeleteSelectedEvent(false).
        binding.toolbarLayout.ivLeft.setOnSingleClick(ParentFragmentAction(this, 2))
        binding.toolbarLayout.ivRight.apply {
            setImageResource(R.drawable.ic_all_delete)
            show()
            setOnSingleClick(ParentFragmentAction(this@RestoredPagerFragment, 3))
        }
        val adapter = RestoredPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager2.apply {
            this.adapter = adapter
            // Keeps up to three pages on each side of the current one alive.
            offscreenPageLimit = 3
            // Opens on the tab matching targetScreen without animating: RestoredPagerNotify gives
            // page 1, RestoredPagerNotUninstall page 2, and any other value page 0.
            setCurrentItem(
                when (targetScreen) {
                    ScreenType.RestoredPagerNotify -> 1
                    ScreenType.RestoredPagerNotUninstall -> 2
                    else -> 0
                }, false
            )
        }
        // Links the tabs to the pager; attach is needed before tabs are created and kept in sync
        // with pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, MultiDispatcher(this, 26)).attach()
    }

    override fun registerActions() {
        // Preloads the bottom banner, two native slots and the two action ads that handler kinds 1
        // and 2 react to.
        AnalyticsEvents.loadBanner(adsController(), requireActivity(), "anchored_restored_bottom")
        AnalyticsEvents.loadNative(adsController(), requireActivity(), "anchored_view_detail_screenshot_inline")
        AnalyticsEvents.loadNative(adsController(), requireActivity(), "anchored_view_detail_bottom")
        AnalyticsEvents.loadActionAd(adsController(), requireActivity(), "action_delete")
        AnalyticsEvents.loadActionAd(adsController(), requireActivity(), "action_back_in_restored_files")
    }

    override fun unregisterActions() {
        // Only the bottom banner placement is handled here.
        AnalyticsEvents.showBanner(adsController(), requireActivity(), "anchored_restored_bottom")
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Merges system bars, display cutout and keyboard insets into one set, so the bottom
        // padding grows when the keyboard opens.
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        /* CẬP NHẬP TOP */
        binding.toolbarLayout.setContentPadding(0, systemBars.top, 0, 0)
        /* CẬP NHẬP LEFT, RIGHT, BOTTOM */
        binding.root.setPaddingRelative(
            /* start = */ systemBars.left,
            /* top = */ binding.root.paddingTop,
            /* end = */ systemBars.right,
            /* bottom = */ systemBars.bottom
        )
        // CONSUMED stops these insets from being handed on to child views, so the padding is not
        // applied twice.
        return androidx.core.view.WindowInsetsCompat.CONSUMED
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // CREATED streams keep updating while the view is stopped; deleteResult and bannerAdState
        // use STARTED, so they are only collected while the fragment is visible.
        LifecycleCollectors.collect(this, featureViewModel.reloadRequests, Lifecycle.State.CREATED, RestoredFilesHandler(this, 3))
        LifecycleCollectors.collectState(this, pagerViewModel.deleteEnabled, Lifecycle.State.CREATED, RestoredFilesHandler(this, 4))
        LifecycleCollectors.collectState(this, filesViewModel.scanState, Lifecycle.State.CREATED, RestoredFilesHandler(this, 5))
        LifecycleCollectors.collect(this, filesViewModel.deleteResult, Lifecycle.State.STARTED, RestoredFilesHandler(this, 6))
        // The ads controller is assumed to be an AdsManager; any other type makes this cast throw.
        LifecycleCollectors.collect(this, (adsController() as AdsManager).actionAdState, Lifecycle.State.CREATED, RestoredFilesHandler(this, 7))
        LifecycleCollectors.collect(this, (adsController() as AdsManager).bannerAdState, Lifecycle.State.STARTED, RestoredFilesHandler(this, 0))
    }

    /**
     * Shows the back action ad; going home happens later, when the action ad state reaches handler
     * kind 1.
     */
    override fun goBackInRestoredFiles() {
        (adsController() as AdsManager).showActionAd(requireActivity(), "action_back_in_restored_files")
    }

    override fun onDestroyView() {
        // Sent before super so the activity-scoped model learns the pager is gone while this
        // fragment is still in a known state.
        featureViewModel.onEvent(MainUiEvent.RestoredPagerShown(false))
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the callback is registered at most once and only while resumed.
        binding.viewPager2.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onResume() {
        super.onResume()
        binding.viewPager2.registerOnPageChangeCallback(pageCallback)
    }

    /**
     * Hands pagerViewModel to the base class as this screen's ViewModel.
     */
    override fun viewModel(): BaseViewModel = pagerViewModel

    /**
     * Binds each required child by id in order; i always holds the id tried last, so the exception
     * names the first view that is missing, for example tab_layout when only the tabs are absent.
     */
    class FragmentBindingInflater : (Fragment) -> FragmentRestoredPagerBinding {
        override fun invoke(p1: Fragment): FragmentRestoredPagerBinding {
            val view = p1.requireView()
            var i = R.id.layout_banner_native
            val layoutBannerNative =
                ViewBindings.findChildViewById<BannerNativeContainerLayout>(view, i)
            if (layoutBannerNative != null) {
                i = R.id.layout_not_uninstall
                val layoutNotUninstall = ViewBindings.findChildViewById<AppCompatTextView>(view, i)
                if (layoutNotUninstall != null) {
                    i = R.id.tab_layout
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, i)
                    if (tabLayout != null) {
                        i = R.id.toolbar_layout
                        val toolbarLayout = ViewBindings.findChildViewById<ToolbarLayout>(view, i)
                        if (toolbarLayout != null) {
                            i = R.id.view_pager2
                            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, i)
                            if (viewPager2 != null) {
                                // The root view must be a LinearLayoutCompat, or this cast throws.
                                return FragmentRestoredPagerBinding(
                                    view as LinearLayoutCompat,
                                    layoutBannerNative,
                                    layoutNotUninstall,
                                    tabLayout,
                                    toolbarLayout,
                                    viewPager2
                                )
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, with i still set to that lookup's id.
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.resources.getResourceName(
                        i
                    )
            )
        }
    }

    companion object
}
