/*
 * Handles values from the date filter dialog's flows, with the behaviour chosen by kind; any kind
 * other than 0 opens the range picker. Kind 0 casts the value to Boolean, so it may only collect a
 * Boolean flow. The picker starts on the dialog's current bounds and is shown under the dialog's
 * child fragment manager with an empty tag.
 */
package app.filter

/**
 * The date filter's collectors. Kind 0 takes the date filter state (true while the end of the
 * range is edited) and marks the bound being edited; kind 1 takes a date filter event and opens
 * the range picker on the dialog's range.
 */
class FilterDateCollector(private val dialog: FilterDateDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val editingEnd = value as Boolean
                dialog.binding.tvCustomStartTime.isSelected = !editingEnd
                dialog.binding.tvCustomEndTime.isSelected = editingEnd
            }
            else -> {
                val filterDialog = dialog
                DateRangePickerDialog().apply {
                    startMillis = filterDialog.startMillis
                    endMillis = filterDialog.endMillis
                    onDateSelected = DateSelectCallback(filterDialog, this)
                    onReset = DateResetCallback(filterDialog, this)
                    onRangeSelected = DateRangeSelectListener(this, filterDialog)
                }.show(filterDialog.childFragmentManager, "")
            }
        }
    }
}
