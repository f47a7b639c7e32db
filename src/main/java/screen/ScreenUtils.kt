package screen

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import session.AnalyticsSession

/** Screen-level helpers: keyboard, requests, opening files and logging. */
object ScreenUtils {
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Requests a screen orientation (an ActivityInfo.SCREEN_ORIENTATION_* value; 7 is sensor portrait). */
    fun showRequest(activity: Activity, orientation: Int) {
        activity.requestedOrientation = orientation
    }

    fun logEvent(session: AnalyticsSession, event: String) = session.track(event)
}
