/*
 * Robolectric tests that start MainActivity with an optional EXTRA_TARGET_SCREEN extra and then
 * check three things: which fragment sits in the activity's container, which dialogs appear, and
 * what the screens write to preferences and the analytics store. Each test builds a fresh activity
 * with launch and drains the main looper after every click or back press, so queued fragment
 * transactions have run before it reads top or dialogs. Preferences and the analytics store come
 * from the application's generated component. Tests that expect main on top set premium first. The
 * first test leaves premium unset and finds the IAP screen placed over main.
 */
package com.elnetra.featuremain.ui

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.analytics.storage.AnalyticsStorageFragment
import app.recovery.RecoveryFragment
import app.welneza.WelneZaFragment
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import dialogs.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preference.AppPreferences
import rate.RateDialog
import setting.SettingFragment
import webview.WebViewFragment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Looked up from the application component on every access, then cast to AppPreferences so a
     * test can set premium or counters before it launches.
     */
    private val preferences
        get() = (RuntimeEnvironment.getApplication() as BaseApp).generatedComponent().storeProvider.get() as AppPreferences

    private fun launch(target: String? = null): MainActivity {
        // A null target is the plain launch; targets are passed as their string names.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("EXTRA_TARGET_SCREEN", target)
        // setup() takes the activity through create, start and resume, and idle then runs what it
        // posted so the fragments are committed.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Robolectric's main looper holds posted tasks until this runs, which is why every click and
     * back press below is followed by idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment now in the activity's own container, that is, the screen on top.
     */
    private fun top(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(activity.containerId)

    /**
     * Counts only dialog fragments added straight to the activity's manager; a dialog owned by a
     * child fragment manager, like the exit dialog, is not counted.
     */
    private fun dialogs(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    @Test
    fun firstLaunchShowsMainWithTheIapScreenOverIt() {
        val activity = launch()
        // Main stays added underneath while the IAP screen covers it.
        assertTrue(activity.supportFragmentManager.fragments.any { it is RecoveryFragment })
        assertTrue(top(activity) is iap.IapFragment)
        assertTrue(dialogs(activity).isEmpty())
        // Back on the IAP screen returns to main and records action_back_in_iap in the analytics
        // store.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(top(activity) is RecoveryFragment)
        assertTrue((activity.appComponent.repositoryProvider.get() as store.AnalyticsStore).events.contains("action_back_in_iap"))
    }

    @Test
    fun targetScreensOpenOverMainAndAnUnknownOneLeavesMain() {
        // Every call builds a separate activity; each known name opens its screen over main, and
        // an unknown name ("Nowhere") leaves main on top.
        assertTrue(top(launch("RecoveryPhoto")) is scan.RecoveryFragment)
        assertTrue(top(launch("Analytics")) is AnalyticsStorageFragment)
        assertTrue(top(launch("WelneZa")) is WelneZaFragment)
        assertTrue(top(launch("RestoredPager")) is restored.RestoredFragment)
        assertTrue(top(launch("RecoveryAlbumPhoto")) is app.recovery.event.RecoveryHostFragment)
        assertTrue(top(launch("Nowhere")) is RecoveryFragment)
    }

    @Test
    fun mainCardsAndSettingsSendTheirEvents() {
        // Premium is set so that no IAP screen covers main and the cards can be clicked.
        preferences.premium = true
        val activity = launch()
        assertTrue(top(activity) is RecoveryFragment)
        activity.findViewById<TextView>(R.id.layout_recovery_video).performClick()
        idle()
        // The video card opens the scan recovery screen with fileType set to VideoType.
        assertEquals(com.elnetra.featuremain.data.VideoType, (top(activity) as scan.RecoveryFragment).fileType)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.findViewById<android.view.View>(R.id.iv_setting).performClick()
        idle()
        assertTrue(top(activity) is SettingFragment)
        activity.findViewById<TextView>(R.id.tv_share).performClick()
        idle()
        // Share starts a chooser whose wrapped intent carries the store page of this package as
        // its text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.packageName, text)
        activity.findViewById<TextView>(R.id.tv_policy).performClick()
        idle()
        assertTrue(top(activity) is WebViewFragment)
        // The policy opens in the in-app WebView, which loads the link_policy string.
        assertEquals(activity.getString(R.string.link_policy), shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun backOnMainAsksBeforeExiting() {
        preferences.premium = true
        val activity = launch()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The exit dialog belongs to main's child fragment manager; single() also proves it is the
        // only child there.
        val dialog = (top(activity) as RecoveryFragment).childFragmentManager.fragments.single() as ExitDialog
        dialog.requireView().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun oneRateDialogShowsOnLaunchesTwoAndFiveOnly() {
        // Each pair is the stored open count and the expected number of rate dialogs: 2 gives 1, 3
        // gives 0, 5 gives 1.
        for ((count, prompts) in listOf(2 to 1, 3 to 0, 5 to 1)) {
            preferences.openAppCount = count
            val activity = launch()
            assertEquals("launch $count", prompts, dialogs(activity).count { it is RateDialog })
            activity.finish()
            // The static flag is cleared so one launch's request does not carry into the next
            // pass.
            BaseApp.isRateRequested = false
        }
    }

    @Test
    fun backFromRestoredFilesLeavesMainWorking() {
        // Going back from restored files must leave the main cards working, so the video card
        // still opens scan recovery.
        val activity = launch("RestoredPager")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        activity.findViewById<TextView>(R.id.layout_recovery_video).performClick()
        idle()
        assertTrue(top(activity) is scan.RecoveryFragment)
    }

    @Test
    fun permissionResultsCountRefusalsAndAGrantResets() {
        preferences.premium = true
        val main = top(launch()) as RecoveryFragment
        for (granted in listOf(false, false)) {
            // Each MultiDispatcher built on main with 0 delivers one result; two refusals raise
            // notificationPermissionRequestCount to 2, and a grant sets it back to 0.
            app.dispatch.MultiDispatcher(main, 0).onResult(granted)
            idle()
        }
        assertEquals(2, preferences.notificationPermissionRequestCount)
        app.dispatch.MultiDispatcher(main, 0).onResult(true)
        idle()
        assertEquals(0, preferences.notificationPermissionRequestCount)
    }
}
