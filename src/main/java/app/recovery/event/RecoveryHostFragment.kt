/*
 * Hosts the album flow's screens in one container view it creates itself, and swaps them through
 * its child fragment manager. It passes keepOriginalNames to the activity-wide AlbumViewModel. It
 * also collects its own RecoveryViewModel's events and hands each RecoveryEvent to DispatchAction
 * together with this host. showFiles and openDetail add their screen to the back stack, so back
 * returns to the previous list.
 */
package app.recovery.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.filedetail.FileDetailFragment
import app.intro.bridge.DispatchAction
import app.recovery.AlbumViewModel
import app.recovery.album.RecoveryAlbumFragment
import app.recovery.files.RecoveryFilesFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import lifecycle.LifecycleCollectors
import navigation.FragmentArgumentProperty

/**
 * The album flow for a file type: the albums first, then the files of the album clicked, then a
 * file's detail. Its children share its RecoveryViewModel, whose RecoveryEvents it carries out.
 */
class RecoveryHostFragment : Fragment() {
    /**
     * Children read fileType and includeSubfolders from this host through requireParentFragment.
     */
    var fileType: FileType by FragmentArgumentProperty()
    var includeSubfolders: Boolean by FragmentArgumentProperty()
    var keepOriginalNames: Boolean by FragmentArgumentProperty()
    var isPreview: Boolean by FragmentArgumentProperty()

    val scanViewModel: RecoveryViewModel by viewModels()
    /**
     * Activity-scoped, so the album and file lists share this same instance.
     */
    private val filesViewModel: AlbumViewModel by activityViewModels()

    /** The activity's factory, which builds the app's view models, also for the children. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * The container has a fixed id so that child transactions can target it and the fragment
     * manager can restore children into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.recovery_host_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filesViewModel.keepOriginalNames = keepOriginalNames
        // After recreation the child manager restores the screen that was shown, so the album list
        // is only placed on first creation; replacing it again would throw away the restored
        // screen.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.recovery_host_container, RecoveryAlbumFragment()).commit()
        }
        // Events of other types are ignored, and collection runs while the host is at least
        // CREATED.
        LifecycleCollectors.collect(this, scanViewModel.events, Lifecycle.State.CREATED) { event ->
            if (event is RecoveryEvent) DispatchAction(8, this, event).invoke()
        }
    }

    /**
     * The files screen goes on the back stack, so back returns to the album list.
     */
    fun showFiles(album: AlbumFile) {
        childFragmentManager.beginTransaction()
            .replace(R.id.recovery_host_container, RecoveryFilesFragment().apply { this.album = album })
            .addToBackStack(null)
            .commit()
    }

    /**
     * The detail gets the file under the key "itemFile", which is the key FileDetailFragment has
     * to read it by.
     */
    fun openDetail(itemFile: ItemFile) {
        childFragmentManager.beginTransaction()
            .replace(R.id.recovery_host_container, FileDetailFragment().apply { arguments = bundleOf("itemFile" to itemFile) })
            .addToBackStack(null)
            .commit()
    }
}
