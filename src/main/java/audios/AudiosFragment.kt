/*
 * The audios tab scopes its media files view model to itself, and names the shared refresh task.
 */
package audios

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The audios tab; a pull to refresh runs [AudiosRefreshTask]. */
class AudiosFragment : Fragment() {
    val viewModel: MediaFilesViewModel by viewModels()
}

typealias AudiosRefreshTask = refresh.RefreshTask
