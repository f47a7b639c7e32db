package app.recovery

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.recovery.RecoveryTestHost.Companion.deviceFile
import app.recovery.RecoveryTestHost.Companion.pumpUntil
import app.recovery.event.RecoveryHostFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.ui.FeatureMainViewModel
import home.OpenFileDetail
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.content.Intent
import com.elnetra.featuremain.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecoveryAlbumFlowTest {
    private fun RecoveryHostFragment.list(id: Int): RecyclerView? =
        childFragmentManager.fragments.lastOrNull()?.view?.findViewById(id)

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView?.labels(): List<Any?> =
        (this?.adapter as? RecoveryListAdapter<Any?>)?.items.orEmpty()

    @Test
    fun albumsOpenTheirFilesAndAFileOpensItsDetail() {
        deviceFile("DCIM/Camera/a.jpg")
        deviceFile("Pictures/b.png")
        val flow = RecoveryHostFragment().apply {
            fileType = PhotoType
            includeSubfolders = false
            keepOriginalNames = false
            isPreview = false
        }
        val host = RecoveryTestHost.start(flow)
        pumpUntil { flow.list(R.id.rv_albums).labels().size == 2 }
        val albums = flow.list(R.id.rv_albums)!!
        pumpUntil { albums.findViewHolderForAdapterPosition(1) != null }
        val camera = albums.labels().indexOfFirst { it.toString().contains("Camera") }
        albums.findViewHolderForAdapterPosition(camera)!!.itemView.performClick()
        pumpUntil { flow.list(R.id.rv_files)?.findViewHolderForAdapterPosition(0) != null }
        val files = flow.list(R.id.rv_files)!!
        assertEquals(listOf("a.jpg"), files.labels().map { (it as com.elnetra.featuremain.data.ItemFile).name })
        files.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val events = ViewModelProvider(host)[FeatureMainViewModel::class.java].events
        pumpUntil { true }
        assertEquals(OpenFileDetail(files.labels().first() as com.elnetra.featuremain.data.ItemFile), runBlocking { events.first() })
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
        assertSame(flow, top())
    }
}
