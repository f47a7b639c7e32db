/*
 * Builds single-choice dialogs for the time filter, the size filter and the sort, plus a delete
 * confirmation. Each chooser subclass fixes its title and its list of value and label pairs, and
 * its setter marks the current value. The caller sets onClick and the current value before showing
 * the dialog, and a tap reports the picked value and closes it. The delete dialog reaches its
 * parent BaseFragment's tracker, so it has to be shown from such a fragment's child manager.
 */
package app.welneza

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elnetra.featuremain.R
import filter.SizeFilter
import filter.SortType
import filter.TimeFilter
import tracker.AnalyticsTracker

/** A list of options with the current one checked; a tap reports the option through onClick and closes. */
abstract class ChooseOptionDialog<T>(@StringRes private val titleRes: Int, private val options: List<Pair<T, Int>>) : DialogFragment() {
    /**
     * When this is null, a tap only closes the dialog.
     */
    var onClick: ((T) -> Unit)? = null
    protected var current: T? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Labels are resolved in the options' order, so the index of a tapped row maps straight
        // back to the options list.
        val labels = options.map { getString(it.second) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(titleRes)
            .setSingleChoiceItems(labels, options.indexOfFirst { it.first == current }) { _, which ->
                onClick?.invoke(options[which].first)
                // Runs after the listener, so the choice is reported before the dialog goes away.
                dismiss()
            }
            .create()
    }

    /**
     * Tags the dialog with its class's simple name, e.g. "ChooseSort".
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)
}

/**
 * TimeFilter.Custom is offered like the other options; picking it only reports the value.
 */
class ChooseFilter : ChooseOptionDialog<TimeFilter>(R.string.screenshot_filter_time, listOf(
    TimeFilter.All to R.string.filter_all_days,
    TimeFilter.Week to R.string.filter_a_week,
    TimeFilter.Month to R.string.filter_a_month,
    TimeFilter.HalfYear to R.string.filter_six_months,
    TimeFilter.Custom to R.string.filter_customize,
)) {
    /**
     * Takes effect only if it is called before the dialog is created, because onCreateDialog reads
     * current once.
     */
    fun setFilterTime(filter: TimeFilter) { current = filter }

    companion object { fun create() = ChooseFilter() }
}

class ChooseSizeFilter : ChooseOptionDialog<SizeFilter>(R.string.detail_label_size, listOf(
    SizeFilter.All to R.string.filter_size_all,
    SizeFilter.UnderOneMb to R.string.screenshot_size_under_1mb,
    SizeFilter.OneToFiveMb to R.string.screenshot_size_1_to_5mb,
    SizeFilter.OverFiveMb to R.string.screenshot_size_over_5mb,
)) {
    fun setSizeFilter(filter: SizeFilter) { current = filter }

    companion object { fun create() = ChooseSizeFilter() }
}

class ChooseSort : ChooseOptionDialog<SortType>(R.string.screenshot_sort, listOf(
    SortType.Date to R.string.all_sort_by_date,
    SortType.Name to R.string.screenshot_sort_name,
    SortType.Size to R.string.screenshot_sort_size,
    SortType.Type to R.string.screenshot_sort_type,
)) {
    fun setSortType(type: SortType) { current = type }

    companion object { fun create() = ChooseSort() }
}

/** Asks before the selected screenshots are deleted; Delete sends the tracker's delete request. */
class ChooseSelectType : DialogFragment() {
    /**
     * Cancel only closes the dialog. Delete casts the parent to BaseFragment and its session to
     * AnalyticsTracker, and throws if either does not match.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.detail_delete_message)
            .setNegativeButton(R.string.all_cancel, null)
            .setPositiveButton(R.string.detail_delete) { _, _ ->
                ((requireParentFragment() as BaseFragment<*>).analyticsSession() as AnalyticsTracker).requestDelete()
            }
            .create()

    companion object {
        fun create() = ChooseSelectType()
    }
}
