/*
 * Shows the details of one file passed in as a fragment argument: its name, path, size and
 * modified date, plus extras that depend on its type, a muted ExoPlayer preview and an expandable
 * full view. bindContent fills the views and branches on the file's runtime type. setupViews
 * builds the player and wires the clicks. observeViewModels reacts to ad, list and navigation
 * state. The player is created in setupPlayer, shares the lazy listener with PlayerListener,
 * pauses on pause and navigation events, and is released in onDestroyView. Back collapses the
 * expanded view before it leaves the screen.
 */
package filedetail

import app.recovery.AlbumViewModel
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.STARTED
import app.filedetail.FileDetailViewModel
import app.intro.bridge.DispatchAction
import deletion.DeleteRequest
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.OtherFile
import com.elnetra.featuremain.data.PhotoFile
import com.elnetra.featuremain.data.VideoFile
import com.elnetra.featuremain.ui.FeatureMainViewModel
import common.AnalyticsScreen
import common.FragmentArgumentProperty
import databinding.FragmentRestoredFileDetailBinding
import databinding.PlayerControllerViewBinding
import extensions.getLanguageCode
import extensions.loadNativeAds
import extensions.logScreenView
import extensions.tracking
import featuremain.R
import flowext.observe
import format.formatDuration
import format.formatFileSize
import format.formatPath
import imageloader.GlideApp
import player.PlayerViewModel
import result.ActivityResultHelper
import tracker.AnalyticsTracker
import viewbinding.FragmentViewBindingProperty
import viewext.gone
import viewext.throttleClick
import viewext.visible
import java.io.File
import kotlinx.coroutines.flow.filterNotNull
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SetTextI18n")
class FileDetailFragment : BaseFragment<PlayerViewModel>(R.layout.fragment_restored_file_detail) {
    companion object {}

    override val screenValue: AnalyticsScreen = AnalyticsScreen.ViewFileDetail
    /**
     * Binds the controller layout from the fragment's root view, so the controller's views must
     * live inside this fragment's layout. PlayerListener reaches them through this property.
     */
    val controllerBinding by FragmentViewBindingProperty { fragment: Fragment ->
        PlayerControllerViewBinding.bind(fragment.requireView())
    }
    /**
     * The file shown. bindContent branches on its runtime type, and the share, delete and open
     * actions all act on it.
     */
    var itemFile by FragmentArgumentProperty<ItemFile>()
    override val binding: FragmentRestoredFileDetailBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentRestoredFileDetailBinding.bind(fragment.requireView())
    }

    private val resultHelper = ActivityResultHelper()

    private val controllerViewModel by activityViewModels<FeatureMainViewModel>()
    /**
     * Scoped to the activity, so currentData is the same list that other screens change.
     * observeViewModels leaves this screen when the file drops out of that list.
     */
    val fileViewModel by viewModels<AlbumViewModel>(ownerProducer = { requireActivity() })
    val viewModel by viewModels<DetailViewModel>()
    val extraInfoViewModel by viewModels<FileDetailViewModel>()
    override val vm: PlayerViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The first tap on ivOtherFile clears this flag, and nothing in this class sets it back, so
     * later taps on that icon do nothing. tvOpenOtherFile is not gated by it.
     */
    private var isReady: Boolean = true

    // Player states
    private var player: ExoPlayer? = null
    /**
     * When these are null, hideControls hides the container at once and tapping the photo shows it
     * without animation.
     */
    private var hideAnimator: AnimatorSet? = null
    private var showAnimator: AnimatorSet? = null
    private val animationDuration = 300L

    /**
     * A single lazy instance, so the object added in setupPlayer is the same one removed in
     * onDestroyView.
     */
    private val playerListener by lazy { PlayerListener(this@FileDetailFragment) }

    override fun bindContent() {
        GlideApp.with(this).load(itemFile.path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivPhoto)

        binding.tvName.text = itemFile.name
        binding.tvPath.text = itemFile.path.formatPath()
        binding.tvSize.text = itemFile.size.formatFileSize()
        // Only these language codes use the app language for the date. Any other code falls back
        // to the device's default locale.
        val languageSupportRTL = listOf("ar", "ur", "fa", "iw", "he")
        val locale = if (requireContext().getLanguageCode() in languageSupportRTL) {
            Locale.forLanguageTag(requireContext().getLanguageCode())
        } else {
            Locale.getDefault()
        }
        // The skeleton names fields, not their order. The platform rearranges them and adds
        // punctuation for the locale, so a day-first locale puts the day before the month.
        val skeletonPattern = DateFormat.getBestDateTimePattern(locale, "MMM dd, yyyy")
        val dateFormat: Format = SimpleDateFormat(skeletonPattern, locale)

        // Set the formatted date string to the TextView
        binding.tvDate.text = dateFormat.format(itemFile.dateModified)
        // Photos hide the video UI and request a saved ad and extra info. Videos show a duration
        // and a resolution from their own width and height. Any other type shows the generic file
        // layout, with a type icon only for OtherFile.
        when (itemFile) {
            is PhotoFile -> {
                binding.run {
                    layoutImageOtherFile.gone()
                    ivVideoPlay.gone()
                    tvDuration.gone()
                    tvLabelDuration.gone()
                }
                viewModel.loadSavedNativeAd(itemFile.path)
                extraInfoViewModel.getExtraInfo(itemFile.path)
            }

            is VideoFile -> {
                binding.run {
                    layoutImageOtherFile.gone()
                    ivVideoPlay.visible()
                    tvDuration.visible()
                    tvLabelDuration.visible()
                }
                val videoFile = itemFile as VideoFile
                binding.tvDuration.text = videoFile.duration.formatDuration()
                // Both values must be positive: 1920 by 1080 shows "1920*1080", while a zero in
                // either shows the unknown string.
                binding.tvResolution.text = if (videoFile.width > 0 && videoFile.height > 0) {
                    "${videoFile.width}*${videoFile.height}"
                } else {
                    getString(R.string.all_unknown)
                }
            }

            else -> {
                binding.run {
                    layoutImageOtherFile.visible()
                    ivVideoPlay.gone()
                    tvLabelResolution.gone()
                    tvLabelDuration.gone()
                }
                val file = itemFile
                if (file is OtherFile) {
                    binding.ivOtherFile.setImageResource(file.fileType.iconRes)
                }
            }
        }
    }

    /**
     * Collapses the expanded view, animated when hideAnimator exists and at once otherwise. It
     * always pauses playback, since the preview lives in that view.
     */
    fun hideControls() {
        val animator = hideAnimator
        if (animator != null) {
            animator.start()
            binding.expandedBg.animate().alpha(0f).setDuration(animationDuration)
        } else {
            binding.expandedContainer.gone()
        }
        player?.pause()
    }

    @OptIn(UnstableApi::class)
    fun setupPlayer() {
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()

        val uri = Uri.fromFile(File(itemFile.path))
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        exoPlayer.setMediaItems(listOf(mediaItem))
        // Starts muted to match the mute icon set below. playWhenReady means playback begins as
        // soon as prepare is called, and in this class only the play button calls it.
        exoPlayer.volume = 0f
        exoPlayer.playWhenReady = true
        exoPlayer.addListener(playerListener)
        player = exoPlayer

        binding.videoPlayView.player = player
        // The controller hides after 3000 ms without interaction. The visibility listener in
        // setupViews hides tvDuration along with it.
        binding.videoPlayView.controllerShowTimeoutMs = 3000
        controllerBinding.ivVolume.setImageResource(R.drawable.ic_volume_mute)
        controllerBinding.tvDuration.text =
            getString(R.string.duration_format, itemFile.duration.formatDuration())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultHelper.register(this, resultRegistry, {}, {})
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener first means PlayerListener, which reads view bindings, gets no
        // more callbacks once the view is gone.
        player?.removeListener(playerListener)
        player?.release()
        player = null
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun observeViewModels() {
        super.observeViewModels()
        observe(viewModel.adLv, STARTED) {
            if (it == null) return@observe
            binding.layoutBannerNativeInline.visible()
        }
        observe(viewModel.removeAdsLv, CREATED) {
            if (it == true) {
                binding.layoutBannerNativeInline.gone()
                binding.layoutBannerNativeBottom.gone()
            }
        }
        observe(fileViewModel.currentData, STARTED) {
            // If the shared list no longer holds this file, for example after the delete below,
            // the screen backs out. If the expanded view is open, the first call only collapses
            // it.
            if (it.none { item -> item == itemFile }) onBackPressed()
        }
        observe((baseTracking as AnalyticsTracker).universalNav, CREATED) {
            if (it == true) player?.pause()
        }
        observe((baseTracking as AnalyticsTracker).goToPage, CREATED) {
            if (it == true) player?.pause()
        }
        observe(viewModel.autoHideUi, CREATED) {
            if (it == true) hideControls()
        }
        observe(vm.backRequests, CREATED) { controllerViewModel.onBackPressed() }
        observe(extraInfoViewModel.extraInfo.filterNotNull(), STARTED) {
            // The pair is printed first by second, so (1280, 720) shows "1280*720". A first value
            // of 0 shows the unknown string.
            binding.tvResolution.text = if (it.first > 0) "${it.first}*${it.second}" else getString(R.string.all_unknown)
        }
    }

    override fun onBackPressed() {
        when {
            // Back first collapses the expanded view. Only when it is already hidden does it leave.
            binding.expandedContainer.isVisible -> hideControls()
            else -> {
                (baseTracking as AnalyticsTracker).back(
                    requireActivity(),
                    "action_back_in_view_detail"
                )
            }
        }
    }

    override fun setupViews() {
        (binding.ivCloseDetail.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            BaseApp.statusBarHeight
        // If the player can't be built, the screen navigates back and returns early, so none of
        // the click listeners below are attached.
        try {
            setupPlayer()
        } catch (e: Exception) {
            vm.navigateBack()
            return
        }
        binding.ivLeft.throttleClick {
            onBackPressed()
        }
        binding.tvShare.throttleClick {
            viewModel.shareFile(requireActivity(), itemFile)
        }
        binding.layoutDelete.throttleClick {
            DispatchAction(9, DeleteRequest(true), this)()
            controllerViewModel.deleteFile(itemFile)
        }
        binding.ivCloseDetail.setOnClickListener {
            hideControls()
        }
        binding.ivPhoto.throttleClick {
            binding.expandedContainer.visible()
            showAnimator?.start()
        }
        controllerBinding.ivVolume.setOnClickListener {
            player?.run {
                // Only a volume of exactly 0 counts as muted. Muted goes to full volume 1, any
                // other volume goes back to 0, and the icon follows.
                val isMuted = volume == 0f
                volume = if (isMuted) 1f else 0f
                controllerBinding.ivVolume.setImageResource(
                    if (isMuted) R.drawable.ic_volume_unmute else R.drawable.ic_volume_mute
                )
            }
        }
        controllerBinding.ivPlayPause.setOnClickListener {
            player?.run {
                if (isPlaying) {
                    pause()
                } else {
                    // Media3 needs prepare on an idle player before it loads media. setupPlayer
                    // never prepares, so the first tap prepares the player and starts it.
                    if (playbackState == Player.STATE_IDLE) prepare()
                    play()
                }
            }
        }
        binding.videoPlayView.setControllerVisibilityListener(
            PlayerView.ControllerVisibilityListener { visibility ->
                controllerBinding.tvDuration.visibility = visibility
            }
        )
        binding.ivOtherFile.throttleClick {
            if (isReady) {
                isReady = false
                fileViewModel.openAnotherApp(
                    requireActivity(),
                    this,
                    itemFile.path
                )
            }
        }
        binding.tvOpenOtherFile.throttleClick {
            fileViewModel.openAnotherApp(
                requireActivity(),
                this,
                itemFile.path
            )
        }
    }

    /**
     * The toolbar takes the top inset. The root takes the left, right and bottom insets and keeps
     * its own top padding. The IME is included, so the keyboard raises the bottom padding.
     * Returning CONSUMED keeps the insets from reaching child views.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
                    or WindowInsetsCompat.Type.displayCutout()
                    or WindowInsetsCompat.Type.ime()
        )
        binding.toolbarLayout.updatePadding(
            top = systemBars.top
        )
        val root = binding.root
        root.setPaddingRelative(
            systemBars.left,
            root.paddingTop,
            systemBars.right,
            systemBars.bottom
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun logScreenViews() {
        baseTracking.logScreenView(
            requireActivity(),
            "anchored_view_detail_screenshot_inline"
        )
        baseTracking.logScreenView(
            requireActivity(),
            "anchored_view_detail_bottom"
        )
        baseTracking.tracking(requireActivity(), "action_back_in_view_detail")
        baseTracking.tracking(requireActivity(), "action_delete_in_detail")
    }

    override fun loadAds() {
        baseTracking.loadNativeAds(
            requireActivity(),
            "anchored_view_detail_screenshot_inline"
        )
        baseTracking.loadNativeAds(
            requireActivity(),
            "anchored_view_detail_bottom"
        )
    }
}
