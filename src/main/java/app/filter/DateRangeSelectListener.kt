/*
 * Handles a completed range pick. When the picker's app component reports its flag enabled, it
 * reapplies full-screen mode to the filter dialog. It then copies both ends into the live and
 * saved bounds, switches the selection to Customize, shows the formatted dates, and moves the
 * check mark to the Customize row before dismissing the picker.
 */
package app.filter

import com.elnetra.featuremain.R
import J5.AppComponent
import L6.FilterDateOption
import l6.show
import m8.applyFullScreen

class DateRangeSelectListener(
    private val dateRangePickerDialog: DateRangePickerDialog, private val dialog: FilterDateDialog
) : (Long, Long) -> Unit {
    override fun invoke(start: Long, end: Long) {
        if ((dateRangePickerDialog.appComponent as AppComponent).featureFlags().enabled) {
            dialog.requireDialog().applyFullScreen()
        }
        dialog.startMillis = start
        dialog.endMillis = end
        // The saved pair is what DateResetCallback restores if a later pick is reset.
        dialog.savedStartMillis = start
        dialog.savedEndMillis = end
        dialog.selectedOption = FilterDateOption.Customize
        dialog.binding.layoutCustomTime.show()
        dialog.binding.tvCustomStartTime.text = dialog.formatDate(start)
        dialog.binding.tvCustomEndTime.text = dialog.formatDate(end)

        dialog.viewModel.setSecondaryToggle(false)

        dialog.optionFilterList.forEach { item ->
            if (item.option == FilterDateOption.Customize) {
                item.view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.ic_filter_sort_item_checked, 0
                )
            } else {
                item.view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        dateRangePickerDialog.dismiss()
    }
}
