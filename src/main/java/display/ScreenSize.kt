package display

import android.app.Activity

/** The width of the activity's display in pixels. */
fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels
