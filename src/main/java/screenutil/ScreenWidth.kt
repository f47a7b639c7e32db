/*
 * Reads the screen width in pixels from the activity's display metrics.
 */
package screenutil

import android.app.Activity

fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels
