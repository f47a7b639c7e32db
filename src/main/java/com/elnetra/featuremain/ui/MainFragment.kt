/*
 * Drives the main screen as an abstract fragment. Its final lifecycle overrides wire a shared
 * activity-scoped view model, permission checks, ad entry points and click handlers, and three
 * update hooks are left to subclasses. On creation it binds a lifecycle delegate and, on Android
 * 13 and later, registers the notification-permission launcher. initData hides the premium icon
 * when needed and either asks for notification permission or launches a reset coroutine. Clicks
 * become events sent to the view model, and each resume re-decides section visibility from app
 * readiness and feature config.
 */
package com.elnetra.featuremain.ui

import ads.actionEvent
import ads.entryPoints
import ads.isAppReady
import ads.preloadEntryPoints
import ads.showEntryPoint
import billing.BillingManager
import billing.BillingManagerImpl
import clicks.ClickThrottle
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMainBinding
import core.AnalyticsScreen
import core.BaseFragment
import delegates.LifecycleDelegate
import dialogs.ConfirmExitDialog
import collect.collectWithLifecycle as collectFlow
import collect.collectWithLifecycle as collectWithState
import lifecycle.launchWithLifecycle
import app.recovery.AlbumViewModel
import app.recovery.OpenRecoveryFlow
import app.recovery.OpenRestoredFlow
import app.recovery.ResetCounterCoroutine
import app.dispatch.MultiDispatcher
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType
import kotlinx.coroutines.CoroutineScope
import remoteconfig.AdapterDataObserver
import tracking.AnalyticsTracker
import tracking.SettingsManager
import viewbinding.FragmentViewBindingProperty
import viewext.hide
import viewext.onSafeClick
import viewext.showIf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class MainFragment : BaseFragment(R.layout.fragment_main) {

    @JvmField var hasRequestedPermission = false
    var isBottomAnchorEnabled = false
    private val lifecycleDelegate = LifecycleDelegate()
    val actionDelay = 500L

    /**
     * Obtained with activityViewModels, so the host activity and any sibling fragment that asks
     * for it get the same instance, and the click events sent below arrive there.
     */
    final override val viewModel: FeatureMainViewModel by activityViewModels()
    private val recoveryViewModel by activityViewModels<AlbumViewModel>()

    /**
     * Binds from requireView, so it may only be read while the fragment's view exists, as in
     * initListeners or onApplyInsets.
     */
    final override val binding: FragmentMainBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentMainBinding.bind(fragment.requireView())
    }

    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var billingManager: BillingManager

    /**
     * Lazy, so registration happens on first access; each result is handed to a new
     * MultiDispatcher for this fragment.
     */
    private val notificationPermissionLauncher by lazy {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { MultiDispatcher(this, 0).onResult(it) }
    }

    /**
     * Concrete subclasses supply these three hooks.
     */
    abstract fun onStorageUpdated()
    abstract fun onScanFinished()
    abstract fun onPremiumChanged()

    final override val screen: AnalyticsScreen = AnalyticsScreen.Main

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleDelegate.bind(
            this,
            preferences(),
            { _, _ -> }
        ) { }

        // Touching the lazy launcher here registers it during onCreate, since activity result
        // callers must be registered before the fragment reaches STARTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        notificationPermissionLauncher.unregister()
    }

    final override fun onResume() {
        super.onResume()
        // Re-run on every resume so section visibility follows any change in readiness or feature
        // config since the screen was last shown.
        updatePermissionDependentViews()
    }

    final override fun initData() {
        // The premium icon is hidden when the user is already premium or when in-app purchases are
        // disabled in config; otherwise it stays as laid out.
        if (preferences().isPremium() || !(config() as AdapterDataObserver).iapConfig().isEnabled) {
            binding.ivPremium.hide()
        }
        if (requireActivity().isAppReady()) {
            val context = requireContext()
            // The prompt path runs only on Android 13 and later while POST_NOTIFICATIONS is not
            // granted. Every other ready case, including older versions, runs the reset coroutine
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val count = preferences().notificationPermissionRequestCount
                    // The prompt is launched only while the stored request count is 0 or 1; at 2
                    // or more it is not shown from here.
                    if (count < 2) {
                        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            } else {
                launchWithLifecycle(ResetCounterCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    final override fun initObservers() {
        super.initObservers()
        // Flows given CREATED are collected while the lifecycle is at least CREATED. collectFlow
        // and collectWithState are the same function imported under two names, and the calls
        // without a state rely on its default.
        collectWithState((analyticsSession() as AnalyticsTracker).trackingState, Lifecycle.State.CREATED) { }

        collectFlow(recoveryViewModel.items) { }
        collectFlow(recoveryViewModel.storageSummary) { }
        collectWithState(viewModel.secondCount, Lifecycle.State.CREATED) { }
        collectWithState((billingManager as BillingManagerImpl).purchaseState, Lifecycle.State.CREATED) { }
    }

    final override fun handleBackPressed() {
        val dialog = ConfirmExitDialog()
        // Confirming dismisses the dialog before finishing the host activity; if the fragment is
        // detached, activity is null and nothing finishes.
        dialog.onConfirm = {
            dialog.dismiss()
            activity?.finish()
        }
        dialog.show(childFragmentManager, "")
    }

    /**
     * Tiles go through ClickThrottle, while the WelneZa tile and the two icons use onSafeClick.
     * Every handler only sends an event to the shared view model, and the three recovery tiles
     * differ only in the type passed to OpenRecoveryFlow.
     */
    final override fun initListeners() = with(binding) {
        ClickThrottle.of(layoutRecoveryPhoto).onClick { viewModel.sendEvent(OpenRecoveryFlow(PhotoType)) }
        ClickThrottle.of(layoutRecoveryVideo).onClick { viewModel.sendEvent(OpenRecoveryFlow(VideoType)) }
        ClickThrottle.of(layoutRecoveryOther).onClick { viewModel.sendEvent(OpenRecoveryFlow(OtherType)) }
        ClickThrottle.of(layoutRecoveredFiles).onClick { viewModel.sendEvent(OpenRestoredFlow(AnalyticsScreen.RestoredPhoto)) }
        layoutWelneZa.onSafeClick { viewModel.sendEvent(MainUiEvent.OpenWelneZa) }
        ClickThrottle.of(layoutStorageCapacity).onClick { viewModel.sendEvent(MainUiEvent.OpenAnalyzeStorage) }
        ivSetting.onSafeClick { viewModel.sendEvent(MainUiEvent.OpenSetting) }
        ivPremium.onSafeClick { viewModel.sendEvent(MainUiEvent.OpenIap) }
    }

    final override fun showAds() {
        // The third argument is the negation of isBottomAnchorEnabled, so with its default of
        // false this passes true.
        analyticsSession().showEntryPoint(
            requireActivity(),
            "anchored_main_bottom",
            !isBottomAnchorEnabled
        )
    }

    final override fun preloadAds() = with(analyticsSession()) {
        // The main-screen slot is requested on every call; the other slots and the action events
        // are prepared only once the activity reports the app ready.
        entryPoints(
            requireActivity(),
            "anchored_main_bottom"
        )
        if (requireActivity().isAppReady()) {
            preloadEntryPoints(
                requireActivity(),
                "anchored_screenshot_bottom"
            )
            preloadEntryPoints(
                requireActivity(),
                "anchored_restored_bottom"
            )
            preloadEntryPoints(
                requireActivity(),
                "anchored_recovery_album_bottom"
            )
            preloadEntryPoints(
                requireActivity(),
                "anchored_analyze_storage_bottom"
            )
            preloadEntryPoints(
                requireActivity(),
                "anchored_confirm_exit_app"
            )
            actionEvent(
                requireActivity(),
                "action_scan_recovery_file"
            )
            actionEvent(
                requireActivity(),
                "action_back_in_storage"
            )
            actionEvent(
                requireActivity(),
                "action_back_in_screenshot_remover"
            )
        }
    }

    final override fun onApplyInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Combined WindowInsetsCompat.Type mask applied as padding
        val systemBars = insets.getInsets(655)
        with(binding.root) {
            setPaddingRelative(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
        }
        // Returning CONSUMED stops these insets from being dispatched further to child views,
        // since the root padding already accounts for them.
        return WindowInsetsCompat.CONSUMED
    }

    fun updatePermissionDependentViews() {
        val isGranted = requireActivity().isAppReady()

        // The utilities label and WelneZa tile need both app readiness and the feature flag;
        // either one false hides both.
        val shouldShowRecoveryUI = isGranted && (config() as AdapterDataObserver).featureConfig().welneZaEnabled
        binding.tvUtilities.showIf(shouldShowRecoveryUI)
        binding.layoutWelneZa.showIf(shouldShowRecoveryUI)

        if (shouldShowRecoveryUI) {
            // Clearing before the reload keeps repeated resumes from appending a second copy of
            // the screenshots. The load runs in viewModelScope, so it continues after this
            // fragment pauses.
            recoveryViewModel.screenshotItems.clear()
            recoveryViewModel.viewModelScope.launch { recoveryViewModel.loadScreenshots() }
        }

        // The storage tile uses the same readiness check combined with the storage analyzer flag.
        val shouldShowScreenshotSection = requireActivity().isAppReady() &&
            (config() as AdapterDataObserver).featureConfig().storageAnalyzerEnabled
        binding.layoutStorageCapacity.showIf(shouldShowScreenshotSection)
        if (shouldShowScreenshotSection) {
            recoveryViewModel.viewModelScope.launch { }
        }
    }
}
