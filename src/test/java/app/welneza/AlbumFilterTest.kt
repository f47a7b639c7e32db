/*
 * Runs AlbumDetailViewModel.filterAlbum on four photos in folders A and B, with a custom range of
 * 100 to 300. The photo dated 301 is dropped on every call, while the one at 100 is kept, so the
 * range is inclusive. Date and name sorts give a flat list; size and type sorts group the rows
 * under one AlbumHeader per folder. The photos are shared across calls, so each call first resets
 * their selection flags.
 */
package app.welneza

import com.elnetra.featuremain.data.AlbumHeader
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import filter.SizeFilter
import filter.SortType
import filter.TimeFilter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AlbumFilterTest {
    private val mb = 1024L * 1024L
    private val a1 = PhotoFile("/s/A/b.png", "b.png", "A", 2 * mb, 100L)
    private val a2 = PhotoFile("/s/A/a.jpg", "a.jpg", "A", 6 * mb, 200L)
    private val b1 = PhotoFile("/s/B/c.png", "c.png", "B", 3 * mb, 300L)
    private val late = PhotoFile("/s/B/d.png", "d.png", "B", 1, 301L)

    private fun filter(sort: SortType, size: SizeFilter = SizeFilter.All, vararg selected: ItemFile): List<ItemFile> {
        // Every photo's isSelected is rewritten on each call, so no selection leaks from one call
        // or test to the next.
        listOf(a1, a2, b1, late).forEach { it.isSelected = it in selected }
        val viewModel = AlbumDetailViewModel().apply {
            currentItems = listOf(a1, b1, late, a2)
            timeFilter = TimeFilter.Custom
            startTime = 100L
            endTime = 300L
            sortType = sort
            itemFilter = size
        }
        // filterAlbum fills the list it is given; runBlocking waits for the suspend call to
        // finish.
        return ArrayList<ItemFile>().also { runBlocking { viewModel.filterAlbum(it) } }
    }

    @Test
    fun dateAndNameSortsAreFlatAndTheRangeIsInclusive() {
        // Date sort is newest first: 300, 200, 100.
        assertEquals(listOf(b1, a2, a1), filter(SortType.Date))
        // Name sort follows file name: a.jpg, b.png, c.png.
        assertEquals(listOf(a2, a1, b1), filter(SortType.Name))
    }

    @Test
    fun otherSortsGroupUnderHeadersWithTheFirstExpanded() {
        val rows = filter(SortType.Size, SizeFilter.All, a1, a2, b1)
        // Rows are header A, its two files, header B and its file; in these rows the files'
        // displayName is their folder.
        assertEquals(listOf("A", "A", "A", "B", "B"), rows.map { it.displayName })
        // Inside group A the size sort puts the 6 MB a2 before the 2 MB a1.
        assertEquals(listOf(a2, a1, b1), rows.filter { it !is AlbumHeader })
        val headers = rows.filterIsInstance<AlbumHeader>()
        // Only the first group starts expanded.
        assertEquals(listOf(true, false), headers.map { it.isExpand })
        assertEquals(listOf(true, true), headers.map { it.isSelected })
        // A header is selected only when all its files are: with a1 and b1 selected, A is false
        // because a2 is not, and B is true.
        assertEquals(listOf(false, true), filter(SortType.Type, SizeFilter.All, a1, b1).filterIsInstance<AlbumHeader>().map { it.isSelected })
    }

    @Test
    fun sizeFilterKeepsTheSortedOrder() {
        // The 1 to 5 MB filter keeps b1 (3 MB) and a1 (2 MB) in date order and drops a2 at 6 MB.
        assertEquals(listOf(b1, a1), filter(SortType.Date, SizeFilter.OneToFiveMb))
        // Groups follow the size order of the files that remain: B's 3 MB before A's 2 MB.
        assertEquals(listOf("B", "A"), filter(SortType.Size, SizeFilter.OneToFiveMb).filterIsInstance<AlbumHeader>().map { it.name })
    }
}
