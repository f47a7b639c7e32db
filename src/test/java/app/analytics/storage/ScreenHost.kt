/*
 * A test activity that hosts one fragment in android.R.id.content and builds view models with the
 * app's graph factory. It records every UiEvent from FeatureMainViewModel, which the fragments
 * share, and opens the album detail screen when asked. Companion helpers start this host or the
 * real MainActivity, write files of a given size under external storage, and pump the main looper
 * until a condition holds.
 */
package app.analytics.storage

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import albumdetail.AnalyzeAlbumDetailFragment
import app.recovery.OpenAnalyzeAlbumDetail
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.FeatureMainViewModel
import com.elnetra.featuremain.ui.MainActivity
import event.UiEvent
import java.io.File
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import viewmodel.ViewModelComponents

/** Shows a screen the way the main host does, and routes the album-detail event as BaseMainActivity does. */
class ScreenHost : AppCompatActivity() {
    val events = mutableListOf<UiEvent>()
    val viewModel: FeatureMainViewModel by viewModels()

    /**
     * The getter builds a new factory on each access. ViewModelComponents.factory still reuses the
     * activity's retained holder, and classes outside the graph fall back to the default factory.
     */
    override val defaultViewModelProviderFactory get() = ViewModelComponents.factory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed. Each
        // event is recorded before it is routed, so tests see open events even when a new fragment
        // replaces the screen.
        lifecycleScope.launch {
            viewModel.events.collect { event ->
                events += event
                if (event is OpenAnalyzeAlbumDetail) show(AnalyzeAlbumDetailFragment().apply {
                    fileType = event.fileType
                    albumType = event.albumType
                })
            }
        }
    }

    /**
     * commitNow applies the replacement synchronously, so the fragment's view exists by the time
     * show returns.
     */
    fun show(fragment: Fragment) = supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()

    companion object {
        // setup takes the activity through create, start and resume before the fragment is shown.
        fun start(fragment: Fragment) = Robolectric.buildActivity(ScreenHost::class.java).setup().get().also { it.show(fragment) }

        /** Starts the app on [target], as EXTRA_TARGET_SCREEN names it. */
        fun launchMain(target: String): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_TARGET_SCREEN", target)).setup().get()

        /** Writes a file of [size] bytes under the device storage root. */
        fun writeFile(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
            // The path is resolved against the storage root, so the parent always exists as a File
            // object. mkdirs creates any missing folders.
            parentFile!!.mkdirs()
            // The file is filled with size zero bytes, so its length is exactly size.
            writeBytes(ByteArray(size))
        }

        fun waitUntil(condition: () -> Boolean) {
            // Runs up to 300 rounds of idling the main looper and then sleeping 10 ms, which gives
            // background work about 3 seconds before the test fails.
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(10)
            }
            fail("condition not met")
        }
    }
}
