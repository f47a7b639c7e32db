/*
 * Handles a tap on one row of the size filter. It stores the option on the dialog, then redraws
 * all four rows so that only the tapped row carries the check drawable at its end.
 */
package app.filter

import android.view.View
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogFilterSizeBinding
import L6.FilterSizeOption

/** Click on one size row: selects its option and moves the check mark to that row alone. */
class FilterSizeClickListener(
    private val option: FilterSizeOption,
    private val binding: DialogFilterSizeBinding,
    private val dialog: FilterSizeDialog,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.selectedSize = option
        val rows = mapOf(
            FilterSizeOption.All to binding.tvSizeAll,
            FilterSizeOption.OneMb to binding.tvSize1mb,
            FilterSizeOption.FiveMb to binding.tvSize5mb,
            FilterSizeOption.MoreThanFiveMb to binding.tvSizeMore5m,
        )
        // Passing 0 clears a drawable, so redrawing every row removes the old mark; for example,
        // tapping 5 MB blanks All, 1 MB and more than 5 MB.
        rows.forEach { (rowOption, row) ->
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, if (rowOption == option) R.drawable.ic_filter_sort_item_checked else 0, 0
            )
        }
    }
}
