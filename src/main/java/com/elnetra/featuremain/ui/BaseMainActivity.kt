/*
 * Hosts the main feature's screens in one container and turns each MainUiEvent into a fragment
 * transaction, a dialog or an outgoing intent. On start, showFirstScreen opens the recovery home
 * and then either jumps to a screen named in the launch intent or picks a rate dialog or the
 * in-app purchase modal from the launch count, rating state and billing state. handleEvent always
 * runs the base handler first and then switches on the event type. Most screens replace the
 * container as DETAIL, while detail, media and purchase screens are added on top. navigateBack
 * pops one entry, or finishes the activity when only one entry is left.
 */
package com.elnetra.featuremain.ui

import albumdetail.AnalyzeAlbumDetailFragment
import analyze.AnalyzeStorageFragment
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.ActivityHomeBinding
import delegate.ActivityViewBindingProperty
import di.MainEntryPoint
import events.logEvent
import filedetail.FileDetailFragment
import app.recovery.AlbumViewModel
import com.elnetra.featuremain.ui.MainFragment
import app.recovery.OpenAnalyzeAlbumDetail
import home.OpenFileDetail
import home.OpenRecoveryAlbumFlow
import app.recovery.OpenRecoveryFlow
import app.recovery.OpenRestoredFlow
import app.recovery.OpenScreenshotFileDetail
import app.recovery.OpenWelneZaComplete
import iap.IapFragment
import kotlinx.coroutines.launch
import navigation.NavigationType
import rate.RateDialog
import app.recovery.event.RecoveryHostFragment
import removal.RemovalCompleteFragment
import restored.RestoredFragment
import scan.RecoveryFragment
import screenshot.ScreenshotRemovalFragment
import screenshotdetail.ScreenshotFileDetailFragment
import setting.SettingFragment
import utils.findRootView
import utils.isAllowReviewRelease
import utils.isBillingNotSuccess
import webview.WebViewFragment

abstract class BaseMainActivity :
  BaseFeatureActivity<MainUiEvent, FeatureMainViewModel, ActivityHomeBinding>(R.layout.activity_home) {
  /**
   * The delegate binds the layout from the activity's root view, so the binding is built only when
   * it is first read.
   */
  final override val binding: ActivityHomeBinding by ActivityViewBindingProperty { activity: Activity ->
    ActivityHomeBinding.bind(findRootView(activity))
  }
  val recoveryViewModel: AlbumViewModel by viewModels()
  final override val containerId = R.id.main_feature_container
  final override val viewModel: FeatureMainViewModel by viewModels()
  /**
   * Read from the launch intent on first access; it is null when the extra is absent.
   */
  private val initialTargetScreen by lazy { intent.getStringExtra("EXTRA_TARGET_SCREEN") }
  /**
   * Both flags default to false and are passed into OpenRecoveryAlbumFlow when the subclass opens
   * an album target.
   */
  val includeSubfolders by lazy { intent.getBooleanExtra("INCLUDE_SUBFOLDERS", false) }
  val keepOriginalNames by lazy { intent.getBooleanExtra("KEEP_ORIGINAL_NAMES", false) }

  final override fun showFirstScreen() {
    // Runs first so the home fragment is in place before any target screen is stacked above it.
    handleEvent(MainUiEvent.OpenMain)
    initialTargetScreen?.let { targetScreen ->
      if (targetScreen.isNotBlank()) {
        openTargetScreen(targetScreen)
        return
      }
    }

    if (isAllowReviewRelease(this)) {
      // Launch counts 2, 5 and 8 pass the count test, since 5 % 3 == 2, while 3 and 4 fail. The
      // prompt also needs an unrated app, prompts remaining and billing not successful.
      if (!appPrefs.isRated && appPrefs.remainingRatePrompts > 0 &&
        (appPrefs.openAppCount == 2 || appPrefs.openAppCount % 3 == 2) && isBillingNotSuccess(this)
      ) {
        val rateDialog = RateDialog()
        // Shown without returning, so execution continues to the purchase checks below.
        if (!rateDialog.isVisible) rateDialog.show(supportFragmentManager, "")
      }
    }

    Log.e("FUCK", "showFirstScreen show iap check")
    // Applies only on the first launch. The cast throws ClassCastException if appComponent does
    // not implement MainEntryPoint. The opening flag is set before the modal is added.
    if (appPrefs.openAppCount == 1 && (appComponent as MainEntryPoint).iapManager.shouldShowIap(this, appPrefs)) {
      BaseApp.isIapOpening = true
      Log.e("FUCK", "showFirstScreen show iap")
      handleEvent(MainUiEvent.OpenIap)
      return
    }

    // Rate prompt on every third launch, starting from the second one
    if ((appPrefs.openAppCount - 2) % 3 == 0 && isBillingNotSuccess(this) && isAllowReviewRelease(this)) {
      if (!appPrefs.isRated && appPrefs.remainingRatePrompts > 0) {
        handleEvent(MainUiEvent.RateApp(false))
        return
      }
    }

    // On any other launch the modal goes through the view model's sendEvent instead of calling
    // handleEvent directly.
    if ((appComponent as MainEntryPoint).iapManager.shouldShowIap(this, appPrefs)) {
      BaseApp.isIapOpening = true
      viewModel.sendEvent(MainUiEvent.OpenIap)
    }
  }

  final override fun handleEvent(event: MainUiEvent) {
    super.handleEvent(event)
    when (event) {
      MainUiEvent.ActionBack -> navigateBack()
      is MainUiEvent.ActionBackToHome -> {
        // With flags 0, popBackStack removes the entries above the one named after the home
        // fragment's class and leaves home on top. nextEvent then opens on top of home.
        supportFragmentManager.popBackStack(app.recovery.RecoveryFragment::class.java.name, 0)
        event.nextEvent?.let { handleEvent(it) }
      }
      is MainUiEvent.ActionBackToScreenshotRemoval -> {
        supportFragmentManager.popBackStack(ScreenshotRemovalFragment::class.java.name, 0)
      }
      // Two different RecoveryFragment classes are used: the app.recovery one is the home, and
      // scan.RecoveryFragment serves the per-file-type flow.
      MainUiEvent.OpenMain -> replaceFragment(app.recovery.RecoveryFragment())
      is OpenRecoveryFlow -> {
        replaceFragment(
                RecoveryFragment().apply {
                  fileType = event.fileType
                },
                NavigationType.DETAIL
        )
      }
      MainUiEvent.OpenSetting -> {
        replaceFragment(SettingFragment(), NavigationType.DETAIL)
      }
      MainUiEvent.OpenAnalyzeStorage -> {
        replaceFragment(AnalyzeStorageFragment(), NavigationType.DETAIL)
      }
      is OpenAnalyzeAlbumDetail -> {
        replaceFragment(
                AnalyzeAlbumDetailFragment().apply {
                  fileType = event.fileType
                  albumType = event.albumType
                },
                NavigationType.DETAIL
        )
      }
      is OpenScreenshotFileDetail -> {
        // Added instead of replaced, so the screen underneath stays in the container while the
        // detail covers it.
        addFragment(
                ScreenshotFileDetailFragment()
                        .apply { itemFile = event.itemFile },
                NavigationType.DETAIL
        )
      }
      MainUiEvent.OpenWelneZa -> {
        replaceFragment(ScreenshotRemovalFragment(), NavigationType.DETAIL)
      }
      is OpenWelneZaComplete -> {
        replaceFragment(
                RemovalCompleteFragment().apply {
                  removedSize = event.removedSize
                  isAllRemoved = event.isAllRemoved
                },
                NavigationType.DETAIL
        )
      }
      is OpenFileDetail -> {
        addFragment(
                FileDetailFragment()
                        .apply { itemFile = event.itemFile },
                NavigationType.DETAIL
        )
      }
      is app.mediaviewer.OpenMediaViewer ->
        addFragment(app.mediaviewer.MediaViewerFragment().apply { itemFile = event.itemFile }, NavigationType.DETAIL)
      is OpenRecoveryAlbumFlow -> {
        replaceFragment(
                RecoveryHostFragment().apply {
                  fileType = event.fileType
                  includeSubfolders = event.includeSubfolders
                  keepOriginalNames = event.keepOriginalNames
                  // Fixed to false here; only the file type and the two option flags come from the
                  // event.
                  isPreview = false
                },
                NavigationType.DETAIL
        )
      }
      is OpenRestoredFlow -> {
        replaceFragment(
                RestoredFragment().apply {
                  targetScreen = event.targetScreen
                },
                NavigationType.DETAIL
        )
      }
      MainUiEvent.OpenPolicy -> {
        replaceFragment(
                WebViewFragment.newInstance(getString(R.string.item_privacy_policy), getString(R.string.link_policy)),
                NavigationType.DETAIL
        )
      }
      MainUiEvent.OpenTermsOfUse -> {
        replaceFragment(
                WebViewFragment.newInstance(getString(R.string.all_term_of_use), getString(R.string.link_terms_of_use)),
                NavigationType.DETAIL
        )
      }
      is MainUiEvent.OpenIap -> {
        Log.e("FUCK", "MainFeatureEvent show iap")
        // Added as a modal over the current screen. ActionBackFromIap later pops it through
        // navigateBack.
        addFragment(IapFragment(), NavigationType.MODAL)
      }
      is MainUiEvent.ActionBackFromIap -> {
        navigateBack()
        val mainViewModel = viewModel
        // Launched in the view model's scope, so onIapClosed keeps running after the modal's
        // fragment is popped.
        mainViewModel.viewModelScope.launch { mainViewModel.onIapClosed() }
      }
      is MainUiEvent.RateApp -> {
        // A forced dialog skips the release, prompt-count and rated checks, and it dismisses
        // itself when the user rates.
        if (event.isForceShow) {
          RateDialog()
                  .also { dialog ->
                    dialog.onRateListener = { dialog.dismiss() }
                  }
                  .show(supportFragmentManager, "")
        } else {
          if (isAllowReviewRelease(this) && appPrefs.remainingRatePrompts > 0 && !appPrefs.isRated) {
            // The BaseApp flag blocks a second non-forced request.
            if (!BaseApp.isRateRequested) lifecycleScope.launch {
              RateDialog().show(supportFragmentManager, "")
            }
          }
        }
      }
      MainUiEvent.ShareApp -> {
        val title = getText(R.string.all_share)
        // Same intent setup as ShareCompat.IntentBuilder: calling package/activity extras and chooser cleanup
        val intent = Intent().setAction(Intent.ACTION_SEND).apply {
          putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
          putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
          addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
          var context: Context = this@BaseMainActivity
          var activity: Activity? = null
          // Walks the wrapper chain to its first Activity. Here the activity itself matches on the
          // first step, so the calling-activity extras are always set.
          while (context is ContextWrapper) {
            if (context is Activity) {
              activity = context
              break
            }
            context = context.baseContext
          }
          activity?.let {
            val componentName = it.componentName
            putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
          }
          type = "text/plain"
        }
        intent.putExtra(
                Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=$packageName" as CharSequence
        )
        // Sets the action again and removes the stream, clip data and read-URI grant flag, so only
        // the text is shared.
        intent.action = Intent.ACTION_SEND
        intent.removeExtra(Intent.EXTRA_STREAM)
        intent.clipData = null
        intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
        this@BaseMainActivity.startActivity(Intent.createChooser(intent, title))
      }
      is MainUiEvent.RestoredPagerShown -> {}
      else -> throw NoWhenBranchMatchedException()
    }
  }

  abstract fun openTargetScreen(targetScreen: String)

  final override fun navigateBack() {
    // Popping the last entry would leave the container empty, so the activity finishes instead.
    if (supportFragmentManager.backStackEntryCount > 1) {
      supportFragmentManager.popBackStack()
    } else {
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Light appearance makes the status and navigation bar icons dark.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = true
    // Marks the splash as finished once the main screen is created.
    appStateManager.value.isSplashActive = false
    logEvent(analytics, "first_open_4_open_main")
  }

  companion object
}
