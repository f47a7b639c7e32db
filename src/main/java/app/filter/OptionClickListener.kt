/*
 * Handles taps on one row of FilterDateDialog's date options, leaving only the tapped row checked
 * and selectedOption in step with it. Preset rows are selected at once. Customize needs both
 * bounds nonzero; otherwise it opens a DateRangePickerDialog seeded with the current bounds and
 * wired to three callbacks that write results back.
 */
package app.filter

import android.view.View
import com.elnetra.featuremain.R
import L6.DateOptionItem
import L6.FilterDateOption
import l6.show

class OptionClickListener(val item: DateOptionItem, val dialog: FilterDateDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (item.option == FilterDateOption.Customize) {
            // Either bound still zero means no range yet, for example after only a start date was
            // picked, since DateSelectCallback sets startMillis alone.
            if (dialog.startMillis == 0L || dialog.endMillis == 0L) {
                // No custom range chosen yet, so ask for one first
                val dateRangePickerDialog = DateRangePickerDialog().apply {
                    startMillis = this@OptionClickListener.dialog.startMillis
                    endMillis = this@OptionClickListener.dialog.endMillis
                    onDateSelected = DateSelectCallback(this@OptionClickListener.dialog, this)
                    onReset = DateResetCallback(this@OptionClickListener.dialog, this)
                    onRangeSelected = DateRangeSelectListener(this, this@OptionClickListener.dialog)
                }
                // Selection and check marks are left unchanged here; DateRangeSelectListener
                // applies them once a full range is chosen.
                dateRangePickerDialog.show(dialog.childFragmentManager, "")
            } else {
                item.view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_sort_item_checked, 0
                )
                dialog.binding.layoutCustomTime.show()
                dialog.optionFilterList
                    .filterNot { it == item }
                    .forEach { it.view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0) }
                dialog.selectedOption = FilterDateOption.Customize
            }
        } else {
            item.view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_filter_sort_item_checked,
                0
            )
            dialog.selectedOption = item.option
            dialog.optionFilterList
                .filterNot { it == item }
                .forEach { it.view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0) }
        }
    }
}
