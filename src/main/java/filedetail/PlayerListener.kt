/*
 * Reacts to the fragment's ExoPlayer events. It swaps the play/pause icon as playback starts or
 * stops and, for video items only, shows a short toast when playback fails.
 */
package filedetail

import android.annotation.SuppressLint
import android.widget.Toast
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.elnetra.featuremain.data.VideoFile
import featuremain.R

class PlayerListener(val fragment: FileDetailFragment) : Player.Listener {
    @SuppressLint("UnsafeOptInUsageError")
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onIsPlayingChanged(playing: Boolean) {
        fragment.controllerBinding.ivPlayPause.setImageResource(
            if (playing) R.drawable.ic_exo_pause else R.drawable.ic_exo_play
        )
    }

    /**
     * Photos and other files also get a player from setupPlayer, but their playback errors stay
     * silent.
     */
    override fun onPlayerError(error: PlaybackException) {
        if (fragment.itemFile is VideoFile) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.video_load_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
