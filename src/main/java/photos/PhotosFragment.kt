/*
 * viewModel is scoped to this fragment, so each instance of the photos tab keeps its own
 * MediaFilesViewModel.
 */
package photos

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The photos tab; a pull to refresh runs [PhotosRefreshTask]. */
class PhotosFragment : Fragment() {
    val viewModel: MediaFilesViewModel by viewModels()
}

typealias PhotosRefreshTask = refresh.RefreshTask
