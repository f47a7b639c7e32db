/*
 * Shows one tab of restored files and passes clicks and selections to the parent pager's view
 * models. It must be a child of RestoredPagerFragment, whose view models it reads. The list comes
 * from the shared scan state, filtered to this page's file type.
 */
package app.featuremain.restored

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.base.customviews.recyclerview.NpaLinearLayoutManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ScanningState
import home.OpenFileDetail
import lifecycle.LifecycleCollectors
import navigation.FragmentArgumentProperty
import restored.RestoredAdapter

/** One tab of the restored pager: the restored files of its type; a click opens one, its check mark selects it. */
class RestoredFilesPageFragment : androidx.fragment.app.Fragment(R.layout.fragment_recovery_files) {
    var fileType: FileType by FragmentArgumentProperty()

    /**
     * Throws if this page has no parent fragment or if the parent is another type.
     */
    private val pager get() = requireParentFragment() as RestoredPagerFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = RestoredAdapter()
        adapter.onFileClick = { file -> pager.featureViewModel.onEvent(OpenFileDetail(file)) }
        // Toggles the item in place and redraws only its row; the pager flag is true while any row
        // on this tab is selected.
        adapter.onCheck = { file, position ->
            file.isSelected = !file.isSelected
            adapter.notifyItemChanged(position)
            pager.pagerViewModel.setEmptyState(adapter.items.any { it.isSelected })
        }
        view.findViewById<RecyclerView>(R.id.rv_files).apply {
            layoutManager = NpaLinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        LifecycleCollectors.collectState(this, pager.filesViewModel.scanState, Lifecycle.State.STARTED) { state ->
            // The scan state holds the current tab's files; the other tabs show none of them.
            val files = (state as? ScanningState.Complete)?.files.orEmpty()
            // E.g. a complete scan with two photos and one video shows two rows on the photo tab;
            // any other state empties the list.
            adapter.submit(files.filter { RestoredAdapter.typeOf(it) == fileType })
        }
        // A reload request (RestoredFilesHandler kind 3) loads the current page again.
        LifecycleCollectors.collectState(this, pager.filesViewModel.isLoading, Lifecycle.State.RESUMED) { reload ->
            if (reload) {
                // Cleared before loading, so one request is handled once.
                pager.filesViewModel.setLoading(false)
                pager.filesViewModel.loadRestored(fileType)
            }
        }
    }

    /** Only the pager's current page is resumed: it loads the restored files of its type. */
    override fun onResume() {
        super.onResume()
        // Runs on every return to the front, so switching back to a tab loads it again.
        pager.filesViewModel.loadRestored(fileType)
    }
}
