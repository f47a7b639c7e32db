/*
 * Robolectric tests for the storage analysis screen. StatFs is stubbed to a small volume and files
 * of known sizes are written into category folders. The tests then check the used percentage and
 * used bytes, one row per category with its file count and total size, the back event, the events
 * that tapping rows raises, and how much of the storage bar is filled.
 */
package app.analytics.storage

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.albumdetail.AlbumDetailFragment
import app.analytics.storage.ScreenHost.Companion.launchMain
import app.analytics.storage.ScreenHost.Companion.waitUntil
import app.analytics.storage.ScreenHost.Companion.writeFile
import app.recovery.OpenAnalyzeAlbumDetail
import app.util.FileSizeFormatter
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.ui.MainUiEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class AnalyticsStorageFragmentTest {
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheCategoriesOfTheDeviceFilesAndOpensAlbumDetail() {
        // 7680 of 16384 bytes is 30 of 64: 46.875 %, shown truncated.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4, 0, 0)
        // The photos add up to 3000 + 1000 = 4000 bytes; the upper-case .PNG still counts as a
        // photo.
        writeFile("DCIM/a.jpg", 3000)
        writeFile("Pictures/b.PNG", 1000)
        writeFile("Movies/c.mp4", 2000)
        // Documents total 1180 bytes. The .bin file counts as other, and no audio is written, so
        // audio shows 0 files and 0 bytes.
        writeFile("Documents/d.pdf", 1180)
        writeFile("Download/e.bin", 500)
        val host = ScreenHost.start(AnalyticsStorageFragment())
        val list = host.findViewById<RecyclerView>(R.id.rv_file_in_memory)
        // Waits for all five category rows and for the last one to be laid out, because row(i)
        // needs a bound view holder.
        waitUntil { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(4) != null }

        assertEquals("46%", host.findViewById<TextView>(R.id.tv_percent).text.toString())
        assertEquals("${FileSizeFormatter.format(7680)} / ${FileSizeFormatter.format(16384)}", host.findViewById<TextView>(R.id.tv_used).text.toString())
        assertEquals(host.getString(R.string.storage_internal), host.findViewById<TextView>(R.id.tv_title).text.toString())
        // Categories appear in a fixed order: photo, video, document, audio, other. The sizes list
        // below matches them by index.
        val expected = listOf(R.string.all_photo to 2, R.string.all_video to 1, R.string.all_document to 1, R.string.all_audio to 0, R.string.all_other to 1)
        val sizes = listOf(4000L, 2000L, 1180L, 0L, 500L)
        expected.forEachIndexed { i, (title, count) ->
            val row = list.row(i)
            assertEquals(host.getString(title), row.text(R.id.tv_title))
            assertEquals(host.getString(R.string.capacity_file_count, count), row.text(R.id.tv_total_file))
            assertEquals(FileSizeFormatter.format(sizes[i]), row.text(R.id.tv_total_size))
        }
        // Only the other row hides its file count, and it uses INVISIBLE, which keeps the space,
        // rather than GONE.
        assertEquals(View.INVISIBLE, list.row(4).findViewById<View>(R.id.tv_total_file).visibility)
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.tv_total_file).visibility)

        host.findViewById<View>(R.id.iv_left).performClick()
        waitUntil { host.events.isNotEmpty() }
        assertEquals(listOf(MainUiEvent.ActionBack), host.events)
        // Row 2 is documents, which asks for the detail screen with OtherType and the Document
        // album.
        list.row(2).performClick()
        waitUntil { host.events.size == 2 }
        assertEquals(OpenAnalyzeAlbumDetail(OtherType, AlbumType.Document), host.events.last())
        // A fresh screen is shown so that the photo tap goes through ScreenHost's routing, which
        // replaces the content with an album detail fragment.
        host.show(AnalyticsStorageFragment())
        val rows = host.findViewById<RecyclerView>(R.id.rv_file_in_memory)
        waitUntil { rows.findViewHolderForAdapterPosition(0) != null }
        rows.row(0).performClick()
        // events keeps every event across screens: back, the documents tap and now the photos tap,
        // so three in total.
        waitUntil { host.supportFragmentManager.findFragmentById(android.R.id.content) is AlbumDetailFragment && host.events.size == 3 }
        val detail = host.supportFragmentManager.findFragmentById(android.R.id.content) as AlbumDetailFragment
        assertEquals(PhotoType, detail.fileType)
        assertEquals(AlbumType.All, detail.albumType)
    }

    @Test
    fun theStorageBarFillsTheUsedShare() {
        // With the same stubbed volume, 4096 of 16384 bytes are used, so the bar's segments should
        // cover a quarter of its width, within 0.01.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4, 0, 0)
        writeFile("DCIM/a.jpg", 4096)
        val bar = launchMain("Analytics").findViewById<ViewGroup>(R.id.storage_bar)
        // Widths stay 0 until layout runs, so this waits until the first segment has a width.
        waitUntil { bar.childCount > 0 && bar.getChildAt(0).width > 0 }
        assertEquals(0.25f, (0 until bar.childCount).sumOf { bar.getChildAt(it).width } / bar.width.toFloat(), 0.01f)
    }
}
