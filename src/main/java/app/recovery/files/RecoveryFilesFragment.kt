/*
 * Lists the files of the album it was given and opens a file through ActionDispatcher. On each
 * view creation it clears the activity-wide files state and then collects that state into the
 * list. It starts loading the album's files on the IO dispatcher in the view model's scope, so the
 * load keeps running if this screen goes away.
 */
package app.recovery.files

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.storage.ActionDispatcher
import app.recovery.AlbumViewModel
import app.recovery.RecoveryListAdapter
import app.recovery.appTracker
import app.recovery.event.RecoveryHostFragment
import app.recovery.event.RecoveryViewModel
import com.elnetra.base.customviews.recyclerview.NpaLinearLayoutManager
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.LifecycleCollectors
import navigation.FragmentArgumentProperty
import session.AnalyticsSession
import viewbinding.FragmentViewBindingProperty

/** The files of one album; a click opens the file's detail. */
class RecoveryFilesFragment : Fragment(R.layout.fragment_recovery_files) {
    class Binding(private val view: View) : androidx.viewbinding.ViewBinding {
        val rvFiles: RecyclerView = view.findViewById(R.id.rv_files)
        override fun getRoot() = view
    }

    /**
     * The host sets this before the fragment is added; onViewCreated reads the album's path and
     * type from it.
     */
    var album: AlbumFile by FragmentArgumentProperty()
    val binding by FragmentViewBindingProperty { Binding(it.requireView()) }
    val filesViewModel: AlbumViewModel by activityViewModels()
    val scanViewModel: RecoveryViewModel by viewModels({ requireParentFragment() })
    val fileType: FileType get() = (requireParentFragment() as RecoveryHostFragment).fileType
    /**
     * Looked up again on every access, which throws when the fragment is not attached to an
     * activity.
     */
    val eventLogger: AnalyticsSession get() = trackingSession()

    fun trackingSession(): AnalyticsSession = appTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows show the file name and no check box.
        val adapter = RecoveryListAdapter<ItemFile>({ it.name }, null) { file, position ->
            ActionDispatcher(this, 3)(file, position)
        }
        binding.rvFiles.layoutManager = NpaLinearLayoutManager(requireContext())
        binding.rvFiles.adapter = adapter
        // The list of another load is not shown while this album loads.
        filesViewModel.filesState.value = null
        // A null state shows an empty list.
        LifecycleCollectors.collect(this, filesViewModel.filesState, Lifecycle.State.STARTED) { event ->
            adapter.submit(event?.files.orEmpty())
        }
        // Read here on the main thread; the IO coroutine uses only this copy, so it never calls
        // requireParentFragment.
        val type = fileType
        // Runs in the view model's scope, so it outlives this view and is not cancelled when the
        // user goes back.
        filesViewModel.viewModelScope.launch(Dispatchers.IO) {
            filesViewModel.loadFiles(File(album.path), type, album.type)
        }
    }
}
