/*
 * Drives a scan, select and recover flow for one file type against the activity-scoped
 * AlbumViewModel, and routes navigation through FeatureMainViewModel. The scan state fills the
 * list and the found count. The main flow reports progress and, once a FileListEvent arrives,
 * opens the restored screen that matches the type. Selection lives on the ItemFile objects
 * themselves, and the recover button sends the selected ones. The scan starts at the end of
 * onViewCreated, after both collectors are set up.
 */
package scan

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.mediaviewer.OpenMediaViewer
import app.recovery.AlbumViewModel
import app.recovery.OpenRestoredFlow
import app.recovery.RecoveryListAdapter
import app.recovery.recoverFiles
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.recyclerview.NpaLinearLayoutManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.ScanningState
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainUiEvent
import event.FileListEvent
import event.ProgressEvent
import kotlinx.coroutines.launch
import lifecycle.LifecycleCollectors
import navigation.FragmentArgumentProperty
import screen.AnalyticsScreen
import viewext.onSafeClick

/**
 * The recovery screen for a file type: scans the device for its files (hidden and trashed ones
 * too), lets the user pick some and restores them, showing the progress; then the restored files
 * open.
 */
class RecoveryFragment : Fragment(R.layout.fragment_recovery) {
    /**
     * Must be set before the view is created, because it picks the title, the scan, the recover
     * call and the restored screen.
     */
    var fileType: FileType by FragmentArgumentProperty()

    private val viewModel: AlbumViewModel by activityViewModels()
    private val featureViewModel: FeatureMainViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<ToolbarLayout>(R.id.toolbar_layout)
        val status = view.findViewById<TextView>(R.id.tv_status)
        // Any type other than photo or other, such as video, gets the video title.
        toolbar.title = getString(
            when (fileType) {
                PhotoType -> R.string.all_photo
                OtherType -> R.string.all_other_file
                else -> R.string.all_video
            }
        )
        toolbar.ivLeft.onSafeClick { featureViewModel.onEvent(MainUiEvent.ActionBack) }
        // Tapping a row opens the file in the media viewer; the position argument is ignored.
        val adapter = RecoveryListAdapter<ItemFile>({ it.name }, { it.isSelected }) { file, _ ->
            featureViewModel.onEvent(OpenMediaViewer(file))
        }
        // Selection is stored on the file object, so the recover button can read it back from the
        // adapter's items.
        adapter.onCheck = { file, position ->
            file.isSelected = !file.isSelected
            adapter.notifyItemChanged(position)
        }
        view.findViewById<RecyclerView>(R.id.rv_files).apply {
            layoutManager = NpaLinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // Collected only while started. Any state but Complete submits an empty list. Only
        // Complete and Empty set the count: Empty shows 0, and other states leave the status text
        // to the progress events.
        LifecycleCollectors.collect(this, viewModel.scanState, Lifecycle.State.STARTED) { state ->
            val files = (state as? ScanningState.Complete)?.files.orEmpty()
            adapter.submit(files)
            if (state is ScanningState.Complete || state == ScanningState.Empty) {
                status.text = getString(R.string.recovery_found, files.size)
            }
        }
        // Collected from CREATED onward, so progress and the restore result still arrive while the
        // fragment is created but not started.
        LifecycleCollectors.collect(this, viewModel.mainFlow, Lifecycle.State.CREATED) { event ->
            when (event) {
                is ProgressEvent -> status.text = getString(R.string.recovery_progress, event.percent.toInt())
                is FileListEvent -> featureViewModel.onEvent(OpenRestoredFlow(when (fileType) {
                    PhotoType -> AnalyticsScreen.RestoredPhoto
                    OtherType -> AnalyticsScreen.RestoredPagerNotUninstall
                    else -> AnalyticsScreen.RestoredPagerNotify
                }))
            }
        }
        view.findViewById<Button>(R.id.btn_recover).onSafeClick {
            // When nothing is selected, the click does nothing.
            val chosen = adapter.items.filter { it.isSelected }
            if (chosen.isNotEmpty()) {
                // The type is read at click time. The recovery runs on the view model's scope, so
                // it outlives this fragment's view.
                val type = fileType
                viewModel.viewModelScope.launch { viewModel.recoverFiles(chosen, type, false) }
            }
        }
        // Runs on every view creation, so coming back to this screen scans again.
        viewModel.scan(fileType)
    }
}
