/*
 * The rows are kept in a StateFlow that is replaced whole on each setFiles call; the two other
 * fields are plain vars.
 */
package analytics.albumdetail

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.ItemFile
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The album detail's page: its rows, and the row last opened with its offset to scroll back to. */
class RecoveryAlbumViewModel : ViewModel() {
    data class PageState(val data: List<ItemFile> = emptyList())

    private val page = MutableStateFlow(PageState())
    val pageState: StateFlow<PageState> = page

    var selectedPosition = RecyclerView.NO_POSITION
    var scrollOffset = 0

    /** Shows [files] under one header per displayName, in the order the names first occur. */
    fun setFiles(files: List<ItemFile>) {
        // For example, files a1, b1 and a2 named A, B and A give header A, a1, a2, header B, b1.
        // Each header's first argument is its group's first file's parent folder, or empty when
        // there is none. An empty list gives no rows.
        page.value = PageState(files.groupBy { it.displayName }.flatMap { (name, group) ->
            listOf(AlbumHeader(File(group.first().path).parent.orEmpty(), name, name, "")) + group
        })
    }
}
