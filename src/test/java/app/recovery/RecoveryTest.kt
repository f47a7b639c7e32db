/*
 * Tests the photo scan and the copy step of AlbumViewModel against files written into
 * Robolectric's external storage. The first test hosts a photo RecoveryFragment. It checks that
 * the list keeps only images, hidden and trashed ones included, and that the trash state holds
 * just the trashed one. The second test calls recoverFiles directly while collecting mainFlow. It
 * then checks the copies on disk, the order of the progress events, the final file list and the
 * analytics keys that were logged.
 */
package app.recovery

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.recovery.RecoveryTestHost.Companion.deviceFile
import app.recovery.RecoveryTestHost.Companion.pumpUntil
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.FormatOfFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.PhotoType
import event.FileListEvent
import event.ProgressEvent
import event.UiEvent
import java.io.File
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scan.RecoveryFragment
import store.AnalyticsStore

@RunWith(RobolectricTestRunner::class)
class RecoveryTest {
    @Test
    fun recoveryScreenForPhotosFindsThePhotoFilesHiddenAndTrashedToo() {
        deviceFile("DCIM/Camera/a.jpg")
        deviceFile("DCIM/.trashed-1700-b.jpg")
        deviceFile("Pictures/.hidden.png")
        deviceFile("Movies/c.mp4")
        deviceFile("Download/d.pdf")
        // A jpg under RestoredFiles/Media is also left out of the list, as the expected name set
        // shows.
        deviceFile("RestoredFiles/Media/restored.jpg")
        val screen = RecoveryFragment().apply { fileType = PhotoType }
        val host = RecoveryTestHost.start(screen)
        // Fetched from the host activity through its factory, so the trash state can be read
        // beside the screen's list.
        val viewModel = ViewModelProvider(host)[AlbumViewModel::class.java]
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_files)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecoveryListAdapter<com.elnetra.featuremain.data.ItemFile>
        // The list and the trash scan arrive separately, so the wait covers both.
        pumpUntil { adapter.itemCount > 0 && viewModel.trashFilesState.value != null }
        val names = adapter.items.map { it.name }
        // The video, the pdf and the restored jpg are absent, while the hidden and trashed photos
        // are present.
        assertEquals(setOf("a.jpg", ".trashed-1700-b.jpg", ".hidden.png"), names.toSet())
        assertEquals(listOf(".trashed-1700-b.jpg"), viewModel.trashFilesState.value!!.files.map { it.name })
    }

    @Test
    fun recoverFilesCopiesUnderCleanedNamesReportsRisingProgressThenTheListAndGoesOnAfterAFailedCopy() {
        val host = RecoveryTestHost.start()
        val viewModel = ViewModelProvider(host)[AlbumViewModel::class.java]
        val taken = deviceFile("DCIM/taken.jpg", "new")
        // Places a file with old content at taken.jpg's target name; afterwards it still reads
        // old, so this copy counts as the failed one.
        File(AlbumViewModel.mediaDir, "taken.jpg").apply { parentFile!!.mkdirs(); writeText("old") }
        val trashed = deviceFile("DCIM/.trashed-1700-IMG.jpg", "photo")
        val hidden = deviceFile("Documents/doc.pdf.hide", "doc")
        // All three files start as PhotoFile; the .hide file is then swapped for an OtherFile of
        // unknown format, which sends it to otherDir.
        val files = listOf(taken, trashed, hidden).map { PhotoFile(it.path, it.name, "", it.length(), 0) }
            .toMutableList<com.elnetra.featuremain.data.ItemFile>()
        files[2] = OtherFile(hidden.path, hidden.name, "", hidden.length(), 0, FormatOfFile.Unknown)
        val events = mutableListOf<UiEvent>()
        // Collection starts before recoverFiles is launched, so the collector is running when the
        // first event is sent.
        host.lifecycleScope.launch { viewModel.mainFlow.collect { events.add(it) } }
        // The copy works off the main thread, so the job is polled with pumpUntil rather than
        // joined.
        val job = viewModel.viewModelScope.launch { viewModel.recoverFiles(files, PhotoType, false) }
        pumpUntil { job.isCompleted }

        assertEquals("old", File(AlbumViewModel.mediaDir, "taken.jpg").readText())
        // The source stays in place, so recovery copies rather than moves.
        assertTrue(taken.exists())
        assertEquals("photo", File(AlbumViewModel.mediaDir, "IMG.jpg").readText())
        // The .hide suffix is dropped: doc.pdf.hide is written as doc.pdf.
        assertEquals("doc", File(AlbumViewModel.otherDir, "doc.pdf").readText())
        val percents = events.filterIsInstance<ProgressEvent>().map { it.percent }
        // Progress never goes down, and the last value is 100 within 1e-6.
        assertEquals(percents.sorted(), percents)
        assertEquals(100.0, percents.last(), 1e-6)
        // The final event lists only the recovered files: every file except taken.jpg, whose copy
        // failed.
        assertEquals(FileListEvent(files.drop(1)), events.last())
        val logged = (viewModel.trackerRef.get() as AnalyticsStore).events
        // Both keys use the type passed in, photo, plus the extension, so the pdf is logged as
        // recover_ext_photo_pdf.
        assertTrue(logged.containsAll(listOf("recover_ext_photo_jpg", "recover_ext_photo_pdf")))
    }
}
