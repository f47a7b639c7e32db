/*
 * Runs the media viewer's no-argument actions, chosen by opcode. Most actions return Unit, opcode
 * 7 returns a new MediaViewerCallback, and opcodes above 7 return PhotoType or VideoType depending
 * on the current file. Action 2 chains to action 6 through the confirm dialog. Action 3 prepares
 * or pauses the player, shows the photo or video view, and computes a center-crop start rectangle
 * from the thumbnail. It then stores zoom-in and zoom-out animator sets on the fragment, starting
 * zoom-in itself only for videos.
 */
package app.mediaviewer

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import app.events.AnalyticsEvents
import app.filter.ConfirmDialog
import app.imagecache.CacheStrategy
import app.imageloading.ImageLoader
import app.screen.ScreenUtils
import app.tracking.AnalyticsTracker
import app.viewutil.ViewVisibility
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Actions of the media viewer screen; [opcode] picks which one [invoke] runs.
 */
class MediaViewerAction(
  @JvmField val fragment: MediaViewerFragment,
  @JvmField val opcode: Int,
) : Function0<Any> {
  override fun invoke(): Any = when (opcode) {
    0 -> {
      fragment.finishScreen()
      Unit
    }
    1 -> {
      fragment.player?.pause()
      AnalyticsEvents.shareFiles(
        fragment.requireContext(),
        listOf(fragment.currentFile().filePath()),
      )
      Unit
    }
    2 -> {
      fragment.player?.pause()
      ConfirmDialog(fragment.requireContext(), 0).apply {
          this.isDeleteMode = true
          // The confirm state is read from preferences when the dialog is built, not when it is
          // confirmed.
          this.confirmState = fragment.preferences().deleteConfirmState()
          // Opcode 6 logs the delete action and deletes; it runs once the dialog is confirmed.
          this.onConfirm = MediaViewerAction(fragment, 6)
          show()
      }
      Unit
    }
    3 -> {
      // shouldPrepare is cleared here, so only the first run of action 3 prepares the player and
      // sets it to play. Later runs only set play-when-ready to false.
      if (fragment.shouldPrepare) {
        fragment.shouldPrepare = false
        fragment.player?.setPlayWhenReady(true)
        fragment.player?.prepare()
      } else {
        fragment.player?.setPlayWhenReady(false)
      }
      // Any running zoom animators are cancelled before new sets replace them at the end of this
      // branch, so an old set stops moving the view.
      fragment.zoomInAnimator?.cancel()
      fragment.zoomOutAnimator?.cancel()
      // The background starts transparent. The video path fades it to 1 over zoomDuration, a photo's ImageLoadListener once it loads.
      fragment.binding().background.alpha = 0.0f
      val itemView = if (fragment.currentFile() is PhotoFile) {
          val attacher = fragment.binding().photoView.attacher
          // The scale is reset to the attacher's minimum without animation, so a zoom left from a
          // previous image does not carry over. The factor 1.0 leaves the minimum unchanged.
          attacher.setScale(attacher.scaleBounds.minScale * 1.0f, false)
          ViewVisibility.gone(fragment.binding().videoView)
          ViewVisibility.visible(fragment.binding().photoView)
          ImageLoader.with(fragment)
            .load(fragment.currentFile().filePath())
            .dontAnimate()
            .listener(ImageLoadListener(fragment, 0))
            .diskCacheStrategy(CacheStrategy.DEFAULT)
            .into(fragment.binding().photoView)
          fragment.binding().photoView
      } else {
          fragment.binding().background.animate().alpha(1.0f).setDuration(fragment.zoomDuration)
          ViewVisibility.gone(fragment.binding().photoView)
          fragment.binding().videoView
      }
      val originalBounds = Rect()
      val finalBounds = Rect()
      val globalOffset = Point()
      fragment.binding().thumbnail.getGlobalVisibleRect(originalBounds)
      fragment.binding().content.getGlobalVisibleRect(finalBounds, globalOffset)
      // Both rectangles become relative to content's top-left corner. A thumbnail at global (100,
      // 400) with content at (0, 80) ends up at (100, 320).
      originalBounds.offset(-globalOffset.x, -globalOffset.y)
      finalBounds.offset(-globalOffset.x, -globalOffset.y)
      val startBounds = RectF(originalBounds)
      val finalBoundsF = RectF(finalBounds)
      val startScale: Float
      // Adjust the start bounds to be the same aspect ratio as the final bounds using the "center crop" technique.
      // This prevents undesirable stretching during the animation. Also calculate the start scaling factor (the end scaling factor is always 1.0).
      if ((finalBoundsF.width() / finalBoundsF.height() > startBounds.width() / startBounds.height())) {
        // Extend start bounds horizontally
        startScale = startBounds.height() / finalBoundsF.height()
        val startWidth: Float = startScale * finalBoundsF.width()
        val deltaWidth: Float = (startWidth - startBounds.width()) / 2
        startBounds.left -= deltaWidth.toInt()
        startBounds.right += deltaWidth.toInt()
      } else {
        // Extend start bounds vertically
        startScale = startBounds.width() / finalBoundsF.width()
        // Worked case: a 200x200 thumbnail against a 1080x1920 final rectangle takes this branch,
        // since 0.5625 > 1 is false. startScale is 200/1080 ≈ 0.185, startHeight ≈ 355.6 and
        // deltaHeight ≈ 77.8, which truncates to 77 on each side.
        val startHeight: Float = startScale * finalBoundsF.height()
        val deltaHeight: Float = (startHeight - startBounds.height()) / 2
        startBounds.top -= deltaHeight.toInt()
        startBounds.bottom += deltaHeight.toInt()
      }
      // Hide the thumbnail and show the zoomed-in view. When the animation begins,
      // it will position the zoomed-in view in the place of the thumbnail.
      fragment.binding().thumbnail.alpha = 0f
      ViewVisibility.visible(fragment.binding().content)
      ViewVisibility.invisible(fragment.binding().placeholder)
      // The controls appear 250 ms later. Launching in the view lifecycle scope cancels the delay
      // if the view is destroyed first.
      fragment.viewLifecycleOwner.lifecycleScope.launch {
            delay(250L)
            fragment.binding().controls.visibility = View.VISIBLE
      }
      // The pivot is the top-left corner, so scaling keeps that corner at the X and Y values the
      // animators set.
      itemView.pivotX = 0f
      itemView.pivotY = 0f

      // Scale up from the cropped state.
      val set = AnimatorSet()
      set.play(
          ObjectAnimator.ofFloat(
              itemView, View.X,
              *floatArrayOf(
                  startBounds.left,
                  finalBoundsF.left,
              )
          )
          )
          .with(
              ObjectAnimator.ofFloat(
                  itemView, View.Y,
                  *floatArrayOf(
                      startBounds.top,
                      finalBoundsF.top,
                  )
              )
          )
          .with(
              ObjectAnimator.ofFloat(
                  itemView, View.SCALE_X,
                  *floatArrayOf(
                      startScale,
                      1f,
                  )
              )
          )
          .with(
              ObjectAnimator.ofFloat(
                  itemView, View.SCALE_Y,
                  *floatArrayOf(
                      startScale,
                      1f,
                  )
              )
          )
      set.duration = fragment.zoomDuration
      set.interpolator = DecelerateInterpolator()
      set.addListener(ZoomAnimatorListener(fragment, itemView, 0))

      // Only videos start the zoom-in here. For photos the set is stored unstarted on the
      // fragment.
      if (fragment.fileType.value is VideoType) {
          set.start()
      }
      fragment.zoomInAnimator = set

      // Upon clicking the zoomed-out image, it should zoom back down to the original bounds
      // and show the thumbnail instead of the expanded image.
      val setQ = AnimatorSet()
      // Each animator gets a single target value, so it runs from the property's value when the
      // set starts back to the start bounds and scale.
      setQ.play(
          ObjectAnimator.ofFloat(
              itemView, View.X,
              *floatArrayOf(
                  startBounds.left
              )
          )
          )
          .with(
              ObjectAnimator.ofFloat(
                  itemView, View.Y,
                  *floatArrayOf(
                      startBounds.top
                  )
              )
          )
          .with(
              ObjectAnimator.ofFloat(
                  itemView, View.SCALE_X,
                  *floatArrayOf(
                      startScale
                  )
              )
          )
          .with(
              ObjectAnimator.ofFloat(
                  itemView, View.SCALE_Y,
                  *floatArrayOf(
                      startScale
                  )
              )
          )
      setQ.duration = fragment.zoomDuration
      setQ.interpolator = DecelerateInterpolator()
      // Listener variant 1 marks this as the zoom-out set; the zoom-in set uses variant 0.
      setQ.addListener(ZoomAnimatorListener(fragment, itemView, 1))
      fragment.zoomOutAnimator = setQ
      Unit
    }
    4 -> {
      // Opcodes 4 and 5 run identical code: they open the current file, passing the no-app message
      // string.
      ScreenUtils.openFile(
          fragment.requireActivity(),
          File(
              fragment.currentFile().filePath()
          ),
          fragment.getString(
              R.string.no_app_can_open_file
          ),
      )
      Unit
    }
    5 -> {
      ScreenUtils.openFile(
          fragment.requireActivity(),
          File(
              fragment.currentFile().filePath()
          ),
          fragment.getString(
              R.string.no_app_can_open_file
          ),
      )
      Unit
    }
    6 -> {
      (fragment.analyticsSession() as AnalyticsTracker)
        .trackAction(fragment.requireActivity(), "action_delete_in_detail")
      // The action is tracked before deleting. The result of delete is not checked, so the screen
      // finishes whether or not the file was removed.
      File(fragment.currentFile().path).delete()
      fragment.finishScreen()
      Unit
    }
    7 -> {
      // Unlike the other actions, this returns a new object instead of Unit.
      MediaViewerCallback(fragment)
    }
    else -> {
      // Any opcode above 7 lands here and returns a type object chosen by the current file's
      // class.
      if ((fragment.currentFile() is PhotoFile)) {
        PhotoType
      } else {
        VideoType
      }
    }
  }
}
