/*
 * Handles list clicks and text searches through one two-argument function object. The kind picks
 * the branch, and target is the object that branch acts on. Kinds 0 to 4 treat target as a
 * specific fragment and (p1, p2) as the clicked item and its position; they show a banner, record
 * state and open a detail screen. Kind 5 and every other kind search a CharSequence from a start
 * index and return the match's (index, length) or null. Arguments are cast without checks, so a
 * kind paired with the wrong target or argument types throws ClassCastException.
 */
package app.analytics.storage

import app.ads.ext.AnalyticsEvents
import app.ads.manager.AnalyticsTracker
import app.model.LoadedAlbums
import app.recovery.OpenAlbumFileDetail
import app.recovery.OpenAnalyzeAlbumDetail
import app.recovery.OpenScreenshotFileDetail
import app.recovery.album.RecoveryAlbumFragment
import app.recovery.event.OpenPhotoVideoDetail
import app.recovery.files.RecoveryFilesFragment
import analytics.albumdetail.AlbumDetailFragment
import app.welneza.WelneZaFragment
import app.tracking.ScreenUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnetra.featuremain.data.AlbumFile
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType

/**
 * kind is a val, so one instance always runs the same branch; the click branches return Unit.
 */
class ActionDispatcher(private val target:Any, private val kind:Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as FileType
                p2 as AlbumType

                (target as AnalyticsStorageFragment).navigate(OpenAnalyzeAlbumDetail(p1, p2))
                Unit
            }
            1 -> {
                p1 as ItemFile
                p2 as Int

                (target as AlbumDetailFragment).apply {
                    // The banner is loaded and then shown under one placement name before the tap
                    // is recorded.
                    AnalyticsEvents.loadBanner(trackingSession(),
                        requireActivity(),"anchored_recovery_album_detail_bottom", false)
                    AnalyticsEvents.showBanner(trackingSession(),
                        requireActivity(),"anchored_recovery_album_detail_bottom", 0)
                    recoveryViewModel.selectedPosition = p2
                    // The offset is the y of the clicked row's view. It falls back to 0 when the
                    // layout manager is not a LinearLayoutManager or the row at p2 is not
                    // currently laid out.
                    recoveryViewModel.scrollOffset = (binding.rvFiles.layoutManager as? LinearLayoutManager)
                        ?.findViewByPosition(p2)?.y?.toInt() ?: 0
                    navigate(OpenAlbumFileDetail(p1))
                }
                Unit
            }
            2 ->{
                p1 as AlbumFile
                p2 as Int
                (target as RecoveryAlbumFragment).apply {
                    // Outside the LoadedAlbums state the tap does nothing: no ad is shown and no
                    // file or count is stored.
                    if (recoveryViewModel.albumState.currentState() is LoadedAlbums) {
                        (trackingSession() as AnalyticsTracker).showActionAd(requireActivity(), "action_view_album")
                        scanViewModel.currentFile = p1
                        // The position p2 goes into scanCount, and the row's y offset, found as in
                        // kind 1, goes into selectedCount.
                        scanViewModel.scanCount = p2
                        scanViewModel.selectedCount = (binding.rvAlbums.layoutManager as? LinearLayoutManager)
                            ?.findViewByPosition(p2)?.y?.toInt() ?: 0
                    }
                }
                Unit
            }
            3 -> {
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

                    // The event name follows the fragment's fileType, not the clicked item; every
                    // type other than PhotoType and VideoType gets the generic name.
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

                    // Kinds 0 and 1 call navigate, but this branch opens the detail by sending an
                    // event through scanViewModel.
                    scanViewModel.sendEvent(OpenPhotoVideoDetail(p1))
                }
                Unit
            }
            4 -> {
                p1 as ItemFile
                p2 as Int

                (target as WelneZaFragment).apply {
                    // These are the same steps as kind 3 without the analytics event, using the
                    // screenshot placement and the rvFile list.
                    AnalyticsEvents.loadBanner(trackingSession(),
                        requireActivity(),"anchored_screenshot_bottom", false)
                    AnalyticsEvents.showBanner(trackingSession(),
                        requireActivity(),"anchored_screenshot_bottom", 0)
                    albumViewModel.selectedPosition = p2
                    albumViewModel.scrollOffset = (binding.rvFile.layoutManager as? LinearLayoutManager)
                        ?.findViewByPosition(p2)?.y?.toInt() ?: 0
                    scanViewModel.sendEvent(OpenScreenshotFileDetail(p1))
                }
                Unit
            }
            5 -> {
                p1 as CharSequence
                p2 as Int
                val charArray = (target as CharArray)
                // This is a case-sensitive search for any char of target from p2, so a hit always
                // has length 1. For example, target ['.', ','] in "a,b" from 0 gives (1, 1).
                val index = p1.indexOfAny(charArray, p2, false)
                if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                p1 as CharSequence
                p2 as Int
                val strings = target as List<String>
                // First of the strings found at or after the start index, with its position
                val match: Pair<Int, String>? = when (strings.size) {
                    1 -> {
                        val single = strings.single()
                        val index = p1.indexOf(single, p2)
                        if (index < 0) null else Pair(index, single)
                    }

                    else -> run {
                        // A negative start is clamped to 0. The range ends at p1.length inclusive,
                        // so an empty string can match at the end. A start past the end makes
                        // inRange false and yields null.
                        var destIndex = p2.coerceAtLeast(0)
                        val range = destIndex..p1.length
                        val isString = p1 is String
                        val step = range.step
                        val last = range.last
                        val inRange = step > 0 && destIndex <= last || step < 0 && last <= destIndex
                        if (inRange) {
                            while (true) {
                                // At each position list order decides: the first string that
                                // matches there wins, not the longest. For example, ["ab", "abc"]
                                // over "xabc" from 0 stops at 1 with "ab". An empty list ends with
                                // null.
                                val find = strings.find {
                                    // The String overload of regionMatches is used when p1 is a
                                    // String, and the CharSequence one otherwise; both compare
                                    // case-sensitively.
                                    if (isString) it.regionMatches(0, p1 as String, destIndex,
                                        it.length, false)
                                    else it.regionMatches(0, p1, destIndex, it.length, false)
                                }
                                if (find != null) return@run Pair(destIndex, find)
                                if (destIndex == last) break
                                destIndex += step
                            }
                        }
                        null
                    }
                }
                // Only the found string's length is returned, so the example above gives (1, 2).
                if (match != null) Pair(match.first, match.second.length) else null
            }
        }
    }
}
