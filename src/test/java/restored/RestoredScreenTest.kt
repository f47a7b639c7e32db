/*
 * Robolectric tests for the restored-files screen, hosted alone in RecoveryTestHost or inside
 * MainActivity. Files go into the album's media and other directories before the screen opens.
 * Each test then uses pumpUntil to wait for the RestoredPagerFragment under the host's first
 * fragment and for the current page's list to fill. The tests cover tab titles, which files each
 * tab shows, selection enabling the toolbar delete, removal from disk and list, and the back
 * arrow's event on FeatureMainViewModel.
 */
package restored

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.featuremain.restored.RestoredPagerFragment
import app.recovery.AlbumViewModel
import app.recovery.RecoveryTestHost
import app.recovery.RecoveryTestHost.Companion.pumpUntil
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainUiEvent
import androidx.lifecycle.ViewModelProvider
import java.io.File
import kotlinx.coroutines.flow.first
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import screen.AnalyticsScreen

@RunWith(RobolectricTestRunner::class)
class RestoredScreenTest {
    /**
     * Creates the directory if needed and writes the file's own name as its content.
     */
    private fun restored(name: String, dir: String) = File(dir, name).apply { parentFile!!.mkdirs(); writeText(name) }

    /**
     * The default host shows RestoredFragment with the photos target; any host passed in must have
     * the restored screen as its first fragment.
     */
    private fun openPager(
        host: FragmentActivity = RecoveryTestHost.start(RestoredFragment().apply { targetScreen = AnalyticsScreen.RestoredPhoto })
    ): RestoredPagerFragment {
        lateinit var pager: RestoredPagerFragment
        pumpUntil {
            // Looked up fresh on each pump and taken only once its view exists, since binding()
            // and the tabs need it.
            val found = host.supportFragmentManager.fragments.first().childFragmentManager.fragments.firstOrNull()
            (found as? RestoredPagerFragment)?.takeIf { it.view != null }?.also { pager = it } != null
        }
        return pager
    }

    /**
     * The resumed page is the visible tab; the result is null until that page is resumed and laid
     * out.
     */
    private fun currentList(pager: RestoredPagerFragment): RecyclerView? =
        pager.childFragmentManager.fragments.firstOrNull { it.isResumed }?.view?.findViewById(R.id.rv_files)

    /**
     * File names from the adapter, empty while there is no list or adapter.
     */
    private fun currentFiles(pager: RestoredPagerFragment) =
        (currentList(pager)?.adapter as? RestoredAdapter)?.items.orEmpty().map { it.name }

    @Test
    fun pagerShowsThreeTabTitlesAndTheRestoredFilesOfTheCurrentTab() {
        restored("p1.jpg", AlbumViewModel.mediaDir)
        restored("v1.mp4", AlbumViewModel.mediaDir)
        restored("o1.pdf", AlbumViewModel.otherDir)
        val pager = openPager()
        val tabs = pager.binding().tabLayout
        val titles = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }
        assertEquals(listOf("Photos", "Videos", "Other files"), titles)
        pumpUntil { currentFiles(pager).isNotEmpty() }
        // Tab 0 shows only the photo; the video from the same directory and the pdf from the other
        // directory are not on it.
        assertEquals(listOf("p1.jpg"), currentFiles(pager))
    }

    @Test
    fun selectingEnablesDeleteAndDeleteRemovesTheSelectedFiles() {
        val selected = restored("p1.jpg", AlbumViewModel.mediaDir)
        val kept = restored("p2.jpg", AlbumViewModel.mediaDir)
        val pager = openPager()
        val delete = pager.binding().toolbarLayout.ivRight
        // Waits until both rows are bound; delete starts disabled.
        pumpUntil { currentList(pager)?.findViewHolderForAdapterPosition(1) != null }
        assertFalse(delete.isEnabled)
        // The row is found by name, so no order of the two files is assumed.
        val row = currentFiles(pager).indexOf("p1.jpg")
        currentList(pager)!!.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.cb_selected).performClick()
        pumpUntil { delete.isEnabled }
        delete.performClick()
        pumpUntil { currentFiles(pager) == listOf("p2.jpg") }
        assertFalse(selected.exists())
        assertTrue(kept.exists())
        // Only the selected file leaves the disk and the list, and a toast confirms the delete.
        assertEquals("Files deleted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingEveryFileOfATabLeavesDeleteDisabled() {
        restored("p1.jpg", AlbumViewModel.mediaDir)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_TARGET_SCREEN", "RestoredPager")
        // Hosted in MainActivity through the RestoredPager target.
        val pager = openPager(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get())
        val delete = pager.binding().toolbarLayout.ivRight
        pumpUntil { currentList(pager)?.findViewHolderForAdapterPosition(0) != null }
        currentList(pager)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.cb_selected).performClick()
        pumpUntil { delete.isEnabled }
        delete.performClick()
        pumpUntil { currentFiles(pager).isEmpty() }
        // With no file left in the tab, delete returns to disabled.
        assertFalse(delete.isEnabled)
    }

    @Test
    fun backGoesHome() {
        val pager = openPager()
        pager.binding().toolbarLayout.ivLeft.performClick()
        val viewModel = ViewModelProvider(pager.requireActivity())[FeatureMainViewModel::class.java]
        var event: Any? = null
        // Collects the first event the view model emits, and pumpUntil runs the looper until it
        // arrives.
        viewModel.viewModelScope.launch { event = viewModel.events.first() }
        pumpUntil { event != null }
        // Back from the restored screen sends ActionBackToHome with null.
        assertEquals(MainUiEvent.ActionBackToHome(null), event)
    }
}
