package app.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection

/** File, media and intent helpers of the app. */
object AppUtils {
    /** What the media retriever reads of a file; a file it cannot read is no video. */
    class VideoMetadata(val hasVideo: Boolean, val duration: Long, val width: Int, val height: Int) {
        fun isVideo() = hasVideo
    }

    fun extractVideoMetadata(context: Context, path: String): VideoMetadata {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            fun read(key: Int) = retriever.extractMetadata(key)
            VideoMetadata(
                read(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes",
                read(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L,
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0,
                read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0,
            )
        } catch (e: Exception) {
            VideoMetadata(false, 0L, 0, 0)
        } finally {
            retriever.release()
        }
    }

    /** True when the file's header decodes as an image with a size. */
    fun isValidImage(path: String): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }

    /** Asks the media store to scan the paths again (new, changed or removed files). */
    fun scanFiles(context: Context, paths: List<String>) {
        MediaScannerConnection.scanFile(context, paths.toTypedArray(), null, null)
    }
}
