/*
 * Gives View an onClick extension that forwards its action unchanged to onSafeClick.
 */
package views

import android.view.View
import viewext.onSafeClick

fun View.onClick(action: (View) -> Unit) = onSafeClick(action)
