/*
 * Declares the values the storage screen passes around: the volume being analysed, one-off
 * commands as singleton objects, requests that carry their data, and the records a row opens. Data
 * classes compare by value, so two messages with equal fields are equal.
 */
package app.analytics.storage

import android.view.View
import app.model.DeviceFiles
import app.model.VolumeStorageItem
import screen.AnalyticsScreen
import viewext.onSafeClick

// The messages the storage screen's onStorageCallback handles. AlbumViewModel.events sends the
// volume and the categories; the rest travel on AnalyticsTracker.storageFlow (dispatch).

/** The volume the storage screen analyses: the primary external storage. */
data class StorageVolume(val volumeName: String, val path: String = DeviceFiles.root().path)

data class AnalyzeStorage(val volumes: List<VolumeStorageItem>)

data class SelectedVolume(val volume: StorageVolume)

/**
 * Singleton commands carry no data; a receiver tells them apart by type alone.
 */
object Init

object NoAccess

object ImagesDeleted

object VideosDeleted

object BackPressed

/** Asks the host to refresh the storage figures, e.g. after files were deleted. */
data class RefeshLatestStorage(val images: Boolean, val videos: Boolean)

/**
 * Holds only a path: fromVolumeExternalStorage drops the volume's name and keeps its path.
 */
data class StorageAccess(val path: String) {
    companion object {
        fun fromVolumeExternalStorage(volume: StorageVolume) = StorageAccess(volume.path)
    }
}

/** Asks for access to a volume from the screen that needs it. */
data class RequestGrantAccess(val screen: AnalyticsScreen, val access: StorageAccess)

class StorageScreenState(val selectedVolume: StorageVolume)

class StorageScreenInstance(val vm: StorageScreenState)

/** A folder or a single file whose detail a storage row opens. */
open class AlbumExtra(val album: AlbumEntry)

class AlbumInfo(album: AlbumEntry) : AlbumExtra(album)

data class AlbumEntry(val title: String, val path: String)

data class ViewAlbumDetail(val extra: AlbumExtra)

/** A banner that finished loading for [adUnitId]; none is ever sent. */
data class BannerLoadedEvent(val trigger: String, val adUnitId: String)

/** Where a screen was opened from, as analytics names it. */
enum class AnalyticsScreenTrigger { ALBUM_ENTRY, FILE_ONLY_ENTRY }

/** Query keys of the album routes. */
object Utils {
    const val NAME = "name"
    const val PATH = "path"
}

/** Decides whether the anchored banner of a screen may load. */
fun interface AnchoredAdsRoutine {
    /**
     * Returning false keeps the banner of adUnitId from loading.
     */
    fun canLoadAnchoredAds(adUnitId: String): Boolean
}

/**
 * Gives views a setOnSingleClickListener name for onSafeClick, with the clicked view passed to
 * action.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) = onSafeClick(action)
