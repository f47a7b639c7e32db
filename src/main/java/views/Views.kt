/*
 * Forwards show, hide and single-click setup to the viewext helpers. The import aliases keep the
 * local show and hide from calling themselves.
 */
package views

import android.view.View
import viewext.hide as hideView
import viewext.onSafeClick
import viewext.show as showView

fun View.show() = showView()

fun View.hide() = hideView()

/** Runs [action] on a click, ignoring clicks that follow too closely. */
fun View.setOnSingleClick(action: () -> Any?) = onSafeClick { action() }
