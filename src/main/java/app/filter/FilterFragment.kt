/*
 * Keeps the range bounds as plain fields, which reset to 0 when the fragment is recreated, and the
 * end-picking flag in a fragment-scoped ViewModel, which survives configuration changes.
 */
package app.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The custom date range of the filter: a picked day is the start, or the end while that is being picked. */
class FilterFragment : Fragment() {
    class RangeViewModel : ViewModel() {
        val isPickingEndDate = MutableStateFlow(false)
    }

    val viewModel: RangeViewModel by viewModels()

    var startDateMillis = 0L

    var endDateMillis = 0L
}
