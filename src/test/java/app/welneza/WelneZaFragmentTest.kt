/*
 * Tests the screenshot remover screen: listing, select-all delete through a confirm dialog, the
 * empty state, opening a detail, and grouped sort with date range filtering. HostActivity stands
 * in for the main activity. It records every FeatureMainViewModel event and, on
 * OpenWelneZaComplete, swaps in RemovalCompleteFragment, which is how a finished delete reaches
 * the completion screen. Files are zero-filled byte arrays with chosen sizes and modification
 * times, so the expected totals and date order are known. Each step that waits on background work
 * goes through waitFor.
 */
package app.welneza

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.storage.ScreenHost.Companion.launchMain
import app.filter.DateRangePickerDialog
import app.recovery.AlbumViewModel
import app.recovery.OpenWelneZaComplete
import app.util.FileSizeFormatter
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainActivity
import com.elnetra.featuremain.ui.MainUiEvent
import event.UiEvent
import java.io.File
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import removal.RemovalCompleteFragment
import screenshotdetail.ScreenshotFileDetailFragment
import screenshot.ScreenshotRemovalFragment
import viewmodel.ViewModelComponents

@RunWith(RobolectricTestRunner::class)
class WelneZaFragmentTest {
    /** Hosts the screen as BaseMainActivity does: its view models, and removal complete on OpenWelneZaComplete. */
    class HostActivity : AppCompatActivity() {
        /**
         * Every event collected from FeatureMainViewModel, in arrival order; the delete test
         * checks the last one.
         */
        val events = ArrayList<UiEvent>()
        /**
         * Built through the overridden factory below; openRemover clears its selection and starts
         * the load before the fragment is added.
         */
        val albumViewModel: AlbumViewModel by viewModels()

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = ViewModelComponents.factory(this, super.defaultViewModelProviderFactory)

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // Looked up in onCreate because only the collector below needs it; it is scoped to
            // this activity like the app's own.
            val main: FeatureMainViewModel by viewModels()
            lifecycleScope.launch {
                main.events.collect { event ->
                    events.add(event)
                    if (event is OpenWelneZaComplete) {
                        // replace removes the remover screen from the container, so the completion
                        // screen is the one found under android.R.id.content.
                        supportFragmentManager.beginTransaction().replace(android.R.id.content, RemovalCompleteFragment().apply {
                            removedSize = event.removedSize
                            isAllRemoved = event.isAllRemoved
                        }).commit()
                    }
                }
            }
        }
    }

    private fun screenshot(folder: String, name: String, bytes: Int, modified: Long) =
        File(Environment.getExternalStorageDirectory(), folder).resolve(name).apply {
            parentFile!!.mkdirs()
            // Only the length matters: the two deleted files, 3000 and 5000 bytes, total the 8000
            // that is expected.
            writeBytes(ByteArray(bytes))
            // The modification time sets the date order: b.jpg at 2,000,000 is listed before a.png
            // at 1,000,000.
            setLastModified(modified)
        }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 300 rounds of idle plus a 10 ms sleep, then the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun openRemover(): Pair<HostActivity, WelneZaFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // As MainActivity opens "WelneZa": clear the selection, load the screenshots, open the screen.
        activity.albumViewModel.selectedItems.clear()
        // The load runs in the view model's scope and is not awaited; tests wait on the adapter
        // instead.
        activity.albumViewModel.viewModelScope.launch { activity.albumViewModel.loadScreenshots() }
        val fragment = ScreenshotRemovalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun aScreenshotTapOpensItsDetailThroughTheHost() {
        screenshot("Pictures/Screenshots", "a.png", 3000, 1_000_000L)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_TARGET_SCREEN", "WelneZa")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val top = { activity.supportFragmentManager.findFragmentById(activity.containerId) }
        // Waits until MainActivity's container holds the screen and its first row is bound.
        waitFor { (top() as? WelneZaFragment)?.binding?.rvFile?.findViewHolderForAdapterPosition(0) != null }
        (top() as WelneZaFragment).binding.rvFile.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { top() is ScreenshotFileDetailFragment }
        assertEquals("a.png", (top() as ScreenshotFileDetailFragment).itemFile.name)
    }

    @Test
    fun listsTheScreenshotsAndDeletesTheSelectedOnes() {
        val old = screenshot("Pictures/Screenshots", "a.png", 3000, 1_000_000L)
        val new = screenshot("DCIM/Screenshots", "b.jpg", 5000, 2_000_000L)
        val note = screenshot("Pictures/Screenshots", "note.txt", 10, 3_000_000L)
        val photo = screenshot("Pictures/Camera", "c.jpg", 10, 3_000_000L)
        val (activity, fragment) = openRemover()
        // Only the two images in Screenshots folders are listed: note.txt is not an image and
        // c.jpg sits in a Camera folder.
        waitFor { fragment.recoveryAlbumDetailAdapter.currentList.size == 2 }
        // Newest first: b.jpg, then a.png.
        assertEquals(listOf(new.path, old.path), fragment.recoveryAlbumDetailAdapter.currentList.map { it.path })
        assertEquals(View.GONE, fragment.binding.llEmptyFile.visibility)

        fragment.binding.tvSelectAll.performClick()
        assertTrue(fragment.recoveryAlbumDetailAdapter.currentList.all { it.isSelected })
        // The toolbar's right button starts the delete; idling lets its confirm dialog attach
        // before the test looks it up.
        fragment.binding.toolbarLayout.tvRight.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fragment.getTopDialog()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.supportFragmentManager.findFragmentById(android.R.id.content) is RemovalCompleteFragment }

        assertFalse(old.exists() || new.exists())
        assertTrue(note.exists() && photo.exists())
        val complete = activity.supportFragmentManager.findFragmentById(android.R.id.content) as RemovalCompleteFragment
        // The removed size is the byte total of the two deleted files, 3000 + 5000.
        assertEquals(8000L, complete.removedSize)
        assertTrue(complete.isAllRemoved)
        val text = complete.requireView().findViewById<TextView>(R.id.tv_removed_size).text.toString()
        // The message shows the same size in the form FileSizeFormatter produces.
        assertTrue(text, text.contains(FileSizeFormatter.format(8000L)))
        // Nothing is left, so Done returns home.
        complete.requireView().findViewById<View>(R.id.tv_done).performClick()
        // With every screenshot removed, Done sends the back-to-home event through the main view
        // model.
        waitFor { activity.events.last() is MainUiEvent.ActionBackToHome }
    }

    @Test
    fun withoutScreenshotsTheEmptyStateShows() {
        val (_, fragment) = openRemover()
        // With no screenshots the load leaves the list empty and the empty layout shows.
        waitFor { fragment.binding.llEmptyFile.visibility == View.VISIBLE }
        assertTrue(fragment.recoveryAlbumDetailAdapter.currentList.isEmpty())
    }

    @Test
    fun aGroupedSortCollapsesTheLaterGroupsAndACustomRangeKeepsTheFilesInIt() {
        screenshot("Pictures/Screenshots", "a.png", 3000, 1_000_000L)
        screenshot("DCIM/Screenshots", "b.png", 1000, 2_000_000L)
        // Opens the real main activity on the WelneZa screen, so the sort and filter dialogs go
        // through its child manager.
        val main = launchMain("WelneZa")
        val fragment = main.supportFragmentManager.findFragmentById(main.containerId) as WelneZaFragment
        val manager = fragment.childFragmentManager
        // Opens a ChooseOptionDialog from the button and clicks the list item at index; the dialog
        // is taken to be the first child fragment.
        fun choose(button: View, index: Int) {
            button.performClick()
            waitFor { manager.fragments.isNotEmpty() }
            ((manager.fragments[0] as ChooseOptionDialog<*>).dialog as AlertDialog).listView.performItemClick(null, index, 0)
        }
        waitFor { fragment.recoveryAlbumDetailAdapter.currentList.size == 2 }
        choose(fragment.binding.tvSortItem, 2)
        // Rows become header, file, header, file, so position 3 is the second group's file.
        waitFor { fragment.binding.rvFile.findViewHolderForAdapterPosition(3) != null }
        // Later groups start collapsed, so that file's row is hidden.
        assertEquals(View.GONE, fragment.binding.rvFile.findViewHolderForAdapterPosition(3)!!.itemView.visibility)

        // Index 4 is the custom range option, which opens a DateRangePickerDialog.
        choose(fragment.binding.tvFilterItem, 4)
        waitFor { manager.fragments.lastOrNull() is DateRangePickerDialog }
        val picker = manager.fragments.last() as DateRangePickerDialog
        // The range 1,500,000 to 2,500,000 holds only b.png, dated 2,000,000.
        picker.startMillis = 1_500_000L
        picker.endMillis = 2_500_000L
        picker.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        // What is left is one header named by its folder path, followed by b.png.
        waitFor { fragment.recoveryAlbumDetailAdapter.currentList.map { it.name } == listOf("DCIM/Screenshots", "b.png") }
    }
}
