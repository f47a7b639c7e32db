/*
 * Lets the user pick one day or a range on a calendar. Both ends are kept as epoch millis, with 0
 * meaning unset, and they are reported through the callbacks the caller sets. The labels are
 * redrawn after every change.
 */
package app.filter

import android.os.Bundle
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.elnetra.featuremain.R
import J5.ActivityComponent
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a custom date range: the first day tapped starts it, a later day ends it (through the end
 * of that day). Confirm reports the range, or the start alone when no end was picked; Reset clears
 * the range and tells the caller.
 */
class DateRangePickerDialog : AppCompatDialogFragment(R.layout.dialog_date_range_picker) {
    var startMillis = 0L
    var endMillis = 0L
    var onDateSelected: ((Long) -> Unit)? = null
    var onReset: (() -> Unit)? = null
    var onRangeSelected: ((Long, Long) -> Unit)? = null

    /** The host's component, whose feature flags tell whether dialogs run full screen. */
    val appComponent: Any get() = ActivityComponent(requireActivity())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRange(view)
        // The month arrives zero-based, as Calendar's own months are, so it is passed straight
        // through.
        view.findViewById<CalendarView>(R.id.calendar_view).setOnDateChangeListener { _, year, month, day ->
            val picked = Calendar.getInstance().apply {
                set(year, month, day, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis
            // Worked example: with no start, tapping the 3rd sets start to its local midnight;
            // tapping the 5th then sets end to the 5th plus DAY_MILLIS minus 1, its last
            // millisecond. Tapping the start day itself makes a one-day range. A tap before the
            // start, or any tap once both ends are set, begins a new range.
            if (startMillis == 0L || endMillis != 0L || picked < startMillis) {
                startMillis = picked
                endMillis = 0L
            } else {
                endMillis = picked + DAY_MILLIS - 1
            }
            showRange(view)
        }
        view.findViewById<View>(R.id.tv_reset).setOnClickListener {
            startMillis = 0L
            endMillis = 0L
            showRange(view)
            onReset?.invoke()
        }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // With no start picked, confirm does nothing.
            when {
                startMillis != 0L && endMillis != 0L -> onRangeSelected?.invoke(startMillis, endMillis)
                startMillis != 0L -> onDateSelected?.invoke(startMillis)
            }
        }
    }

    private fun showRange(view: View) {
        // Formatted in the default locale and time zone, the same zone the picked days were built
        // in.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        view.findViewById<TextView>(R.id.tv_range_start).text = if (startMillis == 0L) "-" else format.format(startMillis)
        view.findViewById<TextView>(R.id.tv_range_end).text = if (endMillis == 0L) "-" else format.format(endMillis)
    }

    private companion object {
        /**
         * 86,400,000 ms in one day.
         */
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
