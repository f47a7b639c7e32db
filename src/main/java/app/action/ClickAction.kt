package app.action

import app.analytics.storage.VolumeStorageAdapter
import com.elnetra.featuremain.data.AlbumType
import com.elnetra.featuremain.data.OtherType
import com.elnetra.featuremain.data.PhotoType
import com.elnetra.featuremain.data.VideoType
import storage.StoragePath

/**
 * The click of a storage category row: kind 6 of app/intro/bridge/DispatchAction.kt, written out
 * here while DispatchAction cannot be compiled (its other kinds name classes of other screens).
 * Once it compiles, this file becomes `typealias ClickAction = app.intro.bridge.DispatchAction`.
 */
class ClickAction(private val kind: Int, private val receiver: Any, private val argument: Any) : () -> Any {
    override fun invoke(): Any {
        if (kind == 6) {
            val storagePath = receiver as StoragePath
            val adapter = argument as VolumeStorageAdapter
            when (storagePath.type) {
                "others" -> adapter.clickListener?.invoke(OtherType, AlbumType.Other)
                "audio" -> adapter.clickListener?.invoke(OtherType, AlbumType.Audio)
                "documents" -> adapter.clickListener?.invoke(OtherType, AlbumType.Document)
                "images" -> adapter.clickListener?.invoke(PhotoType, AlbumType.All)
                "videos" -> adapter.clickListener?.invoke(VideoType, AlbumType.All)
            }
        }
        return Unit
    }
}
