/*
 * Shows one file (photo, video or other type) with its details and actions, and plays it inline
 * with an ExoPlayer. setupListeners builds the player first and wires share, delete, restore, open
 * and playback controls only if that succeeds. updateUi fills the name, path, size, date,
 * resolution and duration rows according to the file's kind. observeViewModels reacts to view
 * model flows for resolution, paging, loading, restore results and the expanded-controls state,
 * and hideControls is the shared way to collapse the controls and pause playback. The player lives
 * from initPlayer until onDestroyView releases it and clears the field.
 */
package app.filedetail

import app.recovery.AlbumViewModel
import android.animation.AnimatorSet
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import click.ClickDebouncer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.databinding.FragmentFileDetailBinding
import com.elnetra.featuremain.databinding.PlayerControllerViewBinding
import com.elnetra.featuremain.ui.FeatureMainViewModel
import common.AnalyticsScreen
import common.FragmentArgumentProperty
import delegate.FragmentViewBindingProperty
import result.ActivityResultHelper
import extensions.getLanguage
import extensions.logAction
import extensions.logAnchored
import extensions.unlogAnchored
import flows.observe
import app.recovery.event.RecoveryViewModel
import tracker.AnalyticsTracker
import app.util.AppUtils
import util.SizeUtils
import views.onClick
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import java.text.SimpleDateFormat
import java.util.Locale

class FileDetailFragment :
    BaseFragment(R.layout.fragment_file_detail, 5) {

    override val analyticsScreen = AnalyticsScreen.ViewFileDetail

    private val lifecycleHelper = ActivityResultHelper()
    /**
     * Binds the player controller layout from the fragment's root view through requireView, so it
     * can be used only while the view exists.
     */
    val controllerBinding by FragmentViewBindingProperty { fragment: Fragment ->
        PlayerControllerViewBinding.bind(fragment.requireView())
    }
    private var animatorAnimatorSetShow: AnimatorSet? = null
    private var animatorSetHide: AnimatorSet? = null

    private var player: ExoPlayer? = null
    /**
     * A single listener instance is created lazily so that the object added in initPlayer is the
     * same one removed in onDestroyView.
     */
    private val playerListener by lazy { object : Player.Listener {} }
    /**
     * The file shown is read from the fragment arguments, and every row and action below refers to
     * it.
     */
    val itemFile: ItemFile by FragmentArgumentProperty()
    private val mainViewModel by activityViewModels<FeatureMainViewModel>()
    val fileDetailViewModel by viewModels<FileDetailViewModel>()
    /**
     * Both this and mediaViewModel use the activity as owner, so their state is shared with the
     * activity and other screens scoped to it, not just this fragment.
     */
    val fileActionViewModel by viewModels<AlbumViewModel>(ownerProducer = { requireActivity() })
    override val mediaViewModel by viewModels<RecoveryViewModel>(ownerProducer = { requireActivity() })
    private var runOnViewCreate = true
    override val binding: FragmentFileDetailBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentFileDetailBinding.bind(fragment.requireView())
    }
    /**
     * Length of the background fade in hideControls.
     */
    private val animationDurationMs = 300L

    /**
     * While the expanded controls are visible, back collapses them and stays on the screen; only
     * otherwise is the back action reported through the tracker.
     */
    override fun handleBack() {
        if (binding.expandedContainer.visibility == View.VISIBLE) {
            hideControls()
        } else {
            (analytics() as AnalyticsTracker).back(requireActivity(), "action_back_in_view_detail")
        }
    }

    override fun setupListeners() {
        val layoutParams = binding.ivCloseDetail.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the close button below the status bar by using the app-wide status bar height as
        // its top margin.
        layoutParams.topMargin = BaseApp.statusBarHeight
        // If the player cannot be built, mediaViewModel.onRetry is called and the method returns
        // before any click handler is attached. The handlers below use player!! and are attached
        // only after initPlayer has finished.
        try {
            initPlayer()
        } catch (e: Exception) {
            mediaViewModel.onRetry()
            return
        }

        binding.ivLeft.onClick { goToPreviousPage() }
        binding.ivShare.onClick {
            AppUtils.shareFile(requireContext(), File(itemFile.path))
        }
        binding.ivDelete.onClick {
            DialogDeleteFile.show(fragmentManager = childFragmentManager)
        }
        binding.ivCloseDetail.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Tapping the media opens the detail state and starts playback if it is not already
        // playing, first rewinding when the position has reached the end.
        binding.ivPhoto.onClick {
            fileDetailViewModel.setOpenDetail(true)
            if (!player!!.isPlaying) {
                // Compares whole seconds. For example, position 12400 ms and duration 12900 ms
                // give 12 >= 12, so playback restarts from 0 instead of resuming at the end.
                if (player!!.currentPosition.toInt().div(1000) >= player!!.duration.toInt().div(1000)) {
                    player!!.seekTo(0)
                }
                // An idle player has nothing loaded, so it must be prepared before play can start.
                if (player!!.playbackState == Player.STATE_IDLE) player!!.prepare()
                player!!.play()
            }
        }

        controllerBinding.ivVolume.setOnClickListener {
            // Volume 0 counts as muted. A tap switches between 0 and 1, and the icon shows the new
            // state: ic_volume after unmuting, ic_volume_mute after muting.
            val muted = player!!.volume == 0F
            player!!.volume = if (muted) 1F else 0F
            controllerBinding.ivVolume.setImageResource(
                if (muted) R.drawable.ic_volume else R.drawable.ic_volume_mute
            )
        }
        controllerBinding.btnClose.setOnClickListener {
            fileDetailViewModel.setOpenDetail(false)
            hideControls()
        }
        // Keeps the custom controller layout's visibility in step with the PlayerView's own
        // controller.
        binding.videoPlayView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                controllerBinding.layoutControl.isVisible = visibility == View.VISIBLE
            }
        )
        // Restore is wired through ClickDebouncer instead of onClick. The result comes back
        // through restoreFileSingleFlow in observeViewModels.
        ClickDebouncer.of(binding.tvRestore).setListener {
            fileActionViewModel.restoreFile(itemFile)
        }

        // Other file
        binding.ivOtherFile.onClick {
            // Only OtherFile carries a type, so for any other kind of file the tap does nothing.
            val fileType = (itemFile as? OtherFile)?.type ?: return@onClick
            AppUtils.openUnsupportedFile(requireContext(), File(itemFile.path), fileType)
        }
        binding.tvOpenOtherFile.onClick {
            val fileType = (itemFile as? OtherFile)?.type ?: return@onClick
            AppUtils.openUnsupportedFile(requireContext(), File(itemFile.path), fileType)
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        observe(this, fileDetailViewModel.extraInfo.filterNotNull(), Lifecycle.State.STARTED) {
            // A width of 0 or less is shown as unknown; otherwise the text reads width*height, for
            // example 1920*1080.
            binding.tvResolution.text = if (it.first > 0) "${it.first}*${it.second}" else getString(R.string.all_unknown)
        }
        observe(
            this,
            mainViewModel.onBackPressedFragment,
            Lifecycle.State.STARTED
        ) { handleBack() }
        // Moving to another page pauses a playing video through hideControls, then
        // AppUtils.showInterAd is called on every page change.
        observe(this, fileDetailViewModel.currentPage, Lifecycle.State.STARTED) { currentItem ->
            if (player?.isPlaying == true) {
                hideControls()
            }
            AppUtils.showInterAd(requireActivity(), BuildConfig.INTER_BW_FILE_DETAIL)
        }
        // Observed from CREATED rather than STARTED, so the loading dialog is shown and dismissed
        // even while the fragment is only created.
        observe(this, fileDetailViewModel.loadingFlow, Lifecycle.State.CREATED) { isLoading ->
            if (isLoading) {
                LoadingDialog.show(parentFragmentManager)
            } else {
                LoadingDialog.dismiss()
            }
        }
        observe(this, fileActionViewModel.restoreFileSingleFlow, Lifecycle.State.STARTED) {
            if (it == SingleEvent.Success) {
                MediaFile.markDirty()
                TrashedFile.markDirty(Outcome.Restore)
                val parent: String
                // A path with a segment starting with a dot gets special handling. The
                // second-to-last segment is taken, or the whole path if there are fewer than two
                // segments. One character is trimmed from each end before the dialog shows it.
                if (itemFile.path.contains("/.")) {
                    val split = itemFile.path.split("/")
                    parent = if (split.size >= 2) {
                        split[split.size - 2]
                    } else itemFile.path
                    showMessage { InfoFileDialog(parent.dropLast(1).drop(1), true) }
                } else {
                    showMessage { InfoFileDialog(itemFile.path, true) }
                }
                // Resets the state to Pending after the message, so the Success check above passes
                // again only when a later restore reports success.
                fileActionViewModel.setRestoreFileState(SingleEvent.Pending)
            }
        }
        observe(this, fileActionViewModel.hasNetWorkFile, Lifecycle.State.CREATED) {
            if (it) showMessage {
                NoInternetDialog(false)
            }
        }
        // Each emitted overwrite request opens the file-exists warning with the target path, under
        // the DIALOG_WARNING_FILE_EXISTS key.
        observe(this, (analytics() as AnalyticsTracker).overWritePopup, Lifecycle.State.CREATED) {
            DialogWarningFileExist.show(
                manager = parentFragmentManager,
                to = it.path,
                key = DIALOG_WARNING_FILE_EXISTS
            )
        }
        observe(this, (analytics() as AnalyticsTracker).subscriptionReward, Lifecycle.State.CREATED) {
            // Compared with true explicitly, so a null or false value does not recreate the
            // activity.
            if (it == true) {
                AppUtils.recreateActivity(requireActivity())
            }
        }
        observe(
            this,
            fileDetailViewModel.controllerState,
            Lifecycle.State.CREATED
        ) { state ->
            if (state) {
                // The container is made visible before the show animation starts, so the animation
                // runs on a visible view.
                binding.expandedContainer.isVisible = true
                animatorAnimatorSetShow?.start()
            } else {
                hideControls()
            }
        }
    }

    override fun updateUi() {
        Glide.with(this).load(itemFile.path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivPhoto)
        binding.tvRestore.isVisible = true
        binding.tvName.text = itemFile.name
        binding.tvPath.text = AppUtils.toRelativeStoragePath(itemFile.path)
        binding.tvSize.text = SizeUtils.formatSize(itemFile.size)
        // The date locale follows the app language only for these right-to-left codes. For
        // example, app language "ar" formats with Locale "ar", while "de" falls back to the device
        // default locale.
        val rtlLanguages = listOf("ar", "ur", "fa", "iw", "he")
        val applyLanguage = if (rtlLanguages.contains(
                requireContext().getLanguage()
            )
        ) {
            Locale.forLanguageTag(requireContext().getLanguage())
        } else {
            Locale.getDefault()
        }
        // Turns the skeleton into the field order and separators that suit the chosen locale
        // instead of applying it literally.
        val pattern = DateFormat.getBestDateTimePattern(applyLanguage, "MMM dd, yyyy")
        val format = SimpleDateFormat(pattern, applyLanguage)
        binding.tvDate.text = format.format(itemFile.date)
        // Matches any path containing "/." (a directory or file name that starts with a dot), and
        // for such paths the path row and its label are hidden.
        val regex = ".*(/\\.).*".toRegex()
        if (regex.matches(itemFile.path)
        ) {
            binding.tvLabelPath.isVisible = false
            binding.tvPath.isVisible = false
        } else {
            binding.tvLabelPath.isVisible = true
            binding.tvPath.isVisible = true
        }
        when (itemFile) {
            is PhotoFile -> {
                binding.layoutImageOtherFile.isVisible = false
                binding.ivVideoPlay.isVisible = false
                binding.tvDuration.isVisible = false
                binding.tvLabelDuration.isVisible = false
                // Photo resolution is not known here. It is requested by path and arrives through
                // the extraInfo observer in observeViewModels.
                fileDetailViewModel.getExtraInfo(itemFile.path)
            }

            is VideoFile -> {
                binding.layoutImageOtherFile.isVisible = false
                binding.ivVideoPlay.isVisible = true
                binding.tvDuration.isVisible = true
                binding.tvLabelDuration.isVisible = true
                with(itemFile as VideoFile) {
                    // Video resolution comes straight from the file's width and height; either
                    // being 0 or less shows unknown.
                    binding.tvDuration.text = AppUtils.formatDuration(duration)
                    binding.tvResolution.text =
                        if (width > 0 && height > 0) {
                            "" + width + "*" + height
                        } else {
                            getString(R.string.all_unknown)
                        }
                }
            }

            else -> {
                // For other kinds of file, the preview area switches to a type icon from iconRes,
                // and the resolution and duration labels are hidden.
                binding.layoutImageOtherFile.isVisible = true
                binding.ivVideoPlay.isVisible = false
                binding.tvLabelResolution.isVisible = false
                binding.tvLabelDuration.isVisible = false
                (itemFile as? OtherFile)?.let {
                    binding.ivOtherFile.setImageResource(it.type.iconRes())
                }
            }
        }
    }

    fun hideControls() {
        // With a hide animator present, the animation runs and the background fades to transparent
        // over animationDurationMs. Without one, the container is hidden at once. Playback is
        // paused in both cases.
        if (animatorSetHide != null) {
            animatorSetHide?.start()
            binding.expandedBg.animate().alpha(0f).setDuration(animationDurationMs)
        } else {
            binding.expandedContainer.isVisible = false
        }
        player?.pause()
    }

    fun initPlayer() {
        // The player starts muted and with playWhenReady set. The mute icon set below matches this
        // starting volume of 0.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            val uri = Uri.fromFile(File(itemFile.path))
            val mediaItem = MediaItem.Builder().setUri(uri).build()
            setMediaItems(listOf(mediaItem))
            volume = 0F
            playWhenReady = true
            addListener(playerListener)
        }
        binding.videoPlayView.player = player
        // The controller hides itself after 3000 ms without interaction.
        binding.videoPlayView.controllerShowTimeoutMs = 3000
        controllerBinding.ivVolume.setImageResource(R.drawable.ic_volume_mute)
        controllerBinding.tvDuration.text =
            getString(R.string.duration_format, AppUtils.formatDuration(itemFile.duration))
    }

    fun goToPreviousPage() {
        // Steps back one position. Position 3 gives updateProgress(2, true), while positions 1 or
        // lower fall to the else branch and give updateProgress(0, false).
        val (_, position) = mediaViewModel.currentProgress.state.value
        val positionNextItem = position - 1
        if (positionNextItem > 0) {
            mediaViewModel.updateProgress(positionNextItem, true)
        } else {
            mediaViewModel.updateProgress(0, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleHelper.register(
            this,
            dispatchKey(),
            { ModuleHelper.setupAdmob.getNonNullValue() },
            { ModuleHelper.setupPair.getNonNullValue() }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view and the field set to null, so the player?.
        // calls in onPause and hideControls do nothing afterwards.
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 655: system bars, IME, display cutout and system overlays
        val systemInsets = insets.getInsets(655)
        // The top inset pads only the toolbar, while the side and bottom insets pad the root.
        // Returning CONSUMED stops child views from applying the same insets again.
        binding.toolbarLayout.updatePadding(top = systemInsets.top)
        val root = binding.root
        root.updatePadding(
            left = systemInsets.left,
            right = systemInsets.right,
            bottom = systemInsets.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun registerAnalytics() {
        // The two anchored names registered here are the ones removed in unregisterAnalytics. The
        // action names are registered but not removed there.
        analytics().logAnchored(requireActivity(), "anchored_view_detail_inline")
        analytics().logAnchored(requireActivity(), "anchored_view_detail_bottom")
        analytics().logAction(requireActivity(), "action_back_in_view_detail")
        analytics().logAction(requireActivity(), "action_restore_file_in_detail")
        analytics().logAction(requireActivity(), "action_delete_in_detail")
        analytics().logAction(requireActivity(), "action_open_restored_files_in_restore_success_from_detail")
    }

    override fun unregisterAnalytics() {
        analytics().unlogAnchored(requireActivity(), "anchored_view_detail_inline")
        analytics().unlogAnchored(requireActivity(), "anchored_view_detail_bottom")
    }

    companion object
}
