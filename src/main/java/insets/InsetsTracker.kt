/*
 * Stores the last insets seen, with and without visibility taken into account, both starting at
 * Insets.NONE, plus an untyped list of observers.
 */
package insets

import android.view.View
import androidx.core.graphics.Insets

/**
 * Follows the system bar insets that reach [view] and tells its observers when they change. The
 * view is a helper child of the window's content; detaching removes it from its parent.
 */
class InsetsTracker(val view: View) {
    var lastInsets: Insets = Insets.NONE
    var lastInsetsIgnoringVisibility: Insets = Insets.NONE
    val observers: MutableList<Any> = ArrayList()
}
