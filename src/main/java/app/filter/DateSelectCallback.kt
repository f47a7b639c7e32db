package app.filter

import J5.AppComponent
import m8.applyFullScreen

/**
 * Callback for a picked date in FilterDateDialog.
 * Sets the start date, toggles the secondary state and dismisses the picker.
 */
class DateSelectCallback(
    private val dialog: FilterDateDialog,
    private val dateRangePickerDialog: DateRangePickerDialog
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        if ((dateRangePickerDialog.appComponent as AppComponent).featureFlags().enabled) {
            dialog.requireDialog().applyFullScreen()
        }
        // Only the start changes. endMillis keeps its previous value, which may still be zero.
        dialog.startMillis = value
        dialog.viewModel.setSecondaryToggle(true)
        dateRangePickerDialog.dismiss()
    }
}
