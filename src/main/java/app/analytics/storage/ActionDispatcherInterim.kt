package app.analytics.storage

// INTERIM (issue 7): stands in for ActionDispatcher.kt while that file is on the exclusion list,
// with only kinds 2 and 3, copied from it. Delete this file when ActionDispatcher.kt comes off
// the list.

import app.ads.ext.AnalyticsEvents
import app.ads.manager.AnalyticsTracker
import app.model.LoadedAlbums
import app.recovery.album.RecoveryAlbumFragment
import app.recovery.event.OpenPhotoVideoDetail
import app.recovery.files.RecoveryFilesFragment
import app.tracking.ScreenUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType

class ActionDispatcher(private val target:Any, private val kind:Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            2 ->{
                p1 as AlbumFile
                p2 as Int
                (target as RecoveryAlbumFragment).apply {
                    // Clicks do nothing until albums have loaded.
                    if (recoveryViewModel.albumState.currentState() is LoadedAlbums) {
                        (trackingSession() as AnalyticsTracker).showActionAd(requireActivity(), "action_view_album")
                        scanViewModel.currentFile = p1
                        scanViewModel.scanCount = p2
                        scanViewModel.selectedCount = (binding.rvAlbums.layoutManager as? LinearLayoutManager)
                            ?.findViewByPosition(p2)?.y?.toInt() ?: 0
                    }
                }
                Unit
            }
            else -> {
                p1 as ItemFile
                p2 as Int

                (target as RecoveryFilesFragment).apply {
                    AnalyticsEvents.loadBanner(trackingSession(),
                        requireActivity(),"anchored_recovery_album_detail_bottom", false)
                    AnalyticsEvents.showBanner(trackingSession(),
                        requireActivity(),"anchored_recovery_album_detail_bottom", 0)
                    filesViewModel.selectedPosition = p2
                    filesViewModel.scrollOffset = (binding.rvFiles.layoutManager as? LinearLayoutManager)
                        ?.findViewByPosition(p2)?.y?.toInt() ?: 0

                    // The event name follows the fragment's fileType, not the clicked item.
                    when (fileType) {
                        PhotoType -> {
                            ScreenUtils.logEvent(eventLogger,
                                "open_recovery_photo_detail")
                        }

                        VideoType -> {
                            ScreenUtils.logEvent(eventLogger,
                                "open_recovery_video_detail")
                        }

                        else -> {
                            ScreenUtils.logEvent(eventLogger,
                                "open_recovery_other_file")
                        }
                    }

                    scanViewModel.sendEvent(OpenPhotoVideoDetail(p1))
                }
                Unit
            }
        }
    }
}
