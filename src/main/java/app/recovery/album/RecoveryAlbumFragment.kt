/*
 * Lists the albums of the host's file type and opens one through an ad-gated path. It reads the
 * file type and subfolder flag from its parent RecoveryHostFragment and asks the activity-wide
 * AlbumViewModel to load albums. It shows them only when the state is LoadedAlbums. A row click
 * goes to ActionDispatcher. When the tracker reports an ad state for the album placement, the
 * album held in the shared RecoveryViewModel's currentFile is sent as OpenAlbumFiles for the host
 * to carry out.
 */
package app.recovery.album

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.analytics.storage.ActionDispatcher
import app.model.LoadedAlbums
import app.recovery.AlbumViewModel
import app.recovery.RecoveryListAdapter
import app.recovery.appTracker
import app.recovery.event.OpenAlbumFiles
import app.recovery.event.RecoveryHostFragment
import app.recovery.event.RecoveryViewModel
import com.elnetra.base.customviews.recyclerview.NpaLinearLayoutManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumFile
import java.io.File
import lifecycle.LifecycleCollectors
import session.AnalyticsSession
import viewbinding.FragmentViewBindingProperty

/** The albums (folders) holding files of the flow's type; a click opens one after the "action_view_album" ad. */
class RecoveryAlbumFragment : Fragment(R.layout.fragment_recovery_album) {
    class Binding(private val view: View) : androidx.viewbinding.ViewBinding {
        val rvAlbums: RecyclerView = view.findViewById(R.id.rv_albums)
        override fun getRoot() = view
    }

    val binding by FragmentViewBindingProperty { Binding(it.requireView()) }
    val recoveryViewModel: AlbumViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so this is the same RecoveryViewModel whose events the host
     * collects.
     */
    val scanViewModel: RecoveryViewModel by viewModels({ requireParentFragment() })

    fun trackingSession(): AnalyticsSession = appTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the parent is not a RecoveryHostFragment; the load at the end needs its
        // fileType and includeSubfolders.
        val host = requireParentFragment() as RecoveryHostFragment
        // Album rows show only the last segment of the folder path and have no check box.
        val adapter = RecoveryListAdapter<AlbumFile>({ File(it.path).name }, null) { album, position ->
            ActionDispatcher(this, 2)(album, position)
        }
        binding.rvAlbums.layoutManager = NpaLinearLayoutManager(requireContext())
        binding.rvAlbums.adapter = adapter
        // Album states other than LoadedAlbums leave the current list in place.
        LifecycleCollectors.collect(this, recoveryViewModel.albumState.flow, Lifecycle.State.STARTED) { state ->
            if (state is LoadedAlbums) adapter.submit(state.albums)
        }
        // Collected while the fragment is at least CREATED, a wider window than the album list's
        // STARTED. States for other placements, or states that arrive with no current album, are
        // ignored.
        LifecycleCollectors.collect(this, appTracker().actionAdState, Lifecycle.State.CREATED) { state ->
            val album = scanViewModel.currentFile
            if (state.placement == "action_view_album" && album != null) scanViewModel.sendEvent(OpenAlbumFiles(album))
        }
        // Runs on every view creation, so coming back to this screen loads the albums again.
        recoveryViewModel.loadAlbums(host.fileType, host.includeSubfolders)
    }
}
