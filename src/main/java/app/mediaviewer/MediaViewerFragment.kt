/*
 * Displays one ItemFile full screen. Any file that is not a photo gets an ExoPlayer bound to the
 * video view, and every file's path is also loaded into the thumbnail. onViewCreated wires the
 * controls to MediaClickListener and MediaViewerAction kinds, registers a back callback and defers
 * action 3 to a later main-loop turn. Leaving goes through onBackClick, which plays
 * zoomOutAnimator. onDestroyView cancels both animators and releases the player, so a view
 * recreated from the back stack builds a new player.
 */
package app.mediaviewer

import android.animation.Animator
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.recovery.appTracker
import com.bumptech.glide.Glide
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.databinding.FragmentMediaViewerBinding
import com.elnetra.featuremain.databinding.MediaViewerControlsBinding
import java.io.File
import navigation.FragmentArgumentProperty
import preference.PreferenceKeys
import session.AnalyticsSession
import viewbinding.FragmentViewBindingProperty

/**
 * Shows a photo or a video full screen, zooming in from its thumbnail and back out on leaving,
 * with share, delete, open-with, volume and play/pause controls.
 */
class MediaViewerFragment : Fragment(R.layout.fragment_media_viewer) {
    var itemFile by FragmentArgumentProperty<ItemFile>()

    /**
     * Null for photos and after onDestroyView, so every use here goes through ?.
     */
    var player: ExoPlayer? = null
    var shouldPrepare = true
    var zoomInAnimator: Animator? = null
    /**
     * Each stays null until a zoom is set up; ZoomAnimatorListener clears them when their
     * animations end.
     */
    var zoomOutAnimator: Animator? = null
    /**
     * In milliseconds; the background fades here and in ImageLoadListener share this duration.
     */
    val zoomDuration = 300L

    /** PhotoType or VideoType, after the current file. */
    val fileType = lazy(MediaViewerAction(this, 8))

    /**
     * Both bindings bind the same root view, so the controls layout must be part of this
     * fragment's view.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentMediaViewerBinding.bind(fragment.requireView())
    }
    private val controlsBinding by FragmentViewBindingProperty { fragment: Fragment ->
        MediaViewerControlsBinding.bind(fragment.requireView())
    }

    fun binding() = binding

    fun controlsBinding() = controlsBinding

    fun currentFile(): ItemFile = itemFile

    private fun component() = (requireActivity().application as BaseApp).generatedComponent()

    fun preferences() = component().storeProvider.get() as PreferenceKeys

    fun analyticsSession(): AnalyticsSession = appTracker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every file that is not a PhotoFile is treated as playable.
        if (currentFile() !is PhotoFile) {
            player = ExoPlayer.Builder(requireContext()).build().apply {
                setMediaItem(MediaItem.fromUri(Uri.fromFile(File(currentFile().path))))
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // The icon follows the playback state, so it also flips when playback
                        // stops at the end or is paused from code.
                        controlsBinding.playPauseButton.setImageResource(
                            if (isPlaying) R.drawable.ic_exo_pause else R.drawable.ic_exo_play
                        )
                    }
                })
            }
            binding.videoView.player = player
        }
        Glide.with(this).load(currentFile().path).into(binding.thumbnail)
        controlsBinding.backButton.setOnClickListener(MediaClickListener(this, 0))
        controlsBinding.volumeButton.setOnClickListener(MediaClickListener(this, 1))
        controlsBinding.playPauseButton.setOnClickListener(MediaClickListener(this, 2))
        controlsBinding.shareButton.setOnClickListener { MediaViewerAction(this, 1)() }
        controlsBinding.deleteButton.setOnClickListener { MediaViewerAction(this, 2)() }
        controlsBinding.openButton.setOnClickListener { MediaViewerAction(this, 4)() }
        // Tied to viewLifecycleOwner, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MediaViewerAction(this, 7)() as MediaViewerCallback)
        // Runs on a later main-loop turn; the attached check skips action 3 if the view was
        // detached in the meantime.
        view.post { if (view.isAttachedToWindow) MediaViewerAction(this, 3)() }
    }

    /** Zooms back into the thumbnail and then leaves; before the zoom is set up it leaves at once. */
    fun onBackClick() {
        val zoomOut = zoomOutAnimator
        if (zoomOut == null) {
            // No zoom is prepared yet, so action 0 runs and nothing is animated.
            MediaViewerAction(this, 0)()
            return
        }
        // The video pauses and any zoom-in is cancelled first, so the two zooms never run at once;
        // the cancel also makes the zoom-in's end listener clear zoomInAnimator.
        player?.pause()
        zoomInAnimator?.cancel()
        binding.controls.visibility = View.GONE
        // The background fades to transparent over zoomDuration.
        binding.background.animate().alpha(0f).setDuration(zoomDuration)
        zoomOut.start()
    }

    fun finishScreen() {
        // popBackStack runs asynchronously. Without a back stack entry the fragment is removed
        // directly, and allowing state loss lets this work after onSaveInstanceState too.
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling also fires onAnimationEnd; the cancelled flag in ZoomAnimatorListener stops
        // the zoom-out from finishing the screen at that point.
        zoomInAnimator?.cancel()
        zoomOutAnimator?.cancel()
        // The player is released and cleared, so nothing here can touch a released player.
        player?.release()
        player = null
    }
}
