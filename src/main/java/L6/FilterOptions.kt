/*
 * Options of the date and size filters, and a pairing of a date row's TextView with its option.
 */
package L6

import android.widget.TextView

enum class FilterDateOption { AllDays, Week, Month, SixMonths, Customize }

enum class FilterSizeOption { All, OneMb, FiveMb, MoreThanFiveMb }

/** One row of the date filter and the option it stands for. */
data class DateOptionItem(val view: TextView, val option: FilterDateOption)
