/*
 * Builds three equal-width vertical wheels in a row. setupWheel, run once per wheel after the
 * deferred dispatch, sizes a wheel to rowCount rows and pads it so the outer rows can reach the
 * centre. It fills the wheel from today's date, scrolls it to today, and records the centred row
 * as the selection whenever scrolling stops.
 */
package com.elnetra.featuremain.customviews.datepickerview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DispatchRunnable
import java.util.Calendar
import wheel.WheelAdapter

/**
 * Year, month and day wheels. The wheels get their adapters from [DispatchRunnable] kind 2, posted
 * once the view is built, so colours and sizes set before then are used.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var selectedColor: Int = Color.BLACK
    var normalColor: Int = Color.GRAY
    /**
     * Converted to pixels with the font scale, so 16 at a scaledDensity of 3 gives 48.
     */
    var textSize: Float = 16f * resources.displayMetrics.scaledDensity
    /**
     * In pixels, truncated; 40 at a density of 2.75 gives 110.
     */
    var rowHeight: Int = (40f * resources.displayMetrics.density).toInt()
    var rowCount: Int = 5

    private val today = Calendar.getInstance()
    /**
     * 31 years, oldest first, ending at the current year taken when the view was built.
     */
    private val years = (today.get(Calendar.YEAR) - 30..today.get(Calendar.YEAR)).toList()
    private val yearWheel = RecyclerView(context)
    private val monthWheel = RecyclerView(context)
    private val dayWheel = RecyclerView(context)

    init {
        orientation = HORIZONTAL
        for (wheel in listOf(yearWheel, monthWheel, dayWheel)) {
            // Width 0 with weight 1 splits the row into thirds.
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        post(DispatchRunnable(this, 2))
    }

    /** Lays out one wheel with the adapter it was just given: its rows, snapping and selection. */
    fun setupWheel(recyclerView: RecyclerView) {
        // The wheel must already hold a WheelAdapter, or the cast throws.
        val adapter = recyclerView.adapter as WheelAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.layoutParams = recyclerView.layoutParams.apply { height = rowHeight * rowCount }
        // Integer division, so a rowCount of 5 gives two rows of padding above and below, letting
        // the first and last rows sit in the middle row.
        val padding = rowHeight * (rowCount / 2)
        recyclerView.setPadding(0, padding, 0, padding)
        recyclerView.clipToPadding = false
        // LinearSnapHelper throws if a fling listener is already set, so a repeat call skips
        // attaching a second one.
        if (recyclerView.onFlingListener == null) {
            LinearSnapHelper().attachToRecyclerView(recyclerView)
        }
        // Wheels are told apart by identity, and anything other than the year or month wheel is
        // treated as the day wheel, sized to today's month.
        adapter.items = when (recyclerView) {
            yearWheel -> years.map { it.toString() }
            monthWheel -> (1..12).map { it.toString() }
            else -> (1..today.getActualMaximum(Calendar.DAY_OF_MONTH)).map { it.toString() }
        }
        // Calendar.MONTH counts from 0, so March gives index 2, which holds "3"; the day index is
        // DAY_OF_MONTH minus 1.
        adapter.selectedPosition = when (recyclerView) {
            yearWheel -> years.lastIndex
            monthWheel -> today.get(Calendar.MONTH)
            else -> today.get(Calendar.DAY_OF_MONTH) - 1
        }
        recyclerView.scrollToPosition(adapter.selectedPosition)
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = view.layoutManager as LinearLayoutManager
                    val centre = view.findChildViewUnder(view.width / 2f, view.height / 2f)
                    // If no row is under the centre, the return leaves the previous selection in
                    // place.
                    val row = centre?.let { manager.getPosition(it) } ?: return
                    adapter.selectedPosition = row
                }
            }
        })
    }
}
