/*
 * Each row reports and changes its own selected state through these calls.
 */
package choice

/** A row of a single-choice list. */
interface SelectableItem {
    val title: String

    fun isSelected(): Boolean

    fun select()

    fun deselect()
}
