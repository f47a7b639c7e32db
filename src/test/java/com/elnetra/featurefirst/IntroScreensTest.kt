/*
 * Walks the first-launch screens under Robolectric: splash, language, intro and main. It also
 * covers the later-open path, intro auto-advance timing and the exit dialog. Robolectric records
 * activity starts but does not launch them, so next builds each screen by hand from the intent its
 * predecessor started. Delays are driven by moving the main looper's virtual clock, so the splash
 * wait and the auto-advance are checked on exact second boundaries. Analytics and preferences come
 * from the application's generated component.
 */
package com.elnetra.featurefirst

import android.app.Activity
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroV3FirstFragment
import com.elnetra.featurefirst.language.LanguageActivity
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import dialogs.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import preference.PreferenceKeys
import store.AnalyticsStore

@RunWith(RobolectricTestRunner::class)
class IntroScreensTest {
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The application's dependency graph, through which the analytics store and preferences are
     * read.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BaseApp).generatedComponent()

    /** The screen that [from] started as it finished, started in its place. */
    private inline fun <reified T : Activity> next(from: Activity): T {
        // nextStartedActivity removes the intent it returns, so each call sees the following
        // start.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        assertTrue(from.isFinishing)
        // Built with the very intent that was started, so any extras pass along.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    @Test
    fun firstOpenGoesFromSplashThroughTheLanguageAndIntroToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(4)
        assertFalse(splash.isFinishing)
        // Still showing at 4 s and finished by 5 s, so the splash wait lies between the two.
        idle(1)
        val language = next<LanguageActivity>(splash)
        val rows = language.findViewById<RecyclerView>(R.id.rv_language)
        // Clicking row 1 and then row 2 leaves only row 2 selected.
        rows.getChildAt(1).performClick()
        rows.getChildAt(2).performClick()
        assertEquals(listOf(false, false, true), language.adapter.listDiffer.currentList.map { it.isSelected() })
        language.findViewById<android.view.View>(R.id.btn_next).performClick()
        // Next applies the picked row, fr, as the application locale for the whole app.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        val intro = next<IntroV2Activity>(language)
        // One tap per page is enough to get past the last page.
        repeat(intro.adapter.items.size) { intro.binding.btnNext.performClick() }
        idle(0)
        next<MainActivity>(intro)
        val events = (component.repositoryProvider.get() as AnalyticsStore).events
        // Both events must be present and in order: a missing one gives indexOf -1, which fails
        // the range check.
        assertTrue(events.indexOf("first_open_3_intro_get_start") in 0 until events.indexOf("first_open_4_open_main"))
    }

    @Test
    fun laterOpenGoesFromSplashStraightToMain() {
        (component.storeProvider.get() as PreferenceKeys).openAppCount = 2
        // With openAppCount set to 2, splash goes to main after 5 s, without the language or intro
        // screens.
        next<MainActivity>(Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { idle(5) })
    }

    @Test
    fun introV2JumpsToTheLastPageOnlyOnceTheConfiguredSecondsHavePassed() {
        val activity = Robolectric.buildActivity(IntroV2Activity::class.java).setup().get()
        // Read from the config, so the test holds for whatever value is configured.
        val seconds = activity.remoteConfig.introConfig.autoNextSeconds
        idle(seconds - 1)
        assertEquals(0, activity.binding.pager.currentItem)
        idle(1)
        // The auto-advance jumps to the last page, not just the next one.
        assertEquals(activity.adapter.items.size - 1, activity.binding.pager.currentItem)
    }

    @Test
    fun introV3StartsItsAutoAdvanceFromTheViewModelAndSharesThatViewModelWithItsPages() {
        val activity = Robolectric.buildActivity(IntroV3Activity::class.java).setup().get()
        idle(activity.getBaseConfig().introConfig.autoNextSeconds - 1)
        assertEquals(0, activity.getBinding().viewPager.currentItem)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<IntroV3FirstFragment>().single()
        // The page and the activity share one view model instance.
        assertSame(activity.viewModel, page.viewModel)
        idle(1)
        // After the configured seconds, the pager is on index 3.
        assertEquals(3, activity.getBinding().viewPager.currentItem)
        activity.getBinding().btnNext.performClick()
        idle(0)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun exitDialogConfirmFinishesTheActivityAndCancelOnlyCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // onConfirm receives the dialog, so it finishes that dialog's activity.
        val dialog = ExitDialog().also { it.onConfirm = { it.requireActivity().finish() } }
        dialog.show(activity.supportFragmentManager, "exit")
        idle(0)
        // Cancel closes the dialog without calling onConfirm, so the activity keeps running.
        dialog.requireDialog().findViewById<android.view.View>(R.id.btn_cancel).performClick()
        idle(0)
        assertFalse(activity.isFinishing)
        assertFalse(dialog.isAdded)
        // A fresh dialog is used because the first was dismissed and removed.
        val confirmed = ExitDialog().also { it.onConfirm = { it.requireActivity().finish() } }
        confirmed.show(activity.supportFragmentManager, "exit")
        idle(0)
        confirmed.requireDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertTrue(activity.isFinishing)
    }
}
