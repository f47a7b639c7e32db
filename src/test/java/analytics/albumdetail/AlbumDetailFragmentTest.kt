/*
 * Robolectric tests for the album detail screen, run on a tall screen so that many rows get laid
 * out. Each test writes files under the emulated external storage with ScreenHost helpers and
 * opens the fragment with a file type and an album type. It then waits for the list to fill or
 * hide and checks the rows, the title, the filter controls, and the events or filtering that
 * clicks cause. The last test reaches the screen through MainActivity and the storage list
 * instead.
 */
package analytics.albumdetail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.storage.ScreenHost
import app.analytics.storage.ScreenHost.Companion.launchMain
import app.analytics.storage.ScreenHost.Companion.waitUntil
import app.analytics.storage.ScreenHost.Companion.writeFile
import app.recovery.OpenAlbumFileDetail
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType
import com.elnetra.featuremain.ui.MainUiEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class AlbumDetailFragmentTest {
    private fun open(type: FileType, album: AlbumType): ScreenHost {
        val host = ScreenHost.start(AlbumDetailFragment().apply { fileType = type; albumType = album })
        // The rows do not appear at the moment the fragment starts, so this waits until the list
        // is either hidden (the empty state) or has rows. waitUntil fails the test if neither
        // happens.
        waitUntil { host.findViewById<View>(R.id.rv_file).visibility == View.GONE || host.findViewById<RecyclerView>(R.id.rv_file).adapter!!.itemCount > 0 }
        return host
    }

    /**
     * Only VISIBLE counts; both INVISIBLE and GONE give false.
     */
    private fun ScreenHost.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun photosShowInAGridUnderFolderHeadersAndATapOpensTheFile() {
        // b.jpg has the newest time (3_000_000), so it is expected before a.jpg in Camera. The PDF
        // must not appear in a photo album.
        writeFile("DCIM/Camera/a.jpg", 10).setLastModified(2_000_000)
        writeFile("DCIM/Camera/b.jpg", 10).setLastModified(3_000_000)
        writeFile("Pictures/c.png", 10).setLastModified(1_000_000)
        writeFile("Documents/d.pdf", 10)
        val host = open(PhotoType, AlbumType.All)
        val list = host.findViewById<RecyclerView>(R.id.rv_file)
        val rows = (list.adapter as albumadapter.ItemFileAdapter).currentList
        // Headers are compared by displayName and files by name, and each folder header comes
        // directly before its files.
        assertEquals(listOf("Camera", "b.jpg", "a.jpg", "Pictures", "c.png"), rows.map { if (it is AlbumHeader) it.displayName else it.name })
        assertEquals(host.getString(R.string.all_photo), host.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(host.visible(R.id.tv_filter_size) && !host.visible(R.id.tv_filter_duration) && !host.visible(R.id.ll_empty_file))
        val grid = list.layoutManager as GridLayoutManager
        // The header at position 0 takes 3 spans and the file at position 1 takes 1.
        assertEquals(listOf(3, 1), listOf(grid.spanSizeLookup.getSpanSize(0), grid.spanSizeLookup.getSpanSize(1)))

        // The view holder for position 2 (a.jpg) may not be laid out yet, so the test waits before
        // clicking it.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        waitUntil { host.events.isNotEmpty() }
        // The click must produce exactly one event, an OpenAlbumFileDetail that carries the
        // clicked row.
        assertEquals(OpenAlbumFileDetail(rows[2]), host.events.single())
    }

    @Test
    fun otherAlbumsShowAsAListAndAnEmptyAlbumShowsTheEmptyState() {
        writeFile("Documents/d.pdf", 10)
        writeFile("Music/m.mp3", 10)
        // In the Document album of OtherType only the PDF qualifies; the mp3 is left out.
        val documents = open(OtherType, AlbumType.Document)
        val list = documents.findViewById<RecyclerView>(R.id.rv_file)
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed to prove the
        // list is a plain linear one.
        assertTrue(list.layoutManager !is GridLayoutManager && list.layoutManager is LinearLayoutManager)
        // Every row is compared by name here, so the header row's name must be the folder name
        // Documents.
        assertEquals(listOf("Documents", "d.pdf"), (list.adapter as albumadapter.ItemFileAdapter).currentList.map { it.name })
        assertEquals(documents.getString(R.string.all_document), documents.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(!documents.visible(R.id.tv_filter_size) && !documents.visible(R.id.tv_filter_duration))
        // The toolbar's back arrow must produce ActionBack and nothing else.
        documents.findViewById<View>(R.id.iv_left).performClick()
        waitUntil { documents.events == listOf(MainUiEvent.ActionBack) }

        // No video files were written, so the video album shows the empty state and hides both the
        // list and the filter/sort bar.
        val videos = open(VideoType, AlbumType.All)
        assertTrue(videos.visible(R.id.ll_empty_file) && !videos.visible(R.id.rv_file) && !videos.visible(R.id.layout_filter_sort_item))
    }

    @Test
    fun theDateAndSizeFiltersKeepTheFilesInTheirRange() {
        writeFile("DCIM/Camera/old.jpg", 10).setLastModified(1_000_000)
        writeFile("DCIM/Camera/new.jpg", 10)
        writeFile("DCIM/Camera/big.jpg", 2 shl 20)
        // This goes through the app's real entry point: MainActivity opens on the Analytics
        // screen, the test taps the first storage row, and then it applies the detail fragment's
        // date filter and size filter in turn.
        val main = launchMain("Analytics")
        val storage = main.findViewById<RecyclerView>(R.id.rv_file_in_memory)
        waitUntil { storage.findViewHolderForAdapterPosition(0) != null }
        storage.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { main.supportFragmentManager.findFragmentById(main.containerId) is AlbumDetailFragment }
        val detail = main.supportFragmentManager.findFragmentById(main.containerId) as AlbumDetailFragment
        // This is a lambda so that each call rereads the adapter's current list. Headers are
        // dropped, and names are compared as a set so that order does not matter.
        val files = { (detail.binding.rvFile.adapter as albumadapter.ItemFileAdapter).currentList.filterNot { it.isHeader }.map { it.name }.toSet() }
        // Opens a filter dialog, picks one option and confirms it. It then waits until the list
        // shows exactly the expected files and the dialog, a child fragment, has closed.
        fun filter(button: View, row: Int, shown: Set<String>) {
            button.performClick()
            waitUntil { detail.childFragmentManager.fragments.isNotEmpty() }
            // The dialog is taken as the first child fragment, so no other child fragment may be
            // open at this point.
            val dialog = detail.childFragmentManager.fragments[0].requireView()
            dialog.findViewById<View>(row).performClick()
            dialog.findViewById<View>(R.id.tv_done).performClick()
            waitUntil { files() == shown && detail.childFragmentManager.fragments.isEmpty() }
        }
        // All three photos must be listed before any filter is applied, so that the first
        // comparison cannot pass on a list that is only partly loaded.
        waitUntil { files().size == 3 }
        filter(detail.binding.tvFilterItem, R.id.tv_filter_within_a_week, setOf("big.jpg", "new.jpg"))
        // Filters stack: the size option drops the 2 MiB (2 shl 20) big.jpg from the week-filtered
        // result and keeps the 10-byte new.jpg.
        filter(detail.binding.tvFilterSize, R.id.tv_size_1mb, setOf("new.jpg"))
    }
}
