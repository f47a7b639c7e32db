/*
 * Supplies the media viewer's callbacks: a Glide listener that starts the zoom-in once the picture
 * settles, an animator listener that ends each zoom, and the back callback that routes to
 * onBackClick.
 */
package app.mediaviewer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.elnetra.featuremain.data.ItemFile

/** The file's path, as the viewer names it. */
fun ItemFile.filePath(): String = path

/** Fades the background in and starts the viewer's zoom-in once the photo has loaded, or failed to (kind 0). */
class ImageLoadListener(val fragment: MediaViewerFragment, val kind: Int) : RequestListener<Drawable> {
    /**
     * Failure and success both start the zoom-in, so a broken file still animates in. Returning
     * false lets Glide put the error or the result on the target itself.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        fragment.binding().background.animate().alpha(1f).setDuration(fragment.zoomDuration)
        fragment.zoomInAnimator?.start()
        return false
    }

    override fun onResourceReady(
        resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        fragment.binding().background.animate().alpha(1f).setDuration(fragment.zoomDuration)
        fragment.zoomInAnimator?.start()
        return false
    }
}

/**
 * Ends a zoom of [view]: kind 0 (zoom-in) forgets its animator; kind 1 (zoom-out), unless it was
 * cancelled, shows the thumbnail again, hides the content and leaves the viewer.
 */
class ZoomAnimatorListener(val fragment: MediaViewerFragment, val view: View, val kind: Int) : AnimatorListenerAdapter() {
    /**
     * Android calls onAnimationEnd after onAnimationCancel, so this flag is what marks a zoom-out
     * as cancelled.
     */
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            // The field is cleared only if it still holds this animator, so a newer animator
            // assigned in the meantime survives.
            if (fragment.zoomInAnimator === animation) fragment.zoomInAnimator = null
        } else if (!cancelled && fragment.view != null) {
            // Runs only while the view exists, because the bindings need it. The thumbnail is
            // shown again before the content hides, and the animator is cleared before the screen
            // leaves.
            fragment.binding().thumbnail.alpha = 1f
            fragment.binding().content.visibility = View.GONE
            fragment.zoomOutAnimator = null
            fragment.finishScreen()
        }
    }
}

/** Back in the viewer zooms out first (see [MediaViewerFragment.onBackClick]). */
class MediaViewerCallback(val fragment: MediaViewerFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.onBackClick()
}
