/*
 * Gives the videos tab a MediaFilesViewModel scoped to this fragment, not shared with other tabs.
 */
package videos

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The videos tab; a pull to refresh runs [VideosRefreshTask]. */
class VideosFragment : Fragment() {
    val viewModel: MediaFilesViewModel by viewModels()
}

typealias VideosRefreshTask = refresh.RefreshTask
