/*
 * Holds a language tag, its shown title and a mutable selection flag that select and deselect set.
 * It is not a data class, so equality stays identity.
 */
package com.elnetra.featurefirst.language

import choice.SelectableItem

/** A language the app can show, as a row of the picker. */
class LanguageGroupItem(val code: String, override val title: String) : SelectableItem {
    var selected = false

    override fun isSelected() = selected

    override fun select() {
        selected = true
    }

    override fun deselect() {
        selected = false
    }
}
