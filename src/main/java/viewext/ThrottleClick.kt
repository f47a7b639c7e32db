/*
 * Gives throttled clicks another name; it calls onSafeClick.
 */
package viewext

import android.view.View

fun View.throttleClick(action: (View) -> Unit) = onSafeClick(action)
