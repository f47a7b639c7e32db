package extensions

import android.view.View
import viewext.onSafeClick

/** A debounced click listener. */
fun View.clicks(action: (View) -> Unit) = onSafeClick(action)
