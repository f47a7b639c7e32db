package base

import analytics.albumdetail.AlbumDetailFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.ext.AnalyticsEvents
import app.analytics.storage.AnalyticsStorageFragment
import app.recovery.OpenAlbumFileDetail
import app.recovery.OpenAnalyzeAlbumDetail
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.FileType
import com.elnetra.featuremain.data.ItemFile

/**
 * The storage row and album file clicks: kinds 0 and 1 of app/analytics/storage/ActionDispatcher.kt,
 * written out here while ActionDispatcher cannot be compiled (kinds 2-4 name the recovery and
 * screenshot screens). Once it compiles, this file becomes
 * `typealias ItemActionHandler = app.analytics.storage.ActionDispatcher`.
 */
class ItemActionHandler(private val target: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as FileType
                p2 as AlbumType
                (target as AnalyticsStorageFragment).navigate(OpenAnalyzeAlbumDetail(p1, p2))
            }
            1 -> {
                p1 as ItemFile
                p2 as Int
                (target as AlbumDetailFragment).apply {
                    AnalyticsEvents.loadBanner(trackingSession(),
                        requireActivity(), "anchored_recovery_album_detail_bottom", false)
                    AnalyticsEvents.showBanner(trackingSession(),
                        requireActivity(), "anchored_recovery_album_detail_bottom", 0)
                    recoveryViewModel.selectedPosition = p2
                    recoveryViewModel.scrollOffset = (binding.rvFiles.layoutManager as? LinearLayoutManager)
                        ?.findViewByPosition(p2)?.y?.toInt() ?: 0
                    navigate(OpenAlbumFileDetail(p1))
                }
            }
        }
        return Unit
    }
}
