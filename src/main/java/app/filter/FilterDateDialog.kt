/*
 * Bottom-anchored dialog for choosing a date filter from five preset rows or a custom range.
 * setupWindow styles the window, rebuilds the option list, checks the row for selectedOption and
 * gives each row an OptionClickListener. That listener and the picker callbacks write
 * selectedOption, startMillis and endMillis back into this dialog's public fields. Done logs an
 * analytics event for the selected option and passes it with both bounds to onFilterApplied. Two
 * flows from the activity-scoped view model are handed to FilterDateCollector instances.
 */
package app.filter

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.recovery.loadRecoveryAlbums
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogFilterItemBinding
import com.elnetra.featuremain.ui.FeatureMainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import L6.DateOptionItem
import L6.FilterDateOption
import l6.showIf
import m8.collectFlow
import m8.collectLatestFlow
import r8.logEvent
import u5.AnalyticsManager
import u5.ScreenAnalytics
import w5.FragmentViewBindingProperty

@AndroidEntryPoint
class FilterDateDialog : RecoveryAlbumViewModel(R.layout.dialog_filter_item, 1) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    val binding: DialogFilterItemBinding by FragmentViewBindingProperty<DialogFilterItemBinding> { fragment ->
        DialogFilterItemBinding.bind(fragment.requireView())
    }
    val viewModel: FeatureMainViewModel by activityViewModels()
    /**
     * Defaults to AllDays; a caller may set it before showing, and setupWindow then checks the
     * matching row.
     */
    var selectedOption: FilterDateOption = FilterDateOption.AllDays
    /**
     * Zero in either bound means no custom range: the custom-time row stays hidden and tapping
     * Customize opens the picker instead.
     */
    var startMillis: Long = 0L
    var endMillis: Long = 0L

    /**
     * Last confirmed range, written by DateRangeSelectListener and read back by DateResetCallback.
     */
    var savedStartMillis: Long = 0L
    var savedEndMillis: Long = 0L

    override fun setupWindow() {
        val window = dialog?.window
        (analyticsManager as ScreenAnalytics).trackScreen("FilterDatePopup")
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogAnimation)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        binding.tvCustomStartTime.text = formatDate(startMillis)
        binding.tvCustomEndTime.text = formatDate(endMillis)
        binding.layoutCustomTime.showIf(startMillis != 0L && endMillis != 0L)
        // Must run before the marking and listener loops below, since both read optionFilterList,
        // which is lateinit and throws if read before assignment.
        setupCustomDateFilter()
        // Mark the currently selected option
        optionFilterList.firstOrNull { it.option == selectedOption }
            ?.view?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.ic_filter_sort_item_checked, 0
            )
        optionFilterList.forEach { item ->
            item.view.setOnClickListener(OptionClickListener(item, this@FilterDateDialog))
        }
        binding.tvDone.setOnClickListener {
            when (selectedOption) {
                FilterDateOption.AllDays -> analyticsManager.logEvent("filter_all_days")
                FilterDateOption.Week -> analyticsManager.logEvent("filter_a_week")
                FilterDateOption.Month -> analyticsManager.logEvent("filter_a_month")
                FilterDateOption.SixMonths -> analyticsManager.logEvent("filter_six_months")
                FilterDateOption.Customize -> analyticsManager.logEvent("filter_customize")
            }
            // onFilterApplied is null unless the caller sets it, in which case Done only logs the
            // event.
            onFilterApplied?.invoke(selectedOption, startMillis, endMillis)
        }
        binding.tvCustomStartTime.setOnClickListener {
            viewModel.setSecondaryToggle(false)
            viewModel.viewModelScope.launch { viewModel.loadRecoveryAlbums() }
        }
        binding.tvCustomEndTime.setOnClickListener {
            pickerState = 3
            viewModel.setSecondaryToggle(true)
        }
        collectFlow(viewModel.dateFilterState, Lifecycle.State.CREATED, FilterDateCollector(this, 0))
        collectLatestFlow(viewModel.dateFilterEvent, Lifecycle.State.CREATED, FilterDateCollector(this, 1))
    }

    private var pickerState = 1
    lateinit var optionFilterList: ArrayList<DateOptionItem>
    var onFilterApplied: ((FilterDateOption, Long, Long) -> Unit)? = null

    private fun setupCustomDateFilter() {
        optionFilterList = arrayListOf(
            DateOptionItem(
                binding.tvFilterAll, FilterDateOption.AllDays
            ),
            DateOptionItem(
                binding.tvFilterWithinAWeek, FilterDateOption.Week
            ),
            DateOptionItem(
                binding.tvFilterWithinAMonth, FilterDateOption.Month
            ),
            DateOptionItem(
                binding.tvFilterWithinSixMonth, FilterDateOption.SixMonths
            ),
            DateOptionItem(
                binding.tvFilterCustomize, FilterDateOption.Customize
            )
        )

    }

    /**
     * Returns the localized today string when the timestamp falls on the current calendar day in
     * the default time zone, else yyyy-MM-dd. An unset bound of 0 therefore still renders as a
     * date near 1970-01-01, the exact day depending on the zone.
     */
    fun formatDate(timestamp: Long): String {
        val now = Calendar.getInstance()
        val inputDate = Calendar.getInstance()
        inputDate.timeInMillis = timestamp
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Compares year, month and day fields separately, so two times on the same day but at
        // different hours still count as today.
        val isSameDay = now.get(Calendar.YEAR) == inputDate.get(Calendar.YEAR) && now.get(Calendar.MONTH) == inputDate.get(
            Calendar.MONTH
        ) && now.get(Calendar.DAY_OF_MONTH) == inputDate.get(Calendar.DAY_OF_MONTH)
        return if (isSameDay) getString(R.string.all_today)
        else simpleDateFormat.format(inputDate.time)
    }
}
