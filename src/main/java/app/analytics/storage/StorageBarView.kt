/*
 * Draws a horizontal bar split into coloured category segments.
 */
package app.analytics.storage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes

/** The storage bar: one coloured segment per category, as wide as its share of the storage. */
class StorageBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun addSegment(percent: Float, @ColorRes colorRes: Int) {
        // Width 0 with weight percent makes the layout share out the bar by weight, unless the
        // layout sets a weight sum: segments of 30 and 10 take three quarters and one quarter.
        addView(View(context).apply { setBackgroundColor(context.getColor(colorRes)) }, LayoutParams(0, LayoutParams.MATCH_PARENT, percent))
    }
}
