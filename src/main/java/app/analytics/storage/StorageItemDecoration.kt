/*
 * Draws a drawable divider under each laid-out row except the last attached one, inset by the same
 * dimension on both sides.
 */
package app.analytics.storage

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.elnetra.featuremain.R

class StorageItemDecoration(
    private val context: Context,
    @DrawableRes divider: Int
) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null

    init {
        this.divider = context.getDrawable(divider)
    }

    /**
     * Draws before the children do, and adds no item offsets, so the divider sits under item views
     * without taking space. With a 30px inset and a 1080px width, the line spans x = 30 to 1050.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left: Int
        val right: Int
        left = context.resources.getDimensionPixelSize(R.dimen._10dp)
        right = parent.width - context.resources.getDimensionPixelSize(R.dimen._10dp)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // The last attached child need not be the adapter's last item.
            if (i != parent.childCount - 1) {
                val child: View = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom = top + divider!!.intrinsicHeight
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
            }
        }
    }
}
