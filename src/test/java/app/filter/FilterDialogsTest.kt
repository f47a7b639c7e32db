/*
 * Tests the date and size filter dialogs under Robolectric. Each dialog is shown in one shared
 * host activity, rows are clicked by id, and the test reads back what the dialog reports through
 * its callback. Every selection check goes through one helper, which treats a row as checked when
 * its TextView has an end compound drawable. The date tests show that Customize opens a child date
 * range picker first. They also show that the picker's confirm and reset callbacks write the range
 * into the dialog before Done reports it.
 */
package app.filter

import android.widget.TextView
import app.analytics.storage.ScreenHost
import app.analytics.storage.ScreenHost.Companion.waitUntil
import com.elnetra.featuremain.R
import L6.FilterDateOption
import L6.FilterSizeOption
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterDialogsTest {
    private val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()

    /**
     * Index 2 of compoundDrawablesRelative is the end drawable, which the dialogs set only on the
     * chosen row, so non-null means checked.
     */
    private fun View.checked(id: Int) = findViewById<TextView>(id).compoundDrawablesRelative[2] != null
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Returns the shown dialog together with the list that its onFilterApplied callback appends
     * to, so a test can assert both what Done reported and how many times.
     */
    private fun dateDialog(): Pair<FilterDateDialog, MutableList<Triple<FilterDateOption, Long, Long>>> {
        val reported = mutableListOf<Triple<FilterDateOption, Long, Long>>()
        val dialog = FilterDateDialog().apply { onFilterApplied = { option, start, end -> reported += Triple(option, start, end) } }
        dialog.showNow(host.supportFragmentManager, "date")
        return dialog to reported
    }

    /**
     * Null while no picker is attached to the dialog's child manager; singleOrNull also gives null
     * if two were present, so waits on it pass only with exactly one.
     */
    private fun FilterDateDialog.picker() = childFragmentManager.fragments.filterIsInstance<DateRangePickerDialog>().singleOrNull()

    @Test
    fun dateFilterMarksTheChosenRowAndReportsIt() {
        val (dialog, reported) = dateDialog()
        val view = dialog.requireView()
        assertTrue(view.checked(R.id.tv_filter_all))
        view.click(R.id.tv_filter_within_a_week)
        assertTrue(view.checked(R.id.tv_filter_within_a_week))
        assertFalse(view.checked(R.id.tv_filter_all))
        view.click(R.id.tv_done)
        // A preset such as Week carries no range, so Done reports 0 for both start and end.
        assertEquals(listOf(Triple(FilterDateOption.Week, 0L, 0L)), reported)
    }

    @Test
    fun customizeWithoutARangeAsksThePickerWhoseCallbacksUpdateTheDialog() {
        val (dialog, reported) = dateDialog()
        val view = dialog.requireView()
        view.click(R.id.tv_filter_customize)
        // The picker is added to the child manager after the click returns, so its view has to be
        // waited for.
        waitUntil { dialog.picker()?.view != null }
        // Customize stays unchecked while the picker is open and no range has been confirmed.
        assertFalse(view.checked(R.id.tv_filter_customize))
        val picker = dialog.picker()!!
        picker.startMillis = 1_000L
        picker.endMillis = 5_000L
        picker.requireView().click(R.id.tv_confirm)
        waitUntil { dialog.picker() == null }
        // Confirming a range checks Customize, clears All, and makes the custom time area visible.
        assertTrue(view.checked(R.id.tv_filter_customize) && !view.checked(R.id.tv_filter_all))
        assertEquals(View.VISIBLE, dialog.binding.layoutCustomTime.visibility)
        view.click(R.id.tv_done)
        assertEquals(Triple(FilterDateOption.Customize, 1_000L, 5_000L), reported.single())

        // A single picked date sets the start only; a reset restores the last confirmed range.
        val single = DateRangePickerDialog().apply { onDateSelected = DateSelectCallback(dialog, this); onReset = DateResetCallback(dialog, this) }
        // Shown on the dialog's child manager with callbacks bound to the dialog, so it behaves
        // like the picker that Customize opens.
        single.showNow(dialog.childFragmentManager, "")
        single.startMillis = 9_000L
        single.requireView().click(R.id.tv_confirm)
        waitUntil { dialog.picker() == null }
        // Only startMillis was set, so the end keeps the 5000 from the earlier confirm: start
        // 9000, end 5000.
        assertEquals(listOf(9_000L, 5_000L), listOf(dialog.startMillis, dialog.endMillis))
        single.showNow(dialog.childFragmentManager, "")
        single.requireView().click(R.id.tv_reset)
        // The reset brings back the 1000..5000 range that Done reported, discarding the 9000 start
        // that was just picked.
        assertEquals(listOf(1_000L, 5_000L), listOf(dialog.startMillis, dialog.endMillis))
    }

    @Test
    fun sizeFilterMarksTheChosenRowAndReportsIt() {
        val reported = mutableListOf<FilterSizeOption>()
        val dialog = FilterSizeDialog().apply { onSizeSelected = { reported += it } }
        dialog.showNow(host.supportFragmentManager, "size")
        val view = dialog.requireView()
        assertTrue(view.checked(R.id.tv_size_all))
        view.click(R.id.tv_size_5mb)
        // Choosing 5 MB unchecks All and the other sizes, so at most one row is checked.
        assertTrue(view.checked(R.id.tv_size_5mb) && !view.checked(R.id.tv_size_all) && !view.checked(R.id.tv_size_1mb))
        view.click(R.id.tv_done)
        // Done reports the chosen size once, and does not report the rows clicked along the way.
        assertEquals(listOf(FilterSizeOption.FiveMb), reported)
    }
}
