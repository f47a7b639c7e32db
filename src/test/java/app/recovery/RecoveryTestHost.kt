/*
 * Shared fixtures for the recovery tests: an activity that hosts one fragment with the app theme
 * and view model factory, a writer for files in emulated external storage, and a polling loop. The
 * polling loop is needed because the code under test works on background threads, while
 * Robolectric's main looper only runs when idled.
 */
package app.recovery

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import viewmodel.ViewModelComponents

/** Hosts a screen the way the app's activity does: app theme, the app's view model factory. */
class RecoveryTestHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated later resolve the app's
        // attributes.
        setTheme(com.elnetra.featuremain.R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * Wraps the default factory so view models built for this host get the same dependencies as in
     * the app.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelComponents.factory(this, super.defaultViewModelProviderFactory)

    companion object {
        fun start(fragment: Fragment? = null): RecoveryTestHost {
            val host = Robolectric.buildActivity(RecoveryTestHost::class.java).setup().get()
            // commitNow attaches the fragment and creates its view before start returns, so
            // callers can call requireView at once.
            fragment?.let { host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
            return host
        }

        /** Writes a file under the device's external storage. */
        fun deviceFile(path: String, text: String = path): File =
            File(Environment.getExternalStorageDirectory(), path).apply {
                parentFile!!.mkdirs()
                // The text defaults to the path, so each file has distinct, non-empty content and
                // a non-zero length.
                writeText(text)
            }

        /** Runs the main looper (and lets the IO work go on) until [done], at most 15 s. */
        fun pumpUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done() && System.currentTimeMillis() < end) {
                // Idling 20 ms of virtual time runs the main-thread tasks that are due; the real
                // sleep gives background threads time to post their results.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            // Checking done once more turns a timeout into a test failure instead of a silent
            // return.
            assertTrue("timed out", done())
        }
    }
}
