package com.elnetra.featurefirst

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv3.IntroV3Activity
import com.elnetra.featurefirst.introv3.IntroV3FirstFragment
import com.elnetra.featuremain.R
import dialogs.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IntroScreensTest {
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun introV2JumpsToTheLastPageOnlyOnceTheConfiguredSecondsHavePassed() {
        val activity = Robolectric.buildActivity(IntroV2Activity::class.java).setup().get()
        val seconds = activity.remoteConfig.introConfig.autoNextSeconds
        idle(seconds - 1)
        assertEquals(0, activity.binding.pager.currentItem)
        assertFalse(activity.lastPageShown)
        idle(1)
        assertEquals(activity.adapter.items.size - 1, activity.binding.pager.currentItem)
        assertTrue(activity.lastPageShown)
    }

    @Test
    fun introV3StartsItsAutoAdvanceFromTheViewModelAndSharesThatViewModelWithItsPages() {
        val activity = Robolectric.buildActivity(IntroV3Activity::class.java).setup().get()
        idle(activity.getBaseConfig().introConfig.autoNextSeconds - 1)
        assertFalse(activity.lastPageReached)
        val page = activity.supportFragmentManager.fragments.filterIsInstance<IntroV3FirstFragment>().single()
        assertSame(activity.viewModel, page.viewModel)
        idle(1)
        assertEquals(3, activity.getBinding().viewPager.currentItem)
        assertTrue(activity.lastPageReached)
    }

    @Test
    fun exitDialogConfirmFinishesTheActivityAndCancelOnlyCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ExitDialog().also { it.onConfirm = { it.requireActivity().finish() } }
        dialog.show(activity.supportFragmentManager, "exit")
        idle(0)
        dialog.requireDialog().findViewById<android.view.View>(R.id.btn_cancel).performClick()
        idle(0)
        assertFalse(activity.isFinishing)
        assertFalse(dialog.isAdded)
        val confirmed = ExitDialog().also { it.onConfirm = { it.requireActivity().finish() } }
        confirmed.show(activity.supportFragmentManager, "exit")
        idle(0)
        confirmed.requireDialog().findViewById<android.view.View>(R.id.btn_confirm).performClick()
        assertTrue(activity.isFinishing)
    }
}
