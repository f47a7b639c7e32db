/*
 * Extensions that set view visibility and attach throttled click listeners, plus a ViewVisibility
 * object that forwards to them. visible and gone are aliases for show and hide, and every click
 * helper goes through ClickThrottle.
 */
package viewext

import android.os.SystemClock
import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.visible() = show()

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showIf(condition: Boolean) = if (condition) show() else hide()

/** A click listener that ignores the clicks that come within [ClickThrottle.INTERVAL_MS] of the last one. */
fun View.onSafeClick(action: (View) -> Unit) = ClickThrottle.of(this).onClick(action)

/**
 * of makes a new throttle on each call, so the timestamp covers only the one listener that
 * instance sets.
 */
class ClickThrottle private constructor(private val view: View) {
    private var lastClick = 0L

    fun onClick(action: (View) -> Unit) {
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // Zero means no click yet, so the first click always runs. A skipped click leaves the
            // timestamp alone. Example: clicks at 1000 ms and 1300 ms run only the first, and one
            // at 1500 ms runs again.
            if (lastClick == 0L || now - lastClick >= INTERVAL_MS) {
                lastClick = now
                action(it)
            }
        }
    }

    fun setListener(action: (View) -> Unit) = onClick(action)

    companion object {
        const val INTERVAL_MS = 500L

        @JvmStatic
        fun of(view: View) = ClickThrottle(view)
    }
}

object ViewVisibility {
    fun visible(view: View) = view.visible()

    fun gone(view: View) = view.gone()

    fun invisible(view: View) = view.invisible()

    /** Runs [action] on a click, ignoring repeated clicks like [onSafeClick]. */
    fun setClickAction(view: View, action: () -> Any?) = view.onSafeClick { action() }
}

fun View.click(action: (View) -> Unit) = onSafeClick(action)
