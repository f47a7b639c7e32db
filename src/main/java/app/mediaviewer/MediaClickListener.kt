/*
 * Serves three buttons from one listener class: opcode 0 goes back, 1 toggles mute, and any other
 * value toggles play and pause. Each click reads the fragment's player again, so a null player
 * turns the player calls into no-ops.
 */
package app.mediaviewer

import android.view.View
import com.elnetra.featuremain.R

/**
 * Click handler of the media viewer screen; [opcode] picks which button it serves.
 */
class MediaClickListener(
  @JvmField val fragment: MediaViewerFragment,
  @JvmField val opcode: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (opcode) {
      0 -> {
        fragment.onBackClick()
      }
      1 -> {
        val player = fragment.player
        val volume = if (player != null) {
          player.volume
        } else {
          null
        }
        // A null player gives a null volume, which takes the else path: the call is skipped but
        // the icon still switches to muted. Any non-zero volume, such as 0.5, mutes.
        if (volume == 0f) {
          fragment.player?.setVolume(1f)
          fragment.controlsBinding().volumeButton.setImageResource(R.drawable.ic_volume)
        } else {
          fragment.player?.setVolume(0f)
          fragment.controlsBinding().volumeButton.setImageResource(R.drawable.ic_volume_mute)
        }
      }
      else -> {
        if (
          fragment.player?.isPlaying() == true
        ) {
            fragment.player?.pause()
        } else {
            if (
              fragment.player?.getPlaybackState() == 4
            ) {
                fragment.player?.seekTo(0L)
            } else {
                fragment.player?.setPlayWhenReady(true)
            }
        }
      }
    }
  }
}
