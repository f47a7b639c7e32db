/*
 * Restores the filter dialog's live start and end to the last saved range on picker reset,
 * reapplying full-screen mode when the flag is enabled.
 */
package app.filter

import J5.AppComponent
import m8.applyFullScreen

class DateResetCallback(
    private val dialog: FilterDateDialog,
    private val dateRangePickerDialog: DateRangePickerDialog
) : () -> Unit {
    override fun invoke() {
        dialog.startMillis = dialog.savedStartMillis
        dialog.endMillis = dialog.savedEndMillis
        if ((dateRangePickerDialog.appComponent as AppComponent).featureFlags().enabled) {
            dialog.requireDialog().applyFullScreen()
        }
    }
}
