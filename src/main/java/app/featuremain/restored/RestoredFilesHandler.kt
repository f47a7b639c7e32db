/*
 * Routes every stream the restored pager observes, plus two ad callbacks, to fragment updates,
 * with kind choosing the branch. RestoredPagerFragment.observeViewModels builds kinds 0 and 3 to
 * 7, one per stream, and kind 7 builds kinds 1 and 2 as the follow-ups for the back and delete
 * action ads. Most branches cast p1 to the type that branch expects, so a kind must only be paired
 * with its own stream. Kinds 2 and 6 also require filesViewModel.scanState to hold
 * ScanningState.Complete, or the cast throws.
 */
package app.featuremain.restored

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import ads.ActionAdResource
import ads.BannerAdResource
import analytics.albumdetail.UiResource
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.ScanningState
import com.elnetra.featuremain.ui.MainUiEvent
import kotlinx.coroutines.launch
import screen.ScreenUtils
import views.hide

class RestoredFilesHandler(private val fragment: RestoredPagerFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 draws each banner ad state into the bottom banner slot under the same
                // placement key that registerActions loads.
                val state = p1 as BannerAdResource
                val bannerLayout = fragment.binding().layoutBannerNative
                fragment.bindBannerNative(bannerLayout, state, "anchored_restored_bottom")
                return Unit
            }
            1 -> {
                val requireActivity = fragment.requireActivity()
                ScreenUtils.hideKeyboard(requireActivity)
                // The keyboard is hidden first; going home is skipped when the fragment is no
                // longer attached by the time the ad callback runs.
                if (fragment.isAdded && fragment.context != null) {
                    fragment.requireContext()
                    fragment.featureViewModel.onEvent(MainUiEvent.ActionBackToHome(null))
                }
                return Unit
            }
            2 -> {
                // Kind 2 runs after the delete action ad and keeps only the checked items; with
                // none checked, setFiles gets an empty list.
                val files = (fragment.filesViewModel.scanState.value as ScanningState.Complete).files
                val destination = ArrayList<ItemFile>()
                for (element in files) {
                    if (element.selected) {
                        destination.add(element)
                    }
                }
                fragment.filesViewModel.setFiles(destination, false)
                return Unit
            }
            3 -> {
                fragment.filesViewModel.setLoading(true)
                return Unit
            }
            4 -> {
                // Kind 4 mirrors deleteEnabled on the right toolbar icon; 0.5 alpha with clicks
                // off is the same start state setupHeader sets.
                if (p1 as Boolean) {
                    fragment.binding().toolbarLayout.ivRight.alpha = 1.0f
                    fragment.binding().toolbarLayout.ivRight.isEnabled = true
                } else {
                    fragment.binding().toolbarLayout.ivRight.alpha = 0.5f
                    fragment.binding().toolbarLayout.ivRight.isEnabled = false
                }
                return Unit
            }
            5 -> {
                val state2 = p1 as ScanningState
                when (state2) {
                    is ScanningState.Complete -> {
                        // A finished scan hides the uninstall notice and closes any open keyboard.
                        fragment.binding().layoutNotUninstall.hide()
                        val requireActivity2 = fragment.requireActivity()
                        ScreenUtils.hideKeyboard(requireActivity2)
                    }
                    is ScanningState.Error -> {}
                    is ScanningState.Progress -> {}
                    ScanningState.Empty -> {}
                    ScanningState.Idle -> {}
                    // Only Scanning calls showRequest; Error, Progress, Empty and Idle leave the
                    // screen unchanged.
                    ScanningState.Scanning -> {
                        val requireActivity3 = fragment.requireActivity()
                        ScreenUtils.showRequest(requireActivity3, 7)
                    }
                }
                return Unit
            }
            6 -> {
                val state3 = p1 as UiResource
                // Empty is a no-op; any type other than Empty or Deleted ends in
                // NoWhenBranchMatchedException.
                if (state3 is UiResource.Empty) {
                    return Unit
                }
                if (state3 !is UiResource.Deleted) {
                    throw NoWhenBranchMatchedException()
                }
                val files2 = fragment.filesViewModel
                val files3 = state3.files
                // The launch returns without waiting, so the toast and the selection count below
                // run before deleteFiles may have finished.
                files2.viewModelScope.launch { files2.deleteFiles(files3) }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_is_deleted_done), 0).show()
                val files4 = (fragment.filesViewModel.scanState.value as ScanningState.Complete).files
                val destination2 = ArrayList<ItemFile>()
                for (element2 in files4) {
                    if (element2.selected) {
                        destination2.add(element2)
                    }
                }
                // Passes true when any item is still checked in the current list; for example
                // three checked items give setEmptyState(true), none gives false.
                fragment.pagerViewModel.setEmptyState(!destination2.isEmpty())
                return Unit
            }
            else -> {
                val state4 = p1 as ActionAdResource
                // Kind 7 hands each action ad state to observeAction twice, tying the back
                // placement to kind 1 and the delete placement to kind 2.
                fragment.observeAction(
                    state4,
                    "action_back_in_restored_files",
                    RestoredFilesHandler(fragment, 1)
                )
                fragment.observeAction(
                    state4,
                    "action_delete",
                    RestoredFilesHandler(fragment, 2)
                )
                return Unit
            }
        }
    }
}
