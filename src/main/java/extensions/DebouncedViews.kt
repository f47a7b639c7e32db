/*
 * Forwards visibility changes and debounced clicks on a View to viewext's implementations.
 */
package extensions

import android.view.View
import viewext.onSafeClick

fun View.visible() = viewext.ViewVisibility.visible(this)

fun View.gone() = viewext.ViewVisibility.gone(this)

fun View.setOnDebouncedClickListener(action: (View) -> Unit) = onSafeClick(action)
