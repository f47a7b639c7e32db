/*
 * Drives the album recovery flow through the real MainActivity, opened by intent extras on the
 * album photo screen. The file scan and restore run off the main thread, so every step is gated by
 * pumpUntil. RecoveryHostFragment swaps child fragments for albums, an album's files and the file
 * detail, so the helpers always read the last child's view. One test follows a trashed camera file
 * to its detail and restores it. The other checks that back goes from files to albums inside the
 * same host fragment.
 */
package app.recovery

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.filedetail.FileDetailFragment
import app.recovery.RecoveryTestHost.Companion.deviceFile
import app.recovery.RecoveryTestHost.Companion.pumpUntil
import app.recovery.event.RecoveryHostFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecoveryAlbumFlowTest {
    /**
     * Null while the last child has no view yet, or its layout lacks this id, so pumpUntil can
     * poll it before the screen is built.
     */
    private fun RecoveryHostFragment.list(id: Int): RecyclerView? =
        childFragmentManager.fragments.lastOrNull()?.view?.findViewById(id)

    /**
     * Empty when the list is null or its adapter is not a RecoveryListAdapter, so size checks just
     * keep polling.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView?.labels(): List<Any?> =
        (this?.adapter as? RecoveryListAdapter<Any?>)?.items.orEmpty()

    @Test
    fun anAlbumsFileOpensTheRecoveryDetailWhichRestoresUnderTheCleanedName() {
        deviceFile("DCIM/Camera/.trashed-1700-IMG.jpg")
        deviceFile("Pictures/b.png")
        // With KEEP_ORIGINAL_NAMES false, the restore at the end is expected to write IMG.jpg,
        // without the .trashed-1700- prefix.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("EXTRA_TARGET_SCREEN", "RecoveryAlbumPhoto").putExtra("KEEP_ORIGINAL_NAMES", false)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        pumpUntil { activity.supportFragmentManager.findFragmentById(activity.containerId) is RecoveryHostFragment }
        val flow = activity.supportFragmentManager.findFragmentById(activity.containerId) as RecoveryHostFragment
        // Two albums, one per folder that holds a photo: DCIM/Camera and Pictures.
        pumpUntil { flow.list(R.id.rv_albums).labels().size == 2 }
        val albums = flow.list(R.id.rv_albums)!!
        // Waiting for position 1 ensures both rows are bound, so the Camera row can be clicked
        // whichever position it has.
        pumpUntil { albums.findViewHolderForAdapterPosition(1) != null }
        // The test does not fix album order, so the Camera row is found by its label.
        val camera = albums.labels().indexOfFirst { it.toString().contains("Camera") }
        albums.findViewHolderForAdapterPosition(camera)!!.itemView.performClick()
        pumpUntil { flow.list(R.id.rv_files)?.findViewHolderForAdapterPosition(0) != null }
        val files = flow.list(R.id.rv_files)!!
        // The file list shows the trashed name as it is on the device; the prefix is dropped only
        // when restoring.
        assertEquals(listOf(".trashed-1700-IMG.jpg"), files.labels().map { (it as com.elnetra.featuremain.data.ItemFile).name })
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pumpUntil { flow.childFragmentManager.fragments.lastOrNull() is FileDetailFragment }
        (flow.childFragmentManager.fragments.last() as FileDetailFragment).binding.tvRestore.performClick()
        // Passes once the cleaned copy exists in AlbumViewModel.mediaDir; otherwise pumpUntil
        // fails after 15 s.
        pumpUntil { File(AlbumViewModel.mediaDir, "IMG.jpg").exists() }
    }

    @Test
    fun backFromAnAlbumsFilesReturnsToTheAlbums() {
        deviceFile("DCIM/Camera/a.jpg")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("EXTRA_TARGET_SCREEN", "RecoveryAlbumPhoto")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val top = { activity.supportFragmentManager.findFragmentById(activity.containerId) }
        pumpUntil { (top() as? RecoveryHostFragment)?.list(R.id.rv_albums)?.findViewHolderForAdapterPosition(0) != null }
        val flow = top() as RecoveryHostFragment
        flow.list(R.id.rv_albums)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pumpUntil { flow.list(R.id.rv_files) != null }
        activity.onBackPressedDispatcher.onBackPressed()
        pumpUntil { flow.list(R.id.rv_albums) != null }
        // Back is handled inside the host fragment, which returns to albums instead of leaving, so
        // the same instance is still on top.
        assertSame(flow, top())
    }
}
