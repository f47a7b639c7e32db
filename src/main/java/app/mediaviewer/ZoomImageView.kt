/*
 * Draws an image view scaled about its centre by a ScaleAttacher, which keeps the scale between 1
 * and 3 and redraws the view on each change.
 */
package app.mediaviewer

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view drawn at its attacher's scale, around its centre. */
class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    val attacher = ScaleAttacher(this)

    override fun onDraw(canvas: Canvas) {
        // save and restoreToCount keep the scale from carrying over into whatever draws after this
        // view.
        val count = canvas.save()
        canvas.scale(attacher.scale, attacher.scale, width / 2f, height / 2f)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}

data class ScaleBounds(val minScale: Float, val maxScale: Float)

/** Holds a view's zoom within [scaleBounds]. */
class ScaleAttacher(private val view: ZoomImageView) {
    val scaleBounds = ScaleBounds(1f, 3f)
    var scale = scaleBounds.minScale
        private set

    fun setScale(scale: Float, animate: Boolean) {
        // For example, 5 becomes 3 and 0.5 becomes 1.
        this.scale = scale.coerceIn(scaleBounds.minScale, scaleBounds.maxScale)
        view.invalidate()
    }
}
