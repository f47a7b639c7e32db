/*
 * Turns the target-screen name passed in the launch intent into navigation events for the base
 * activity. The album names first open the recovery flow for the same file type and then open the
 * album flow on top of it, so going back from the album lands in that flow. WelneZa resets and
 * reloads the shared album view model before it opens its screen. Any other name matches no case,
 * and nothing is opened beyond the home screen.
 */
package com.elnetra.featuremain.ui

import androidx.lifecycle.viewModelScope
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType
import dagger.hilt.android.AndroidEntryPoint
import home.OpenRecoveryAlbumFlow
import app.recovery.OpenRecoveryFlow
import app.recovery.OpenRestoredFlow
import kotlinx.coroutines.launch
import tracking.AnalyticsScreen

@AndroidEntryPoint
class MainActivity : BaseMainActivity() {
  override fun openTargetScreen(targetScreen: String) {
    when (targetScreen) {
      "RecoveryPhoto" -> {
        handleEvent(OpenRecoveryFlow(PhotoType))
      }
      "RecoveryVideo" -> {
        handleEvent(OpenRecoveryFlow(VideoType))
      }
      "RecoveryOther" -> {
        handleEvent(OpenRecoveryFlow(OtherType))
      }
      "RecoveryAlbumPhoto" -> {
        // The order matters: the recovery flow is stacked first so the album flow sits above it
        // with the same file type and the intent's two flags.
        handleEvent(OpenRecoveryFlow(PhotoType))
        handleEvent(OpenRecoveryAlbumFlow(PhotoType, includeSubfolders, keepOriginalNames))
      }
      "RecoveryAlbumVideo" -> {
        handleEvent(OpenRecoveryFlow(VideoType))
        handleEvent(OpenRecoveryAlbumFlow(VideoType, includeSubfolders, keepOriginalNames))
      }
      "RecoveryAlbumOther" -> {
        handleEvent(OpenRecoveryFlow(OtherType))
        handleEvent(OpenRecoveryAlbumFlow(OtherType, includeSubfolders, keepOriginalNames))
      }
      "RestoredPager" -> {
        // RestoredPager always opens the photo variant of the restored screen.
        handleEvent(OpenRestoredFlow(AnalyticsScreen.RestoredPhoto))
      }
      "Analytics" -> {
        handleEvent(MainUiEvent.OpenAnalyzeStorage)
      }
      "WelneZa" -> {
        val albumViewModel = recoveryViewModel
        // Earlier selections are cleared and the screenshot load starts in the view model's scope
        // before the screen is opened.
        albumViewModel.selectedItems.clear()
        albumViewModel.viewModelScope.launch { albumViewModel.loadScreenshots() }
        handleEvent(MainUiEvent.OpenWelneZa)
      }
    }
  }

}
