/*
 * Backs the documents tab with a MediaFilesViewModel scoped to this fragment through viewModels().
 */
package documents

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import refresh.MediaFilesViewModel

/** The documents tab; a pull to refresh runs [DocumentsRefreshTask]. */
class DocumentsFragment : Fragment() {
    val viewModel: MediaFilesViewModel by viewModels()
}

typealias DocumentsRefreshTask = refresh.RefreshTask
