/*
 * Robolectric tests for the file detail, screenshot detail, media viewer and restored-files
 * screens. Files are written under external storage or into the album's media and other
 * directories. They are then shown either in a screen added to DetailHostActivity or reached from
 * MainActivity by tapping the first row of a list. The tests read back row texts, drawable
 * resource ids, shared URIs, toasts, dialogs, files on disk and analytics events from the
 * application's tracker. Asynchronous work is waited out with idle, which moves the main looper
 * clock one second, or with pumpUntil from RecoveryTestHost.
 */
package filedetail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.featuremain.restored.RestoredPagerFragment
import app.filedetail.InfoFileDialog
import app.mediaviewer.MediaViewerFragment
import app.recovery.AlbumViewModel
import app.recovery.RecoveryTestHost.Companion.pumpUntil
import app.recovery.event.RecoveryViewModel
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FormatOfFile
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.ui.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import screenshotdetail.ScreenshotFileDetailFragment
import tracker.AnalyticsTracker
import viewmodel.ViewModelComponents

/**
 * A bare host that applies AppTheme before super.onCreate, so themed views can inflate. It
 * supplies the ViewModelComponents factory, wrapping the default one, for the fragments' view
 * models.
 */
class DetailHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(this, super.defaultViewModelProviderFactory)
}

@RunWith(RobolectricTestRunner::class)
class FileDetailScreensTest {
    /**
     * Event list of the AnalyticsTracker behind the application's session provider.
     */
    private val events get() = ((RuntimeEnvironment.getApplication() as BaseApp).generatedComponent()
        .sessionProvider.get() as AnalyticsTracker).store.events

    /**
     * Creates parent folders and writes 1536 zero bytes, which the detail shows as 1.50 KB (1536 /
     * 1024).
     */
    private fun file(path: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(1536))
    }

    /**
     * The file name fills both name fields, with size 1536 and 0 as the last value.
     */
    private fun photo(path: String) = file(path).let { PhotoFile(it.path, it.name, it.name, 1536, 0) }

    private fun start(fragment: Fragment): DetailHostActivity {
        val activity = Robolectric.buildActivity(DetailHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return activity
    }

    /**
     * Moves the looper clock by one second, so delayed tasks run as well as posted ones.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The resource id the shown drawable was created from, so icons can be compared with
     * R.drawable ids.
     */
    private fun ImageView.icon() = shadowOf(drawable).createdFromResId

    private fun sharedUri(activity: DetailHostActivity): Uri {
        // Takes the last started chooser, unwraps its send intent and returns the attached stream
        // Uri.
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        return send.getParcelableExtra(Intent.EXTRA_STREAM)!!
    }

    private fun png(dir: String) = File(dir, "p.png").apply {
        parentFile!!.mkdirs()
        // A 4 by 3 PNG, which the detail reports as resolution 4*3.
        outputStream().use { Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Starts the app on [target], taps the first row of [list] and returns the screen that opens. */
    private fun tapFirstRow(target: String, list: (Fragment) -> View?): Fragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_TARGET_SCREEN", target)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Read again on each call, because the container's fragment changes after the tap.
        val top = { activity.supportFragmentManager.findFragmentById(activity.containerId)!! }
        val screen = top()
        var row: View? = null
        // The list lambda is re-run every pump, because the list or its first row may not be laid
        // out yet.
        pumpUntil { row = (list(screen) as? RecyclerView)?.findViewHolderForAdapterPosition(0)?.itemView; row != null }
        row!!.performClick()
        // Identity comparison: the wait ends once a different fragment is on top.
        pumpUntil { top() !== screen }
        return top()
    }

    /** The restored screen's list on [tab], once its page is shown. */
    private fun restoredList(screen: Fragment, tab: Int): RecyclerView? {
        // The pager is the restored screen's first child; while it is missing the result is null
        // and pumpUntil retries.
        val pager = screen.childFragmentManager.fragments.firstOrNull() as? RestoredPagerFragment
        // A tab is selected only once the pager's view exists; tabs 0, 1 and 2 hold photos, videos
        // and other files.
        pager?.view?.let { pager.binding().tabLayout.getTabAt(tab)!!.select() }
        // Only the resumed page is the one on screen, and its rv_files is the list.
        return pager?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }?.view?.findViewById(R.id.rv_files)
    }

    private fun restoredDetail(tab: Int) = tapFirstRow("RestoredPager") { restoredList(it, tab) }.requireView()

    @Test
    fun restoredFileTapOpensItsDetailWhoseDeleteDropsItFromTheList() {
        val photo = png(AlbumViewModel.mediaDir)
        // q.png is a copy dated 0. The detail opened from the first row shows p.png, so q.png is
        // the file kept after the delete.
        val kept = File(AlbumViewModel.mediaDir, "q.png").apply { writeBytes(photo.readBytes()); setLastModified(0) }
        val detail = tapFirstRow("RestoredPager") { restoredList(it, 0) }
        val activity = detail.requireActivity() as MainActivity
        detail.requireView().run {
            assertEquals("p.png", text(R.id.tv_name))
            // A file under 1 KB is sized in bytes with two decimals, and a restored file's detail
            // hides restore.
            assertEquals("${photo.length()}.00 B", text(R.id.tv_size))
            assertEquals("4*3", text(R.id.tv_resolution))
            assertEquals(View.GONE, findViewById<View>(R.id.tv_restore).visibility)
            findViewById<View>(R.id.iv_delete).performClick()
        }
        // The delete returns to the restored list; the wait ends when tab 0 holds one item.
        pumpUntil { activity.supportFragmentManager.findFragmentById(activity.containerId)!!.let { restoredList(it, 0)?.adapter?.itemCount == 1 } }
        assertTrue(kept.exists() && !photo.exists())
        kept.delete()
        File(AlbumViewModel.otherDir, "a.pdf").apply { parentFile!!.mkdirs(); writeText("pdf") }
        // A file in the other directory, opened from tab 2, shows the generic other-storage icon.
        assertEquals(R.drawable.ic_storage_others, restoredDetail(2).findViewById<ImageView>(R.id.iv_other_file).icon())
        // Text that is no video; playing it from tab 1 ends in the toast below.
        File(AlbumViewModel.mediaDir, "v.mp4").writeText("not a video")
        restoredDetail(1).findViewById<View>(R.id.iv_play_pause).performClick()
        pumpUntil { ShadowToast.getTextOfLatestToast() == "This video could not be played" }
    }

    @Test
    fun theViewerOpensFromTheRecoveryScreenAndShowsThePhoto() {
        // A PNG in DCIM is found by the recovery photo list; tapping it opens the viewer, which
        // must show the photo with its background at alpha 1.
        png(File(Environment.getExternalStorageDirectory(), "DCIM").path)
        val viewer = tapFirstRow("RecoveryPhoto") { it.view?.findViewById(R.id.rv_files) } as MediaViewerFragment
        pumpUntil { viewer.binding().photoView.drawable != null && viewer.binding().background.alpha == 1f }
    }

    private fun detail(item: ItemFile): View {
        // The file is set on the fragment as a property, not through arguments.
        val fragment = ScreenshotFileDetailFragment().apply { itemFile = item }
        start(fragment)
        return fragment.requireView()
    }

    @Test
    fun restoredDetailShowsEachTypesRows() {
        // Duration 65000 ms shows as 1:05, and 1920 by 1080 shows as 1920*1080.
        val video = file("Movies/clip.mp4").let { VideoFile(it.path, it.name, it.name, 1536, 0, 65000, 1920, 1080) }
        detail(video).run {
            assertEquals("clip.mp4", text(R.id.tv_name))
            assertEquals("Movies/clip.mp4", text(R.id.tv_path))
            assertEquals("1.50 KB", text(R.id.tv_size))
            assertEquals("1:05", text(R.id.tv_duration))
            assertEquals("1920*1080", text(R.id.tv_resolution))
            assertEquals("Duration: 1:05", text(R.id.tv_player_duration))
        }
        // A width of 0 makes the resolution read Unknown.
        val unknownSize = video.copy(width = 0)
        assertEquals("Unknown", detail(unknownSize).text(R.id.tv_resolution))
        // Photos hide the duration row and the other-file image.
        detail(photo("DCIM/a.jpg")).run {
            assertEquals(View.GONE, findViewById<View>(R.id.tv_label_duration).visibility)
            assertEquals(View.GONE, findViewById<View>(R.id.layout_image_other_file).visibility)
        }
        // Other files show the generic image and hide the resolution row.
        val other = file("Download/a.pdf").let { OtherFile(it.path, it.name, it.name, 1536, 0, FormatOfFile.Unknown) }
        detail(other).run {
            assertEquals(View.VISIBLE, findViewById<View>(R.id.layout_image_other_file).visibility)
            assertEquals(View.GONE, findViewById<View>(R.id.tv_label_resolution).visibility)
        }
    }

    @Test
    fun volumeFlipsMuteBackCollapsesFirstThenLeavesAndShareSendsTheFile() {
        // This package's FileDetailFragment takes its file as a property; the one in
        // app.filedetail takes it from arguments.
        val fragment = FileDetailFragment().apply { itemFile = photo("DCIM/b.jpg") }
        val activity = start(fragment)
        val volume = fragment.controllerBinding.ivVolume
        // Volume starts muted, and each tap flips the icon between mute and unmute.
        assertEquals(R.drawable.ic_volume_mute, volume.icon())
        volume.performClick()
        assertEquals(R.drawable.ic_volume_unmute, volume.icon())
        volume.performClick()
        assertEquals(R.drawable.ic_volume_mute, volume.icon())

        // Tapping the photo opens the expanded view, and the first back only collapses it, without
        // the back event.
        fragment.binding.ivPhoto.performClick()
        assertTrue(fragment.binding.expandedContainer.visibility == View.VISIBLE)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, fragment.binding.expandedContainer.visibility)
        assertFalse(events.contains("action_back_in_view_detail"))
        idle()
        // The left arrow then records action_back_in_view_detail and finishes the host.
        fragment.binding.ivLeft.performClick()
        assertTrue(events.contains("action_back_in_view_detail") && activity.isFinishing)

        fragment.binding.tvShare.performClick()
        // The shared Uri ends in the file's name.
        assertEquals("b.jpg", sharedUri(activity).lastPathSegment)
    }

    @Test
    fun restoreCopiesIntoRestoreFolderAndTellsTheHiddenFolder() {
        val fragment = app.filedetail.FileDetailFragment().apply {
            // The file is passed in arguments under "itemFile"; a file inside a dot-folder hides
            // the path row and shows restore.
            arguments = bundleOf("itemFile" to photo("DCIM/.hidden/c.jpg"))
        }
        val activity = start(fragment)
        assertEquals(View.GONE, fragment.binding.tvPath.visibility)
        assertEquals(View.VISIBLE, fragment.binding.tvRestore.visibility)
        fragment.binding.tvRestore.performClick()
        val restored = File(AlbumViewModel.mediaDir, "c.jpg")
        // Polls up to 50 rounds of a 20 ms sleep plus a one-second looper advance until the info
        // dialog is added as a child.
        repeat(50) { if (fragment.childFragmentManager.fragments.none { it is InfoFileDialog }) { Thread.sleep(20); idle() } }
        // Restore copies the file into the album's media directory under its own name.
        assertTrue(restored.exists())
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Location: hidde", dialog.findViewById<TextView>(android.R.id.message).text.toString())

        // RecoveryViewModel scoped to the host activity, shared with the fragment.
        val pages = ViewModelProvider(activity)[RecoveryViewModel::class.java]
        // With progress 5 and false, leaving sets the state to true and 4.
        pages.updateProgress(5, false)
        fragment.binding.ivLeft.performClick()
        assertEquals(true to 4, pages.currentProgress.state.value)
        idle()
        // With progress 1 and true, leaving sets the state to false and 0.
        pages.updateProgress(1, true)
        fragment.binding.ivLeft.performClick()
        assertEquals(false to 0, pages.currentProgress.state.value)

        // A hidden file in a one-letter folder names an empty folder rather than crashing.
        val oneLetter = app.filedetail.FileDetailFragment().apply { arguments = bundleOf("itemFile" to photo("h/.e.jpg")) }
        start(oneLetter)
        oneLetter.binding.tvRestore.performClick()
        repeat(50) { if (oneLetter.childFragmentManager.fragments.none { it is InfoFileDialog }) { Thread.sleep(20); idle() } }
        assertEquals("Location: ", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun viewerDeleteAsksThenDeletesAndClosesAndVolumeFlips() {
        // Duration 1000, width and height 0.
        val video = file("Movies/d.mp4").let { VideoFile(it.path, it.name, it.name, 1536, 0, 1000, 0, 0) }
        val fragment = MediaViewerFragment().apply { itemFile = video }
        start(fragment)
        val controls = fragment.controlsBinding()
        // In the viewer the first tap shows ic_volume_mute and the second ic_volume.
        controls.volumeButton.performClick()
        assertEquals(R.drawable.ic_volume_mute, controls.volumeButton.icon())
        controls.volumeButton.performClick()
        assertEquals(R.drawable.ic_volume, controls.volumeButton.icon())

        // Delete only asks at first; the event is logged when the dialog's confirm is tapped.
        controls.deleteButton.performClick()
        assertFalse(events.contains("action_delete_in_detail"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(events.contains("action_delete_in_detail"))
        idle()
        // After the confirm, the file is gone from disk and the viewer is removed.
        assertFalse(File(video.path).exists() || fragment.isAdded)
    }
}
