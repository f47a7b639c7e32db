/*
 * Tests intro paging and its analytics, the language picker's single selection, and two helpers,
 * IntroLambdaDispatcher and DispatchAction, that route calls into fragments by an integer code.
 * Fragments are added without a view to a plain AppCompatActivity so that the dispatch reaches
 * them. idle runs the main-looper tasks that are due, optionally after moving virtual time
 * forward.
 */
package com.elnetra.featurefirst

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.filter.FilterFragment
import app.intro.bridge.DispatchAction
import app.intro.bridge.IntroLambdaDispatcher
import com.elnetra.featurefirst.introv2.IntroV2Activity
import com.elnetra.featurefirst.introv2.IntroV2AnchoredFragment
import com.elnetra.featurefirst.language.LanguageGroupItem
import deletion.DeleteFragment
import deletion.DeleteRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import picker.LanguageAdapter
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class IntroDispatchTest {
    /**
     * With zero seconds, only tasks already due are run.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun introV2NextAdvancesAndTheLastPageLogsStartOnceButTracksEveryTap() {
        val activity = Robolectric.buildActivity(IntroV2Activity::class.java).setup().get()
        // The native banner slot starts hidden.
        val banner = activity.supportFragmentManager.fragments.filterIsInstance<IntroV2AnchoredFragment>().single()
        assertEquals(View.GONE, banner.binding.layoutBannerNative.visibility)
        // Four taps reach item 2; the final page counts action_pass_intro twice but logs
        // first_open_3_intro_get_start only once.
        repeat(4) { activity.binding.btnNext.performClick(); idle() }
        assertEquals(2, activity.binding.pager.currentItem)
        val events = activity.analyticsTracker.store.events
        assertEquals(2, events.count { it == "action_pass_intro" })
        assertEquals(1, events.count { it == "first_open_3_intro_get_start" })
    }

    @Test
    fun pickingALanguageLeavesOnlyItSelected() {
        val items = listOf("en", "fr", "de").map { LanguageGroupItem(it, it) }.also { it[0].selected = true }
        // The first language starts selected.
        val adapter = LanguageAdapter().also { it.listDiffer.submitList(items) }
        var calls = 0
        adapter.callback = { calls++ }
        // Clicking position 2 and then 1 checks that selection moves each time and the earlier
        // pick is cleared.
        for (position in listOf(2, 1)) {
            // A new holder for each click, with a FrameLayout from a hosted activity as parent for
            // its context.
            val holder = adapter.onCreateViewHolder(FrameLayout(host()), 0)
            adapter.onBindViewHolder(holder, position)
            holder.view.performClick()
            assertEquals(listOf(items[position]), items.filter { it.isSelected() })
        }
        // The callback runs once per click.
        assertEquals(2, calls)
    }

    @Test
    fun aPickedDayIsStoredAsLocalMidnightOfStartOrEnd() {
        val fragment = FilterFragment()
        host().supportFragmentManager.beginTransaction().add(fragment, "filter").commitNow()
        // clear() zeroes every field first, so the result is local midnight of that date; Calendar
        // months are 0-based.
        fun midnight(year: Int, month: Int, day: Int) = Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
        // Code 11 passes year, month and day; month 3 is stored as March (Calendar.MARCH is 2), so
        // the array's month is 1-based.
        IntroLambdaDispatcher(fragment, 11).invoke(intArrayOf(2024, 3, 15))
        assertEquals(midnight(2024, Calendar.MARCH, 15), fragment.startDateMillis)
        // With isPickingEndDate true, the next day goes to the end date and the start is left as
        // it was.
        fragment.viewModel.isPickingEndDate.value = true
        IntroLambdaDispatcher(fragment, 11).invoke(intArrayOf(2024, 12, 31))
        assertEquals(midnight(2024, Calendar.DECEMBER, 31), fragment.endDateMillis)
        assertEquals(midnight(2024, Calendar.MARCH, 15), fragment.startDateMillis)
    }

    @Test
    fun deletesAreTrackedByWhereTheyCameFrom() {
        val fragment = DeleteFragment()
        host().supportFragmentManager.beginTransaction().add(fragment, "delete").commitNow()
        // Code 9 with DeleteRequest(true) logs the in-detail delete event and false logs the plain
        // one; takeLast(2) also checks their order.
        DispatchAction(9, DeleteRequest(true), fragment).invoke()
        DispatchAction(9, DeleteRequest(false), fragment).invoke()
        assertEquals(listOf("action_delete_in_detail", "action_delete"), fragment.analyticsTracker.store.events.takeLast(2))
    }
}
